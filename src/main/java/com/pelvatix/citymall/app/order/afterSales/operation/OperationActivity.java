/*
 * Screen where the user fills in a return-and-refund or deposit-return application for a sub-bill.
 * onCreate injects the routed param and type, builds a presenter from them, and then sets up a
 * list. The list's header holds the reason, description, voucher images and detail buttons; its
 * footer holds the tips and, for type 1, the refund total. The presenter reports back with the
 * return detail, the reason lists, voucher URLs and the submit result. Submit sends the shown
 * detail lines, the comma-joined voucher URLs, the description and the chosen reason value.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.afterSales.common.DetailsAdapter;
import com.pelvatix.citymall.app.order.afterSales.detailsList.DetailsListActivity;
import com.pelvatix.citymall.app.submit.SubmitSuccessActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.bean.order.afterSales.OperationParam;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitResp;
import com.pelvatix.citymall.bean.order.afterSales.RefundReasonBean;
import com.pelvatix.citymall.bean.order.afterSales.ReturnDetailResp;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.UploadImgBlock;
import com.pelvatix.citymall.wigdet.SelectTypePopup;

import lib.common.base.utils.CollectionUtils;
import lib.image.picker.ImagePickerUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/afterSales/operation")
public class OperationActivity extends BaseLoadActivity implements OperationView2 {
    /**
     * Required routing extra; its re-apply flag and saved values drive the header prefill and the
     * restoring of detail selections.
     */
    @Autowired(name = "parcelable", required = true)
    OperationParam operationParam;
    /**
     * Operation kind: 1 shows the refund total and picks reasons of bill type 3; any other value
     * hides the total and picks bill type 4.
     */
    @Autowired(name = "type")
    int operationType;
    ///////////////////////////////////////////////////////////////////////////
    // Data
    ///////////////////////////////////////////////////////////////////////////
    private OperationView presenter;
    /**
     * Its data holds the shown detail lines, with the inflated header and footer added as extra
     * rows.
     */
    private DetailsAdapter detailsAdapter;
    /**
     * Null until showReturnDetail stores it or a result with request code 999 replaces it;
     * openDetailList loads it first while it is still null.
     */
    private ReturnDetailResp returnDetail;

    /**
     * Reason entries for the current operation type, built by showRefundReasons; null until those
     * arrive.
     */
    private List<ItemSelectBean> reasonItems;
    private SelectTypePopup<ItemSelectBean> reasonPicker;
    /**
     * Reason code as a string, passed to submit, where the policy parses it as an integer; null
     * until a reason is chosen or prefilled on re-apply.
     */
    private String selectedReasonValue;
    /**
     * Kept in step with the first voucherUrls.size() children of upload_img_group: entry i is the
     * URL of image view i.
     */
    private List<String> voucherUrls = new ArrayList<>();
    ///////////////////////////////////////////////////////////////////////////
    // Views
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.aso_header_bar)
    HeaderBar headerBar;
    @BindView(R.id.aso_list)
    RecyclerView listView;
    /**
     * Upload entry; its subtitle shows the voucher count out of 5, and it is hidden once 5
     * vouchers are shown.
     */
    UploadImgBlock upload_img;
    LinearLayout upload_img_group;

    @BindView(R.id.aso_submit)
    TextView submit;

    ///////////////////////////////////////////////////////////////////////////
    // Header
    ///////////////////////////////////////////////////////////////////////////
    TextView reasonOption;
    EditText descEdit;
    TextView countText;
    TextView addItemButton;
    TextView editDetailButton;
    /**
     * Bound only when operationType is 1; while it is null, updateRefundTotal returns at once.
     */
    private TextView moneyText;

    ///////////////////////////////////////////////////////////////////////////
    // Static
    ///////////////////////////////////////////////////////////////////////////
    public static void start(OperationParam param, int type) {
        // Routes to this screen with the param under "parcelable" and the type under "type", the
        // same keys the injector reads, and sets a LoginInterceptor as the postcard's provider.
        ARouter.getInstance()
                .build("/activity/afterSales/operation")
                .withParcelable("parcelable", param)
                .withInt("type", type)
                .setProvider(new LoginInterceptor())
                .navigation();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Api
    ///////////////////////////////////////////////////////////////////////////

    private void submitOperation() {
        // Vouchers are joined by commas, e.g. two uploads give "u1,u2"; the description is sent as
        // raw text, and the reason value may be null if none was chosen.
        presenter.submit(
                detailsAdapter.getData(),
                TextUtils.join(",", voucherUrls),
                descEdit.getText().toString(),
                selectedReasonValue);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Update
    ///////////////////////////////////////////////////////////////////////////
    private void updateSubmitState() {
        // Called after each list change and each reason selection: it refreshes the total first,
        // then enables submit only when at least one line is shown and a reason text is present.
        // Description and vouchers are not checked.
        updateRefundTotal();
        // 空列表, 禁用提交按钮
        if (detailsAdapter.getData().isEmpty()) {
            submit.setEnabled(false);
            addItemButton.setVisibility(View.VISIBLE);
            editDetailButton.setVisibility(View.GONE);
        } else {
            // 列表不为空后, 检查其他字段判断是否可以提交
            submit.setEnabled(!TextUtils.isEmpty(reasonOption.getText()));
            addItemButton.setVisibility(View.GONE);
            editDetailButton.setVisibility(View.VISIBLE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // View events
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_operation);
        // Injection must come before initPresenter, which reads operationParam and operationType.
        ARouter.getInstance().inject(this);
        // Binds headerBar, listView and submit, which initViews uses next.
        ButterKnife.bind(this);
        initPresenter();
        initViews();
        // Needs the adapter and the header views created in initViews.
        bindListeners();
    }

    private void bindListeners() {
        // Child clicks go to onItemChildClick, which acts only on the delete button.
        detailsAdapter.setOnItemChildClickListener(this::onItemChildClick);

        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count against a limit of 100 characters; e.g. 30 typed characters show
                // 70.
                int max = 100;
                int wordSize = descEdit.getText().toString().length();
                countText.setText(String.valueOf(max - wordSize));
            }
        });

        // Both buttons open the same detail list; updateSubmitState keeps only one of them
        // visible.
        editDetailButton.setOnClickListener(this::openDetailList);
        addItemButton.setOnClickListener(this::openDetailList);
    }

    /**
     * Sums pendingRefundAmount over the shown lines, the same figure BaseOperation sends as
     * totalAmount; e.g. 12.5 and 7.5 show "¥" followed by 20 formatted by
     * CollectionUtils.formatMoney.
     */
    private void updateRefundTotal() {
        if (null == moneyText) {
            return;
        }

        List<DetailsBean> list = detailsAdapter.getData();
        String target;
        if (list.isEmpty()) {
            target = "¥0.00";
        } else {
            double total = 0.0;
            for (DetailsBean bean : list) {
                total += bean.getPendingRefundAmount();
            }
            target = "¥" + CollectionUtils.formatMoney(total);
        }
        moneyText.setText(target);
    }

    private void openDetailList(View view) {
        // The first tap only asks the presenter to load the detail; showReturnDetail stores it
        // without opening the list, so the list opens on a later tap.
        if (null == returnDetail) {
            presenter.loadReturnDetail();
        } else {
            DetailsListActivity.start(this, returnDetail, operationType);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Initialization
    ///////////////////////////////////////////////////////////////////////////
    private void initPresenter() {
        // The presenter is built from the injected type and param, attached to this view and
        // started before any view is set up.
        presenter = OperationPresenter.create(operationType, operationParam);
        presenter.attachView(this);
        presenter.start();
    }

    private void initViews() {
        headerBar.setHeaderTitle(presenter.getTitle());

        detailsAdapter = new DetailsAdapter();
        detailsAdapter.setRefundBillType(operationParam.getRefundBillType());
        listView.setAdapter(detailsAdapter);
        // header
        View header = LayoutInflater.from(this).inflate(R.layout.view_after_sales_op_header_info, listView, false);
        // Header and footer are adapter rows, so their views are found by hand in bindHeaderViews
        // and bindFooterView, not by ButterKnife.
        detailsAdapter.addHeaderView(header);
        bindHeaderViews(header);
        // footer
        View footer = LayoutInflater.from(this).inflate(R.layout.view_order_reject_footer, listView, false);
        detailsAdapter.addFooterView(footer);
        bindFooterView(footer);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Click handling
    ///////////////////////////////////////////////////////////////////////////
    @OnClick(R.id.aso_submit)
    public void onViewClicked(View view) {
        submitOperation();
    }

    /**
     * The adapter's items are the same bean objects held in returnDetail, so deselecting before
     * removing keeps the line out when refreshSelectedDetails rebuilds the list.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ird_delete_btn) {
            DetailsBean data = detailsAdapter.getItem(position);
            data.setSelected(false);
            detailsAdapter.remove(position);
            updateSubmitState();
        }
    }

    private void onReasonClick(View view) {
        showReasonPicker();
    }

    /**
     * Stores the code for submit and shows the name; the shown name is what updateSubmitState
     * checks.
     */
    private void onReasonSelected(ItemSelectBean bean) {
        selectedReasonValue = bean.getValue();
        reasonOption.setText(bean.getName());
        updateSubmitState();
    }

    private void onVoucherRemoved(String url, View view) {
        // Using one index for both the view and the URL relies on the order kept by showMessage.
        int index = voucherUrls.indexOf(url);
        upload_img_group.removeViewAt(index);
        voucherUrls.remove(index);
        // Removing any voucher brings back the upload entry that was hidden at 5.
        upload_img.setVisibility(View.VISIBLE);
        upload_img.setSubTitle(voucherUrls.size() + "/5");
    }

    ///////////////////////////////////////////////////////////////////////////
    // View
    ///////////////////////////////////////////////////////////////////////////
    private void bindFooterView(View footer) {
        // 设置文字提示
        TextView title = footer.findViewById(R.id.orf_tips_title);
        title.setText(presenter.getTipsText());
        // Only type 1 binds the money view; for other types moneyText stays null and the money
        // group is hidden.
        if (operationType == 1) {
            moneyText = footer.findViewById(R.id.orf_money);
        } else {
            // 隐藏退款金额控件
            footer.findViewById(R.id.orf_money_group).setVisibility(View.GONE);
        }
    }

    private void bindHeaderViews(View header) {
        reasonOption = header.findViewById(R.id.soh_option);
        reasonOption.setHint(String.format("请选择%s原因", presenter.getReasonTypeName()));
        reasonOption.setOnClickListener(this::onReasonClick);
        // Re-apply prefills both the reason code and its text, so submit can be enabled without
        // choosing again.
        if (operationParam.isReApply()) {
            selectedReasonValue = String.valueOf(operationParam.getRefundReason());
            reasonOption.setText(operationParam.getRefundReasonDesc());
        }

        TextView reasonLabel = header.findViewById(R.id.soh_reason_label);
        reasonLabel.setText(presenter.getReasonTypeName() + "原因");

        TextView descLabel = header.findViewById(R.id.soh_desc_label);
        descLabel.setText(presenter.getActionName() + "说明");
        descEdit = header.findViewById(R.id.soh_edit_desc);
        descEdit.setHint("请您在此填写" + presenter.getActionName() + "说明");
        if (operationParam.isReApply()) {
            // This prefill does not update countText, because the text watcher is only added later
            // in bindListeners.
            descEdit.setText(operationParam.getRefundExplain());
        }
        countText = header.findViewById(R.id.soh_count);

        TextView label = header.findViewById(R.id.soh_label);
        label.setText(presenter.getActionName() + "明细");
        upload_img = header.findViewById(R.id.upload_img);
        upload_img_group = header.findViewById(R.id.upload_img_group);
        addItemButton = header.findViewById(R.id.soh_add_item);
        addItemButton.setText("点击添加" + presenter.getActionName() + "明细");
        editDetailButton = header.findViewById(R.id.soh_edit_btn);
        // Hidden until the list has lines; updateSubmitState then swaps it with addItemButton.
        editDetailButton.setVisibility(View.GONE);
        // 重新申请时回显已上传的凭证图片
        if (operationParam.isReApply() && !TextUtils.isEmpty(operationParam.getRefundVoucher())) {
            // Saved vouchers go through showMessage, the same path as new uploads, so the order
            // and count stay in step; e.g. "a,b" adds two images and shows 2/5.
            String[] refundVoucher = operationParam.getRefundVoucher().split(",");
            for (String s : refundVoucher) {
                showMessage(s);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Show
    ///////////////////////////////////////////////////////////////////////////
    private void showReasonPicker() {
        // The popup is built once with the reasons at hand; reasons arriving later are handed to it
        // by showRefundReasons.
        if (null == reasonPicker) {
            reasonPicker = new SelectTypePopup<>(this);
            reasonPicker.setTitle("请选择" + presenter.getReasonTypeName() + "原因");
            // reasonItems is passed as it is at this moment, which is null if no reasons have
            // arrived yet.
            reasonPicker.setItems(reasonItems);
            reasonPicker.setSelectListener(this::onReasonSelected);
        }
        reasonPicker.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void refreshSelectedDetails() {
        List<DetailsBean> list = new ArrayList<>();
        // Requires returnDetail to be set; the shown lines are its selected beans, in its order.
        for (DetailsBean bean : returnDetail.getDetailList()) {
            // 只用选中了的
            if (bean.isSelected()) {
                list.add(bean);
            }
        }

        detailsAdapter.setNewData(list);
        updateSubmitState();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Override
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void showReturnDetail(ReturnDetailResp resp) {
        returnDetail = resp;

        // Each saved line is matched by target detail ID; the first match gets the saved refund
        // number and is selected, and saved lines with no match are ignored.
        if (operationParam.isReApply()) {
            for (DetailsBean bean : operationParam.getDetailList()) {
                // 重新申请时恢复明细选中状态及退货数量
                for (DetailsBean detailsBean : returnDetail.getDetailList()) {
                    if (bean.getTargetDetailID().equals(detailsBean.getTargetDetailID())) {
                        detailsBean.setRefundNum(bean.getRefundNum());
                        detailsBean.setSelected(true);
                        break;
                    }
                }
            }
        }

        refreshSelectedDetails();
    }

    @Override
    public void showRefundReasons(List<RefundReasonBean> list) {
        for (RefundReasonBean bean : list) {
            // 操作类型1对应单据类型3, 其余对应单据类型4
            int billType = operationType == 1 ? 3 : 4;
            // Only an entry with the matching bill type is used; if several match, the last one
            // replaces the items.
            if (bean.getRefundBillType() == billType) {
                List<ItemSelectBean> items = new ArrayList<>();
                for (RefundReasonBean.RefundReason reason : bean.getRefundReasons()) {
                    items.add(new ItemSelectBean(reason.getDesc(), String.valueOf(reason.getCode())));
                }
                reasonItems = items;
                // A picker that is already built gets the new items directly; otherwise
                // showReasonPicker reads reasonItems when it first builds one.
                if (reasonPicker != null) {
                    reasonPicker.setItems(items);
                }
            }
        }
    }

    /**
     * Adds one voucher image for url; bindHeaderViews also calls it for each saved voucher on
     * re-apply.
     */
    @Override
    public void showMessage(String url) {
        // 60dp square with a 10dp right margin, converted to pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(60), DensityUtils.dip2px(60));
        layoutParams.setMargins(0, 0, DensityUtils.dip2px(10), 0);
        ImgShowDelBlock imgShowDelBlock = new ImgShowDelBlock(this, url, layoutParams);
        // Inserted at the current voucher count, so images stay in upload order ahead of any later
        // children of the group.
        upload_img_group.addView(imgShowDelBlock, voucherUrls.size());
        // The listener captures the URL, not a position, so removing earlier images does not make
        // it remove the wrong one.
        imgShowDelBlock.setDeleteListener(view -> onVoucherRemoved(url, view));
        voucherUrls.add(url);
        upload_img.setSubTitle(voucherUrls.size() + "/5");
        // 最多5张, 满了隐藏上传入口
        if (5 == voucherUrls.size()) {
            upload_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmitSuccess(OperationSubmitResp resp) {
        // Types other than 1 and 2 leave the title empty.
        String title = "";
        int type = operationType;
        if (type == 1) {
            title = "退货退款申请提交成功";
        } else if (type == 2) {
            title = "退押金申请提交成功";
        }
        SubmitSuccessActivity.start(title, null, "/activity/afterSales/details/show", resp.getId());
    }

    ///////////////////////////////////////////////////////////////////////////
    // result
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that were not OK, or that carry no data, are ignored for both request codes.
        if (resultCode != RESULT_OK || null == data) {
            return;
        }

        switch (requestCode) {
            case 258:
                // Only the first picked path is uploaded.
                List<String> paths = ImagePickerUtils.getImagePaths(data);
                if (!CollectionUtils.isEmpty(paths)) {
                    presenter.uploadImage(paths.get(0));
                }
                break;

            case 999:
                // The returned detail replaces the stored one, and its selected flags decide the
                // new list.
                returnDetail = data.getParcelableExtra("parcelable");
                refreshSelectedDetails();
                break;
        }
    }

}
