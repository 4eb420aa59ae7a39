/*
 * Shows a popup of tappable option rows beside an anchor view, with a triangle arrow linking the
 * popup to the anchor. setOptions stores the list in an adapter that only holds data and the click
 * listener, and builds one row per entry, tagging each row with its index. showWithGravity
 * measures the content and picks a horizontal alignment. It decides whether to open above or below
 * the anchor, rewires the arrow and list constraints to match, and shows the window at absolute
 * screen coordinates. A row tap reaches onClick, which forwards the tagged index to the adapter's
 * listener.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.bean.OptionsBean;
import com.pelvatix.citymall.common.DensityUtils;
import lib.common.base.utils.CollectionUtils;

import java.util.List;

/**
 * Describe: 上下文选项弹窗，支持多个选项
 * 可设置图标
 */
public class ContextOptionsWindow extends AdjustedPopupWindow implements View.OnClickListener {
    @BindView(R.id.wco_arrow)
    TriangleView mArrow;
    @BindView(R.id.wco_list)
    LinearLayout mListView;

    private OptionsAdapter adapter;
    /**
     * Gravity and the four padding fields apply to every row built by createItemView; the left and
     * right paddings add to a fixed 10dp inset.
     */
    private int gravity = Gravity.CENTER_VERTICAL;
    private int paddingLeft;
    private int paddingRight;
    private int paddingBottom;
    private int paddingTop;

    public ContextOptionsWindow(Activity activity) {
        super(activity);
        // initWindow must run first, because it binds mArrow and mListView, which setOptions and
        // showWithGravity use.
        initWindow(activity);
        initAdapter();

    }

    /**
     * Puts the list at the top of the window and the arrow under it. Each constraint that
     * layoutBelow uses is reset to UNSET, because the same params are reused on every show and
     * leftover constraints would conflict.
     */
    private void layoutAbove(View anchor, ConstraintLayout.LayoutParams arrowLp, ConstraintLayout.LayoutParams listLp) {
        mArrow.setDirectionAndColor(1, ContextCompat.getColor(anchor.getContext(), R.color.color0_7_000000));
        arrowLp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        arrowLp.topToBottom = R.id.wco_list;
        listLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        listLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
    }

    /**
     * Mirror of layoutAbove: the arrow is pinned to the top, the list sits below it, and the
     * opposite constraints are cleared.
     */
    private void layoutBelow(View anchor, ConstraintLayout.LayoutParams arrowLp, ConstraintLayout.LayoutParams listLp) {
        mArrow.setDirectionAndColor(0, ContextCompat.getColor(anchor.getContext(), R.color.color0_7_000000));
        arrowLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        arrowLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        listLp.topToBottom = R.id.wco_arrow;
        listLp.topToTop = ConstraintLayout.LayoutParams.UNSET;
    }

    /**
     * Builds one 48dp row. A 12dp icon with a 10dp gap is added only when iconRes is non-zero. The
     * position tag is what onClick turns back into the item index.
     */
    private View createItemView(@DrawableRes int iconRes, String label, int position) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOnClickListener(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(48));
        layout.setGravity(gravity);
        layout.setLayoutParams(lp);
        layout.setPadding(DensityUtils.dip2px(10) + paddingLeft, paddingTop, DensityUtils.dip2px(10) + paddingRight, paddingBottom);
        if (iconRes != 0) {
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(DensityUtils.dip2px(12), DensityUtils.dip2px(12));
            ilp.rightMargin = DensityUtils.dip2px(10);
            imageView.setLayoutParams(ilp);
            imageView.setImageResource(iconRes);
            layout.addView(imageView);
        }

        TextView textView = new TextView(activity);
        textView.setTextSize(12);
        textView.setTextColor(Color.WHITE);
        textView.setText(label);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(textView);

