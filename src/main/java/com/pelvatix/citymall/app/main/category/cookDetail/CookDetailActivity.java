/*
 * Shows one recipe. onCreate injects cookId, binds the views, attaches a presenter and asks it to
 * load the recipe. showCookDetail then renders the response: image, name, ingredient count, a
 * collapsible ingredient list and the cooking steps. It also wires the share button. Scrolling
 * fades the header in according to the scroll offset relative to the recipe image width from
 * setupImageSize. Each ingredient row hosts a horizontal product list that reports spec changes to
 * the presenter.
 */
package com.pelvatix.citymall.app.main.category.cookDetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productDetail.share.SharePopupWindow;
import com.pelvatix.citymall.app.main.category.productList.ProductListAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.SpecFlatBean;
import com.pelvatix.citymall.bean.category.CookDetailResp;
import com.pelvatix.citymall.bean.event.RefreshCarNumber;
import com.pelvatix.citymall.bean.productDetail.ShareParams;
import com.pelvatix.citymall.bean.productDetail.UrlObject;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/cook/detail")
public class CookDetailActivity extends BaseLoadActivity implements CookDetailView {

    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.headerbar)
    HeaderBar mheaderbar;
    @BindView(R.id.img_cook)
    GlideImageView mImgCook;
    @BindView(R.id.txt_cook_name)
    TextView mCookName;
    @BindView(R.id.txt_cook_num)
    TextView mCookNum;
    @BindView(R.id.rcl_product)
    RecyclerView mProductList;
    @BindView(R.id.rcl_step)
    RecyclerView mStepList;
    @BindView(R.id.txt_collapse)
    TextView mTxtCollapse;
    @BindView(R.id.img_collapse)
    ImageView mImgCollapse;
    @BindView(R.id.ll_collapse)
    LinearLayout mLLCollapse;
    /**
     * Set by ARouter.inject in onCreate from the extra named "object"; it stays 0 when that extra
     * is absent.
     */
    @Autowired(name = "object")
    long cookId;
    private Unbinder unbinder;
    /**
     * Created on the first share tap and reused for every later tap.
     */
    private SharePopupWindow shareDialog;
    private ICookDetailPresenter presenter;
    /**
     * Side length in pixels of the square recipe image, set in setupImageSize. updateHeaderAlpha
     * divides by it, so it must be set before the first scroll event arrives.
     */
    private BigDecimal imageWidth;
    private BigDecimal maxAlpha = new BigDecimal(255);

    private void setupScrollListener() {
        // The cast picks NestedScrollView's own listener type, because the lambda would otherwise
        // be ambiguous with View.setOnScrollChangeListener. Only the new vertical offset is used.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX,
                                                                                               oldScrollY) -> onScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void initViews() {
        mheaderbar.setRightBtnVisible(false);
        setupScrollListener();
        setupImageSize();
        // With nested scrolling off in both lists, the outer NestedScrollView does the scrolling,
        // and its offset keeps driving the header fade.
        mProductList.setNestedScrollingEnabled(false);
        mStepList.setNestedScrollingEnabled(false);
    }

    public static boolean isNumeric(String str) {
        // Matches the whole string: an optional + or -, then zero or more digits. "12" and "-3"
        // match and "2a" does not. Because the digits may be absent, "" and "+" also match. A null
        // argument makes matcher throw NullPointerException.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    private void onScrolled(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
        updateHeaderAlpha(y);
    }

    private void showShareDialog(CookDetailResp cookDetailResp, View view) {
        // The params come from the first response only. If showCookDetail runs again later, the
        // existing popup keeps its original title, image and id.
        if (shareDialog == null) {
            final ShareParams shareParams = new ShareParams();
            shareParams.setPageName("recipeDetail");
            shareParams.setTitle(cookDetailResp.getMenuName());
            shareParams.setDescription("的菜谱很棒棒呦，快来看看吧~");
            shareParams.setImgUrl(cookDetailResp.getImgUrl());
            // The URL data carries the recipe id as a string, with an empty first argument.
            shareParams.setUrlData(new UrlObject.UrlData("", String.valueOf(cookDetailResp.getId())));
            shareDialog = new SharePopupWindow(CookDetailActivity.this, shareParams);
        }
        // Anchored to the window's decor view, aligned to the end edge and offset 130 pixels down.
        shareDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.END, 0, 130);
    }

    private void onToggleCollapse(ProductAdapter adapter, int size, View view) {
        // The tag is true while the full ingredient list is shown
        boolean isCollapse = mTxtCollapse.getTag() != null && ((boolean) mTxtCollapse.getTag());
        // Trace with 5 ingredient rows: the first tap finds a null tag, so isCollapse is false and
        // the limit becomes 5, the label switches and the arrow turns 180. The second tap finds
        // true and goes back to 2 rows.
        adapter.setMaxCount(isCollapse ? 2 : size);
        adapter.notifyDataSetChanged();
        mTxtCollapse.setText(isCollapse ? "查看全部食材" : "收起部分食材");
        mImgCollapse.setRotation(isCollapse ? 0 : 180);
        // Flipping the tag makes the next tap take the opposite branch.
        mTxtCollapse.setTag(!isCollapse);

    }

    private void setupImageSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // The image takes 65% of the screen width, truncated: 1080 pixels gives (int) 702.0 = 702.
        width = (int) (0.65 * width);
        imageWidth = new BigDecimal(width);
        // Width is used for both sides, so the image is square and its height equals imageWidth.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        mImgCook.setLayoutParams(params);
    }

    private void updateHeaderAlpha(int y) {
        BigDecimal alpha = new BigDecimal(y);
        // Trace with imageWidth 702: y = 351 gives 351/702 = 0.50 (two decimals, HALF_UP), then
        // 0.50 × 255 = 127.50. So a scroll of half the image width gives half the full alpha.
        alpha = alpha.divide(imageWidth, 2, RoundingMode.HALF_UP);
        alpha = alpha.multiply(maxAlpha);
        // intValue drops the fraction, so 127.50 is sent as 127.
        mheaderbar.setBackgroundAlpha(alpha.intValue());
    }

    private void setupShareButton(CookDetailResp cookDetailResp) {
        // Each call replaces the click handler with one bound to the latest response.
        mheaderbar.setRightBtnClick(view -> showShareDialog(cookDetailResp, view));
    }

    public static void start(long id) {
        // This string must stay equal to the @Route path on this class, or navigation will not
        // reach this screen.
        RouterUtils.navigateWithObject("/activity/cook/detail", id);
    }

    @Override
    public long getCookId() {
        return cookId;
    }

    /**
     * Builds one ProductBean per SpecFlatBean, in the same order, copying the product-level fields
     * so that ProductListAdapter can show each spec as its own product card.
     */
    private List<ProductBean> toProductBeans(List<SpecFlatBean> beans) {
        List<ProductBean> productBeans = new ArrayList<>();
        for (SpecFlatBean bean : beans) {
            ProductBean productBean = new ProductBean();
            productBean.setProductID(bean.getProductID());
            productBean.setPriceIsVisible(bean.isPriceIsVisible());
            productBean.setProductName(bean.getProductName());
            productBean.setImgUrl(bean.getImgUrl());
            productBean.setBrandId(bean.getBrandId());
            productBean.setBundlingGoodsType(bean.getBundlingGoodsType());
            productBean.setCategoryID(bean.getCategoryID());
            productBean.setCategorySubID(bean.getCategorySubID());
            productBean.setCategoryThreeID(bean.getCategoryThreeID());
            productBean.setDepositProductType(bean.getDepositProductType());
            productBean.setIsSupplierWarehouse(bean.getIsSupplierWarehouse());
            productBean.setIsWareHourse(bean.getIsWareHourse());
            productBean.setNextDayDelivery(bean.getNextDayDelivery());
            productBean.setNicknames(bean.getNicknames());
            productBean.setProductAttr(bean.getProductAttr());
            productBean.setProductBrief(bean.getProductBrief());
            productBean.setProductCode(bean.getProductCode());
            productBean.setProductStatus(bean.getProductStatus());
            productBean.setProductType(bean.getProductType());
            productBean.setShopProductCategoryID(bean.getShopProductCategoryID());
            productBean.setShopProductCategorySubID(bean.getShopProductCategorySubID());
            productBean.setShopProductCategoryThreeID(bean.getShopProductCategoryThreeID());
            productBean.setStockCheckType(bean.getStockCheckType());
            productBean.setSupplierName(bean.getSupplierName());
            productBean.setResourceType(bean.getResourceType());
            // Arrays.asList gives a fixed-size list of one element that holds the same bean
            // object. Adding or removing specs on it throws UnsupportedOperationException, and
            // changes made through it land on the bean from the response.
            productBean.setSpecs(Arrays.asList(bean));
            productBean.setIsDeliveryRange(bean.isDeliveryRange());
            productBeans.add(productBean);
        }
        return productBeans;
    }

    @Override
    public void showCookDetail(CookDetailResp cookDetailResp) {
        mImgCook.setImageURL(cookDetailResp.getImgUrl());
        mCookName.setText(cookDetailResp.getMenuName());
        // getProducts must return a non-null list. Its size is both the ingredient count shown in
        // the text and the full row count for the collapse toggle.
        int size = cookDetailResp.getProducts().size();
        mCookNum.setText(String.format("使用%s种食材", size));
        mProductList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ProductAdapter productAdapter = new ProductAdapter(cookDetailResp.getProducts());
        // The list starts collapsed at 2 rows. This matches the null tag on mTxtCollapse, which
        // onToggleCollapse reads as collapsed.
        productAdapter.setMaxCount(2);
        mProductList.setAdapter(productAdapter);
        // The toggle only appears when there are more rows than the collapsed limit. With 2 or
        // fewer, every row already fits.
        if (size > 2) {
            mLLCollapse.setVisibility(View.VISIBLE);
            mLLCollapse.setOnClickListener(view -> onToggleCollapse(productAdapter, size, view));
        } else {
            mLLCollapse.setVisibility(View.GONE);
        }
        mStepList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mStepList.setAdapter(new StepAdapter(cookDetailResp.getSteps()));
        setupShareButton(cookDetailResp);
    }

    /**
     * Every result goes to the share popup first, once one exists, and then to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareDialog != null) {
            shareDialog.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cook_detail);
        // Injection has to come before loadCookDetail, because the presenter reads getCookId while
        // building its request.
        ARouter.getInstance().inject(this);
        // The views are bound after setContentView, since binding looks them up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        presenter = CookDetailPresenter.newInstance();
        // The view must be attached before loading, because loadCookDetail dereferences it right
        // away.
        presenter.attachView(this);
        presenter.loadCookDetail();
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind, every bound view field is null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * As a sticky subscriber it also receives the last posted RefreshCarNumber as soon as it
     * registers. The body is empty, so delivery has no effect.
     */
    @Subscribe(sticky = true)
    public void onListenEven(RefreshCarNumber refreshCarNumber) {
    }

    /**
     * collapseCount is 0 for no limit; otherwise it caps the row count reported.
     */
    private class ProductAdapter extends BaseQuickAdapter<CookDetailResp.Product, BaseViewHolder> {

        // 0 means no limit on the number of items shown
        private int collapseCount;

        public ProductAdapter(@Nullable List<CookDetailResp.Product> data) {
            super(R.layout.list_item_cook_product, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CookDetailResp.Product item) {
            helper.setText(R.id.cook_category, item.getTier());
            // The tier text is always set. Its visibility follows whether the tier passes
            // isNumeric, and a null tier would throw inside isNumeric.
            helper.setGone(R.id.cook_category, !isNumeric(item.getTier()));

            RecyclerView productList = helper.getView(R.id.product_list);
            productList.setLayoutManager(new LinearLayoutManager(CookDetailActivity.this, RecyclerView.HORIZONTAL, false));
            // A new layout manager and adapter are created on every bind. The cast succeeds
            // because the presenter from CookDetailPresenter.newInstance implements
            // OnSpecChangeListener.
            productList.setAdapter(new ProductListAdapter(toProductBeans(item.getSpecs()), CookDetailActivity.this,
                    (ListAdapter.OnSpecChangeListener) presenter));
        }

        /**
         * The new count applies only after notifyDataSetChanged. 0 removes the cap.
         */
        public void setMaxCount(int count) {
            this.collapseCount = count;
        }

        /**
         * Trace: a cap of 2 with 5 rows reports 2, and a cap of 2 with 1 row reports 1.
         */
        @Override
        public int getItemCount() {
            // A non-zero count is capped at the data size.
            return collapseCount == 0 ? super.getItemCount() : Math.min(collapseCount, super.getItemCount());
        }

    }

    /**
     * Renders each cooking step with its image and a numbered caption. Every step image gets the
     * full list of step image URLs in step order.
     */
    private class StepAdapter extends BaseQuickAdapter<CookDetailResp.CookStep, BaseViewHolder> {

        private List<String> imageUrls;

        public StepAdapter(@Nullable List<CookDetailResp.CookStep> data) {
            super(R.layout.list_item_cook_step, data);
            // data must be non-null here, because extractImageUrls iterates it directly.
            imageUrls = extractImageUrls(data);
        }

        private List<String> extractImageUrls(List<CookDetailResp.CookStep> list) {
            List<String> datas = new ArrayList<>();
            for (CookDetailResp.CookStep step : list) {
                // Null URLs are kept as well, so each index in the list lines up with its step.
                datas.add(step.getImgUrl());
            }
            return datas;
        }

        @Override
        protected void convert(BaseViewHolder helper, CookDetailResp.CookStep item) {
            GlideImageView imgStepPicture = helper.getView(R.id.img);
            imgStepPicture.setImageURL(item.getImgUrl());
            imgStepPicture.setUrls(imageUrls);
            TextView stepTxt = helper.getView(R.id.txt_step);
            SpannableString spannableString = new SpannableString(String.format("步骤%s: %s", item.getSort(), item.getText()));
            // Colours the first 4 characters. For sort 1 the text "步骤1: …" highlights "步骤1:". For
            // sort 12 it highlights only "步骤12", leaving the colon uncoloured.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stepTxt.setText(spannableString);
        }

    }

}
