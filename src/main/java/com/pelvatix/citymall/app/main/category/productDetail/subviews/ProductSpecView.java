/*
 * Displays one product spec row on the detail page: price, spec text, extra unit price, stock,
 * minimum purchase, a purchase control or status, deposit items, promotion info and a divider. The
 * layout is inflated once at construction; bindSpec then sets every part from the product and spec
 * beans and may be called again for another spec. Price, stock and status text come from
 * CartUtil.SpecDisplay, the cart input and arrival alert views receive the beans, and each deposit
 * item becomes a ProductDepositInfo child.
 */
package com.pelvatix.citymall.app.main.category.productDetail.subviews;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.bean.cart.DiscountBean;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.ProductArriveAlertTextView;
import com.pelvatix.citymall.wigdet.activityinfo.ActivityInfoAdapter;

import java.util.Arrays;
import java.util.List;

import lib.common.base.utils.DecimalFormatUtil;

public class ProductSpecView extends RelativeLayout {


        @BindView(R.id.productDepositView) LinearLayout mproductDepositView;
        @BindView(R.id.deposit_tip) TextView mDepositTip;
        @BindView(R.id.specPrice) TextView mspecPrice;
        @BindView(R.id.specContent) TextView mspecContent;
        @BindView(R.id.assistUnitPrice) TextView massistUnitPrice;
        @BindView(R.id.stock) TextView mstock;
        @BindView(R.id.minBuy) TextView mminBuy;
        @BindView(R.id.cartInput) CartInputView mcartInput;
        @BindView(R.id.dividing) View mdividing;
        @BindView(R.id.specStatus) TextView mSpecStatus;
        @BindView(R.id.rcy_activity) RecyclerView mActivityList;
        @BindView(R.id.txt_arrive_alert) ProductArriveAlertTextView mAlterTxtView;

        /**
         * Kept for building deposit children and the promotion list; bindSpec casts it to
         * Activity, so the view must be created from an Activity context.
         */
        private Context context;

        /**
         * The AttributeSet constructor lets this view be declared in XML layouts.
         */
        public ProductSpecView(Context context, AttributeSet attrs) {
                super(context, attrs);

                initView(context);
        }