        layout.setTag(position);
        return layout;
    }

    private void initAdapter() {
        adapter = new OptionsAdapter();
    }

    private void initWindow(Activity activity) {
        View root = View.inflate(activity, R.layout.window_context_options, null);
        ButterKnife.bind(this, root);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a non-null background together let a touch outside the
        // popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void showAsDropDownWithGravity(View anchor, int horizontalGravity) {
        showWithGravity(anchor, 0, 0, horizontalGravity);
    }

    public ContextOptionsWindow setOptions(List<OptionsBean> beans) {
        // Adapter data and rows share indices, so a row's tag maps to beans.get(tag). A null or
        // empty list leaves no rows.
        adapter.setNewData(beans);
        mListView.removeAllViews();
        if (!CollectionUtils.isEmpty(beans)) {
            for (int i = 0; i < beans.size(); i++) {
                OptionsBean bean = beans.get(i);
                mListView.addView(createItemView(bean.getIconRes(), bean.getLabel(), i));
            }
        }
        return this;
    }

    public ContextOptionsWindow setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        return this;
    }

    public void showWithGravity(View anchor, int xoff, int yoff, int horizontalGravity) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The window is not shown yet, so its content is measured with unbounded specs; the
        // measured width and height drive all placement below.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int windowWidth = getContentView().getMeasuredWidth();
        int windowHeight = getContentView().getMeasuredHeight();

        // Resolves START and END against the anchor's layout direction, then keeps only the
        // horizontal bits for the switch.
        int gravity = Gravity.getAbsoluteGravity(horizontalGravity, ViewCompat.getLayoutDirection(anchor))
                & Gravity.HORIZONTAL_GRAVITY_MASK;

        int x = 0;
        int y;
        ConstraintLayout.LayoutParams arrowLp = (ConstraintLayout.LayoutParams) mArrow.getLayoutParams();
        ConstraintLayout.LayoutParams listLp = (ConstraintLayout.LayoutParams) mListView.getLayoutParams();

        // 锚点下方空间不足时显示在上方
        boolean layoutAbove = (location[1] + anchor.getHeight() + windowHeight) >= DensityUtils.getScreenHeight(anchor.getContext());
        // Example for CENTER_HORIZONTAL: anchor left 100, width 200, window width 300 and xoff 0
        // give x = 100 + 100 - 150 = 50. Any other gravity matches no case, so x stays 0 and the
        // arrow's start/end constraints keep their old values.
        switch (gravity) {
            case Gravity.CENTER_HORIZONTAL:
                arrowLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                arrowLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                x = location[0] + anchor.getWidth() / 2 - windowWidth / 2 + xoff;
                break;
            case Gravity.LEFT:
                arrowLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                arrowLp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                x = location[0] + xoff;
                break;
            case Gravity.RIGHT:
                arrowLp.startToStart = ConstraintLayout.LayoutParams.UNSET;
                arrowLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                x = location[0] + anchor.getWidth() - windowWidth + xoff;
                break;
        }

        // Example: anchor top 1800, height 100, window height 300, screen height 2000. Then 2200 ≥
        // 2000, so the popup opens above with y = 1800 - 300 = 1500.
        if (layoutAbove) {
            layoutAbove(anchor, arrowLp, listLp);
            y = location[1] - windowHeight;
        } else {
            layoutBelow(anchor, arrowLp, listLp);
            y = location[1] + anchor.getHeight();
        }

        // With NO_GRAVITY, x and y are absolute screen coordinates.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y + yoff);
    }

    @Override
    public void onClick(View v) {
        // The row's Integer tag is the item index, and the adapter is passed as the source so the
        // listener can look up the item.
        adapter.getOnItemClickListener().onItemClick(adapter, v, (Integer) v.getTag());
    }

    /**
     * 保存选项数据及点击监听的适配器
     */
    static class OptionsAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {

        /**
         * Layout id 0 and an empty convert: the adapter is never attached to a list here and only
         * keeps data and the listener.
         */
        OptionsAdapter() {
            super(0);
        }

        @Override
        protected void convert(BaseViewHolder helper, OptionsBean item) {
        }
    }
}
