/*
 * Builds the top section of the main list: a banner carousel, shortcut entries, flipping message
 * and order tickers, a recent-orders strip, a warehouse label and an activity image, all inflated
 * from one layout. The constructor inflates, binds the fields with ButterKnife and then calls
 * initViews, so no field is usable before binding. Callers push data in through the update and set
 * methods. updateBanner stores the image list in the banner's tag, and onBannerClick reads it back
 * to route the clicked item through handleBannerJump. onViewClicked maps each shortcut to a router
 * path, and the order entry depends on the text that setWarehouseText wrote into the warehouse
 * label.
 */
package com.pelvatix.citymall.wigdet.main;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.app.order.OrderTab;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.app.web.WebActivity;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.main.BannerReq;
import com.pelvatix.citymall.bean.main.BannerResp;
import com.pelvatix.citymall.bean.main.FlipOrderBean;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenResp;
import com.pelvatix.citymall.bean.web.FleaMarketParam;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.network.ApiConfig;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.glide.GlideLoader;
import com.pelvatix.citymall.utils.router.PageTracker;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.RectClickZoneImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MainTitleView extends LinearLayout {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.img_purchase)
    GlideImageView mImgPurchase;
    @BindView(R.id.flip_order)
    FlipOrderView mFlipOrder;
    @BindView(R.id.flip_message)
    FlipMessageView mFlipMessage;
    @BindView(R.id.last_order)
    LastOrderView mLastOrder;
    @BindView(R.id.txt_wareHouse)
    TextView mTxtWareHouse;
    @BindView(R.id.img_activity)
    RectClickZoneImageView mImgActivity;
    @BindView(R.id.union_view)
    UnionView mUnion_view;
    @BindView(R.id.ll_feature)
    LinearLayout mLlFeature;

    public MainTitleView(@NonNull Context context) {
        this(context, null);
    }

    public MainTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Animates children appearing and disappearing, as when setFlipOrders or setLastOrders
        // toggles visibility.
        LayoutTransition transition = new LayoutTransition();
        setLayoutTransition(transition);

        LayoutInflater.from(context).inflate(R.layout.view_main_list_title, this, true);
        // Binding has to follow inflation and come before initViews, which uses the bound fields.
        ButterKnife.bind(this, this);
        initViews();
    }

    /**
     * Chooses the destination by image type. Type 1 opens the link stored in the parsed JSON's
     * text with an ACTION_VIEW intent, 3 opens a shop center, 4 a product detail, and 5 a product
     * list filtered by three category levels. Other types do nothing, and a null parse result ends
     * the handling without navigating.
     */
    private void handleBannerJump(BannerResp.ImgsBean imgsBean) {
        String jumpUrl = imgsBean.getJumpURL();
        if (imgsBean.getImgType() == 1 && !TextUtils.isEmpty(jumpUrl)) {
            Intent intent = new Intent();
            BannerReq bannerReq = JsonUtils.fromJson(jumpUrl, BannerReq.class);
            String link = bannerReq != null ? bannerReq.getText() : null;
            if (TextUtils.isEmpty(link)) {
                return;
            }
            // This one fixed store page link is rewritten to a market: URI, so the intent resolves
            // to an app store rather than a web page.
            if (link.equals("https://sj.qq.com/myapp/detail.htm?apkName=com.hll_sc_app")) {
                link = "market://details?id=com.hll_sc_app";
            }
            intent.setData(Uri.parse(link));
            intent.setAction(Intent.ACTION_VIEW);
            getContext().startActivity(intent);
        } else if (imgsBean.getImgType() == 3 && !TextUtils.isEmpty(jumpUrl)) {
            BannerReq bannerReq = JsonUtils.fromJson(jumpUrl, BannerReq.class);
            if (bannerReq != null) {
                ShopCenterActivity.startShopCenter(bannerReq.getSupplyGroupID(), bannerReq.getSupplyShopID());
            }
        } else if (imgsBean.getImgType() == 4) {
            BannerReq bannerReq = JsonUtils.fromJson(jumpUrl, BannerReq.class);
            if (bannerReq != null) {
                RouterUtils.navigateWithObject("/activity/product/productDetail", bannerReq.getProductID());
            }
        } else if (imgsBean.getImgType() == 5) {
            BannerReq bannerReq = JsonUtils.fromJson(jumpUrl, BannerReq.class);
            if (bannerReq != null) {
                ProductListReqParams productListSearchReqParams = new ProductListReqParams();
                productListSearchReqParams.setCategoryID(bannerReq.getCategoryID());
                productListSearchReqParams.setCategorySubID(bannerReq.getCategorySubID());
                productListSearchReqParams.setCategoryThreeID(bannerReq.getCategoryThreeID());
                RouterUtils.navigateWithParcelable("/activity/category/productList", productListSearchReqParams);
            }
        }
    }

    private void initViews() {
        // The feature row is hidden when the build's channel string resource equals "odm";
        // setFlipOrders applies the same check to the order ticker.
        mLlFeature.setVisibility(TextUtils.equals(getContext().getString(R.string.channel), "odm") ? GONE : VISIBLE);

        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(this::onBannerClick);
        // start() runs once the loader, animation and listener are set and before any images
        // exist; updateBanner supplies the list later.
        mBanner.start();

        mImgPurchase.setCenterInside(true);
        mImgPurchase.setImageURL(R.drawable.ic_main_purchase);
        bindClickListeners();
    }

    /**
     * The position indexes the list that updateBanner stored in the tag; before the first update
     * the tag is null and the click is ignored.
     */
    private void onBannerClick(int position) {
        Object tag = mBanner.getTag();
        if (tag != null) {
            List<BannerResp.ImgsBean> list = (List<BannerResp.ImgsBean>) tag;
            if (!CollectionUtils.isEmpty(list)) {
                handleBannerJump(list.get(position));
            }
        }
    }

    private void bindClickListeners() {
        mImgActivity.setOnClickListener(v -> RouterUtils.navigate("/activity/home/main/selfHall"));
    }

    public void startBannerAutoPlay() {
        mBanner.startAutoPlay();
    }

    public void stopBannerAutoPlay() {
        mBanner.stopAutoPlay();
    }

    public void updateBanner(BannerResp bannerResp) {
        if (bannerResp != null) {
            // 接口返回的时长单位为秒
            int duration = CollectionUtils.mul(1000d, CollectionUtils.toDouble(bannerResp.getDuration())).intValue();
            if (duration > 0) {
                mBanner.setDelayTime(duration);
            }
            if (bannerResp.getImgs() != null) {
                // The tag is set before the update, so a click on a new page indexes the new list;
                // a null image list leaves both the old pages and the old tag in place.
                mBanner.setTag(bannerResp.getImgs());
                mBanner.update(bannerResp.getImgs());
            }
        }
    }

    public void setMessages(List<MessageBean> messages) {
        // A null or empty list is replaced by a single placeholder message whose text depends on
        // login state, so the ticker always has content to show.
        if (CollectionUtils.isEmpty(messages)) {
            messages = new ArrayList<>();
            MessageBean bean = new MessageBean();
            if (UserSession.isLoggedIn()) {
                bean.setMessageContent("噢~您暂时还没有收到任何新消息~");
            } else {
                bean.setMessageContent("快报快知快登录，快来看看新消息！～");
            }
            messages.add(bean);
        }
        mFlipMessage.setData(messages);
    }

    public void setFlipOrders(List<FlipOrderBean> orders) {
        // The ticker is hidden when there are no orders or the channel is "odm", but the data is
        // passed on either way.
        mFlipOrder.setVisibility((CollectionUtils.isEmpty(orders) || TextUtils.equals(getContext().getString(R.string.channel), "odm")) ? GONE : VISIBLE);
        mFlipOrder.setData(orders);
    }

    public void setLastOrders(List<ProductBean> orders) {
        mLastOrder.setVisibility(CollectionUtils.isEmpty(orders) ? GONE : VISIBLE);
        mLastOrder.setData(orders);
        // The click listener is set again on every call, replacing the previous one.
        mLastOrder.setOnClickListener(v -> RouterUtils.navigate("/activity/home/main/lastOrder"));
    }

    public void setWarehouseText(WarehouseOpenResp warehouseOpenResp) {
        // The label reads "代仓代配" only when both the group and shop sign results equal 1.
        // onViewClicked compares against the other text, "订单信息", to choose the order destination.
        mTxtWareHouse.setText(warehouseOpenResp != null && warehouseOpenResp.getGroupSignResult() == 1 && warehouseOpenResp.getShopSignResult() == 1 ? "代仓代配" : "订单信息");
    }

    @OnClick({R.id.ll_purchase,
            R.id.ll_self,
            R.id.ll_supplier,
            R.id.ll_collect,
            R.id.ll_order,
            R.id.flea_market,
            R.id.union_view})
    public void onViewClicked(View view) {
        // Ids outside the listed ones return without navigating. Only cases that assign route
        // reach the shared navigate call, while the order list, login and flea market branches
        // return early.
        String route;
        switch (view.getId()) {
            default:
                return;
            case R.id.ll_purchase:
                route = "/activity/user/purchase";
                break;
            case R.id.ll_self:
                route = "/activity/home/main/selfHall";
                break;
            case R.id.ll_supplier:
                route = "/activity/user/supplier";
                break;
            case R.id.ll_collect:
                route = "/activity/user/collect";
                break;
            case R.id.ll_order:
                // While the label shows the default text, the entry opens the order list on the
                // ALL tab; otherwise it opens the warehouse product page.
                if (TextUtils.equals("订单信息", mTxtWareHouse.getText())) {
                    OrderMainActivity.start(OrderTab.ALL);
                    return;
                }
                route = "/activity/user/warehouseManager/product";
                break;
            case R.id.flea_market:
                if (!UserSession.isLoggedIn()) {
                    RouterUtils.navigate("/activity/user/login");
                    return;
                }
                PageTracker.trackRoute("二手市场");
                // A default FleaMarketParam is serialised to JSON, Base64-encoded and appended as
                // the sourceData query parameter of the flea market URL, which opens in
                // WebActivity.
                FleaMarketParam fleaMarketParam = new FleaMarketParam();
                String fleaInfo = JsonUtils.toJson(fleaMarketParam);
                String source = Base64.encodeToString(fleaInfo.getBytes(), Base64.DEFAULT);
                WebActivity.start(null, ApiConfig.getFleaMarketUrl() + "/?sourceData=" + source);
                return;
            case R.id.union_view:
                route = "/activity/home/main/union";
                break;
        }
        RouterUtils.navigate(route);
    }

    public void setActivityImg(boolean hasActivity) {
        mImgActivity.setVisibility(hasActivity ? VISIBLE : GONE);
    }

    /**
     * Receives each element of the list passed to mBanner.update. An ImgsBean supplies its image
     * path, and any other object is cast to String. The path is appended to a fixed CDN base, then
     * centre-cropped and given 5dp rounded corners.
     */
    private class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            String imgUrl;
            if (o instanceof BannerResp.ImgsBean) {
                imgUrl = ((BannerResp.ImgsBean) o).getImgPath();
            } else {
                imgUrl = (String) o;
            }
            GlideLoader.with(context)
                    .load("http://res.mall-cdn.example/" + imgUrl)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 5F))))
                    .into(imageView);
        }
    }
}
