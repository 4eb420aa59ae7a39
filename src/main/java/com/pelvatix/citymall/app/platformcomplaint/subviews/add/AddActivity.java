/*
 * Lets the user file or edit a complaint, with behaviour chosen by the scene and mode in the
 * injected ComplainParams. onCreate injects the params, binds views, attaches the presenter and
 * fills the form: the logged-in phone, an empty product selection for scene 1, any existing
 * complaint detail for mode 1, and a request for complaint types. The form state is shared across
 * methods in request, imageUrls and selectedProducts. Every edit path ends in updateSubmitState,
 * which decides whether submit is enabled. On submit the scene and mode choose which fields go
 * into request and which presenter call sends it.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;
import com.pelvatix.citymall.app.platformcomplaint.subviews.selectproduct.SelectProductActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.complain.AddComplainReq;
import com.pelvatix.citymall.bean.complain.AddComplainResp;
import com.pelvatix.citymall.bean.complain.ComplainDetailResp;
import com.pelvatix.citymall.bean.complain.ComplainTypeListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import lib.image.picker.ImagePickerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lib.common.base.utils.CollectionUtils;

@Route(
        path = "/activity/setting/platform/complain/add",
        extras = 1
)
public class AddActivity extends BaseLoadActivity implements AddComplainView {
    private AddComplainPresenter presenter;

    /**
     * Precondition: the caller must supply this extra, because initView and onClick read it
     * without checking for null.
     */
    @Autowired(name = "parcelable", required = true)
    ComplainParams complainParams;

    @BindView(R.id.upload_img)
    UploadImgBlock mUploadImgBlock;
    @BindView(R.id.ll_upload_container)
    LinearLayout mUploadImgLayout;
    @BindView(R.id.edt_complain_explain)
    EditText mComplainExplain;
    @BindView(R.id.txt_complain_number)
    TextView mLeftTextNumber;
    @BindView(R.id.txt_complain_type)
    TextView mComplainType;
    @BindView(R.id.txt_complain_reason)
    TextView mComplainReason;
    @BindView(R.id.txt_submit)
    TextView mSubmit;
    @BindView(R.id.txt_loginPhone)
    TextView mLoginPhone;
    @BindView(R.id.headerbar)
    HeaderBar mHeaderBar;

    @BindView(R.id.ll_select_product)
    LinearLayout mSelectProductLayout;
    @BindView(R.id.ll_product)
    LinearLayout mProductLayout;
    @BindView(R.id.product_list)
    RecyclerView mProductList;
    @BindView(R.id.txt_continue_select_product)
    TextView mContinueSelectProduct;

    private SelectTypePopup<ItemSelectBean> typePicker;
    private SelectTypePopup<ItemSelectBean> reasonPicker;
    /**
     * URLs of the images shown, kept at the same indexes as their thumbnails in mUploadImgLayout;
     * removeImage depends on that match, and the count stops at 4.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<ItemSelectBean> typeItems;
    private List<ItemSelectBean> reasonItems;
    /**
     * Items restored from an edited complaint so the popups open with them preselected; each is
     * cleared once the user picks anew.
     */
    private ItemSelectBean selectedType;
    private ItemSelectBean selectedReason;
    /**
     * Built up while the screen is open and sent on submit; type and reason hold the keys of the
     * chosen items.
     */
    private AddComplainReq request = new AddComplainReq();

    /**
     * Exists only in scene 1; holds the bill number and the chosen order lines and is handed to
     * the product picker.
     */
    private SelectedProductParams selectedProducts;
    /**
     * Maps each type key to its reasons; filled by showComplainTypes and read by onTypeSelected,
     * so types must have loaded before a type is picked.
     */
    private Map<String, List<ComplainTypeListResp.Reason>> reasonMap;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads complainParams.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_platform_complain_add);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        presenter = AddComplainPresenterImpl.newInstance();
        presenter.attachView(this);
        initView();
    }

    private void initView() {
        initExplainInput();

        // If no user is cached, the phone label keeps its layout text.
        UserBean user = CacheStore.getCurrentUser();
        if (user != null) {
            mLoginPhone.setText(user.getLoginPhone());
        }
        // The order matters: fillComplainDetail may call showProducts, which writes into the
        // selection created here, and it sets the request type and reason before loadComplainTypes
        // so showComplainTypes can mark them selected.
        initSelectedProducts();
        fillComplainDetail();
        presenter.loadComplainTypes();
    }

    private void initSelectedProducts() {
        // Other scenes have no product section, so selectedProducts stays null there.
        if (complainParams.getScene() != 1) return;
        selectedProducts = new SelectedProductParams();
        //根据申诉模式参数来判断单据号
        String billNo;
        //如果是修改申诉,单据号要从申诉详情里面查询
        if (complainParams.getScene() == 1 && (complainParams.getMode() == 1 || complainParams.getMode() == 2)) {
            billNo = complainParams.getComplainDetail().getBillID();
        } else {
            billNo = complainParams.getOrder().getSubBillNo();
        }
        selectedProducts.setOrderNo(billNo);
        // An empty list means a repeat call, as from onTypeSelected, drops any earlier selection.
        selectedProducts.setProducts(new ArrayList<>());
    }

    /**
     * Submit is enabled only when type, reason and explanation are all non-empty and, in scene 1
     * with the product section visible, at least one product is chosen. Example: type and reason
     * set, text "late", scene 1, section visible, 0 products gives disabled.
     */
    private void updateSubmitState() {
        boolean enabled;
        if (TextUtils.isEmpty(request.getType()) ||
                TextUtils.isEmpty(request.getReason()) ||
                TextUtils.isEmpty(mComplainExplain.getText().toString())) {
            enabled = false;
        } else if (complainParams.getScene() == 1 &&
                mProductLayout.getVisibility() == View.VISIBLE && selectedProducts.getProducts().size() == 0) {
            enabled = false;
        } else {
            enabled = true;
        }
        mSubmit.setEnabled(enabled);
    }

    /**
     * Picking a type clears the reason both on screen and in request, rebuilds the reason items
     * from reasonMap and, in scene 1, shows the product section only for type value "1".
     */
    private void onTypeSelected(ItemSelectBean item) {
        selectedType = null;
        if (complainParams.getScene() == 1
                && TextUtils.equals(item.getValue(), String.valueOf(1))) {
            showProducts(selectedProducts.getProducts());
        } else if (complainParams.getScene() == 1) {
            mProductLayout.setVisibility(View.GONE);
            initSelectedProducts();
        }
        mComplainType.setText(item.getName());
        mComplainReason.setText("");

        request.setType(item.getValue());
        request.setReason("");

        reasonItems = new ArrayList<>();
        // Precondition: reasonMap is filled and holds this item's value as a key.
        for (ComplainTypeListResp.Reason reason : reasonMap.get(item.getValue())) {
            ItemSelectBean bean = new ItemSelectBean(reason.getValue(), reason.getKey());
            reasonItems.add(bean);
        }
        // An open-once reason popup is refreshed in place; if none exists yet, onClick builds it
        // later from reasonItems.
        if (reasonPicker != null) {
            reasonPicker.setItems(reasonItems);
        }
        updateSubmitState();
    }

    private void onReasonSelected(ItemSelectBean item) {
        selectedReason = null;
        request.setReason(item.getValue());
        mComplainReason.setText(item.getName());
        updateSubmitState();
    }

    /**
     * The URL's list index is also its thumbnail's index. Removing one always drops the count
     * below 4, so the upload block reappears and the counter updates, e.g. from 4/4 to 3/4.
     */
    private void removeImage(String imgUrl, View v) {
        int pos = imageUrls.indexOf(imgUrl);
        mUploadImgLayout.removeViewAt(pos);
        imageUrls.remove(pos);
        mUploadImgBlock.setVisibility(View.VISIBLE);
        mUploadImgBlock.setSubTitle(imageUrls.size() + "/" + 4);
    }

    private void initExplainInput() {
        mComplainExplain.setMaxLines(200);
        mComplainExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label shows how many of 200 characters remain, e.g. 35 typed characters show
                // 165.
                int len = mComplainExplain.getText().toString().length();
                mLeftTextNumber.setText(String.valueOf(200 - len));
                updateSubmitState();
            }
        });
    }

    /**
     * Makes the given list the current selection and switches the section between the empty prompt
     * and the list with its "continue" link. A null or empty list shows only the prompt. A
     * non-empty list gets a new adapter on each call, whose child clicks go to onProductRemoved.
     */
    private void showProducts(ArrayList<OrderDetailBean> products) {
        if (complainParams.getScene() != 1) return;
        selectedProducts.setProducts(products);
        if (selectedProducts.getProducts() == null || selectedProducts.getProducts().size() == 0) {
            mProductLayout.setVisibility(View.VISIBLE);
            mContinueSelectProduct.setVisibility(View.GONE);
            mProductList.setVisibility(View.GONE);
            mSelectProductLayout.setVisibility(View.VISIBLE);
        } else {
            mProductLayout.setVisibility(View.VISIBLE);
            mContinueSelectProduct.setVisibility(View.VISIBLE);
            mSelectProductLayout.setVisibility(View.GONE);
            mProductList.setVisibility(View.VISIBLE);
            mProductList.setNestedScrollingEnabled(false);
            mProductList.setHasFixedSize(true);
            mProductList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            SelectProductActivity.ProductItemAdapter selectedProductsAdapter = new SelectProductActivity.ProductItemAdapter(selectedProducts.getProducts(), 2);
            mProductList.setAdapter(selectedProductsAdapter);
            selectedProductsAdapter.setOnItemChildClickListener((adapter, view, position) -> onProductRemoved(selectedProductsAdapter, adapter, view, position));
        }
        updateSubmitState();
    }

    private void onProductRemoved(SelectProductActivity.ProductItemAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        // Only taps on the delete icon act. Removal changes the same list the adapter holds. When
        // the last item goes, the prompt returns; otherwise the adapter is given the list again.
        if (view.getId() == R.id.img_del) {
            selectedProducts.getProducts().remove(position);
            if (selectedProducts.getProducts().size() == 0) {
                mContinueSelectProduct.setVisibility(View.GONE);
                mProductList.setVisibility(View.GONE);
                mSelectProductLayout.setVisibility(View.VISIBLE);
            } else {
                adapter.setNewData(selectedProducts.getProducts());
            }
            updateSubmitState();
        }
    }

    /**
     * Only mode 1 with a detail prefills: type and reason codes go into request as strings, their
     * names into the labels, and the text into the editor, which also fires the counter and the
     * submit check.
     */
    private void fillComplainDetail() {
        if (complainParams.getMode() == 1 && complainParams.getComplainDetail() != null) {
            ComplainDetailResp detail = complainParams.getComplainDetail();
            request.setType(String.valueOf(detail.getType()));
            request.setReason(String.valueOf(detail.getReason()));
            mComplainType.setText(detail.getTypeName());
            mComplainReason.setText(detail.getReasonName());
            mComplainExplain.setText(detail.getComplaintExplain());
            // getImgUrls and getProducts are used directly, so the detail must carry non-null
            // strings. Split drops trailing empties, so "a,b," as built on submit gives two
            // thumbnails.
            if (detail.getImgUrls().length() > 0) {
                String[] urls = detail.getImgUrls().split(",");
                for (String url : urls) {
                    showError(url);
                }
            }
            if (detail.getProducts().length() > 0) {
                // The stored products are a JSON list parsed into order lines and shown as the
                // current selection.
                showProducts((ArrayList<OrderDetailBean>) JsonUtils.parseList(detail.getProducts(), OrderDetailBean.class));
            }

        }
    }

    @Override
    public void showComplainTypes(List<ComplainTypeListResp> data) {
        typeItems = new ArrayList<>();
        reasonMap = new HashMap<>();

        for (ComplainTypeListResp item : data) {
            ItemSelectBean typeItem = new ItemSelectBean(item.getValue(), item.getKey());
            typeItems.add(typeItem);
            reasonMap.put(item.getKey(), item.getChildren());

            if (!TextUtils.isEmpty(request.getType()) && TextUtils.equals(item.getKey(), request.getType())) {
                selectedType = typeItem;
                //初始化原因列表
                reasonItems = new ArrayList<>();
                for (ComplainTypeListResp.Reason reason : item.getChildren()) {
                    ItemSelectBean reasonItem = new ItemSelectBean(reason.getValue(), reason.getKey());
                    reasonItems.add(reasonItem);
                    if (!TextUtils.isEmpty(request.getReason()) && TextUtils.equals(reason.getKey(), request.getReason())) {
                        selectedReason = reasonItem;
                    }
                }
            }
        }
        // A type popup opened before the list arrived must get the loaded items.
        if (typePicker != null) {
            typePicker.setItems(typeItems);
            if (selectedType != null) {
                typePicker.setSelectedItem(selectedType);
            }
        }
    }

    @Override
    public String getType() {
        // Scene 2 asks for one enum name and every other scene for the other.
        return complainParams.getScene() == 2 ? "PlatformComplaintTypeEnum" : "ComplaintTypeEnum";
    }

    @Override
    public void showError(String imgUrl) {
        // Adds one 60dp thumbnail with a 10dp right gap at index imageUrls.size(), right after the
        // existing thumbnails. Its delete button removes it by URL. The counter reads n/4 and the
        // upload block hides at the fourth image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dipToPx(60), DensityUtils.dipToPx(60));
        params.setMargins(0, 0, DensityUtils.dipToPx(10), 0);
        ImgShowDelBlock imgShowBlock = new ImgShowDelBlock(this, imgUrl, params);
        mUploadImgLayout.addView(imgShowBlock, imageUrls.size());
        imgShowBlock.setDeleteListener(v -> removeImage(imgUrl, v));
        imageUrls.add(imgUrl);
        mUploadImgBlock.setSubTitle(imageUrls.size() + "/" + 4);
        if (4 == imageUrls.size()) {
            mUploadImgBlock.setVisibility(View.GONE);
        }
        imgShowBlock.setUrls(imageUrls);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data act. Code 258 carries picked image paths, and just the
        // first goes to the presenter. Code 102 is the product picker's result, and its
        // "detailList" replaces the selection.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 258:
                    List<String> paths = ImagePickerUtils.getImagePaths(data);
                    if (!CollectionUtils.isEmpty(paths)) {
                        presenter.notifyError(paths.get(0));
                    }
                    break;
                case 102:
                    showProducts(data.getParcelableArrayListExtra("detailList"));
                    break;
            }
        }
    }

    @OnClick({R.id.txt_complain_type, R.id.txt_complain_reason, R.id.txt_submit,
            R.id.ll_select_product, R.id.txt_continue_select_product})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_product:
            case R.id.txt_continue_select_product:
                // Both product entries open the picker with the current selection and expect
                // result code 102.
                RouterUtils.navigateWithParcelableForResult("/activity/setting/platform/complain/add/selectproduct", this, 102, selectedProducts);
                break;
            case R.id.txt_complain_reason:
                // Reason items exist only after a type is picked or restored. Each popup is built
                // once and reused on later taps.
                if (reasonItems == null) {
                    showToast("请先选择投诉类型");
                } else {
                    if (reasonPicker == null) {
                        reasonPicker = new SelectTypePopup<>(this);
                        reasonPicker.setTitle("投诉原因");
                        reasonPicker.setItems(reasonItems);
                        if (selectedReason != null) {
                            reasonPicker.setSelectedItem(selectedReason);
                        }
                        reasonPicker.setSelectListener(item -> onReasonSelected(item));
                    }
                    DensityUtils.hideSoftInput(this);
                    reasonPicker.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
                }
                break;
            case R.id.txt_complain_type:
                if (typePicker == null) {
                    typePicker = new SelectTypePopup<>(this);
                    typePicker.setTitle("投诉类型");
                    // typeItems may still be null if types have not loaded; showComplainTypes
                    // fills this popup later.
                    typePicker.setItems(typeItems);
                    if (selectedType != null) {
                        typePicker.setSelectedItem(selectedType);
                    }
                    typePicker.setSelectListener(item -> onTypeSelected(item));
                }
                DensityUtils.hideSoftInput(this);
                typePicker.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
                break;
            case R.id.txt_submit:
                request.setComplaintExplain(mComplainExplain.getText().toString());

                // Images are joined with a trailing comma, e.g. [a, b] gives "a,b,", and no images
                // give an empty string.
                StringBuilder builder = new StringBuilder();
                for (String url : imageUrls) {
                    builder.append(url).append(",");
                }
                request.setImgUrls(builder.toString());
                // Scene 1 sends target 2 with any chosen products. Scene 2 sends target 3 as a new
                // action with the purchaser shop from the cached user. Any other scene sends
                // nothing.
                switch (complainParams.getScene()) {
                    case 1:
                        request.setTarget(2);
                        if (selectedProducts != null && selectedProducts.getProducts() != null && selectedProducts.getProducts().size() > 0) {
                            List<AddComplainReq.ProductBean> products = new ArrayList<>();
                            for (OrderDetailBean item : selectedProducts.getProducts()) {
                                AddComplainReq.ProductBean bean = new AddComplainReq.ProductBean();
                                bean.setImgUrl(item.getImgUrl());
                                bean.setDetailID(String.valueOf(item.getDetailID()));
                                bean.setProductName(item.getProductName());
                                bean.setProductSpec(item.getProductSpec());
                                bean.setProductPrice(item.getProductPrice());
                                bean.setStandardNum(item.getStandardNum());
                                bean.setAdjustmentNum(item.getAdjustmentNum());
                                products.add(bean);
                            }
                            request.setProducts(products);
                        }
                        // Mode 1 sends the request through cancelComplain with the existing
                        // complaint ID and returns before addComplain. Mode 2 sets action 2 on the
                        // existing ID. Any other mode needs an order, or submit does nothing; it
                        // copies bill, supplier and shop fields with action 1.
                        switch (complainParams.getMode()) {
                            case 1:
                                request.setComplaintID(complainParams.getComplainDetail().getId());
                                presenter.cancelComplain(request);
                                return;
                            case 2:
                                request.setActionType(2);
                                request.setComplaintID(complainParams.getComplainDetail().getId());
                                break;
                            default:
                                OrderResp order = complainParams.getOrder();
                                if (order == null) return;
                                request.setActionType(1);
                                request.setBillID(order.getSubBillNo());
                                request.setSupplyID(order.getGroupID());
                                request.setSupplyName(order.getGroupName());
                                request.setSupplyShopID(order.getSupplyShopID());
                                request.setSupplyShopName(order.getSupplyShopName());
                                request.setPurchaserShopID(order.getShopID());
                                request.setPurchaserShopName(order.getShopName());
                                break;
                        }
                        break;
                    case 2:
                        request.setTarget(3);
                        request.setActionType(1);
                        UserBean bean = CacheStore.getCurrentUser();
                        if (bean != null) {
                            request.setPurchaserShopName(bean.getShop().getShopName());
                            request.setPurchaserShopID(bean.getShopID());
                        }
                        break;
                    default:
                        return;
                }

                presenter.addComplain(request);
                break;
            default:
                break;
        }
    }



    @Override
    public void showAddResult(AddComplainResp resp) {
        // Without a response the old reference ID is kept. The result is set before finish so the
        // caller receives it, and then the success route gets the updated params.
        if(resp!=null){
            complainParams.setReferenceId(resp.getId());
        }
        // 创建成功,关闭当前页并打开成功页
        setResult(1);
        finish();
        RouterUtils.navigateWithParcelable("/activity/setting/platform/complain/add/success", complainParams);
    }
}
