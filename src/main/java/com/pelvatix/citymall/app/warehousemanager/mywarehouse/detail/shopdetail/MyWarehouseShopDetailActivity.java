/*
 * Shows one warehouse shop's contact details and edits its payment settings: a support switch, a
 * payee choice and settlement methods. onCreate injects shop and binds its info, then asks
 * ShopDetailPresenter for the saved pay status. The presenter answers through the ShopDetailView
 * callbacks showPayStatus, showSettlement, showSettlementWays and onSaveSuccess. All edits go into
 * the shared payStatus object: the payee and pay-type pickers change it, and so does the result of
 * ShowPayListActivity. Save fills in shop ids and the switch flag and submits that same object.
 * The pay-type picker can only be built after showSettlement has stored a SettlementBean.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.showpaylist.ShowPayListActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehousePayStatus;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseSettlementBean;
import com.pelvatix.citymall.common.PhoneUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.kyleduo.switchbutton.SwitchButton;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/user/warehouseManager/myDetail/shopDetail", extras = 1)
public class MyWarehouseShopDetailActivity extends BaseLoadActivity implements ShopDetailView {

    /**
     * Index 0 is Sunday, so getWeekDay(1) returns "每周一".
     */
    public static final String[] WEEK_DAYS = new String[]{"每周日", "每周一", "每周二", "每周三", "每周四", "每周五", "每周六"};

    /**
     * Any day of 7 or more returns ""; a negative day throws ArrayIndexOutOfBoundsException.
     */
    public static String getWeekDay(int day) {
        return day >= WEEK_DAYS.length ? "" : WEEK_DAYS[day];
    }

    @BindView(R.id.img_logoUrl) GlideImageView mImgLogoUrl;
    @BindView(R.id.txt_shopName) TextView mTxtShopName;
    @BindView(R.id.txt_linkman) TextView mTxtLinkman;
    @BindView(R.id.txt_mobile) TextView mTxtMobile;
    @BindView(R.id.txt_ShopAddress) TextView mTxtShopAddress;
    @BindView(R.id.switch_pay) SwitchButton mSwitchPay;
    @BindView(R.id.txt_payee) TextView mTxtPayee;
    @BindView(R.id.txt_payType) TextView mTxtPayType;
    @BindView(R.id.ll_payee) LinearLayout mLlPayee;
    @BindView(R.id.ll_payType) LinearLayout mLlPayType;
    @BindView(R.id.ll_pay_check) LinearLayout mLlpayCheck;

    /**
     * Filled from the "parcelable" extra by ARouter injection. It stays null when the extra is
     * absent; bindShopInfo and the initial load skip that case.
     */
    @Autowired(name = "parcelable") WarehouseDetailResp.ShopsBean shop;

    private ShopDetailPresenter presenter;
    private SelectTypePopup<ItemSelectBean> payeeSelector;
    private SelectTypePopup<ItemSelectBean> payTypeSelector;
    /**
     * The working pay status. showPayStatus replaces it; onPaySwitchChanged or buildPayStatus
     * creates it when empty; the pickers and onActivityResult mutate it; save submits it.
     */
    private WarehousePayStatus payStatus;
    private SettlementBean settlement;
    private WarehouseSettlementBean firstSettlement;
    /**
     * Cached so the drawable is loaded and its bounds set only once. setCompoundDrawables draws
     * nothing for a drawable without bounds.
     */
    private Drawable arrowDrawable;

    @OnClick({
            R.id.img_back, R.id.ll_payee, R.id.ll_payType, R.id.ll_pay_check, R.id.txt_save
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_payee:
                showPayeePicker();
                break;
            case R.id.ll_payType:
                // The pay-type picker opens only for the "货主直接收取货款" payee. For the other payee the
                // methods come from the server list shown by showSettlementWays.
                if (TextUtils.equals(mTxtPayee.getText(), "货主直接收取货款")) {
                    showPayTypePicker();
                }
                break;
            case R.id.ll_pay_check:
                // Payee "1" passes the shop's group and the first server settlement. Any other
                // payee passes the current purchaser and the working status. Request code 100 is
                // the one onActivityResult reacts to.
                if (TextUtils.equals(payStatus.getPayee(), "1")) {
                    ShowPayListActivity.startWithSettlement(this, 100, shop.getGroupID(), firstSettlement);
                } else {
                    ShowPayListActivity.startWithPayStatus(this, 100, UserSession.getPurchaserId(), payStatus);
                }
                break;
            case R.id.txt_save:
                // buildPayStatus returns the field instance, so this local is the same object that
                // the pickers edited.
                WarehousePayStatus payStatus = buildPayStatus();
                // Saving with the switch on requires at least one settlement method; with the
                // switch off, an empty pay type is accepted.
                if (mSwitchPay.isChecked() && TextUtils.isEmpty(payStatus.getPayType())) {
                    showToast("结算方式不能为空");
                    return;
                }
                presenter.submitPayStatus(payStatus);
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 100 with non-null data is handled; resultCode is not checked.
        if (requestCode == 100 && data != null) {
            WarehousePayStatus result = data.getParcelableExtra("bean");
            if (result != null) {
                // Copies the four term fields into the existing object instead of replacing it, so
                // group, shop, payee and support flag are kept.
                payStatus.setPayTerm(result.getPayTerm());
                payStatus.setPayTermType(result.getPayTermType());
                payStatus.setPayType(result.getPayType());
                payStatus.setSettleDate(result.getSettleDate());
            }
        }
    }

    /**
     * Maps one settlement-way code to its label; unknown codes give "". For example "3,9" becomes
     * "卡支付" plus "/" for the 3, then "" plus "/" for the 9, and showSettlementWays trims only the
     * final slash, leaving "卡支付/".
     */
    private String getPayTypeName(String type) {
        switch (type) {
            case "1":
                return "货到付款";
            case "2":
                return "账期支付";
            case "3":
                return "线上支付";
            case "4":
                return "卡支付";
            default:
                return "";
        }
    }

    private void onPayTypeSelected(List<ItemSelectBean> selected) {
        payTypeSelector.dismiss();
        String name = "";
        String value = "";

        // The first item starts both strings; later items append with "/" for names and "," for
        // values. Picking the values "1" and "3" gives the pay type "1,3". An empty selection
        // clears both the text and the pay type.
        for (ItemSelectBean selecteItem : selected) {
            if (TextUtils.isEmpty(name)) {
                name = selecteItem.getName();
                value = selecteItem.getValue();
            } else {
                name += "/";
                value += ",";
                name += selecteItem.getName();
                value += selecteItem.getValue();
            }
        }
        mTxtPayType.setText(name);
        payStatus.setPayType(value);
    }

    private void onPayeeSelected(ItemSelectBean selected) {
        // Reselecting the current payee returns early, so the chosen pay type is not wiped.
        if (mTxtPayee.getText().equals(selected.getName())) {
            return; //没有改变
        }
        mTxtPayee.setText(selected.getName());
        // The stored payee is the picker value, "1" or "2". This differs from the "0"/"1" code
        // sent to loadSettlement below.
        payStatus.setPayee(selected.getValue());
        mLlPayType.setVisibility(View.VISIBLE);

        String paee, purchaserId;
        // For direct collection the pay type is cleared for a fresh pick and the arrow marks the
        // row as selectable. Settlement is loaded for the current user with code "0".
        if (TextUtils.equals(selected.getName(), "货主直接收取货款")) {
            mTxtPayType.setText(null);
            payStatus.setPayType("");

            if (arrowDrawable == null) {
                arrowDrawable = ContextCompat.getDrawable(this, R.drawable.ic_cart_list_title_arrow);
                arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
            }
            mTxtPayType.setCompoundDrawables(null, null, arrowDrawable, null);
            paee = "0";
            purchaserId = CacheStore.getCurrentUser().getPurchaserID();
        } else {
            // For the other payee the shop's settlement ways are fetched from the presenter and
            // shown read-only without an arrow. Settlement is loaded for the group with code "1".
            List<WarehouseSettlementBean> paySettlements = presenter.getSettlementBeans(shop.getGroupID(), shop.getId());
            showSettlementWays(paySettlements);
            mTxtPayType.setCompoundDrawables(null, null, null, null);
            paee = "1";
            purchaserId = shop.getGroupID();
        }

        presenter.loadSettlement(paee, purchaserId);

        // Clears any indexes left from the previous payee so the picker reopens empty.
        if (payTypeSelector != null) {
            payTypeSelector.setSelectedIndexes(new ArrayList<>());
        }
    }

    private void onPaySwitchChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Creating the object here lets the picker callbacks use payStatus without a null check.
        // The support flag itself is only written at save.
        if (payStatus == null) {
            payStatus = new WarehousePayStatus();
        }
        mLlPayee.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mLlPayType.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mLlpayCheck.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void showPayTypePicker() {
        if (payTypeSelector == null) {
            // With no settlement yet, this starts the load and returns without showing anything,
            // so a second tap is needed after showSettlement arrives. The selector is built once,
            // so which options are enabled reflects the settlement present at that first build.
            if (settlement == null) {
                String purchaserId;
                String paeeId;
                if (TextUtils.equals(mTxtPayee.getText(), "货主直接收取货款")) {
                    paeeId = "0";
                    purchaserId = CacheStore.getCurrentUser().getPurchaserID();
                } else {
                    paeeId = "1";
                    purchaserId = shop.getGroupID();
                }
                presenter.loadSettlement(paeeId, purchaserId);
                return;
            }
            payTypeSelector = new SelectTypePopup<>(this);
            payTypeSelector.setTitle("结算方式");
            payTypeSelector.setMultiSelect(true);
            List<ItemSelectBean> payTypes = new ArrayList<>(2);
            boolean onAccountPayment = TextUtils.equals(settlement.getAccountPayment(), "1");
            boolean onlinePayment = TextUtils.equals(settlement.getOnlinePayment(), "1");
            boolean cashPayment = TextUtils.equals(settlement.getCashPayment(), "1");

            // The third argument enables an option only when its settlement flag equals "1". The
            // values are "1" online, "2" on account and "3" cash, matching the labels
            // showPayStatus builds.
            payTypes.add(new ItemSelectBean(onlinePayment ? "在线支付" :
                "在线支付（您未启用在线支付,暂不可选）", "1", onlinePayment));
            payTypes.add(new ItemSelectBean(onAccountPayment ? "账期支付" :
                "账期支付（您未启用账期支付,暂不可选)", "2", onAccountPayment));
            payTypes.add(new ItemSelectBean(cashPayment ? "货到付款" :
                "货到付款（您未启用货到付款,暂不可选）", "3", cashPayment));

            payTypeSelector.setItems(payTypes);
            payTypeSelector.setConfirmListener(selected -> onPayTypeSelected(selected));
        }

        if (!TextUtils.isEmpty(payStatus.getPayType())) {
            // pay type values start at 1, selector indexes at 0
            List<Integer> selected = new ArrayList<>();
            // For example, the pay type "1,3" selects indexes 0 and 2. A non-numeric token throws
            // NumberFormatException.
            String[] tokens = payStatus.getPayType().split(",");
            for (String token : tokens) {
                selected.add(Integer.parseInt(token) - 1);
            }
            payTypeSelector.setSelectedIndexes(selected);
        }
        payTypeSelector.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void showPayeePicker() {
        if (payeeSelector == null) {
            payeeSelector = new SelectTypePopup<>(this);
            payeeSelector.setTitle("收款方");
            List<ItemSelectBean> types = new ArrayList<>(2);
            // The values "1" and "2" become the stored payee; "1" is the case that onViewClicked
            // and showPayStatus treat as company collection.
            types.add(new ItemSelectBean("代仓公司代收货款", "1"));
            types.add(new ItemSelectBean("货主直接收取货款", "2"));
            payeeSelector.setItems(types);
            payeeSelector.setSelectListener(selected -> {
                onPayeeSelected(selected);
            });
        }
        payeeSelector.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void bindShopInfo() {
        if (shop == null) {
            return;
        }
        mImgLogoUrl.setImageURL(shop.getLogoUrl());
        mTxtShopName.setText(shop.getShopName());
        mTxtLinkman.setText(shop.getLinkman());
        mTxtMobile.setText(PhoneUtils.formatPhone(shop.getMobile()));
        mTxtShopAddress.setText(shop.getShopAddress());

        // This listener is attached only when shop exists. showPayStatus uses setCheckedNoEvent,
        // so restoring the saved state does not fire it.
        mSwitchPay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPaySwitchChanged(buttonView, isChecked);
        });
    }

    /**
     * Requires shop to be non-null. It returns the shared field, so later edits to payStatus also
     * change the returned object.
     */
    public WarehousePayStatus buildPayStatus() {
        if (payStatus == null) {
            payStatus = new WarehousePayStatus();
        }
        payStatus.setGroupID(shop.getGroupID());
        payStatus.setShopId(shop.getId());
        // "1" when the switch is on, otherwise "0".
        payStatus.setSupportPay(mSwitchPay.isChecked() ? "1" : "0");

        return payStatus;
    }

    public static void start(WarehouseDetailResp.ShopsBean shop) {
        if (shop != null) {
            // The path must match this class's @Route path. A null shop means no navigation
            // happens.
            ARouter.getInstance().build("/activity/user/warehouseManager/myDetail/shopDetail")
                .withParcelable("parcelable", shop)
                .setProvider(new LoginInterceptor())
                .navigation();
        }
    }

    @Override
    public void showPayStatus(final WarehousePayStatus payStatus) {
        if (payStatus == null) {
            return;
        }
        // Resets to the switched-off, all-hidden state first; the code below re-shows rows only
        // for supportPay "1".
        this.payStatus = payStatus;
        mSwitchPay.setCheckedNoEvent(false);
        mLlPayee.setVisibility(View.GONE);
        mLlPayType.setVisibility(View.GONE);
        mLlpayCheck.setVisibility(View.GONE);

        if (!TextUtils.equals(payStatus.getSupportPay(), "1")) {
            return;
        }
        mSwitchPay.setCheckedNoEvent(true);
        mLlPayee.setVisibility(View.VISIBLE);
        mLlpayCheck.setVisibility(View.VISIBLE);

        // For payee "1" the pay-type row stays hidden until showSettlementWays has a non-empty
        // list to display.
        if (TextUtils.equals(payStatus.getPayee(), "1")) {
            mTxtPayee.setText("代仓公司代收货款");
            presenter.loadSettlement("1", shop.getGroupID());
            presenter.loadSettlementWays(shop.getGroupID(), shop.getId());
            mTxtPayType.setCompoundDrawables(null, null, null, null);
        } else if (TextUtils.equals(payStatus.getPayee(), "2")) {
            mTxtPayee.setText("货主直接收取货款");
            mLlPayType.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // An empty pay type returns before loadSettlement, so settlement is first loaded when
            // the pay-type row is tapped.
            if (TextUtils.isEmpty(payStatus.getPayType())) {
                return;
            }
            // Labels are chosen by substring match in the fixed order online, account, cash; "3,1"
            // becomes "在线支付/货到付款".
            if (payStatus.getPayType().contains("1")) {
                builder.append("在线支付");
            }
            if (payStatus.getPayType().contains("2")) {
                builder.append((builder.length() == 0 ? "" : "/") + "账期支付");
            }
            if (payStatus.getPayType().contains("3")) {
                builder.append((builder.length() == 0 ? "" : "/") + "货到付款");
            }
            mTxtPayType.setText(builder.toString());
            presenter.loadSettlement("0", CacheStore.getCurrentUser().getPurchaserID());
        }
    }

    @Override
    public void showSettlement(final SettlementBean settlement) {
        this.settlement = settlement;
    }

    @Override
    public void onSaveSuccess() {
        showToast("保存成功");
        finish();
    }

    @Override
    public void showSettlementWays(final List<WarehouseSettlementBean> settlement) {
        // A null or empty list leaves firstSettlement, the row visibility and the text unchanged.
        if (CollectionUtils.isEmpty(settlement)) {
            return;
        }
        firstSettlement = settlement.get(0);
        mLlPayType.setVisibility(View.VISIBLE);

        StringBuilder text = new StringBuilder();
        for (WarehouseSettlementBean item : settlement) {
            // Entries with no settlement way are skipped; the rest are split on "," and each code
            // is labelled.
            if (TextUtils.isEmpty(item.getSettlementWay())) {
                continue;
            }
            for (String type : item.getSettlementWay().split(",")) {
                text.append(getPayTypeName(type)).append("/");
            }
        }
        // Removes the trailing "/". If no entry contributed text, the previous pay-type text
        // stays.
        if (text.length() > 0) {
            text.delete(text.length() - 1, text.length());
            mTxtPayType.setText(text);
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_detail_shop_detail);
        ButterKnife.bind(this);
        // Injection must come before bindShopInfo and loadPayStatus, because both read shop.
        ARouter.getInstance().inject(this);
        bindShopInfo();

        presenter = ShopDetailPresenter.newInstance();
        // The view is attached before loadPayStatus, so the presenter's callbacks have a target.
        presenter.setView(this);
        if (shop != null) {
            presenter.loadPayStatus(shop.getGroupID(), shop.getId());
        }
    }
}
