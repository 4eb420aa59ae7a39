/*
 * Top bar of the main screens, whose content and click actions depend on an integer style read
 * from XML or set later with setStyle. The constructor inflates the layout, binds its child views
 * and reads the style, then calls updateStyle. updateStyle shows or hides the close, search and
 * self-search views and picks the right-hand icon. Taps on the right icon, the search box and the
 * self-search icon each switch on the same style, and open a drop-down window, the message screen,
 * the cart route, or the search page with a prebuilt SearchConfig. Styles outside 0 to 3 keep the
 * defaults set by updateStyle and make rightClick and searchClick do nothing.
 */
package com.pelvatix.citymall.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.StyleableAttrs;
import com.pelvatix.citymall.app.message.MessageActivity;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.utils.router.PageTracker;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.TipsTextView;
import com.pelvatix.citymall.wigdet.main.MainAddWindow;
import com.pelvatix.citymall.wigdet.right.RightFrameLayout;
import com.pelvatix.citymall.wigdet.right.RightImageView;

import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainTitleBar extends ConstraintLayout {
    /**
     * Selects both the layout and the click behaviour. The values handled are 0 to 3; any other
     * value falls through every switch.
     */
    private int style;

    @BindView(R.id.mtb_close)
    ImageView mClose;
    @BindView(R.id.mtb_drawer)
    ImageView mDrawer;
    @BindView(R.id.mtb_right_icon)
    ImageView mRightIcon;
    @BindView(R.id.mtb_tips)
    TipsTextView mTips;
    @BindView(R.id.mtb_self_search)
    RightImageView mSelfSearch;
    @BindView(R.id.mtb_search)
    RightFrameLayout mSearch;

    /**
     * Created lazily on the first right-icon tap in style 0 and reused after that.
     */
    private MainAddWindow addWindow;

    public MainTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binding has to happen before init, because updateStyle touches the bound child views.
        ButterKnife.bind(this, inflate(context, R.layout.view_main_title_bar, this));
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.MAIN_TITLE_BAR);
        // The style defaults to 0 when the XML does not set it.
        style = a.getInt(0, 0);
        a.recycle();
        init();
    }

    @NonNull
    private SearchConfig buildSearchConfig() {
        List<SearchConfig.FragmentParam> params = new ArrayList<>();
        SearchConfig.FragmentParam param = new SearchConfig.FragmentParam();
        SearchConfig.FragmentParam shopParam = new SearchConfig.FragmentParam();
        CueWordsReq cueWordsReq = new CueWordsReq();
        cueWordsReq.setReqSource("purchaser");
        param.setKeyword("商品");
        param.setTitle("product");
        param.setCueWordsReq(cueWordsReq);
        param.setCategoryId("ProductListFragment");
        shopParam.setKeyword("供应商");
        shopParam.setTitle("shop");
        shopParam.setCueWordsReq(cueWordsReq);
        shopParam.setCategoryId("ShopListFragment");
        params.add(param);
        params.add(shopParam);
        SearchConfig searchConfig = new SearchConfig();
        searchConfig.setAction(SearchConfig.SearchAction.GOTO_SEARCH_PAGE);
        searchConfig.setKeyword("搜索您要找的商品名称、供应商名称");
        searchConfig.setFragmentParams(params);
        return searchConfig;
    }

    private void init() {
        // A background given in XML takes precedence; the shadow drawable is only a fallback.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.bg_shadow_top_bar);
        }
        updateStyle();
    }

    private void showAddWindow() {
        if (addWindow == null) {
            // The cast assumes this view sits in an Activity context.
            addWindow = new MainAddWindow((Activity) getContext());
        }
        // Passes the badge text only while the badge is visible, so a hidden badge shows up as an
        // empty count in the window.
        addWindow.setMessageCount(mTips.getVisibility() == VISIBLE ? mTips.getText().toString() : "");
        // 8388613 is Gravity.END
        addWindow.showAsDropDownWithGravity(mRightIcon, 8388613);
    }

    private void updateStyle() {
        // These three lines reset visibility first, so switching from style 2 back to another
        // style hides the close and self-search views again.
        mClose.setVisibility(GONE);
        mSearch.setVisibility(VISIBLE);
        mSelfSearch.setVisibility(GONE);
        switch (style) {
            case 0:
                mSearch.setRightCode(getContext().getString(R.string.right_main_search));
                // Style 0 keeps the tip at least 5dp wide but gives it empty text that is
                // transparent and zero-size.
                mTips.setMinWidth(DensityUtils.dp2px(getContext(), 5));
                mTips.setText("");
                mTips.setTextColor(0);
                mTips.setTextSize(0);
                mRightIcon.setImageResource(R.drawable.bg_title_scan);
                break;
            case 1:
                mSearch.setRightCode(getContext().getString(R.string.right_category_search));
                mRightIcon.setImageResource(R.drawable.bg_title_message);
                break;
            case 2:
                mClose.setVisibility(VISIBLE);
                mSearch.setVisibility(GONE);
                mSelfSearch.setVisibility(VISIBLE);
                mRightIcon.setImageResource(R.drawable.ic_header_car);
                break;
            case 3:
                mSearch.setRightCode(getContext().getString(R.string.right_own_hall_search));
                mRightIcon.setImageResource(R.drawable.bg_title_message);
                break;
        }

    }

    @OnClick
    void close() {
        if (getContext() instanceof Activity)
            ((Activity) getContext()).finish();
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StatusBarHelper.addStatusBarPadding(this);
    }

    @OnClick
    void rightClick() {
        // Style 0 opens the drop-down window anchored to the right icon, styles 1 and 3 open the
        // message screen, and style 2 goes to the cart.
        switch (style) {
            case 0:
                showAddWindow();
                break;
            case 1:
            case 3:
                MessageActivity.start();
                break;
            case 2:
                RouterUtils.navigate("/activity/home/cart");
                break;
        }
    }

    @OnClick
    void searchClick() {
        // Style 2 has no case here because its search box is hidden. Style 3 reuses the
        // self-search flow instead of the two-tab config.
        switch (style) {
            case 0:
            case 1:
                PageTracker.trackRoute("首页搜索");
                RouterUtils.navigateWithParcelable("/activity/searchPage", buildSearchConfig());
                break;
            case 3:
                searchSelf();
                break;
        }

    }

    @OnClick
    void searchSelf() {
        SearchConfig searchConfig = new SearchConfig();
        SearchConfig.FragmentParam param = new SearchConfig.FragmentParam();
        searchConfig.setAction(SearchConfig.SearchAction.GOTO_SEARCH_PAGE);
        searchConfig.setKeyword("搜自营商品");
        param.setKeyword("商品");
        param.setPosition(0);
        param.setCategoryId("ProductListFragment");
        param.setTitle("product");
        CueWordsReq cueWordsReq = new CueWordsReq();
        cueWordsReq.setReqSource("ownHall");
        param.setCueWordsReq(cueWordsReq);
        ProductListReqParams productListReqParams = new ProductListReqParams();
        productListReqParams.setActionType("ownHall");
        param.setProductListReqParams(productListReqParams);
        searchConfig.setFragmentParams(Collections.singletonList(param));
        RouterUtils.navigateWithParcelable("/activity/searchPage", searchConfig);
    }

    public void setMessageCount(String count) {
        mTips.setCount(count);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mDrawer.setOnClickListener(l);
    }

    /**
     * Reapplies visibility and icons immediately, and click handling follows the new value from
     * the next tap onward.
     */
    public void setStyle(int style) {
        this.style = style;
        updateStyle();
    }
}
