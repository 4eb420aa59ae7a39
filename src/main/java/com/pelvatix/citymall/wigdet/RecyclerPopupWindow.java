/*
 * Shows either a list or a single custom view inside a full-screen popup with a title row, a
 * cancel control and an optional operate button. showScroll switches between the RecyclerView and
 * the scroll container, so setAdapter and setScrollChild each select one mode. setAdapter must run
 * before setData, because setData hands the list to the adapter that setAdapter installs; passing
 * null to setAdapter installs ParamAdapter, which renders map items. The header shows either the
 * cancel control or a title image, toggled by showCancelOnly and setTitleImage.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.List;
import java.util.Map;

public class RecyclerPopupWindow<T> extends FadePopupWindow implements View.OnClickListener {
    private RecyclerView recyclerView;
    private View contentView;

    private TextView titleView;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Kept so that setAdapter(null) can build ParamAdapter with the last list given.
     */
    private List<T> data;

    /**
     * Gate for setOperateListener; changed only through setOperateVisible.
     */
    private boolean showOperate = false;

    public RecyclerPopupWindow(Activity activity) {
        super(activity);
        this.hostActivity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.window_recycler_nestedscroll, null);
        recyclerView = contentView.findViewById(R.id.list_view);
        contentView.findViewById(R.id.txt_cancel).setOnClickListener(this);
        titleView = contentView.findViewById(R.id.txt_title);
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Also lets a touch outside the window dismiss it.
        this.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.BasePopupAnimation);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The content view fills the screen, so a click on its background, rather than on a child
        // that handles clicks, closes the popup.
        contentView.setOnClickListener((view) -> onBackgroundClick(view));
        // Replaces the listener registered on this view earlier in the constructor, so a cancel
        // tap closes the popup.
        contentView.findViewById(R.id.txt_cancel).setOnClickListener((view) -> onCancelClick(view));
    }

    /**
     * The two containers are exclusive: true shows scroll_view, false shows the RecyclerView.
     */
    private void showScroll(boolean show) {
        if (show) {
            contentView.findViewById(R.id.scroll_view).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.scroll_view).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void onBackgroundClick(View view) {
        this.dismiss();
    }


    /**
     * Header with the cancel control and no image; also hides the operate button and clears
     * showOperate.
     */
    public void showCancelOnly() {
        contentView.findViewById(R.id.txt_cancel).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.title_img).setVisibility(View.GONE);
        this.setOperateVisible(false);
    }

    /**
     * Clears the container first, so only one view is hosted at a time.
     */
    public void setScrollChild(View child, ViewGroup.LayoutParams params) {
        showScroll(true);
        LinearLayout container = contentView.findViewById(R.id.scroll_view_child);
        container.removeAllViews();
        container.addView(child, params);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Default rows for setAdapter(null): a Map item puts the values under the keys title and text
     * into the two text views through toString, so both keys need non-null values; other item
     * types leave the row unbound.
     */
    private class ParamAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public ParamAdapter(@Nullable List<T> data) {
            super(R.layout.item_product_detail_params_window, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            if (item instanceof Map) {
                TextView title = helper.getView(R.id.product_info_title);
                Map<String, Object> obj = (Map) item;
                title.setText(obj.get("title").toString());
                TextView text = helper.getView(R.id.product_info_text);
                text.setText(obj.get("text").toString());
            }

        }
    }

    private Activity hostActivity;

    /**
     * Requires setAdapter first; the list is also kept for a later setAdapter(null).
     */
    public void setData(List<T> data) {
        this.data = data;
        adapter.setNewData(data);
    }

    /**
     * Switches to list mode and installs the given adapter or, for null, a ParamAdapter over the
     * current data.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        showScroll(false);
        this.adapter = adapter != null ? adapter : new ParamAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Has an effect only after setOperateVisible(true); an earlier call, or a null listener,
     * leaves the button's listener as it was.
     */
    public void setOperateListener(View.OnClickListener listener) {
        if (showOperate && listener != null)
            contentView.findViewById(R.id.btn_operate).setOnClickListener(listener);
    }

    /**
     * Shows the button when visible is true, hides it otherwise, and records the state for
     * setOperateListener.
     */
    public void setOperateVisible(boolean visible) {
        showOperate = visible;
        contentView.findViewById(R.id.btn_operate).setVisibility(Boolean.compare(visible, true) == 0 ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Swaps the cancel control for the title image and loads the image from the URL through
     * GlideImageView.
     */
    public void setTitleImage(String url) {
        contentView.findViewById(R.id.txt_cancel).setVisibility(View.GONE);
        contentView.findViewById(R.id.title_img).setVisibility(View.VISIBLE);
        ((GlideImageView) contentView.findViewById(R.id.title_img)).setImageURL(url);
    }
}
