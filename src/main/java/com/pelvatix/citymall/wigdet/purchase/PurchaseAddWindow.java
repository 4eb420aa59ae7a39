/*
 * A small popup menu of six action entries, sized to its content, that takes focus and closes on
 * an outside touch. The constructor inflates the layout and binds its views. It also decides once,
 * from a cached group parameter, whether the copy entry is visible. Each tap dismisses the menu
 * first and then calls the OnActionListener method that matches the tapped view. If no listener
 * has been set, a tap only closes the menu.
 */
package com.pelvatix.citymall.wigdet.purchase;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.cache.CacheStore;

public class PurchaseAddWindow extends AdjustedPopupWindow {

    @BindView(R.id.txt_edit)
    TextView mTxtEdit;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;
    @BindView(R.id.txt_filter)
    TextView mTxtFilter;
    @BindView(R.id.txt_clear)
    TextView mTxtClear;
    @BindView(R.id.txt_export)
    TextView mTxtExport;
    @BindView(R.id.txt_copy)
    TextView mTxtCopy;
    private OnActionListener listener;

    public PurchaseAddWindow(Activity context) {
        super(context);

        View contentView = View.inflate(context, R.layout.window_purchase_add, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Colour 0 is fully transparent, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0));

        // The copy entry is only shown when group parameter 1 has the value 2
        GroupParams key = CacheStore.getGroupParam(1);
        // If the cached parameter is missing, the else branch runs and the copy entry is hidden.
        if (null != key && key.getParameValue() == 2) {
            mTxtCopy.setVisibility(View.VISIBLE);
        } else {
            mTxtCopy.setVisibility(View.GONE);
        }
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.txt_edit, R.id.txt_toggle, R.id.txt_filter, R.id.txt_clear, R.id.txt_export, R.id.txt_copy})
    public void onViewClicked(View view) {
        // Dismissal comes before the switch, so every tap closes the menu, including an unset
        // listener or an id that matches no case.
        dismiss();
        switch (view.getId()) {
            case R.id.txt_edit:
                if (null != listener) {
                    listener.onEdit();
                }
                break;
            case R.id.txt_toggle:
                if (null != listener) {
                    listener.onToggle();
                }
                break;
            case R.id.txt_filter:
                if (null != listener) {
                    listener.onFilter();
                }
                break;
            case R.id.txt_clear:
                if (null != listener) {
                    listener.onClear();
                }
                break;
            case R.id.txt_export:
                if (null != listener) {
                    listener.onExport();
                }
                break;
            case R.id.txt_copy:
                if (null != listener) {
                    listener.onCopy();
                }
                break;
        }
    }

    /**
     * Callbacks for the six entries, one each; every callback runs after the menu is already
     * dismissed.
     */
    public interface OnActionListener {
        void onEdit();

        void onToggle();

        void onFilter();

        void onClear();

        void onExport();

        void onCopy();
    }
}
