/*
 * Runs the checkout payment sheet. It takes the PayBean passed by the router, asks PayPresenter
 * for the available pay methods and lets the user pick one from a list. Each pick maps an item id
 * to a presenter call, and the presenter answers through PayView callbacks. onCashDeskLoaded opens
 * a WeChat or Alipay web cashier, a QR-code screen or an H5 route, while showCardPayStatus opens
 * the six-box card code panel. Completion returns through onActivityResult, onResume or a sticky
 * WXAppPaySuccess event, which reveal the result panel. Confirming there polls the settle status,
 * and every exit goes through finishWithResult.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.MyApplication;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.cart.CardPayStatusResp;
import com.pelvatix.citymall.bean.cart.CashDeskResp;
import com.pelvatix.citymall.bean.cart.PayBean;
import com.pelvatix.citymall.bean.cart.PayListItem;
import com.pelvatix.citymall.bean.cart.PayListResp;
import com.pelvatix.citymall.bean.cart.PayQRCodeParams;
import com.pelvatix.citymall.bean.event.WXAppPaySuccess;
import com.pelvatix.citymall.common.ScreenUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.DelEventEditText;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.pelvatix.citymall.wigdet.VerifyCodeHelper;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Router target for the payment sheet; the PayBean arrives as the "parcelable" extra that the
 * generated syringe reads into payBean.
 */
