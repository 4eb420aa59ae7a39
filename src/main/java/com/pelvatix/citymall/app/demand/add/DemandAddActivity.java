/*
 * Runs the first step of a form that creates or edits a product demand. onCreate seeds a
 * DemandAddReq with the cached user's ids and phone. It then either shows a supplier passed in by
 * the caller or, in edit mode, copies every field of demandInfo into the request and locks the
 * supplier. Text watchers and the supplier picker result keep the Next button's enabled state
 * current. Next writes the form into the request and routes to the next step. The activity listens
 * on EventBus until destroyed and closes itself on RefreshDemandList.
 */
package com.pelvatix.citymall.app.demand.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.demand.DemandAddReq;
import com.pelvatix.citymall.bean.demand.DemandListBean;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.bean.event.RefreshDemandList;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RouterUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/user/demand/add", extras = 1)
public class DemandAddActivity extends BaseLoadActivity {

    @BindView(R.id.txt_supplier)
    TextView mTxtSupplier;
    @BindView(R.id.edt_productName)
    EditText mEdtProductName;
    @BindView(R.id.edt_productBrief)
    EditText mEdtProductBrief;
    @BindView(R.id.txt_remaining)
    TextView mTxtRemaining;
    @BindView(R.id.txt_next)
    TextView mTxtNext;
    @BindView(R.id.edt_link_phone)
    EditText mEdtLinkPhone;

    //	供选择的供应商
    @Autowired(name = "parcelable")
    SupplierListResp selectedSupplier;

    @Autowired(name = "info")
    DemandListBean demandInfo;

