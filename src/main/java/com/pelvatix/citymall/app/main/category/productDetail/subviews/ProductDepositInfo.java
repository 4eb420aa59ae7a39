/*
 * Shows one deposit item under a product spec as a name line and a price line, and opens that
 * item's detail page when the row is tapped. The constructor inflates the layout, binds the views
 * and fills the text through setData, then keeps the bean that onClick passes to the router. The
 * bean is stored only after initView returns, but clicks can only arrive later, so it is set by
 * then.
 */
package com.pelvatix.citymall.app.main.category.productDetail.subviews;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.DecimalFormatUtil;
import com.pelvatix.citymall.common.DensityUtils;

/*
*
*  押金信息的View
* */
public class ProductDepositInfo extends RelativeLayout {

    @BindView(R.id.depositInfo) TextView mdepositInfo;
    @BindView(R.id.depositPrice) TextView mdepositPrice;
    @BindView(R.id.productDepositLayout) RelativeLayout mproductDepositLayout;

    private Unbinder unbinder;

    private ProductBean.SpecsBean.DepositProductsBean depositProduct;

    public ProductDepositInfo(Context context, ProductBean.SpecsBean.DepositProductsBean depositProductsBean) {
        super(context);

        initView(context,depositProductsBean);
        this.depositProduct = depositProductsBean;

    }

    private void initView(Context context, ProductBean.SpecsBean.DepositProductsBean depositProductsBean) {
        ViewGroup group = (ViewGroup) View.inflate(context, R.layout.view_product_detail_deposit, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // 3dp top and bottom margins keep stacked deposit rows apart.
        int margin = DensityUtils.dip2px(context, 3);
        params.setMargins(0,margin,0,margin);
        addView(group,params);
        unbinder = ButterKnife.bind(this, group);

        //设置数据
        setData(depositProductsBean);



    }

    private void setData(ProductBean.SpecsBean.DepositProductsBean depositProductsBean) {

        String productName = depositProductsBean.getProductName();

        if (!TextUtils.isEmpty(depositProductsBean.getSpecContent())) {
            // Spec content and product spec are each appended in brackets when present, so name
            // "Bucket" with spec content "18L" becomes "Bucket,(18L)".
            productName = productName + String.format(",(%s)", depositProductsBean.getSpecContent());
        }
        if (!TextUtils.isEmpty(depositProductsBean.getProductSpec())) {
            productName = productName + String.format(",(%s)", depositProductsBean.getProductSpec());
        }
        mdepositInfo.setText(productName);

        // The price line holds the price, an asterisk, the quantity with its sale unit and a
        // refundable note; a null unit becomes an empty string so the text never reads "null".
        String priceTxt = String.format("¥%s * %s%s(可退)"
                , DecimalFormatUtil.formatPrice(depositProductsBean.getProductPrice())
                , DecimalFormatUtil.formatNumber(depositProductsBean.getDepositNum())
                ,depositProductsBean.getSaleUnitName() == null ? "" : depositProductsBean.getSaleUnitName() );

        SpannableString spannableString = new SpannableString(priceTxt);
        // The format always puts " * " into the text, so an asterisk is found and the colored span
        // covers everything before the first one, e.g. "¥5.00 " in "¥5.00 * 2桶(可退)".
        int index = priceTxt.indexOf("*");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ED5655")),0,index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mdepositPrice.setText(spannableString);


    }

    @OnClick({R.id.productDepositLayout})
    public void onClick(View v) {
        switch (v.getId()){
            // Only the row layout is wired to this handler, so this is the sole case.
            case R.id.productDepositLayout:

                RouterUtils.navigateWithParcelable("/activity/product/depositProductDetail",depositProduct);
                break;
        }

    }

}