@Route(path = "/activity/order/pay", extras = 1)
public class PayActivity extends BaseLoadActivity implements PayView, KeyboardStateWatcher.KeyboardListener {

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.ll_pay_list)
    LinearLayout mLlPayList;
    @BindView(R.id.ll_card_pay)
    LinearLayout mLlCardPay;
    @BindView(R.id.ll_card_pay_fail)
    LinearLayout mLlCardPayFail;
    @BindView(R.id.ll_card_pay_success)
    LinearLayout mLlCardPaySuccess;
    @BindView(R.id.web_v)
    WebView mWebView;
    @BindView(R.id.ll_pay_result)
    FrameLayout mLLPayResult;
    @BindView(R.id.txt_totalPrice)
    TextView mTxtTotalPrice;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_title_shop_name)
    TextView mTxtShopName;
    @BindView(R.id.txt_card_alert)
    TextView mTxtCardAlert;
    @BindView(R.id.txt_card_return)
    TextView mTxtReturn;
    @BindView(R.id.txt_pay_card_fail)
    TextView mTxtPayCardFail;
    @BindView(R.id.txt_card_balance)
    TextView mTxtCardBalance;
    @BindView(R.id.img_card_success)
    GlideImageView mImgCardPaySuccess;
    @BindView(R.id.rl_root)
    RelativeLayout mRoot;
    /**
     * The six code boxes, in order. VerifyCodeHelper is bound to them in initViews and reports a
     * code to submitCardCode, and onCardPayError clears all of them.
     */
    @BindViews({R.id.edt_code_1, R.id.edt_code_2, R.id.edt_code_3,
            R.id.edt_code_4, R.id.edt_code_5, R.id.edt_code_6})
    List<DelEventEditText> mEdtCodes;
    @BindView(R.id.img_card_fail)
    ImageView mImgCardFail;

    /**
     * Filled by ARouter.inject at the start of onCreate; onCreate reads it right after, so the
     * launching screen must supply it.
     */
    @Autowired(name = "parcelable", required = true)
    PayBean payBean;

    private PayWayAdapter payWayAdapter;
    private PayPresenter presenter;
    // 总金额的字符串形式
    private String totalPrice;
    /**
     * Copied from payBean in onCreate and passed unchanged to loadPayList.
     */
    private String payee, payType;
    /**
     * Sub-bill ids from payBean; every cash-desk and pay call made from the list click sends
     * these.
     */
    private List<String> subBillIds;
    /**
     * Last tapped pay method. PayWayAdapter compares it by identity to mark the selected row, and
     * onResume and the confirm button read it to pick how to finish.
     */
    private PayListItem selectedItem;
    /**
     * Set by onCashDeskLoaded. Until then showPayResult does nothing; afterwards it is the number
     * the confirm button polls.
     */
    private String payOrderNo;
    /**
     * Created in initViews and detached in onDestroy.
     */
    private KeyboardStateWatcher keyboardHelper;
    /**
     * Set by showCardPayStatus and sent back with the typed code in submitCardCode, so a status
     * load has to come before any code is submitted.
     */
    private CardPayStatusResp cardPayStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        totalPrice = payBean.getTotalPrice();

        payee = payBean.getPayee();
        payType = payBean.getPayType();
        subBillIds = payBean.getmSubBillIDs();

        presenter = PayPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
        // The method list comes back through onPayListLoaded, which fills the adapter created in
        // initViews.
        presenter.loadPayList(payee, payType, payBean.getGroupList());

        initViews();
    }

    private void initViews() {
        // A totalPrice of "49.90" shows as "¥49.90"; the string is used as given, without
        // reformatting.
        mTxtTotalPrice.setText(String.format("¥%s", totalPrice));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; onPayListLoaded supplies them.
        payWayAdapter = new PayWayAdapter(null);
        payWayAdapter.setOnItemClickListener(new PayWayClickListener());
        // Child clicks are registered only for the open button in each row, and onPayOpenClicked
        // turns them into the wallet screen.
        payWayAdapter.setOnItemChildClickListener((adapter, view, position) -> onPayOpenClicked(adapter, view, position));
        mRecyclerView.setAdapter(payWayAdapter);
        initWebView();
        // Watches the content view so onKeyboardShown and onKeyboardHidden can move the card code
        // panel.
        keyboardHelper = new KeyboardStateWatcher(findViewById(android.R.id.content));
        keyboardHelper.addListener(this);
        VerifyCodeHelper.bind(mEdtCodes, code -> submitCardCode(code));
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WECHAT-zc", "page finish " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("WECHAT-zc", "page start " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A WeChat deep link is handed to the system with ACTION_VIEW. Returning true
                // stops the WebView from loading the scheme itself, whether or not WeChat is
                // present.
                if (url.startsWith("weixin://wap")) {
                    if (isWechatInstalled()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        showToast("请确认手机是否安装微信");
                    }
                    return true;
                } else if (url.startsWith("alipays://platformapi/startapp")) {
                    if (isAlipayInstalled()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        showToast("请确认手机是否安装支付宝");
                    }
                    return true;
                }
                // Any other URL falls through to the default WebView handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @OnClick({R.id.view_top, R.id.txt_cancel, R.id.txt_confirm,
            R.id.txt_pay_finish, R.id.txt_card_return, R.id.txt_card_pay_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_top:
            case R.id.txt_cancel:
                cancelPay();
                break;
            case R.id.txt_confirm:
            case R.id.txt_pay_finish:
                mLLPayResult.setVisibility(View.GONE);
                // Card methods (ids 4 and 12) are polled with pollSettleStatusByNo and all others
                // with pollSettleStatus, both using payOrderNo.
                if (isCardPay(selectedItem)) {
                    presenter.pollSettleStatusByNo(payOrderNo);
                } else {
                    presenter.pollSettleStatus(payOrderNo);
                }
                break;
            case R.id.txt_card_return:
                // Leaves the card code or card failure panel and goes back to the method list.
                mLlPayList.setVisibility(View.VISIBLE);
                mLlCardPay.setVisibility(View.GONE);
                mLlCardPayFail.setVisibility(View.GONE);
                break;
            case R.id.txt_card_pay_finish:
                finishWithResult(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (selectedItem != null) {
            if (isCardPay(selectedItem) || isMiniProgramPay(selectedItem)) {
                showWebView(false);
                showPayResult();
            }
        }
    }

    @Override
    protected void onPause() {
        // Passing 0 and 0 drops the transition animation when the sheet is paused.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; the keyboard listener added in initViews is
        // released here too.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        keyboardHelper.removeListener(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(WXAppPaySuccess event) {
        EventBus.getDefault().removeStickyEvent(event);
        showPayResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            showPayResult();
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                finishWithResult(true);
            } else {
                mRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPayListLoaded(PayListResp resp) {
        payWayAdapter.setNewData(resp.getRecords());
        mLLPayResult.setVisibility(View.GONE);
        mLlContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCashDeskLoaded(CashDeskResp resp, String payWay) {
        // Stored before branching so that showPayResult and the later polls can use it on every
        // path.
        payOrderNo = resp.getPayOrderNo();
        if (TextUtils.equals("6", payWay)) {
            loadWechatCashier(resp.getCashierUrl());
        } else if (TextUtils.equals(payWay, "3") || TextUtils.equals(payWay, "4")) {
            // Hidden while the QR screen is up; onActivityResult shows it again if that screen
            // returns without OK.
            mRoot.setVisibility(View.GONE);
            // totalAmount must parse as a double, otherwise parseDouble throws before the screen
            // opens.
            PayQRCodeActivity.start(this, 2,
                    new PayQRCodeParams(payWay,
                            resp.getCashierUrl(),
                            Double.parseDouble(resp.getTotalAmount()),
                            resp.getPayOrderNo()));
        } else if (TextUtils.equals(payWay, "8")) {
            loadAlipayCashier(resp.getCashierUrl());
        } else {
            String cashierUrl = resp.getCashierUrl();
            RouterUtils.navigateWithObjectForResult("/activity/h5/pay", this, 101, cashierUrl);
        }
    }

    @Override
    public void onCardPayError(UseCaseException e) {
        for (DelEventEditText delEventEditText : mEdtCodes) {
            delEventEditText.setText("");
        }
        setCardAlert("");
        if (TextUtils.equals("00120113158", e.getCode())) {
            mTxtCardAlert.setText("密码错误，请重新输入！");
            mTxtCardAlert.setTextColor(Color.parseColor("#F5A623"));
        } else if (TextUtils.equals("00120113159", e.getCode())) {
            mLlPayList.setVisibility(View.GONE);
            mLlCardPay.setVisibility(View.GONE);
            mLlCardPayFail.setVisibility(View.VISIBLE);
            // For this code the message carries the balance, which must parse as a double; for
            // example "12.5" is shown after CollectionUtils.formatPrice.
            mTxtCardBalance.setText("当前余额：¥" + CollectionUtils.formatPrice(Double.parseDouble(e.getMessage())));
            mTxtReturn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        } else {
            DensityUtils.toggleSoftInput(getWindow().getDecorView());
            mLlPayList.setVisibility(View.VISIBLE);
            mLlCardPay.setVisibility(View.GONE);
            mLlCardPayFail.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
    }

    @Override
    public void showPaySuccessAnimation() {
        DensityUtils.toggleSoftInput(getWindow().getDecorView());
        Glide.with(PayActivity.this).asGif().load(R.drawable.ic_qrcode_pay_success).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Sets the GIF to play once, and any error doing so is ignored so the image still
                // shows. Returning false lets Glide put the drawable into the view as usual.
                try {
                    resource.setLoopCount(1);
                } catch (Throwable thr) {

                }
                return false;
            }
        }).into(mImgCardPaySuccess);
        mLlPayList.setVisibility(View.GONE);
        mLlCardPay.setVisibility(View.GONE);
        mLlCardPayFail.setVisibility(View.GONE);
        mLlCardPaySuccess.setVisibility(View.VISIBLE);
    }

    private void showPayResult() {
        // Does nothing until a cash desk has returned a payOrderNo, so early events or resumes
        // leave the method list in place.
        if (TextUtils.isEmpty(payOrderNo)) {
            return;
        }
        mLLPayResult.setVisibility(View.VISIBLE);
        mLlContainer.setVisibility(View.GONE);
    }

    @Override
    public void onPaySuccess() {
        finishWithResult(true);
    }

    @Override
    public void onError(UseCaseException e) {
        showToast(e.getMessage());
    }

    @Override
    public void cancelPay() {
        finishWithResult(false);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBar(this);
    }

    @Override
    public void showError(UseCaseException e) {
        super.showError(e);
        cancelPay();
    }

    @Override
    public void showCardPayStatus(CardPayStatusResp resp) {
        this.cardPayStatus = resp;
        mTxtShopName.setText(payBean.getShopName().get(0));
        mLlPayList.setVisibility(View.GONE);
        mLlCardPayFail.setVisibility(View.GONE);
        mLlCardPay.setVisibility(View.VISIBLE);
        mEdtCodes.get(0).requestFocus();
        DensityUtils.toggleSoftInput(getWindow().getDecorView());
    }

    @Override
    public void setCardAlert(String msg) {
        // Sets the alert in neutral grey. onCardPayError uses it to clear the text before it may
        // recolor the alert orange.
        mTxtCardAlert.setText(msg);
        mTxtCardAlert.setTextColor(Color.parseColor("#666666"));
    }

    private void onPayOpenClicked(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's open button leads anywhere; other child views are ignored.
        if (view.getId() == R.id.txt_open) {
            openWallet();
        }
    }

    private void submitCardCode(String code) {
        // Sends the whole PayBean, the status kept from showCardPayStatus and the entered code.
        presenter.payWithCard(payBean, cardPayStatus, code);
    }

    private void payByBalance(PayListItem payListItem) {
        // Statuses other than 3 and 5 send the user to the wallet screen instead. Otherwise money
        // minus totalPrice must not be negative. Money "50.00" against "49.90" leaves 0.10, so the
        // cash desk opens with pay way "2". Money "40" leaves -9.90 and only a toast follows.
        // Equal amounts pass.
        if (!TextUtils.equals("3", payListItem.getStatus()) && !TextUtils.equals("5", payListItem.getStatus())) {
            openWallet();
        } else {
            if (CollectionUtils.subtract(CollectionUtils.toNumber(payListItem.getMoney()), CollectionUtils.toNumber(totalPrice)).doubleValue() >= 0) {
                presenter.openCashDeskForBills(subBillIds, "2", getDiscountCode());
            } else {
                showToast("余额不足");
            }
        }
    }

    private void openWallet() {
        RouterUtils.navigate("/activity/wallet/enter/new");
    }

    /**
     * Every exit sets RESULT_OK; the caller tells success from cancel by the boolean "result"
     * extra.
     */
    private void finishWithResult(boolean success) {
        Intent intent = new Intent();
        intent.putExtra("result", success);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Ids 17 and 18. Like the two checks below, this compares only the item id and needs a
     * non-null item.
     */
    private boolean isBalanceCardPay(PayListItem item) {
        return TextUtils.equals("17", item.getId())
                || TextUtils.equals("18", item.getId());
    }

    private boolean isMiniProgramPay(PayListItem item) {
        return TextUtils.equals("19", item.getId())
                || TextUtils.equals("20", item.getId());
    }

    private boolean isCardPay(PayListItem item) {
        return TextUtils.equals("4", item.getId())
                || TextUtils.equals("12", item.getId());
    }

    private boolean isWechatInstalled() {
        return MyApplication.getInstance().getWxApi().isWXAppInstalled();
    }

    private boolean isAlipayInstalled() {
        // Asks the package manager whether any activity handles this alipays URI; a null component
        // means none does.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(getPackageManager());
        return componentName != null;
    }

    /**
     * Always null, so every openCashDeskForBills call here passes a null discount code.
     */
    private String getDiscountCode() {
        return null;
    }

    private void showWebView(boolean visible) {
        // The WebView and the pay container are shown in turn, never together.
        mWebView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mLlContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void loadWechatCashier(String url) {
        // An empty URL and a missing WeChat app each only toast. Otherwise the page loads with an
        // extra Referer header.
        if (TextUtils.isEmpty(url)) {
            showToast("收银台信息返回为空");
        } else {
            if (isWechatInstalled()) {
                showWebView(true);
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "http://scm.shop.example/");
                mWebView.loadUrl(url, extraHeaders);
            } else {
                showToast("本机未安装微信");
            }
        }
    }

    private void loadAlipayCashier(String url) {
        // Same checks as the WeChat cashier, but the page loads without extra headers.
        if (TextUtils.isEmpty(url)) {
            showToast("收银台信息返回为空");
        } else {
            if (isAlipayInstalled()) {
                showWebView(true);
                mWebView.loadUrl(url);
            } else {
                showToast("本机未安装支付宝");
            }
        }
    }

    @Override
    public void onKeyboardShown(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlCardPay.getLayoutParams();
        params.bottomMargin = height;
        mLlCardPay.setLayoutParams(params);
    }

    @Override
    public void onKeyboardHidden() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlCardPay.getLayoutParams();
        params.bottomMargin = 0;
        mLlCardPay.setLayoutParams(params);
    }

    /**
     * Turns a row tap into a payment path by item id, trying the branches in order. The final
     * branch handles unknown ids with a toast.
     */
    private class PayWayClickListener implements BaseQuickAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            PayListItem item = (PayListItem) adapter.getItem(position);
            // Taps on a position with no item are ignored.
            if (item == null) return;

            // Recorded before branching, so even an unsupported method becomes the selection and
            // is highlighted by the refresh below.
            selectedItem = item;
            if (TextUtils.equals("6", item.getId()) || TextUtils.equals("14", item.getId())) {
                payByBalance(item);
            } else if (TextUtils.equals("5", item.getId()) || TextUtils.equals("13", item.getId())) {
                presenter.openCashDeskForBills(subBillIds, "1", getDiscountCode());
            } else if (isCardPay(item) || isBalanceCardPay(item)) {
                // Ids 17 and 18 send "7", and ids 4 and 12 send "6".
                String payWayType = isBalanceCardPay(item) ? "7" : "6";
                presenter.openCashDesk(subBillIds, payWayType);
            } else if (TextUtils.equals("9", item.getId())) {
                presenter.payWithMethod(subBillIds, "3");
            } else if (TextUtils.equals("10", item.getId())) {
                presenter.payWithMethod(subBillIds, "4");
            } else if (TextUtils.equals("1", item.getId()) || TextUtils.equals("7", item.getId())) {
                presenter.openCashDeskForBills(subBillIds, "4", getDiscountCode());
            } else if (TextUtils.equals("2", item.getId()) || TextUtils.equals("8", item.getId())) {
                presenter.openCashDeskForBills(subBillIds, "3", getDiscountCode());
            } else if (TextUtils.equals("15", item.getId()) || TextUtils.equals("16", item.getId())) {
                // When the order spans several groups, the failure panel is reused as a notice.
                // Its icon is hidden, its text replaced, and the balance view is restyled into a
                // button that opens the order center.
                if (payBean.isMutipleGroupOnline()) {
                    mLlPayList.setVisibility(View.GONE);
                    mLlCardPay.setVisibility(View.GONE);
                    mImgCardFail.setVisibility(View.GONE);
                    mLlCardPayFail.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTxtPayCardFail.getLayoutParams();
                    params.setMargins(0, ScreenUtils.dp2px(57), 0, 0);
                    mTxtPayCardFail.setText("您当前有多店铺订单\n使用储值卡支付需分别进行支付");
                    mTxtCardBalance.setBackgroundResource(R.drawable.bg_button_large_primary_solid);
                    mTxtCardBalance.setWidth(ScreenUtils.dp2px(230));
                    mTxtCardBalance.setHeight(ScreenUtils.dp2px(30));
                    mTxtCardBalance.setTextColor(Color.parseColor("#ffffff"));
                    mTxtCardBalance.setText("前往订单中心，分别支付");
                    mTxtCardBalance.setOnClickListener(v -> openOrderList(v));
                    mTxtReturn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                } else {
                    // A single-group order instead requests the card status for its sub-bills.
                    presenter.loadCardPayStatus(payBean.getmSubBillIDs());
                }
            } else if (TextUtils.equals("19", item.getId()) || TextUtils.equals("20", item.getId())) {
                presenter.openCashDeskForBills(subBillIds, "8", getDiscountCode());
            } else {
                showToast("暂时不支持此种支付方式");
            }

            // Redraws every row so convert re-evaluates item == selectedItem and moves the
            // highlight.
            payWayAdapter.notifyDataSetChanged();
        }

        private void openOrderList(View view) {
            OrderMainActivity.start(PayActivity.this, true);
        }

    }

    private class PayWayAdapter extends BaseQuickAdapter<PayListItem, BaseViewHolder> {

        PayWayAdapter(@Nullable List<PayListItem> data) {
            super(R.layout.item_payway_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayListItem item) {
            GlideImageView imgPath = helper.getView(R.id.img_imgPath);
            imgPath.setImageURL(item.getImgPath());
            helper.addOnClickListener(R.id.txt_open)
                    .setText(R.id.txt_payMethodName, item.getPayMethodName())
                    .getView(R.id.txt_payMethodName).setSelected(item == selectedItem);
            TextView txtStatus = helper.getView(R.id.txt_payMethodStatus);
            TextView txtOpen = helper.getView(R.id.txt_open);
            // With status 3 or 5 the open button hides, and a red shortfall note appears when
            // money is below totalPrice, for example money "20" against "49.90". Any other status
            // shows a grey not-opened note and the open button.
            if (TextUtils.equals("6", item.getId())
                    || TextUtils.equals("14", item.getId())) {
                if (TextUtils.equals("3", item.getStatus())
                        || TextUtils.equals("5", item.getStatus())) {
                    txtOpen.setVisibility(View.GONE);
                    if (CollectionUtils.subtract(CollectionUtils.toNumber(item.getMoney()), CollectionUtils.toNumber(totalPrice)).doubleValue() >= 0) {
                        txtStatus.setVisibility(View.GONE);
                    } else {
                        txtStatus.setVisibility(View.VISIBLE);
                        txtStatus.setTextColor(0xffed5655);
                        txtStatus.setText(String.format("（¥%s 金额不足）", item.getMoney()));
                    }
                } else {
                    txtOpen.setVisibility(View.VISIBLE);
                    txtStatus.setVisibility(View.VISIBLE);
                    txtStatus.setTextColor(0xffaeaeae);
                    txtStatus.setText("（尚未开通）");
                }
            } else {
                txtStatus.setVisibility(View.GONE);
                txtOpen.setVisibility(View.GONE);
            }
        }
    }
}
