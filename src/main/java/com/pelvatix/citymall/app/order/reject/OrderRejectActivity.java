/*
 * Collects a rejection reason, a free-text note and voucher images for a whole order, then passes
 * them to the presenter. The presenter is created and attached in onCreate and reports back
 * through onImageUploaded and onSubmitSuccess. The reason, the note field and the image strip all
 * live in a header view added to the order-lines list, and a footer shows the order total.
 * voucherUrls and the image strip are kept in step by index.
 */
package com.pelvatix.citymall.app.order.reject;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.app.order.detail.OrderListDetailAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import lib.common.base.utils.CollectionUtils;
import lib.image.picker.ImagePickerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单拒收：选择拒收原因、填写说明、上传凭证图片（最多 5 张），整单拒收。
 * 订单由调用方以 "parcelable" 传入；提交成功后回到刷新后的订单列表。
 */
@Route(path = "/activity/order/info/reject")
public class OrderRejectActivity extends BaseLoadActivity implements OrderRejectView {

    /**
     * Must be present, because initViews reads its detail list and total right after injection.
     */
    @Autowired(name = "parcelable", required = true)
    OrderResp order;

    @BindView(R.id.aso_header_bar)
    HeaderBar mHeaderBar;
    @BindView(R.id.aso_list)
    RecyclerView commodityListView;
    @BindView(R.id.aso_submit)
    TextView confirmButton;

    /**
     * Each value is the reason code sent on submit, parsed from its string form.
     */
    private final List<ItemSelectBean> reasonItems = Arrays.asList(
            new ItemSelectBean("商品质量问题", "1"),
            new ItemSelectBean("商品与订单不符", "2"),
            new ItemSelectBean("送货超时", "3"),
            new ItemSelectBean("其他原因", "4"));
    private final List<String> voucherUrls = new ArrayList<>();
    private OrderRejectPresenter presenter;
    private SelectTypePopup<ItemSelectBean> reasonPicker;
    /**
     * Null until a reason is picked, and submission is blocked until then.
     */
    private String selectedReasonValue;
    private TextView reasonOption;
    private EditText descEdit;
    private TextView countText;
    private UploadImgBlock uploadImg;
    private LinearLayout uploadImgGroup;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_operation);
        // Injection has to come before initViews, which reads order.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        presenter = OrderRejectPresenterImpl.create();
        presenter.attachView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initViews() {
        mHeaderBar.setHeaderTitle("订单拒收");
        mHeaderBar.setLeftBtnClick(v -> onBackPressed());
        confirmButton.setText("提交");
        OrderListDetailAdapter adapter = new OrderListDetailAdapter(order.getDetailList(), "小计");
        commodityListView.setLayoutManager(new LinearLayoutManager(this));
        commodityListView.setAdapter(adapter);

        View header = LayoutInflater.from(this).inflate(R.layout.view_after_sales_op_header_info, commodityListView, false);
        adapter.addHeaderView(header);
        reasonOption = header.findViewById(R.id.soh_option);
        reasonOption.setHint("请选择拒收原因");
        reasonOption.setOnClickListener(v -> showReasonPicker());
        header.<TextView>findViewById(R.id.soh_reason_label).setText("拒收原因");
        header.<TextView>findViewById(R.id.soh_desc_label).setText("拒收说明");
        header.<TextView>findViewById(R.id.soh_label).setText("拒收明细");
        // The shared header's add-item and edit controls are hidden because the whole order is
        // rejected.
        header.findViewById(R.id.soh_add_item).setVisibility(View.GONE);
        header.findViewById(R.id.soh_edit_btn).setVisibility(View.GONE);
        descEdit = header.findViewById(R.id.soh_edit_desc);
        descEdit.setHint("请您在此填写拒收说明");
        countText = header.findViewById(R.id.soh_count);
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 100; a 30-character note displays 70.
                countText.setText(String.valueOf(100 - s.length()));
            }
        });
        uploadImg = header.findViewById(R.id.upload_img);
        uploadImgGroup = header.findViewById(R.id.upload_img_group);

        View footer = LayoutInflater.from(this).inflate(R.layout.view_order_reject_footer, commodityListView, false);
        adapter.addFooterView(footer);
        footer.<TextView>findViewById(R.id.orf_tips_title).setText("温馨提示：\n• 拒收后订单将按已拒收处理，已支付的款项会按原支付方式退回！");
        footer.<TextView>findViewById(R.id.orf_money).setText("¥" + CollectionUtils.formatMoney(order.getTotalAmount()));
    }

    private void showReasonPicker() {
        if (reasonPicker == null) {
            reasonPicker = new SelectTypePopup<>(this);
            reasonPicker.setTitle("请选择拒收原因");
            reasonPicker.setItems(reasonItems);
            reasonPicker.setSelectListener(this::onReasonSelected);
        }
        reasonPicker.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void onReasonSelected(ItemSelectBean bean) {
        selectedReasonValue = bean.getValue();
        reasonOption.setText(bean.getName());
    }

    @OnClick(R.id.aso_submit)
    public void confirm() {
        if (TextUtils.isEmpty(selectedReasonValue)) {
            showToast("请选择拒收原因");
            return;
        }
        // Reason values are numeric strings, so the parse succeeds for every listed item. Voucher
        // URLs are joined into one comma-separated string, which is empty when none were uploaded.
        presenter.submitReject(Integer.parseInt(selectedReasonValue), descEdit.getText().toString(),
                TextUtils.join(",", voucherUrls), order);
    }

    @Override
    public void onSubmitSuccess() {
        showToast("订单已拒收");
        // Opens the order list with true as its second argument, then closes this screen.
        OrderMainActivity.start(this, true);
        finish();
    }

    @Override
    public void onImageUploaded(String url) {
        // Each thumbnail is 60dp square with a 10dp right margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(60), DensityUtils.dip2px(60));
        layoutParams.setMargins(0, 0, DensityUtils.dip2px(10), 0);
        ImgShowDelBlock block = new ImgShowDelBlock(this, url, layoutParams);
        // Inserted at the current count, so thumbnails stay ahead of any other child in the group
        // and in the same order as voucherUrls.
        uploadImgGroup.addView(block, voucherUrls.size());
        // The listener looks the URL up at click time, so removing earlier images does not break
        // later ones.
        block.setDeleteListener(view -> onVoucherRemoved(url));
        voucherUrls.add(url);
        uploadImg.setSubTitle(voucherUrls.size() + "/5");
        // At five images the upload control is hidden, so a sixth can't be started.
        if (voucherUrls.size() == 5) {
            uploadImg.setVisibility(View.GONE);
        }
    }

    private void onVoucherRemoved(String url) {
        // The view index equals the URL index because both were added at the same position; with a
        // duplicate URL, the first match is removed.
        int index = voucherUrls.indexOf(url);
        uploadImgGroup.removeViewAt(index);
        voucherUrls.remove(index);
        // Any removal drops the count below five, so the upload control comes back.
        uploadImg.setVisibility(View.VISIBLE);
        uploadImg.setSubTitle(voucherUrls.size() + "/5");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned path under request code 258 is uploaded; its thumbnail appears
        // when the presenter calls onImageUploaded.
        if (requestCode == 258 && resultCode == RESULT_OK && data != null) {
            List<String> paths = ImagePickerUtils.getImagePaths(data);
            if (!CollectionUtils.isEmpty(paths)) {
                presenter.uploadImage(paths.get(0));
            }
        }
    }
}
