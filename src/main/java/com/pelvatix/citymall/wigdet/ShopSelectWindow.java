/*
 * A 320dp drawer panel that lists the current user's active purchase shops. When
 * UserSession.selectedIndex is 2, it also lists each shop's stalls. loadShops reads the cached
 * user, fills the header, drops inactive shops, decides whether to show the search bar and hands
 * the list with the current keyword to ShopAdapter. ShopAdapter binds a nested StallAdapter for
 * each shop row. Picking a shop, which passes a null stall, or picking a stall goes to the
 * ShopSelectListener. The list then redraws, so each highlight is re-read from UserSession. As a
 * DrawerListener it clears the search when the drawer closes and hides the keyboard while the
 * drawer is open.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.CollectionUtils;
import lib.core.base.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopSelectWindow extends LinearLayout implements DrawerLayout.DrawerListener {

    /**
     * Rebuilt as a fresh copy on every loadShops. It is still null when the adapter is created.
     */
    private List<PurchaseShop> shops;
    private GlideImageView logoImage;
    private TextView nameText;
    private TextView userNameText;
    private TextView bottomText;
    private EditText searchEdit;
    private FrameLayout barLayout;
    private ShopSelectListener selectListener;
    private ShopAdapter shopAdapter;

    public ShopSelectWindow(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShopSelectWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = inflate(context, R.layout.window_shop_select, null);
        // The root is inflated without a parent and added at a fixed 320dp width and full height.
        addView(rootView, new LayoutParams(DisplayUtils.dp2px(context, 320), ViewGroup.LayoutParams.MATCH_PARENT));
        bindViews(rootView);
    }

    private void bindViews(View rootView) {
        logoImage = rootView.findViewById(R.id.img_groupLogoUrl);
        nameText = rootView.findViewById(R.id.txt_purchaserName);
        userNameText = rootView.findViewById(R.id.txt_purchaserUserName);
        bottomText = rootView.findViewById(R.id.txt_bottom);
        searchEdit = rootView.findViewById(R.id.edt_search);
        barLayout = rootView.findViewById(R.id.fl_bar);
        RecyclerView listView = rootView.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // shops is null here, so the adapter starts empty until refresh below fills it.
        listView.setAdapter(shopAdapter = new ShopAdapter(shops, this::onShopSelected));
        shopAdapter.setOnItemClickListener(this::onShopItemClick);
        searchEdit.setOnEditorActionListener(this::onEditorAction);
        // Called only after every view is bound, because loadShops writes to the header, the
        // search bar and the adapter.
        refresh();
    }

    /**
     * Nothing happens, not even the redraw, without a listener. notifyDataSetChanged re-runs
     * convert, so the shop and stall highlights re-read UserSession.
     */
    private void onShopSelected(PurchaseShop shop, StallsBean stalls) {
        if (selectListener != null) {
            selectListener.onSelect(shop, stalls);
            shopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A tap on the shop row itself selects the shop with a null stall.
     */
    private void onShopItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectListener != null) {
            PurchaseShop item = shopAdapter.getItem(position);
            if (item != null) {
                selectListener.onSelect(item, null);
                shopAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the search action reloads. Returning true consumes every editor action, including ones
     * that are ignored.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                loadShops();
                break;
            default:
                break;
        }
        return true;
    }

    private void loadShops() {
        UserBean userBean = CacheStore.getCurrentUser();
        // With no cached user, the header and list keep what they last showed.
        if (userBean == null) return;
        // 待选商超
        shops = userBean.getPurchaseShops() == null ? new ArrayList<>() : new ArrayList<>(userBean.getPurchaseShops());
        // 采购单位logo
        logoImage.setImageURL(userBean.getGroupLogoUrl());
        // 采购单位名称
        nameText.setText(userBean.getPurchaserName());
        // 采购人
        userNameText.setText(userBean.getPurchaserUserName());
        // 过滤冻结的商超
        Iterator<PurchaseShop> iterator = shops.iterator();
        while (iterator.hasNext()) {
            PurchaseShop shop = iterator.next();
            if (shop.getIsActive() == 0) {
                iterator.remove();
            }
        }
        // Only selectedIndex 2 adds stall counts. The loop stops once the count passes 10, since
        // only that threshold matters. For example, 3 shops with 4 and 5 stalls give 7, then 12,
        // and the loop breaks with the bar shown.
        int totalCount = shops.size();
        if (UserSession.selectedIndex == 2) {
            for (PurchaseShop purchaseShop : shops) {
                if (!CollectionUtils.isEmpty(purchaseShop.getStallsList())) {
                    totalCount += purchaseShop.getStallsList().size();
                    if (totalCount > 10) {
                        break;
                    }
                }
            }
        }
        // 商超较多时,显示搜索框
        barLayout.setVisibility(totalCount > 10 ? VISIBLE : GONE);
        // The keyword is trimmed and lowercased, because every match compares it with lowercased
        // names.
        shopAdapter.filterShops(shops, searchEdit.getText().toString().trim().toLowerCase());
    }

    public void refresh() {
        // 底部栏用应用名称
        bottomText.setText(getContext().getString(R.string.app_name) + " - 餐饮供应链综合解决方案");
        loadShops();
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // The list is reloaded only when there was a search, so the next opening shows the full
        // list without extra work.
        if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            searchEdit.setText("");
            loadShops();
        }
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    /**
     * Set by every drawer state change and consumed by the next slide callback, so the keyboard is
     * hidden at most once per state change.
     */
    private boolean pendingKeyboardHide;

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        if (pendingKeyboardHide) {
            pendingKeyboardHide = false;
            // Assumes the drawer's parent is a DrawerLayout and its context is an Activity. The
            // keyboard is hidden only while the start drawer counts as open.
            DrawerLayout drawerLayout = (DrawerLayout) drawerView.getParent();
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                DensityUtils.hideSoftKeyboard((Activity) drawerView.getContext());
            }
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        pendingKeyboardHide = true;
    }

    public void setSelectListener(ShopSelectListener listener) {
        this.selectListener = listener;
    }

    private static class ShopAdapter extends BaseQuickAdapter<PurchaseShop, BaseViewHolder> {

        private ShopSelectCallback stallClickListener;

        ShopAdapter(@Nullable List<PurchaseShop> data, ShopSelectCallback stallClickListener) {
            super(R.layout.item_shop_select_type, data);
            this.stallClickListener = stallClickListener;
        }

        /**
         * Set by filterShops. It is read in convert to decide whether a shop's stalls are
         * narrowed.
         */
        private String keyword;

        private void onStallClick(StallAdapter adapter, PurchaseShop shop, BaseQuickAdapter baseQuickAdapter, View view, int position) {
            StallsBean stallsBean = adapter.getItem(position);
            stallClickListener.onSelect(shop, stallsBean);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseShop item) {
            TextView typeNameView = helper.getView(R.id.txt_type_name);
            // Highlights the shop whose ID equals the session's current shop ID.
            typeNameView.setSelected(TextUtils.equals(UserSession.getShopId(), item.getShopID()));
            typeNameView.setText(item.getShopName());
            RecyclerView stallListView = helper.getView(R.id.stalls_list);
            // A new stall adapter is built on every bind and always set, so a recycled row never
            // keeps the previous shop's stalls. It stays empty unless selectedIndex is 2 and the
            // shop has stalls.
            StallAdapter stallAdapter = new StallAdapter(null);
            if (UserSession.selectedIndex == 2) {
                if (!CollectionUtils.isEmpty(item.getStallsList())) {
                    // When the shop name matches the keyword, all stalls are shown. Otherwise only
                    // the matching stalls are shown. With keyword "fish", "Fish Hall" shows every
                    // stall, while "Market A" shows only its stall "Fish".
                    if (!TextUtils.isEmpty(keyword) && !item.getShopName().toLowerCase().contains(keyword)) {
                        stallAdapter.filterStalls(item.getStallsList(), keyword);
                    } else stallAdapter.setNewData(item.getStallsList());
                    stallAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onStallClick(stallAdapter, item, baseQuickAdapter, view, position));
                }
            }
            stallListView.setAdapter(stallAdapter);
        }

        /**
         * A shop is kept when its name or any stall name contains the key. The stall check does
         * not look at selectedIndex. An empty key or empty list is passed through unfiltered.
         */
        public void filterShops(List<PurchaseShop> list, String searchKey) {
            this.keyword = searchKey;
            if (!TextUtils.isEmpty(searchKey) && !CollectionUtils.isEmpty(list)) {
                List<PurchaseShop> newList = new ArrayList<>();
                for (PurchaseShop shop : list) {
                    boolean containsShop = shop.getShopName().toLowerCase().contains(searchKey);
                    boolean containsStall = false;
                    List<StallsBean> stallsBeans = shop.getStallsList();
                    if (!containsShop && !CollectionUtils.isEmpty(stallsBeans)) {
                        for (StallsBean stallsBean : stallsBeans) {
                            // Stops at the first matching stall, because one match is enough to
                            // keep the shop.
                            containsStall = stallsBean.getStallsName().toLowerCase().contains(searchKey);
                            if (containsStall) break;
                        }
                    }
                    if (containsShop || containsStall)
                        newList.add(shop);
                }
                super.setNewData(newList);
            } else {
                super.setNewData(list);
            }
        }
    }

    private static class StallAdapter extends BaseQuickAdapter<StallsBean, BaseViewHolder> {

        StallAdapter(@Nullable List<StallsBean> data) {
            super(R.layout.item_shop_stall_select_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StallsBean item) {
            helper.setText(R.id.txt_stall_name, item.getStallsName());
            // Highlights the stall whose ID equals the session's current stall ID.
            helper.getView(R.id.txt_stall_name).setSelected(TextUtils.equals(item.getStallsID(), UserSession.getStallsId()));
        }

        /**
         * An empty keyword shows the whole list. Otherwise it keeps the stalls whose lowercased
         * name contains the keyword, which must already be lowercase.
         */
        public void filterStalls(List<StallsBean> stallsBeans, String keyword) {
            if (!TextUtils.isEmpty(keyword)) {
                List<StallsBean> newList = new ArrayList<>();
                for (StallsBean stallsBean : stallsBeans) {
                    boolean containsStall = stallsBean.getStallsName().toLowerCase().contains(keyword);
                    if (containsStall) {
                        newList.add(stallsBean);
                    }
                }
                super.setNewData(newList);
            } else {
                super.setNewData(stallsBeans);
            }
        }
    }

    /**
     * Implemented by the host to apply a selection. The stall is null when a shop row was picked.
     */
    public interface ShopSelectListener {
        void onSelect(PurchaseShop shop, StallsBean stalls);
    }

    /**
     * Lets ShopAdapter report stall picks back to the window without holding a reference to it.
     */
    private interface ShopSelectCallback {
        void onSelect(PurchaseShop shop, StallsBean stalls);
    }
}
