/*
 * Android screen that shows one product and lets the user act on it: collect it, add it to a
 * purchase template, add the supplier, share it, or open the cart, shop or qualification pages.
 * onCreate binds the views, injects productId through ARouter and attaches a
 * ProductDetailPresenter. initViews then asks the presenter for data. The presenter calls back
 * showProductBrief with a ProductBean, which stores it in product and runs every setup step. Most
 * click handlers read that stored product. EventBus events for login, cart counts, arrival alerts
 * and product refresh make the screen re-query or redraw its spec list. The stopped flag tracks
 * whether the screen is in the background.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.aptitude.goods.GoodsAptitudeActivity;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.cart.CartListUtils;
import com.pelvatix.citymall.app.main.category.cookDetail.CookDetailActivity;
import com.pelvatix.citymall.app.main.category.productDetail.adapters.AddPurchaseTemplateWindowAdapter;
import com.pelvatix.citymall.app.main.category.productDetail.adapters.BundProductAdapter;
import com.pelvatix.citymall.app.main.category.productDetail.adapters.MenuListAdapter;
import com.pelvatix.citymall.app.main.category.productDetail.adapters.ProductNickNameAdapter;
import com.pelvatix.citymall.app.main.category.productDetail.adapters.ProductSpecViewAdapter;
import com.pelvatix.citymall.app.main.category.productDetail.subviews.ProductAttrView;
import com.pelvatix.citymall.app.main.category.productDetail.share.SharePopupWindow;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.ProductBean.ProductAttr;
import com.pelvatix.citymall.bean.cart.ProductBean.ProductNicknameBean;
import com.pelvatix.citymall.bean.cart.ProductBean.SpecsBean;
import com.pelvatix.citymall.bean.event.LoginSuccess;
import com.pelvatix.citymall.bean.event.ProductArriveAlertEvent;
import com.pelvatix.citymall.bean.event.RefreshCarNumber;
import com.pelvatix.citymall.bean.event.RefreshProductEvent;
import com.pelvatix.citymall.bean.productDetail.ShareParams;
import com.pelvatix.citymall.bean.productDetail.UrlObject;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.common.ScreenUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.pelvatix.citymall.wigdet.RecyclerPopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;
import com.zhy.view.flowlayout.TagFlowLayout;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(
    path = "/activity/product/productDetail"
)
public class ProductDetailActivity extends BaseLoadActivity implements ProductDetailView, ListAdapter.OnSpecChangeListener {
    @BindDimen(R.dimen.title_height)
    int mTitleHeight;
    /**
     * Filled from the Intent's "object" extra by ARouter injection in onCreate, before initViews
     * sends it to the presenter.
     */
    @Autowired(
        name = "object",
        required = true
    )
    String productId;
    ProductDetailPresenter presenter;
    private ProductSpecViewAdapter specAdapter;
    @BindView(R.id.headerbar)
    HeaderBar mheaderbar;
    @BindView(R.id.header_placeholder)
    View mHeaderPlaceholder;
    @BindView(R.id.banner)
    Banner mbanner;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * The banner's side length in pixels, set in initViews. It is the divisor for the header fade.
     */
    private BigDecimal bannerSize;
    private BigDecimal maxAlpha = new BigDecimal(255);
    @BindView(R.id.productAttrs)
    LinearLayout mproductAttrs;
    @BindView(R.id.productName)
    TextView mproductName;
    @BindView(R.id.bottom_button_layout)
    RelativeLayout mBottomButtonLayout;
    /**
     * One popup instance shared by the parameter list, the service sheet and the multi-spec
     * purchase-template chooser. Each use reconfigures its title, content and adapter before
     * showing it.
     */
    private RecyclerPopupWindow<Map> popupWindow;
    @BindView(R.id.nickNameflowLayout)
    TagFlowLayout mnickNameflowLayout;
    @BindView(R.id.productBrief)
    TextView mproductBrief;
    @BindView(R.id.productParams)
    TextView mproductParams;
    @BindView(R.id.productParamsLayout)
    LinearLayout mproductParamsLayout;
    @BindView(R.id.refundTime)
    TextView mrefundTime;
    @BindView(R.id.txt_aptitude)
    TextView mAptitude;
    @BindView(R.id.nextDayDelivery)
    LinearLayout mnextDayDelivery;
    @BindView(R.id.productStatus)
    TextView mproductStatus;
    @BindView(R.id.serviceLayout)
    LinearLayout mserviceLayout;
    @BindView(R.id.productDetailImgs)
    LinearLayout mproductDetailImgs;
    @BindView(R.id.specContentView)
    RecyclerView mspecContentView;
    private ProductBean product;
    @BindView(R.id.bundProductLayout)
    LinearLayout mbundProductLayout;
    @BindView(R.id.bundProductRecyclerView)
    RecyclerView mbundProductRecyclerView;
    private SharePopupWindow shareWindow;
    @BindView(R.id.rcl_menu)
    RecyclerView mMenuList;
    @BindView(R.id.addCooperation)
    TextView mAddCooperation;
    @BindView(R.id.addPurchaseTemplate)
    TextView mAddPurchaseTemplate;
    @BindView(R.id.ll_menu)
    LinearLayout mLLMenu;
    /**
     * Created only when the product has more than one spec, so it stays null for single-spec
     * products.
     */
    private AddPurchaseTemplateWindowAdapter purchaseTemplateAdapter = null;
    /**
     * True when every spec of the loaded product has already joined the purchase list. Recomputed
     * in showProduct, and it decides whether the single-spec template button buys or adds to the
     * cart.
     */
    private boolean allInPurchaseList = true;
    @BindView(R.id.collectProduct)
    TextView mCollectProduct;
    @BindView(R.id.txt_goods_detail)
    TextView mGoodsDetail;
    Unbinder unbinder;
    /**
     * Set in onStop and cleared in onRestart. The cart-count and refresh events use it to treat a
     * background screen differently.
     */
    private boolean stopped;


    /**
     * Swaps the cooperation button's text and top icon to match bean.isCooperation().
     */
    private void updateCooperationButton(ProductBean bean) {
        Drawable drawable;
        String text;
        if (bean.isCooperation()) {
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_add_cooperationed);
            text = "已合作";
        } else {
            text = "添加合作";
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_add_cooperation);
        }
        mAddCooperation.setText(text);

        // setCompoundDrawables draws a drawable only within the bounds it already has, so the
        // bounds are set to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mAddCooperation.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Header opacity grows with scroll as scrollY/bannerSize, rounded to two decimals, times 255.
     * Example: scrollY 351 with a 702 px banner gives 0.50 × 255 = 127.5, which intValue truncates
     * to 127. Requires bannerSize to be set, which initViews does.
     */
    private void updateHeaderAlpha(int scrollY) {
        BigDecimal currentSize = new BigDecimal(scrollY);
        int alpha = currentSize.divide(bannerSize, 2, RoundingMode.HALF_UP)
            .multiply(maxAlpha).intValue();
        mheaderbar.setBackgroundAlpha(alpha);
    }

    /**
     * Shows a horizontal strip of menu entries only when the product has at least one. Tapping an
     * entry opens CookDetailActivity with that entry's menu ID.
     */
    private void setupMenuList(ProductBean bean) {
        if (bean.getMenuBeans() != null && bean.getMenuBeans().size() > 0) {
            mLLMenu.setVisibility(View.VISIBLE);
            MenuListAdapter adapter = new MenuListAdapter(bean.getMenuBeans());
            mMenuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mMenuList.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                ProductBean.MenuBean item = (ProductBean.MenuBean) adapter1.getItem(position);
                if (item != null) {
                    CookDetailActivity.start(item.getMenuID());
                }
            });
        }
    }

    private void setupScrollListener() {
        nestedScrollView.setOnScrollChangeListener(
            (NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY)
                -> onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * Only nicknames whose type is 2 become tags. If none qualify, or the list is null, the tag
     * row is hidden.
     */
    private void setupNicknames(ProductBean bean) {
        List<ProductNicknameBean> nicknames = bean.getNicknames();
        ArrayList<Object> mVals = new ArrayList();
        if (nicknames != null) {
            for(ProductNicknameBean nickname : nicknames) {
                if (nickname.getNicknameType() == 2) {
                    mVals.add(nickname.getNickname());
                }
            }
        }

        if (mVals.size() > 0) {
            mnickNameflowLayout.setVisibility(View.VISIBLE);
            mnickNameflowLayout.setAdapter(new ProductNickNameAdapter(this, mVals));
        } else {
            mnickNameflowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one title/text map per attribute for the parameter popup. The summary line joins all
     * attribute titles with "、".
     */
    private void setupProductParams(ProductBean bean) {
        List<ProductAttr> attrs = bean.getProductAttrs();
        if (!CollectionUtils.isEmpty(attrs)) {
            List<Map<String, String>> items = new ArrayList();
            List<String> titles = new ArrayList();
            this.mproductParamsLayout.setVisibility(View.VISIBLE);
            for(ProductAttr attr : attrs) {
                Map<String, String> item = new HashMap();
                String value = attr.getAttrValue();
                // For "area" widgets, the comma list is shortened. "a,b,c" becomes "a-c" (first
                // and third parts), while "a,b" or "a" keeps only the first part.
                if (TextUtils.equals(attr.getWidget(), "area") && !TextUtils.isEmpty(value)) {
                    String[] array = value.split(",");
                    if (array.length > 2) {
                        value = String.format("%s-%s", new Object[]{array[0], array[2]});
                    } else {
                        value = array[0];
                    }
                }

                titles.add(attr.getKeyNote());
                item.put("title", attr.getKeyNote());
                item.put("text", value);
                items.add(item);
            }

            this.mproductParams.setText(TextUtils.join("、", titles));
            // The lambda captures this call's items list, so the popup shows the attributes from
            // the most recent product load.
            this.mproductParamsLayout.setOnClickListener(view -> this.showProductParams(items, view));
        } else {
            this.mproductParamsLayout.setVisibility(View.GONE);
        }
    }

    private void setupBrief(ProductBean bean) {
        String brief = bean.getProductBrief();
        if (brief != null && brief.length() > 0) {
            mproductBrief.setVisibility(View.VISIBLE);
            mproductBrief.setText(brief);
        } else {
            mproductBrief.setVisibility(View.GONE);
        }
    }

    /**
     * Detail images come from the comma-separated detail field. Only when that field is empty does
     * the main image stand in alone. If both are empty, no views are added.
     */
    private void setupDetailImages(ProductBean bean) {
        String template = bean.getImgUrlDetail();
        String image = bean.getImgUrl();

        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(template)) {
            urls.addAll(Arrays.asList(template.split(",")));
        } else if (!TextUtils.isEmpty(image)) {
            urls.add(image);
        }

        GlideImageView.Builder builder = GlideImageView.Builder.with(this);
        builder.setCenterCrop(true);
        builder.setFitCenter(true);
        // Every image view built from this builder receives the full URL list, along with its own
        // single URL.
        builder.setUrls(urls);

        for (String url : urls) {
            GlideImageView view = builder.build();
            view.setImageURL(url);
            view.setAdjustViewBounds(true);

            mproductDetailImgs.addView(view);
        }
    }

    /**
     * Badge precedence: warehouse flag "1" wins over product type "1", which wins over warehouse
     * flag "2". Any other combination hides the badge. The product name is set in all cases.
     */
    private void setupProductStatus(ProductBean bean) {
        String isWarehouse = bean.getIsWareHourse();
        String productType = bean.getProductType();

        if (TextUtils.equals(isWarehouse, "1")) {
            this.mproductStatus.setVisibility(View.VISIBLE);
            this.mproductStatus.setText("代仓");
            this.mproductStatus.setBackgroundResource(R.drawable.bg_tip_solid);
        } else if (TextUtils.equals(productType, "1")) {
            this.mproductStatus.setVisibility(View.VISIBLE);
            this.mproductStatus.setText("自营");
            this.mproductStatus.setBackgroundResource(R.drawable.bg_tip_solid);
        } else if (TextUtils.equals(isWarehouse, "2")) {
            this.mproductStatus.setVisibility(View.VISIBLE);
            this.mproductStatus.setText("代配");
            this.mproductStatus.setBackgroundResource(R.drawable.bg_cart_delivery);
        } else {
            this.mproductStatus.setVisibility(View.GONE);
        }

        mproductName.setText(bean.getProductName());
    }

    /**
     * Fills the inflated service sheet with the same refund rule as the inline row. A refund
     * period is shown only when the non-refund flag isn't 1 and the time is non-empty and not "0".
     * Otherwise the sheet shows a dash and a no-returns message.
     */
    private void fillServiceWindow(View view, ProductBean bean) {
        String refundTime = bean.getRefundTime();
        String nextDayDelivery = bean.getNextDayDelivery();
        TextView refundTimeTextView = view.findViewById(R.id.refundTime);

        String refundTip;
        TextView refundTipTextView = view.findViewById(R.id.refundTime_text);
        // Example: refundTime "7" with nonRefund 0 selects the text view, shows "7", and formats 7
        // into the tip sentence.
        if ((bean.getNonRefund() != 1) && !TextUtils.isEmpty(refundTime) && !TextUtils.equals(refundTime, "0")) {
            refundTimeTextView.setSelected(true);
            refundTimeTextView.setText(refundTime);
            refundTip = String.format("该商品在购买后%s天内可退换货", refundTime);
        } else {
            refundTimeTextView.setSelected(false);
            refundTimeTextView.setText("——");
            refundTip = "本商品不支持退换货";
        }

        refundTipTextView.setText(refundTip);

        boolean nextDay = TextUtils.equals(nextDayDelivery, "1");
        final View viewById = view.findViewById(R.id.nextDayDeliveryLayout);
        if (nextDay) {
            viewById.setVisibility(View.VISIBLE);
        } else {
            viewById.setVisibility(View.GONE);
        }
    }

    private void setupRefundAndDelivery(ProductBean bean) {
        String refundTime = bean.getRefundTime();
        if (!TextUtils.isEmpty(refundTime) && !TextUtils.equals(refundTime, "0") && bean.getNonRefund() != 1) {
            mrefundTime.setSelected(true);
            mrefundTime.setText(refundTime);
        } else {
            mrefundTime.setSelected(false);
            mrefundTime.setText("——");
        }

        if (TextUtils.equals(bean.getNextDayDelivery(), "1")) {
            mnextDayDelivery.setVisibility(View.VISIBLE);
        } else {
            mnextDayDelivery.setVisibility(View.GONE);
        }

        // The sheet view is inflated once per product load and reused on every tap.
        // fillServiceWindow refreshes its contents just before each show.
        final View serviceWindow = View.inflate(this, R.layout.item_product_detail_service_window, null);
        mserviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.showCancelOnly();
                popupWindow.setTitle("商品服务");
                popupWindow.setScrollChild(serviceWindow, new LinearLayout.LayoutParams(-1, -1));
                fillServiceWindow(serviceWindow, bean);
                popupWindow.showAtLocation(getWindow().getDecorView(), 8388613, 0, 0);
            }
        });
    }

    /**
     * The spec list stays hidden when there are no specs. In that case specAdapter stays null,
     * which the cart-count event handler checks before redrawing.
     */
    private void setupSpecs(ProductBean bean) {
        if (bean.getSpecs() == null || bean.getSpecs().size() == 0) {
            this.mspecContentView.setVisibility(View.GONE);
        } else {
            specAdapter = new ProductSpecViewAdapter(bean, this, findViewById(android.R.id.content));
            this.mspecContentView.setAdapter(specAdapter);
        }
    }

    /**
     * The share popup is built lazily on first tap from the product loaded at that moment, then
     * reused. Later taps show the same parameters even if product is replaced.
     */
    private void showShareWindow(View view) {
        if (this.shareWindow == null) {
            final ShareParams shareParams = new ShareParams();
            shareParams.setPageName("productDetail");
            shareParams.setTitle(this.product.getProductName());
            shareParams.setDescription("的生鲜食材很棒棒呦，快来看看吧~");
            shareParams.setImgUrl(this.product.getImgUrl());
            shareParams.setUrlData(new UrlObject.UrlData(this.product.getProductID(), ""));
            this.shareWindow = new SharePopupWindow(this, shareParams);
        }

        this.shareWindow.showAtLocation(getWindow().getDecorView(), 8388613, 0, 130);
    }

    private void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.updateHeaderAlpha(scrollY);
    }

    private void dismissPopup(View view) {
        this.popupWindow.dismiss();
    }

    /**
     * Reuses the shared popup as a plain list of the title/text maps built in setupProductParams.
     * The operate listener simply dismisses it.
     */
    private void showProductParams(List paramList, View view) {
        this.popupWindow.showCancelOnly();
        this.popupWindow.setOperateVisible(true);
        this.popupWindow.setTitle("商品参数");
        // No adapter is given here; setOperateVisible(true) makes the popup render the title/text
        // maps itself.
        this.popupWindow.setAdapter(null);
        this.popupWindow.setData(paramList);
        this.popupWindow.showAtLocation(getWindow().getDecorView(), 8388613, 0, 0);
        this.popupWindow.setOperateListener(view1 -> this.dismissPopup(view1));
    }

    private void setupAptitude(ProductBean bean) {
        if (bean.getAptitudeCount() == 0) {
            mAptitude.setVisibility(View.GONE);
            mGoodsDetail.setText("商品详情");
        } else {
            mAptitude.setVisibility(View.VISIBLE);
            mGoodsDetail.setText("详情");
            mAptitude.setText(String.format("%s项资质保障", bean.getAptitudeCount()));
        }
    }

    /**
     * Adds a view for each of the first four attributes at most. Example: 6 attributes give 4
     * views, and 2 give 2.
     */
    private void setupAttrs(ProductBean bean) {
        final List<ProductAttr> productAttrs = bean.getProductAttrs();
        final int size = productAttrs.size();

        if (productAttrs.size() > 0) {
            mproductAttrs.setVisibility(View.VISIBLE);
            for (int i = 0; i < Math.min(size, 4); i++) {
                mproductAttrs.addView(new ProductAttrView(this, productAttrs.get(i)));
            }
        } else {
            mproductAttrs.setVisibility(View.GONE);
        }
    }

    /**
     * The main image comes first in the banner, followed by the comma-separated sub images. A
     * blank field contributes nothing.
     */
    private void setupBanner(ProductBean bean) {
        List<String> images = new ArrayList<>();

        String sub = bean.getImgUrlSub();
        String url = bean.getImgUrl();

        if (!TextUtils.isEmpty(url)) {
            images.add(url);
        }

        if (!TextUtils.isEmpty(sub)) {
            images.addAll(Arrays.asList(sub.split(",")));
        }

        if (this.mbanner != null) {
            this.mbanner.setImages(images)
                .setImageLoader(new BannerImageLoader(images))
                .start();
        }
    }

    /**
     * Shows the bundled-products list only when it is non-empty. Rows get a 0.5 dp divider inset
     * 70 dp from the left.
     */
    private void setupBundleProducts(ProductBean bean) {
        List<ProductBean> bundProducts = bean.getBundlingGoodsDetails();
        if (!CollectionUtils.isEmpty(bundProducts)) {
            mbundProductLayout.setVisibility(View.VISIBLE);

            SimpleHorizontalDecoration decoration = new SimpleHorizontalDecoration(
                ContextCompat.getColor(this, R.color.border_eee),
                DensityUtils.dpToPx(this, 0.5f));

            decoration.setOffsets(
                ScreenUtils.dpToPx(70), 0, 0, 0);

            mbundProductRecyclerView.addItemDecoration(decoration);
            mbundProductRecyclerView.setNestedScrollingEnabled(false);
            mbundProductRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
                // 保证仅能滚动ScrollView，必须要设置
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mbundProductRecyclerView.setAdapter(new BundProductAdapter(bundProducts));
        }
    }

    /**
     * Swaps the collect button's label and icon to match the given state. Called on load with
     * product.isCollection() and available to the presenter through ProductDetailView.
     */
    @Override
    public void setCollected(boolean collected) {
        String txt;
        Drawable drawable;

        if (collected) {
            txt = "已收藏";
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_collect_producted);
        } else {
            txt = "收藏商品";
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_collect_product);
        }

        mCollectProduct.setText(txt);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCollectProduct.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Despite the name, this sends the product and spec to the presenter's add-to-cart path. It is
     * used when the single spec isn't yet in the purchase list.
     */
    @Override
    public void showSpecPrice(SpecsBean spec) {
        this.presenter.onAddToCart(this.product, spec);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBarMode(this, true);
    }

    /**
     * Asks the presenter to re-query the product. The first argument is false while the screen is
     * stopped and true when it is in the foreground.
     */
    @Subscribe
    public void handleRefreshProduct(RefreshProductEvent event) {
        this.presenter.onCollectResult(!this.stopped, this.productId);
    }

    /**
     * Delegates to presenter.onProductLoaded with the current product. This is the click path
     * taken when the product isn't yet collected.
     */
    public void addCollection() {
        this.presenter.onProductLoaded(this.product);
    }

    @Override
    public void onSpecsSelectChanged(List specs) {
        CartListUtils.updateSpecs(this, specs);
    }

    /**
     * Delegates to presenter.onProductRefresh with the current product. This is the click path
     * taken when the product is already collected.
     */
    public void removeCollection() {
        this.presenter.onProductRefresh(this.product);
    }

    @Override
    public void onSpecIncrease(SpecsBean spec) {
        this.presenter.onSpecSelected(spec);
    }

    /**
     * Must run after ButterKnife binding and presenter attachment. It reads bound views and sends
     * productId to the presenter to start loading.
     */
    public void initViews() {
        StatusBarHelper.addStatusBarPadding(mheaderbar, mHeaderPlaceholder);

        this.setupScrollListener();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // The banner is a square 65% of the screen width. For example, 1080 px gives 702 px, which
        // also becomes the header-fade divisor.
        int maxSize = (int) (metrics.widthPixels * 0.65D);
        this.mbanner.setLayoutParams(new LinearLayout.LayoutParams(maxSize, maxSize));

        this.bannerSize = new BigDecimal(maxSize);
        this.presenter.onCollectResult(true, this.productId);
        this.mheaderbar.setRightBtnClick(view -> showShareWindow(view));

        // Touches on the bottom bar that no child button handles are consumed here. This stops
        // them from reaching the scroll content underneath.
        this.mBottomButtonLayout.setOnTouchListener((view, motionEvent) -> true);
    }

    @Override
    public void onSpecRemove(SpecsBean spec) {
        this.presenter.onSpecChanged(spec);
    }

    /**
     * Must run after product is set. It assumes getSpecs() is non-null, as the template click
     * handler does.
     */
    public void setupPurchaseTemplate() {
        if (this.product.getSpecs().size() > 1) {
            this.purchaseTemplateAdapter = new AddPurchaseTemplateWindowAdapter(this, this.product, this.product.getSpecs());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.shareWindow != null && requestCode == 10103) {
            this.shareWindow.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Only addCooperation and gotoShopHome fall through to the shared parcelable navigation at the
     * end. Every other case returns after acting.
     */
    @OnClick({R.id.collectProduct, R.id.addPurchaseTemplate, R.id.addCooperation, R.id.txt_aptitude, R.id.gotoCart, R.id.gotoShopHome})
    public void onClickOnBottomButtons(View view) {
        String url;
        Parcelable parcelableData;

        switch (view.getId()) {
            case R.id.addCooperation:
                url = "/activity/user/supplier/detail/info";
                SupplierDetailReq req = new SupplierDetailReq();
                req.setGroupID(this.product.getGroupID());
                req.setSource(ProductDetailActivity.class.getSimpleName());
                parcelableData = req;
                break;
            case R.id.addPurchaseTemplate:
                // With several specs, a chooser popup lists them. With one spec, the choice
                // depends on allInPurchaseList: already added leads to the buy-now path, otherwise
                // to add-to-cart.
                if (this.product.getSpecs().size() > 1) {
                    this.popupWindow.showCancelOnly();
                    this.popupWindow.setTitleImage(this.product.getImgUrl());
                    this.popupWindow.setTitle(this.product.getProductName());
                    this.popupWindow.setAdapter(this.purchaseTemplateAdapter);
                    this.popupWindow.showAtLocation(this.getWindow().getDecorView(), 8388613, 0, 0);
                } else {
                    SpecsBean spec = this.product.getSpecs().get(0);
                    if (this.allInPurchaseList) {
                        this.showSpecDetail(spec);
                    } else {
                        this.showSpecPrice(spec);
                    }
                }
                return;
            case R.id.collectProduct:
                if (this.product.isCollection()) {
                    this.removeCollection();
                } else {
                    this.addCollection();
                }
                return;
            case R.id.gotoCart:
                RouterUtils.navigate("/activity/home/cart");
                return;
            case R.id.gotoShopHome:
                url = "/activity/shopCenter";
                parcelableData = this.product;
                break;
            case R.id.txt_aptitude:
                GoodsAptitudeActivity.launch(product);
                return;
            default:
                return;
        }

        RouterUtils.navigateWithParcelable(url, parcelableData);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. The layout must exist before ButterKnife binds views, productId must
        // be injected and the presenter attached before initViews queries data, and the popup must
        // exist before any click can show it.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_product_detail);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        this.presenter = new ProductDetailPresenterImpl();
        this.presenter.attachView(this);
        this.mspecContentView.setLayoutManager(new LinearLayoutManager(this));
        this.mspecContentView.setNestedScrollingEnabled(false);
        this.popupWindow = new RecyclerPopupWindow(this);
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        CartUtil.CartHooks.onCartEmpty();
    }

    /**
     * After a login, the product is re-queried with the foreground flag set to true.
     */
    @Subscribe
    public void onEven(LoginSuccess event) {
        this.presenter.onCollectResult(true, this.productId);
    }

    /**
     * Sticky, so the latest cart-count event is delivered on registration as well. It returns
     * early until specs have been rendered.
     */
    @Subscribe(
        sticky = true
    )
    public void onListenEven(RefreshCarNumber event) {
        if (specAdapter == null) {
            return;
        }

        SpecsBean currentSpec = event.getSpecsBean();
        // Spec counts are copied from the event only while the screen is stopped. Matching is by
        // spec ID and stops at the first match. The list is redrawn either way.
        if (currentSpec != null && this.stopped) {
            for (SpecsBean bean : product.getSpecs()) {
                if (TextUtils.equals(bean.getSpecID(), currentSpec.getSpecID())) {
                    bean.setShopcartNum(currentSpec.getShopcartNum());
                    bean.setShopcartNumCopy(currentSpec.getShopcartNumCopy());
                    break;
                }
            }
        }

        specAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the specs only when the event reports that it changed the product's alert status.
     */
    @Subscribe
    public void onListenProductArrive(ProductArriveAlertEvent event) {
        if (event.updateAlertStatus(this.product)) {
            this.specAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        this.stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.stopped = true;
    }

    /**
     * Despite the name, this sends the product and spec to the presenter's buy-now path.
     */
    @Override
    public void showSpecDetail(SpecsBean spec) {
        this.presenter.onBuyNow(this.product, spec);
    }

    @Override
    public void showProduct(ProductBean product) {
        // allInPurchaseList ends true only if every spec has an IsJionPurchaseList value of 1. A
        // product with no specs also counts as all added.
        this.allInPurchaseList = true;
        for (SpecsBean specsBean : product.getSpecs()) {
            if (specsBean.getIsJionPurchaseList() != 1) {
                this.allInPurchaseList = false;
                break;
            }
        }

        String txt;
        Drawable drawable;

        if (this.allInPurchaseList) {
            drawable = this.getResources().getDrawable(R.drawable.ic_add_purchase_templated);
            txt = "已添加";
        } else {
            drawable = this.getResources().getDrawable(R.drawable.ic_add_purchase_template);
            txt = "加采购模板";
        }

        this.mAddPurchaseTemplate.setText(txt);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.mAddPurchaseTemplate.setCompoundDrawables(null, drawable, null, null);
        if (this.purchaseTemplateAdapter != null) {
            this.purchaseTemplateAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Stores the product first, because later steps and click handlers read this.product.
     * setupPurchaseTemplate runs after showProduct, so a new adapter sees the purchase state that
     * showProduct has just computed.
     */
    @Override
    public void showProductBrief(ProductBean product) {
        this.product = product;
        this.setupBanner(product);
        this.setupProductStatus(product);
        this.setupNicknames(product);
        this.setupSpecs(product);
        this.setupBundleProducts(product);
        this.setupAttrs(product);
        this.setupProductParams(product);
        this.setupRefundAndDelivery(product);
        this.setupBrief(product);
        this.setupDetailImages(product);
        this.updateCooperationButton(product);
        this.setCollected(product.isCollection());
        this.showProduct(product);
        this.setupPurchaseTemplate();
        this.setupMenuList(product);
        this.setupAptitude(product);
    }

    /**
     * Image loader for the banner. Each slide gets its own URL plus the full list of banner
     * images.
     */
    public static class BannerImageLoader implements ImageLoaderInterface<GlideImageView> {
        private List<String> images;
        private int radius;

        public BannerImageLoader(List<String> images) {
            this.images = images;
        }

        public BannerImageLoader(List<String> images, int radius) {
            this.images = images;
            this.radius = radius;
        }

        @Override
        public void displayImage(Context context, Object path, GlideImageView imageView) {
            imageView.setShowPlaceholder(true);
            imageView.setImageURL(path.toString());
            imageView.setUrls(this.images);

            // The one-argument constructor leaves radius at 0, so no corner radius is applied to
            // those images.
            if (this.radius != 0) {
                imageView.setRadius(this.radius);
            }
        }

        @Override
        public GlideImageView createImageView(Context context) {
            return new GlideImageView(context);
        }
    }
}
