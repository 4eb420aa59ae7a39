/*
 * Provides a plus/minus quantity stepper with an editable count for one product spec in a list
 * row. bindProduct must run before any click: it stores the spec, the product and the listeners,
 * shows the current count and attaches a CartInputWatcher to the edit field. A click updates the
 * spec's shopcartNumCopy and the text right away, then is emitted into an RxJava stream debounced
 * by 500 ms. As a result, a burst of taps reaches the adapter listener only once, through
 * notifyNumChanged on the main thread. ceilToMinOrder and floorToMinOrder compute each step under
 * the minimum quantity and order multiple, and checkInput validates typed counts.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.app.suppplier.status.SupplierStatusActivity;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.router.RightUtils;

import lib.common.base.utils.CollectionUtils;
import lib.base.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class CartInputView extends LinearLayout {
    @BindView(R.id.edt_shopcartNum)
    EditText mEdtShopCartNum;
    @BindView(R.id.img_sub)
    FrameLayout mImgSub;
    @BindView(R.id.img_add)
    VerifyLoginFrameLayout mImgAdd;
    @BindView(R.id.txt_saleUnitName)
    TextView mTxtSaleUnitName;
    @BindView(R.id.cons_cartNum)
    ConstraintLayout mConsCartNum;
    private ProductBean mProduct;
    private ProductBean.SpecsBean mSpec;
    private CartInputWatcher mNumWatcher;
    private ListAdapter.OnSpecChangeListener mAdapterListener;
    private boolean mIsCartProduct;

    public CartInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns the next count up. With a multiple m, this is the next multiple strictly above num,
     * or the smallest multiple not below buyMinNum when num is under it. For example, with
     * buyMinNum 3 and m 2, 0 gives 4, 4 gives 6 and 5 gives 6. With m 0 it jumps to buyMinNum, or
     * adds 1 once num has reached it.
     */
    public static double ceilToMinOrder(double buyMinNum, double minOrder, double num) {
        if (minOrder != 0) {
            return num >= buyMinNum
                    ? CollectionUtils.divide(num, minOrder).setScale(0, BigDecimal.ROUND_FLOOR).doubleValue() * minOrder + minOrder
                    : CollectionUtils.divide(buyMinNum, minOrder).setScale(0, BigDecimal.ROUND_CEILING).doubleValue() * minOrder;
        } else {
            return num < buyMinNum ? buyMinNum : num + 1;
        }
    }

    /**
     * Returns true only when the typed count differs from shopcartNum and is accepted, after
     * copying it into shopcartNumCopy. A count below buyMinNum, or one that is not a multiple of
     * minOrder, restores the old count, moves the cursor to the end and shows a toast. A null spec
     * or an unchanged count returns false.
     */
    public static boolean checkInput(Context context, EditText edtInput, ProductBean.SpecsBean specsBean) {
        if (specsBean == null) {
            return false;
        }
        double shopcartNum = specsBean.getShopcartNum();
        double inputNum = CollectionUtils.parseDouble(edtInput.getText().toString().trim());
        if (Double.compare(shopcartNum, inputNum) != 0) {
            if (inputNum < specsBean.getBuyMinNum()) {
                edtInput.setText(CollectionUtils.formatNumber(specsBean.getShopcartNum()));
                Selection.setSelection(edtInput.getText(), edtInput.getText().length());
                ToastUtils.show(context, "该商品的最低起购数量是" + CollectionUtils.formatDecimal(specsBean.getBuyMinNum()) + "哦");
                return false;
            } else if (specsBean.getMinOrder() == 0 || inputNum % specsBean.getMinOrder() == 0) {
                specsBean.setShopcartNumCopy(inputNum);
            } else {
                edtInput.setText(CollectionUtils.formatNumber(specsBean.getShopcartNum()));
                Selection.setSelection(edtInput.getText(), edtInput.getText().length());
                ToastUtils.show(context, "该商品的最小订购倍数是" + CollectionUtils.formatDecimal(specsBean.getMinOrder()) + "哦");
                return false;
            }
            return true;
        }
        return false;
    }

    private ObservableOnSubscribe<View> createClickSource(View view) {
        // Subscribing runs bindClick, which installs the view's click listener, so clicks are
        // forwarded only after initView has subscribed.
        return emitter -> bindClick(view, emitter);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        View childView = inflate(context, R.layout.view_cart_input, this);
        ButterKnife.bind(this, (ViewGroup) childView);
        // One observer serves both streams, but each stream has its own debounce, so add taps and
        // subtract taps are timed separately.
        Observer<View> observer = getObserver();
        createClicks(mImgAdd).subscribe(observer);
        createClicks(mImgSub).subscribe(observer);
    }

    private void onItemClick(View view, ObservableEmitter<View> emitter, View v) {
        // When the price is hidden, a click opens the supplier status screen instead, and nothing
        // is emitted.
        if (!mProduct.getPriceIsVisible()) {
            SupplierStatusActivity.launch(mProduct.getGroupID(), mProduct.getSupplierName());
            return;
        }
        if (view == mImgAdd) {
            onAddClick();
        } else if (view == mImgSub) {
            onSubClick();
        }
        // Emitted even when onAddClick or onSubClick returned early for a missing right, so the
        // listener is still notified with the unchanged count.
        emitter.onNext(view);
    }

    private Observer<View> getObserver() {
        return new Observer<View>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(View value) {
                // Runs after 500 ms with no further taps on that button, and reads the spec's
                // count as it is at that moment.
                notifyNumChanged();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void bindClick(View view, ObservableEmitter<View> emitter) throws Exception {
        view.setOnClickListener(v -> onItemClick(view, emitter, v));
    }

    private void notifyNumChanged() {
        // A count of zero removes the spec. Any other count goes to onSpecIncrease, including one
        // lowered by subtraction.
        if (mSpec.getShopcartNumCopy() == 0) {
            mAdapterListener.onSpecRemove(mSpec);
        } else {
            mAdapterListener.onSpecIncrease(mSpec);
        }
    }

    private Observable<View> createClicks(View view) {
        // debounce emits on a background scheduler, so observeOn brings the notification back to
        // the main thread.
        return Observable.create(createClickSource(view))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the next count down. With a multiple m, this is the largest multiple strictly below
     * num, or 0 if that falls under buyMinNum. For example, with buyMinNum 3 and m 2, 6 gives 4
     * and 4 gives 0. With m 0 it subtracts 1 while num is above buyMinNum, and otherwise returns
     * 0. A count of 0 stays 0.
     */
    public static double floorToMinOrder(double buyMinNum, double minOrder, double num) {
        if (num == 0) {
            return num;
        }
        if (minOrder != 0) {
            double v = CollectionUtils.divide(num, minOrder).setScale(0, BigDecimal.ROUND_CEILING).doubleValue() * minOrder - minOrder;
            return v >= buyMinNum ? v : 0;
        } else
            return num > buyMinNum ? num - 1 : 0;
    }

    private void onSubClick() {
        if (!RightUtils.hasRight(getContext().getString(R.string.right_purchaseList_add))) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.right_tips));
            return;
        }
        // With no adapter listener no step is applied, and a count that is already zero is left
        // unchanged.
        if (mAdapterListener != null) {
            if (mSpec.getShopcartNumCopy() == 0) {
                return;
            }
            double sub = floorToMinOrder(mSpec.getBuyMinNum(), mSpec.getMinOrder(), mSpec.getShopcartNumCopy());
            // Reaching 0 hides the count field and the minus button.
            if (sub == 0) {
                mConsCartNum.setVisibility(View.GONE);
                mImgSub.setVisibility(View.GONE);
            } else {
                // When isOpen() and getIsStock() == 1, setIsSelected(0) is applied while the count
                // stays above zero.
                if (mProduct.isOpen() && mProduct.getIsStock() == 1) {
                    mProduct.setIsSelected(0);
                }
            }
            mSpec.setShopcartNumCopy(sub);
            mEdtShopCartNum.setText(CollectionUtils.formatNumber(sub));
        }
    }

    private void onAddClick() {
        if (!RightUtils.hasRight(getContext().getString(R.string.right_purchaseList_add))) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.right_tips));
            return;
        }
        if (mAdapterListener != null) {
            double add = ceilToMinOrder(mSpec.getBuyMinNum(), mSpec.getMinOrder(), mSpec.getShopcartNumCopy());
            // The step is applied only if CollectionUtils.isLegalNumber accepts its string form.
            // Otherwise the count is left unchanged and an error toast is shown.
            if (CollectionUtils.isLegalNumber(String.valueOf(add))) {
                if (mProduct.isOpen() && mProduct.getIsStock() == 1) {
                    mProduct.setIsSelected(0);
                }
                mSpec.setShopcartNumCopy(add);
                mConsCartNum.setVisibility(View.VISIBLE);
                mImgSub.setVisibility(View.VISIBLE);
                mEdtShopCartNum.setText(CollectionUtils.formatNumber(add));
            } else {
                ToastUtils.show(getContext(), getContext().getResources().getString(R.string.order_num_error));
            }
        }
    }

    public void bindProduct(ProductBean.SpecsBean spec, ProductBean productBean, CartInputWatcher.OnCountChangeListener countListener, ListAdapter.OnSpecChangeListener listener) {
        this.mSpec = spec;
        this.mProduct = productBean;
        productBean.setProductID(productBean.getProductID());
        mProduct.setIsSelected(mProduct.getIsSelected());
        this.mAdapterListener = listener;
        // A null spec stops here after the listener has been stored, leaving the views as they
        // were.
        if (mSpec == null) return;
        // For products outside the cart, the count comes from the CartUtil.CartCache spec map, and a
        // spec that is not in the map is set to 0.
        if (!mIsCartProduct) {
            if (CartUtil.CartCache.getSpecMap().containsKey(this.mSpec.getSpecID())) {
                ProductBean.SpecsBean specsBean = CartUtil.CartCache.getSpecMap().get(this.mSpec.getSpecID());
                spec.setShopcartNum(specsBean.getShopcartNum());
            } else {
                spec.setShopcartNum(0);
            }
        }
        // The view may be bound again to another spec. The previous watcher is removed before the
        // text is reset and the new one is added afterwards, so neither of them sees this
        // programmatic text.
        Object tag = mEdtShopCartNum.getTag(R.id.cart_input_watcher);
        if (tag != null) {
            mEdtShopCartNum.removeTextChangedListener((TextWatcher) tag);
        }
        int visibility;
        // The count field and the minus button are shown only for a count above 0.
        visibility = spec.getShopcartNum() > 0 ? View.VISIBLE : View.GONE;
        mConsCartNum.setVisibility(visibility);
        mImgSub.setVisibility(visibility);
        mEdtShopCartNum.setText(CollectionUtils.formatNumber(spec.getShopcartNum()));

        mTxtSaleUnitName.setText(spec.getSaleUnitName());
        mNumWatcher = new CartInputWatcher(mSpec, countListener, mEdtShopCartNum);
        mEdtShopCartNum.addTextChangedListener(mNumWatcher);
        mEdtShopCartNum.setTag(R.id.cart_input_watcher, mNumWatcher);
        // Losing focus always calls onCountCleared, whatever the text holds.
        mEdtShopCartNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                countListener.onCountCleared();
            }
        });
        // Without the purchase-list add right, the count cannot be typed.
        mEdtShopCartNum.setEnabled(RightUtils.hasRight(getContext().getString(R.string.right_purchaseList_add)));
    }

    /**
     * Must be set before bindProduct, which reads it to decide whether the count comes from the
     * cart cache.
     */
    public void setCartProduct(boolean mIsCartProduct) {
        this.mIsCartProduct = mIsCartProduct;
    }

}
