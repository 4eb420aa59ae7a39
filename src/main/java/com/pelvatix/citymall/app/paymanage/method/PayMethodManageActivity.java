/*
 * Edits online payment for the group: the switch turns it on or off, and while it is on, the list
 * lets the user tick pay methods. Ticks change the status of the PayManageBean objects from the
 * route list, and nothing is sent until save. onViewClicked then submits either status "0" or the
 * comma-joined chosen methods. onSaveSuccess finishes with RESULT_OK so the pay settings screen
 * reloads.
 */
package com.pelvatix.citymall.app.paymanage.method;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.paymanage.PayManagePresenter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.paymanage.PayManageBean;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ResultWrapper;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线支付: switches online payment on or off and chooses the online pay methods offered to the
 * shops. The methods (with status "1" for a chosen one) and the switch state come as extras.
 */
@Route(path = "/activity/manage/method", extras = 1)
public class PayMethodManageActivity extends BaseLoadActivity implements PayMethodManageView {

    /**
     * pay type of online payment, as the pay status and pay method requests take it
     */
    private static final String PAY_TYPE_ONLINE = "1";

    @BindView(R.id.header_bar)
    HeaderBar mHeaderBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.txt_pay_type)
    TextView mTxtPayType;
    @BindView(R.id.switch_pay_type)
    SwitchButton mSwitchPayType;

    @Autowired(name = "parcelable")
    ArrayList<PayManageBean> payMethods;
    @Autowired(name = "isChecked")
    boolean isChecked;

    private Unbinder unbinder;
    private PayMethodManagePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_pay_method_manage);
        unbinder = ButterKnife.bind(this);
        presenter = PayMethodManagePresenter.newInstance();
        presenter.setView(this);

        mTxtPayType.setText("在线支付");
        mSwitchPayType.setCheckedNoEvent(isChecked);
        // The list shows only while online payment is on.
        mRecyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Switching only shows or hides the list; the new state is sent when the user saves.
        mSwitchPayType.setOnCheckedChangeListener((buttonView, checked) ->
                mRecyclerView.setVisibility(checked ? View.VISIBLE : View.GONE));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MethodAdapter adapter = new MethodAdapter(payMethods);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PayManageBean bean = (PayManageBean) adapter1.getItem(position);
            // Flips between "1" and "0" on the bean itself. It is the same object the save loop
            // reads from payMethods, so ticks last until save.
            bean.setStatus(isChosen(bean) ? "0" : "1");
            // Only the tapped row is rebound to show or hide its tick.
            adapter1.notifyItemChanged(position);
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private static boolean isChosen(PayManageBean bean) {
        return TextUtils.equals(bean.getStatus(), "1");
    }

    /**
     * With the switch on, the chosen methods are saved (at least one); with it off, online
     * payment is switched off.
     */
    @OnClick(R.id.txt_save)
    public void onViewClicked(View view) {
        // With the switch off only the status "0" is sent; ticks made on this screen are not
        // submitted.
        if (!mSwitchPayType.isChecked()) {
            PayManagePresenter.submitPayStatus(PAY_TYPE_ONLINE, "0",
                    new ActivityObserver<ResultWrapper<Object>>(this) {
                        @Override
                        public void onSuccess(ResultWrapper<Object> result) {
                            onSaveSuccess();
                        }
                    });
            return;
        }
        // Example: methods whose payMethod values are a, b and c, with statuses "1", "0" and "1",
        // give "a,c" for updatePayMethod.
        List<String> chosen = new ArrayList<>();
        if (payMethods != null) {
            for (PayManageBean bean : payMethods) {
                if (isChosen(bean)) {
                    chosen.add(bean.getPayMethod());
                }
            }
        }
        // With the switch on and nothing chosen, the method stops here, so this screen never saves
        // online payment on without a method.
        if (chosen.isEmpty()) {
            showToast("请至少选择一种支付方式");
            return;
        }
        presenter.updatePayMethod(PAY_TYPE_ONLINE, TextUtils.join(",", chosen));
    }

    @Override
    public void onSaveSuccess() {
        showToast("保存成功");
        // RESULT_OK makes the pay settings screen reload its statuses and methods.
        setResult(RESULT_OK);
        finish();
    }

    static class MethodAdapter extends BaseQuickAdapter<PayManageBean, BaseViewHolder> {

        MethodAdapter(@Nullable List<PayManageBean> data) {
            super(R.layout.list_item_pay_method, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayManageBean item) {
            // The tick image is visible only for status "1".
            helper.setText(R.id.txt_method_name, item.getPayMethodName())
                    .setVisible(R.id.img_select, isChosen(item));
        }
    }
}
