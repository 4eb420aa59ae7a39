/*
 * Fills a deposit-product row from a DepositProductsBean. It shows the product name with its spec
 * in parentheses when there is one, the price prefixed with ¥, and the count followed by the sale
 * unit. The text views exist only after onFinishInflate has bound them, so setData must come after
 * inflation.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.ProductBean;

/**
 * The fields are filled by CartDepositView_ViewBinding from this layout's own children once they
 * are inflated.
 */
public class CartDepositView extends RelativeLayout {
    @BindView(R.id.txt_deposit_productName)
    TextView mTxtDepositProductName;
    @BindView(R.id.txt_deposit_productPrice)
    TextView mTxtDepositProductPrice;
    @BindView(R.id.txt_deposit_num)
    TextView mTxtDepositNum;

    public void setData(ProductBean.SpecsBean.DepositProductsBean bean) {
        if (bean != null) {
            // An empty or null spec gives just the name, and a spec S gives "Name(S)". A null bean
            // leaves the previous text in place.
            String specContent = TextUtils.isEmpty(bean.getSpecContent()) ? "" : "(" + bean.getSpecContent() + ")";
            String productText = bean.getProductName() + specContent;
            mTxtDepositProductName.setText(productText);
            mTxtDepositProductPrice.setText(String.format("¥%s", bean.getProductPrice()));
            mTxtDepositNum.setText(String.format("%s%s",
                    bean.getShopcartNum(), bean.getSaleUnitName()));
        }
    }

    public CartDepositView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
