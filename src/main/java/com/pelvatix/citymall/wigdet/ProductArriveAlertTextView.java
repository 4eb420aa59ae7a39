/*
 * A button-styled text view that lets the current user subscribe to a restock alert for one
 * product spec. Callers bind a spec together with either a product or a group ID. The bound spec's
 * remind flag then sets the label, color, enabled and selected state. A click sends a subscription
 * request built from the cached user and the spec. On the result it updates the spec's flag,
 * redraws the state and posts a ProductArriveAlertEvent on the default EventBus, so other
 * listeners can follow the change.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.event.ProductArriveAlertEvent;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品到货提醒
 */
public class ProductArriveAlertTextView extends AppCompatTextView implements View.OnClickListener {
    private Context context;

    /**
     * Set only by bindProduct. It is the first source for the product ID and the second source for
     * the group ID.
     */
    private ProductBean productBean;

    private ProductBean.SpecsBean specsBean;

    /**
     * Set only by bindGroup and never cleared by bindProduct, so once set it takes priority in
     * getGroupID over any later product binding.
     */
    private String groupId;

    public ProductArriveAlertTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Each padding side that is 0, whether unset or set to 0 in XML, gets the default of 15dp
     * horizontally or 7dp vertically. Non-zero sides are kept.
     */
    private void initView() {
        int defaultPaddingHorizontal = DensityUtils.dp2px(15);
        int defaultPaddingVertical = DensityUtils.dp2px(7);

        int padding_0 = 0;

        setPadding(
                getPaddingLeft() == padding_0 ? defaultPaddingHorizontal : getPaddingLeft(),
                getPaddingTop() == padding_0 ? defaultPaddingVertical : getPaddingTop(),
                getPaddingRight() == padding_0 ? defaultPaddingHorizontal : getPaddingRight(),
                getPaddingBottom() == padding_0 ? defaultPaddingVertical : getPaddingBottom()
        );

        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_mutip_state_radius_13_stroke));

        setOnClickListener(this);
    }

    /**
     * True only when the spec is low on stock and its remind type is non-zero. The spec must not
     * be null.
     */
    public static boolean isLowStockRemindable(ProductBean.SpecsBean specsBean){
        return specsBean.isLowStock() && specsBean.getRemindType() != 0;
    }

    /**
     * Priority order is the explicit group ID, then the product's, then the spec's. The first
     * non-empty one wins, and an empty string is the fallback.
     */
    private String getGroupID() {
        if (!TextUtils.isEmpty(groupId)) return groupId;
        if (productBean != null && !TextUtils.isEmpty(productBean.getGroupID())) return productBean.getGroupID();
        if (specsBean != null && !TextUtils.isEmpty(specsBean.getGroupID())) return specsBean.getGroupID();
        return "";

    }

    /**
     * The product's ID is preferred. On the bindGroup path no product is set, so the ID comes from
     * the spec.
     */
    private String getProductID() {
        return productBean != null ? productBean.getProductID() : specsBean.getProductID();
    }

    /**
     * The custom subscribe layout is shown as a centered short toast, built from the application
     * context rather than the view's context.
     */
    private void showSubscribeToast() {
        LayoutInflater inflate = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.window_subscribe_product,null);
        Toast toast = new Toast(context.getApplicationContext());   //创建toast对象
        toast.setView(view);
        toast.setGravity(Gravity.CENTER,0,0);   //相对于屏幕居中
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * With no spec bound, the view is shown as not subscribed. Once subscribed it turns grey,
     * reads "已订阅~" and is disabled, so no further clicks fire. Otherwise it is red, reads "到货提醒",
     * and is enabled and selected.
     */
    private void updateRemindState() {
        boolean isRemind = false;
        if (specsBean != null)
            isRemind = specsBean.isSetRemind();

        setTextColor(Color.parseColor(isRemind ? "#999999" : "#ED5655"));
        setText(isRemind ? "已订阅~" : "到货提醒");
        setEnabled(!isRemind);
        setSelected(!isRemind);
    }

    /**
     * Both bind methods refresh the display at once from the spec's current remind flag.
     */
    public void bindProduct(ProductBean productBean, ProductBean.SpecsBean specsBean) {
        this.specsBean = specsBean;
        this.productBean = productBean;
        updateRemindState();
    }

    public void bindGroup(String groupID, ProductBean.SpecsBean specsBean) {
        this.specsBean = specsBean;
        this.groupId = groupID;
        updateRemindState();
    }

    @Override
    public void onClick(View v) {

        // The click does nothing unless a user is cached and a spec is bound.
        UserBean userBean = CacheStore.getCurrentUser();
        if(userBean != null && specsBean != null) {

            BaseMapReq req = BaseMapReq.newBuilder()
                    .put("groupID", getGroupID())
                    .put("purchaserID", userBean.getPurchaserID())
                    .put("purchaserName", userBean.getPurchaserName())
                    .put("purchaserShopID", userBean.getShopID())
                    .put("specID", specsBean.getSpecID())
                    .create();


            // The request runs on the schedulers from RxSchedulers, and the response is unwrapped
            // by DataMapper before it reaches the observer callbacks below.
            CartApi.Instance.subscribeArriveAlert(req)
                    .compose(RxSchedulers.applySchedulersOnly())
                    .map(new DataMapper<>())
                    .subscribe(new ApiObserver<Object>() {
                        @Override
                        public void onError(UseCaseException exception) {
                            // Failure shows the server message, forces the flag back to false,
                            // which re-enables the view, and posts a failure event carrying that
                            // message.
                            Toast.makeText(context, exception.getMsg(), Toast.LENGTH_SHORT).show();
                            specsBean.setIsRemind(false);
                            updateRemindState();
                            EventBus.getDefault().post(new ProductArriveAlertEvent(false, getProductID(), specsBean.getSpecID(), exception.getMsg()));
                        }

                        @Override
                        public void onSuccess(Object t) {
                            showSubscribeToast();
                            // Success sets the flag to true, which disables the view through
                            // updateRemindState, and then posts a success event with an empty
                            // message.
                            specsBean.setIsRemind(true);
                            updateRemindState();
                            EventBus.getDefault().post(new ProductArriveAlertEvent(true, getProductID(), specsBean.getSpecID(), ""));
                        }
                    });

        }
    }
}