    private DemandAddReq addRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_add);
        // Injection must precede the selectedSupplier and demandInfo checks below, and bind must
        // precede any view access.
        ARouter.getInstance().inject(DemandAddActivity.this);
        ButterKnife.bind(this);
        addRequest = new DemandAddReq();
        UserBean bean = CacheStore.getCurrentUser();
        // Without a cached user, the purchaser fields stay unset and the phone field starts empty.
        if (bean != null) {
            addRequest.setPurchaserID(bean.getPurchaserID());
            addRequest.setPurchaserName(bean.getPurchaserName());
            mEdtLinkPhone.setText(bean.getLoginPhone());
        }
        // When both extras are present, the passed supplier wins and demandInfo is ignored.
        if (selectedSupplier != null) {
//			供选择的供应商数据从上一页面传递过来
            mTxtSupplier.setText(selectedSupplier.getGroupName());
        } else if (demandInfo != null) {
//			修改需求采购数据
            addRequest.setId(demandInfo.getId());
            addRequest.setDemandList(demandInfo.getDemandList());
            addRequest.setImgUrl(demandInfo.getImgUrl());
            addRequest.setMarketPrice(demandInfo.getMarketPrice());
            addRequest.setPackMethod(demandInfo.getPackMethod());
            addRequest.setPlaceCity(demandInfo.getPlaceCity());
            addRequest.setPlaceCityCode(demandInfo.getPlaceCityCode());
            addRequest.setPlaceProvince(demandInfo.getPlaceProvince());
            addRequest.setPlaceProvinceCode(demandInfo.getPlaceProvinceCode());
            addRequest.setProducer(demandInfo.getProducer());
            addRequest.setProductBrand(demandInfo.getProductBrand());
            addRequest.setProductBrief(demandInfo.getProductBrief());
            addRequest.setProductName(demandInfo.getProductName());
            // In edit mode, the purchaser id, name and phone from the record overwrite those taken
            // from the cached user above.
            addRequest.setPurchaserID(demandInfo.getPurchaserID());
            addRequest.setPurchaserPhone(demandInfo.getPurchaserPhone());
            addRequest.setPurchaserName(demandInfo.getPurchaserName());
            addRequest.setSpecContent(demandInfo.getSpecContent());
            addRequest.setSupplyName(demandInfo.getSupplyName());
            addRequest.setSupplyID(demandInfo.getSupplyID());

            mEdtProductBrief.setText(demandInfo.getProductBrief());
            mEdtProductName.setText(demandInfo.getProductName());
            mTxtSupplier.setText(demandInfo.getSupplyName());
            // Called directly because the watchers are attached only at 335, so these setText
            // calls do not trigger a refresh.
            updateNextButtonState();
            // A synthetic supplier is built from the record so that Next writes the same supply
            // name and id back.
            selectedSupplier = new SupplierListResp();
            selectedSupplier.setGroupName(demandInfo.getSupplyName());
            selectedSupplier.setGroupID(demandInfo.getSupplyID());
            // Removing the drawables hides the picker cue, matching the click handler that refuses
            // the picker once the request has an id.
            mTxtSupplier.setCompoundDrawables(null, null, null, null);
        }
        // Only the brief field drives the remaining-characters counter; the name watcher just
        // refreshes the Next button.
        mEdtProductBrief.addTextChangedListener(new CounterTextWatcher(mTxtRemaining));
        mEdtProductName.addTextChangedListener(new CounterTextWatcher());
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Next is enabled only when the supplier text (untrimmed) and the trimmed name, brief and
     * phone are all non-empty.
     */
    private void updateNextButtonState() {
        mTxtNext.setEnabled(
                !TextUtils.isEmpty(mTxtSupplier.getText())
                        && !TextUtils.isEmpty(mEdtProductBrief.getText().toString().trim())
                        && !TextUtils.isEmpty(mEdtProductName.getText().toString().trim())
                        && !TextUtils.isEmpty(mEdtLinkPhone.getText().toString().trim()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any RefreshDemandList posted while registered closes this form.
     */
    @Subscribe
    public void onEvent(RefreshDemandList event) {
        finish();
    }

    /**
     * Edit-mode entry point: passes the demand under "info", which onCreate reads as demandInfo.
     */
    public static void launchWithDemand(DemandListBean demand) {
        ARouter.getInstance().build("/activity/user/demand/add").withParcelable("info", demand).setProvider(new LoginInterceptor()).navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when the supplier picker is opened below.
        if (requestCode == 101) {
//            选择供应商页面返回
            if (data != null) {
                // The picker returns the chosen supplier under the "REMARK" key.
                selectedSupplier = data.getParcelableExtra("REMARK");
                mTxtSupplier.setText(selectedSupplier.getGroupName());
                updateNextButtonState();
            }
        }
    }

    @OnClick({R.id.txt_supplier, R.id.txt_next, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_supplier:
                // The picker opens only for new demands; an edit already has an id and keeps its
                // supplier.
                if (TextUtils.isEmpty(addRequest.getId())) {
                    RouterUtils.navigateWithParcelableForResult("/activity/user/demand/selectSupplier",
                            this, 101, selectedSupplier);
                }
                break;
            case R.id.txt_next:
                if (addRequest != null) {
                    // The supplier fields are copied only when one has been chosen or synthesized;
                    // otherwise any earlier values stay.
                    if (selectedSupplier != null) {
                        addRequest.setSupplyName(selectedSupplier.getGroupName());
                        addRequest.setSupplyID(selectedSupplier.getGroupID());
                    }
                    addRequest.setProductName(mEdtProductName.getText().toString().trim());
                    addRequest.setProductBrief(mEdtProductBrief.getText().toString().trim());
                    addRequest.setPurchaserPhone(mEdtLinkPhone.getText().toString());
                    // The filled request travels as a parcelable to the next step.
                    RouterUtils.navigateWithParcelable("/activity/user/demand/add/next", addRequest);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the Next button after every edit. When given a counter view, it also enforces a
     * 200-character limit and shows how many characters remain.
     */
    private class CounterTextWatcher implements TextWatcher {

        private TextView counterView;

        CounterTextWatcher() {
        }

        CounterTextWatcher(TextView counterView) {
            this.counterView = counterView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs before the counter check so the name field, which has no counter, still updates
            // the button.
            updateNextButtonState();
            if (counterView == null) return;
            String format;
            if (!TextUtils.isEmpty(s)) {
                int allCount = 200;
                int remainingCount = allCount - s.length();
                // Deleting inside afterTextChanged re-enters this method. For example, typing a
                // 201st character gives -1, removes one character, and the re-entry at length 200
                // shows 0.
                if (remainingCount < 0) {
                    s.delete(s.length() - 1, s.length());
                    showToast("输入的内容超过限制数量");
                    return;
                }
                format = String.format(Locale.getDefault(), "剩余字数：%d", remainingCount);
            } else {
                // An empty field shows the full allowance of 200.
                format = String.format(Locale.getDefault(), "剩余字数：%d", 200);
            }
            counterView.setText(format);
        }
    }
}