        private void initView(Context context) {

                this.context = context;

                ViewGroup group = (ViewGroup) View.inflate(context, R.layout.view_product_detail_spec, null);
                // Binding searches the inflated group, so every bound id must exist in that
                // layout.
                unbinder = ButterKnife.bind(this, group);
                addView(group,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }


        private Unbinder unbinder;

        /**
         * Does nothing when specBean is null, leaving what an earlier call displayed; product must
         * be non-null whenever specBean is.
         */
        public void bindSpec(ProductBean product, ProductBean.SpecsBean specBean, boolean isLast, ListAdapter.OnSpecChangeListener changeListener, CartInputWatcher.OnCountChangeListener countChangeListener) {


                if (specBean != null) {
                        String saleUnitName = specBean.getSaleUnitName();
                        double productPrice = specBean.getProductPrice();
                        boolean priceIsVisible = product.getPriceIsVisible();

                        UserBean userBean = CacheStore.getCurrentUser();
                        // Prices are shown only to a user whose isOnline is 1; no cached user
                        // counts as offline.
                        int rule = userBean != null && userBean.getIsOnline() == 1 ? 1 : 0;

                        // A price of -2 or a product whose price is flagged invisible also hides
                        // it; any failed condition shows "**" instead.
                        boolean isPrice = rule == 1 && productPrice != -2 && priceIsVisible;

                        mspecPrice.setText(isPrice ? DecimalFormatUtil.formatWithSeparator("¥" + productPrice + "/" + saleUnitName, "/") : "**");

                        String specContent = specBean.getSpecContent();
                        // A null or empty spec content shows "--" after the label.
                        mspecContent.setText("规格：" + (specContent != null && specContent.length() > 0 ? specContent + " " : "-- "));

                        String priceText = CartUtil.SpecDisplay.priceText(product, specBean);

                        if (TextUtils.isEmpty(priceText)) {
                                massistUnitPrice.setVisibility(GONE);
                        } else {
                                massistUnitPrice.setVisibility(VISIBLE);
                                massistUnitPrice.setText(priceText);
                        }

                        double stock = CartUtil.SpecDisplay.stockOf(product, specBean);
                        // A stock of exactly 0 hides the stock text; other values print as
                        // doubles, so 12 shows "12.0".
                        if (stock != 0) {
                                mstock.setVisibility(VISIBLE);
                                mstock.setText(String.format("| 库存：%s", stock));
                        } else {
                                mstock.setVisibility(GONE);
                        }

                        double minBuyNum = specBean.getBuyMinNum();
                        //如果MinBuy为零，或者为1代表不显示。其他情况显示
                        if (minBuyNum != 0 && minBuyNum != 1) {

                                // Example: a minimum of 5 with unit "box" shows "| 起购：5.0box起".
                                mminBuy.setVisibility(VISIBLE);
                                mminBuy.setText(String.format("| 起购：%s%s起", minBuyNum, saleUnitName));
                        } else {
                                mminBuy.setVisibility(GONE);
                        }


                        String status = CartUtil.SpecDisplay.statusText(product, specBean);

                        // An empty status means the spec can be bought, so the cart input is shown
                        // and bound with both listeners.
                        if (TextUtils.isEmpty(status)) {

                                mcartInput.setVisibility(VISIBLE);

                                mcartInput.bindProduct(specBean, product, countChangeListener, changeListener);

                                mSpecStatus.setVisibility(GONE);
                                mAlterTxtView.setVisibility(GONE);

                        } else {

                                //如果是低库存提醒的标记
                                if (ProductArriveAlertTextView.isLowStockRemindable(specBean)) {

                                        // With a status, a spec eligible for low-stock reminders
                                        // shows the arrival alert instead of the status text; in
                                        // every branch exactly one of cart input, status and alert
                                        // stays visible.
                                        mcartInput.setVisibility(GONE);
                                        mSpecStatus.setVisibility(GONE);
                                        mAlterTxtView.setVisibility(VISIBLE);

                                        mAlterTxtView.bindProduct(product, specBean);
                                } else {


                                        mSpecStatus.setVisibility(VISIBLE);

                                        mSpecStatus.setText(status);

                                        mcartInput.setVisibility(GONE);
                                        mAlterTxtView.setVisibility(GONE);

                                }
                        }


                        //绑定押金信息
                        List<ProductBean.SpecsBean.DepositProductsBean> depositProducts = specBean.getDepositProducts();

                        // Children from a previous bind are removed first so rebinding does not
                        // stack deposit rows; the deposit list itself must not be null.
                        mproductDepositView.removeAllViews();

                        if (depositProducts.size() > 0) {
                                mDepositTip.setVisibility(VISIBLE);
                                for (int i = 0; i < depositProducts.size(); i++) {
                                        // Each deposit bean gets its own row view, added in list
                                        // order.
                                        ProductDepositInfo depressInfo = new ProductDepositInfo(context, depositProducts.get(i));
                                        mproductDepositView.addView(depressInfo);
                                }
                        } else {
                                mDepositTip.setVisibility(GONE);
                        }


                        /**
                         * 绑定活动信息。
                         */
                        DiscountBean discount = specBean.getDiscount();

                        if (discount != null) {

                                mActivityList.setVisibility(VISIBLE);

                                mActivityList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

                                // The single discount is wrapped in a one-element list for the
                                // adapter; a new layout manager and adapter are set on every bind.
                                mActivityList.setAdapter(new ActivityInfoAdapter((Activity) context, Arrays.asList(discount)));
                        } else {
                                // Clearing the adapter drops promotion rows left from an earlier
                                // spec.
                                mActivityList.setAdapter(null);
                                mActivityList.setVisibility(GONE);
                        }

                        // The divider is hidden under the last spec so the list ends without a
                        // trailing line.
                        if (isLast) {
                                mdividing.setVisibility(GONE);
                        } else {
                                mdividing.setVisibility(VISIBLE);
                        }

                }
        }

}
