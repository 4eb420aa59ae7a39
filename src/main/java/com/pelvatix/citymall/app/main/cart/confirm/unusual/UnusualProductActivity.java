/*
 * Shows products from an order check, grouped under supplier headers, and lets the user change
 * their quantities or remove them before committing to settlement. onCreate injects the route
 * extras and builds the presenter from supplierList. It then hands the presenter's wrapper list to
 * a sectioned adapter. Quantity edits go from the adapter or CartInputView through the
 * OnSpecChangeListener methods to the presenter, which calls back notifyDataChanged or
 * removeProduct. The commit button feeds an Rx emitter, throttled to one event per two seconds,
 * that runs an inventory check on productList.
 */
package com.pelvatix.citymall.app.main.cart.confirm.unusual;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.cart.checkout.CartSettlementHelper;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.OrderNumCheckResp;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.ProductBean.SpecsBean;
import com.pelvatix.citymall.bean.cart.WrapperProduct;
import com.pelvatix.citymall.utils.adapter.BaseSectionAdapter;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/activity/order/confirm/unusual", extras = 1)
public class UnusualProductActivity extends BaseLoadActivity
        implements UnusualProductView, ListAdapter.OnSpecChangeListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Autowired(required = true, name = "cart")
    ArrayList<ProductBean> productList;
    @Autowired(required = true, name = "parcelable")
    ArrayList<OrderNumCheckResp.SupplierListBean> supplierList;
    /**
     * Stays null until the commit Observable is subscribed. Because of subscribeOn(mainThread)
     * that happens in a later main-thread task, not during onCreate itself.
     */
    private ObservableEmitter<View> commitEmitter;
    private UnusualProductPresenter presenter;
    private ProductAdapter adapter;

    private void setCommitEmitter(ObservableEmitter<View> emitter) throws Exception {
        commitEmitter = emitter;
    }

    private void onCommitClicked(View view) throws Exception {
        CartSettlementHelper helper = new CartSettlementHelper(this);
        // Checks productList, the "cart" extra, not the supplier list drawn on screen;
        // removeProduct is what trims this list when a product is deleted.
        helper.checkInventory(productList);
    }

    @Override
    public void removeProduct(String productId) {

        // Only the first product with a matching ID is removed. The break right after remove also
        // keeps the for-each from continuing over a modified list, which would throw
        // ConcurrentModificationException.
        for (ProductBean bean : productList) {
            if (TextUtils.equals(bean.getProductID(), productId)) {
                productList.remove(bean);
                break;
            }
        }
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {

        // The adapter is assigned at the end of onCreate, so calls arriving before that are
        // ignored.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Goes through the presenter, which syncs the removal with the server and, on success, calls
     * removeProduct back.
     */
    public void removeSpecs(List<SpecsBean> list) {

        presenter.removeSpecs(list);
    }

    @Override
    public void onSpecsSelectChanged(List<SpecsBean> specs) {

        presenter.updateSpecs(specs);
    }

    @Override
    public void onSpecIncrease(SpecsBean specsBean) {

        // A single quantity change is sent to the presenter as a one-element update list.
        onSpecsSelectChanged(Collections.singletonList(specsBean));
    }

    @Override
    public void onSpecRemove(SpecsBean specsBean) {

        removeSpecs(Collections.singletonList(specsBean));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_commit_unusual);

        // Must run before the presenter is created, since supplierList is only filled by this
        // injection.
        ARouter.getInstance().inject(this);

        ButterKnife.bind(this);

        // The presenter flattens supplierList into its wrapper list once, here.
        presenter = UnusualProductPresenter.create(supplierList);

        presenter.attachView(this);

        presenter.start();

        // Commit clicks are throttled so the settlement check runs at most once per two seconds
        Observable<View> commitClicks = Observable.create((ObservableOnSubscribe<View>) emitter -> {
            // Runs on subscription, capturing the emitter so onViewClicked can push clicks into
            // the stream.
            setCommitEmitter(emitter);
        })
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread());

        getLifecycleOwner();

        // AutoDispose ties the subscription to the activity lifecycle; subscribed in onCreate, it
        // is disposed at destroy, so later clicks no longer run the check.
        commitClicks
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(view -> {
                    onCommitClicked(view);
                });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the presenter's own list instance, so entries the presenter removes
        // disappear on the next notifyDataChanged. getWrapperProducts ignores its argument.
        adapter = new ProductAdapter(
                presenter.getWrapperProducts(supplierList),
                this,
                new KeyboardStateWatcher(findViewById(android.R.id.content)));

        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        adapter.release();
    }

    @OnClick({R.id.img_close, R.id.txt_commit})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.img_close:
                finish();
                break;
            case R.id.txt_commit:
                // Early clicks, made before the subscription exists, are dropped. After that,
                // throttleFirst passes one click and drops the rest for two seconds.
                if (null != commitEmitter) {
                    commitEmitter.onNext(view);
                }
                break;
        }
    }

    /**
     * Header entries render a supplier name in convertHead, and the other entries render one
     * product in convert.
     */
    private class ProductAdapter extends BaseSectionAdapter<WrapperProduct> {
        private ListAdapter.OnSpecChangeListener listener;

        /**
         * keyboardWatcher, editText and specs are inherited from BaseSectionAdapter. The
         * adapter registers itself with the watcher.
         */
        ProductAdapter(List<WrapperProduct> data, ListAdapter.OnSpecChangeListener listener, KeyboardStateWatcher watcher) {
            super(R.layout.list_item_order_unusual_product, R.layout.list_item_order_unusual_title, data);
            this.listener = listener;
            this.keyboardWatcher = watcher;
            keyboardWatcher.addListener(this);
        }

        /**
         * Applies the quantity typed into the pending editText for specs, then clears that pending
         * pair.
         */
        @Override
        public void commitInput() {
            if (editText != null && specs != null) {
                // Only valid input reaches the listener. A quantity of 0 becomes a removal, and
                // any other value becomes an update.
                if (CartInputView.checkInput(mContext, editText, specs)) {
                    if (listener != null) {
                        if (specs.getShopcartNum() == 0) {
                            listener.onSpecRemove(specs);
                        } else {
                            listener.onSpecIncrease(specs);
                        }
                    }
                }
                // The watcher stored in the tag is reset whether or not the input was valid.
                Object watcher = editText.getTag(R.id.cart_input_watcher);
                if (watcher != null) {
                    ((CartInputWatcher) watcher).reset();
                }
                // Clearing both makes a repeated call a no-op until a new field becomes pending.
                editText = null;
                specs = null;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, WrapperProduct item) {

            ((GlideImageView) helper.getView(R.id.img_imgUrl)).setImageURL(item.t.getImgUrl());

            helper.setText(R.id.txt_productName, item.t.getProductName());

            // Only the first spec is shown and bound. For products without specs, the quantity
            // control is hidden and the price text is blanked, because recycled holders could
            // still show a previous row's values.
            if (!CollectionUtils.isEmpty(item.t.getSpecs())) {
                SpecsBean bean = item.t.getSpecs().get(0);

                // setGone's flag means visible: true shows the view and false hides it.
                helper.setGone(R.id.ll_shopCartNum, true);
                ((CartInputView) helper.getView(R.id.ll_shopCartNum)).setCartProduct(true);

                ((CartInputView) helper.getView(R.id.ll_shopCartNum)).bindProduct(bean, item.t, this, listener);

                // The unit is prefixed with a slash, so a unit name "kg" shows as "/kg".
                helper.setText(R.id.txt_price, CollectionUtils.formatNumber(bean.getProductPrice()))
                        .setText(R.id.txt_saleUnitName, "/" + bean.getSaleUnitName());

            } else {
                helper.setText(R.id.txt_shopCartNum, "").setText(R.id.txt_saleUnitName, "")
                        .setText(R.id.txt_price, "");
                helper.setGone(R.id.ll_shopCartNum, false);

            }
        }


        @Override
        protected void convertHead(BaseViewHolder helper, WrapperProduct item) {

            // Only the supplier name is shown; the invalid block, select checkbox, expand toggle
            // and send-price row are hidden.
            helper.setGone(R.id.ll_normal, true);
            helper.setGone(R.id.ll_invalid, false);

            helper.setGone(R.id.cb_title_select_group, false);
            helper.setGone(R.id.fl_isOpen, false);
            helper.setGone(R.id.ll_sendPrice, false);
            helper.setText(R.id.txt_supplierShopName, item.header);

        }
    }
}
