/*
 * Screen that shows the qualification images of one product as a two-column grid split into
 * sections. launch routes here with the product as a parcelable extra, and onCreate binds the
 * views, injects product, builds the list, then starts the presenter. The presenter asks this view
 * for the product and supplier IDs, then sends entities to the adapter or beans to AptitudeHelper.
 */
package com.pelvatix.citymall.app.aptitude.goods;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.aptitude.AptitudeHelper;
import com.pelvatix.citymall.app.aptitude.AptitudePresenterImpl;
import com.pelvatix.citymall.app.aptitude.AptitudeView;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.supplier.AptitudeEntity;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;

import java.util.List;

@Route(path = "/activity/aptitude/goods")
public class GoodsAptitudeActivity extends BaseLoadActivity implements AptitudeView {

    @BindView(R.id.asl_title_bar)
    HeaderBar mTitleBar;
    @BindView(R.id.asl_list_view)
    RecyclerView mListView;

    /**
     * Filled by ARouter injection from the "parcelable" extra that launch supplies.
     */
    @Autowired(name = "parcelable") ProductBean product;

    private GoodsAptitudeAdapter adapter;

    /**
     * The presenter is not stored; once started, it reaches this screen only through the view
     * callbacks.
     */
    private void initPresenter() {
        Presenter presenter = AptitudePresenterImpl.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    private void initViews() {
        int padding = DensityUtils.dip2px(12);
        mListView.setPadding(padding, 0, padding, padding);
        mListView.setBackgroundColor(0xffffffff);

        mTitleBar.setHeaderTitle("\u5546\u54c1\u8d44\u8d28");
        adapter = new GoodsAptitudeAdapter();

        // Two columns match the left and right spacing that GoodsAptitudeDecoration computes.
        mListView.setLayoutManager(new GridLayoutManager(this, 2));
        mListView.addItemDecoration(new GoodsAptitudeDecoration());
        mListView.setAdapter(adapter);
    }

    public static void launch(ProductBean parcelable) {
        // Uses the same route path and extra key as the @Route and @Autowired declarations, so
        // changing one without the other breaks the launch.
        RouterUtils.navigateWithParcelable("/activity/aptitude/goods", parcelable);
    }

    @Override
    public void showAptitudeBeans(List aptitudeBeans) {
        AptitudeHelper.setAptitudes(this, aptitudeBeans);
    }

    @Override
    public void showAptitudes(List<AptitudeEntity> aptitudes) {
        adapter.setNewData(aptitudes);
    }

    @Override
    public String getAptitudeType() {
        // The product ID is what this screen reports as the qualification type.
        return product.getProductID();
    }

    @Override
    public String getSupplierId() {
        return product.getGroupID();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        // Binding and injection come before initViews and initPresenter, because those use
        // mTitleBar, mListView and product, and the presenter may call back into the adapter.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initViews();
        initPresenter();
    }
}
