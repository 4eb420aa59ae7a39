/*
 * Supplier detail screen with three tabs, basic info, company info and qualifications. Its request
 * and an optional ready-made detail arrive as Intent extras and are injected in onCreate; if no
 * detail was passed, it fetches one for the current user and then asks the basic-info tab to bind
 * it. The tabs read the detail, group ID and source back through the public getters, and
 * navigateBySource picks where to go after an operation.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.aptitude.enterprise.EnterpriseAptitudeFragment;
import com.pelvatix.citymall.app.aptitude.info.AptitudeInfoFragment;
import com.pelvatix.citymall.app.main.category.productDetail.ProductDetailActivity;
import com.pelvatix.citymall.app.suppplier.my.detail.SupplierDetailPresenter;
import com.pelvatix.citymall.app.suppplier.my.detail.info.basic.SupplierBasicInfoFragment;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.bean.supplier.SupplierDetailResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.main.FlipMessageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;

@Route(path = "/activity/user/supplier/detail/info", extras = 1)
public class SupplierDetailInfoActivity extends BaseLoadActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tl_title)
    SlidingTabLayout mTlTitle;

    /**
     * Injected from the "parcelable" extra; when null no fetch happens and getSource returns null.
     */
    @Autowired(name = "parcelable")
    SupplierDetailReq detailReq;
    /**
     * Set from the "supplierResp" extra or later by a successful fetch; null until then.
     */
    @Autowired(name = "supplierResp")
    SupplierDetailResp detailResp;

    /**
     * Kept so a finished fetch can tell the basic tab to bind the new detail.
     */
    private SupplierBasicInfoFragment basicInfoFragment;

    public static void navigateBySource(String source) {
        // Example: an empty source opens the supplier list; FlipMessageView's simple name opens
        // home; ProductDetailActivity's simple name reopens product detail with clear-top flags;
        // any other non-empty text leaves postcard null, so nothing is navigated.
        Postcard postcard = null;
        if (!TextUtils.isEmpty(source)) {
            if (TextUtils.equals(FlipMessageView.class.getSimpleName(), source)) {
                postcard = ARouter.getInstance().build("/activity/home/main");
            } else if (TextUtils.equals(ProductDetailActivity.class.getSimpleName(), source)) {
                postcard = ARouter.getInstance().build("/activity/product/productDetail")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            postcard = ARouter.getInstance().build("/activity/user/supplier");
        }
        if (postcard != null) {
            postcard.navigation();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_detail_info);
        // Injection must come before loadSupplierDetail, which decides on detailReq and
        // detailResp; setupTabs must also run first, since a successful fetch calls
        // basicInfoFragment.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setupTabs();
        loadSupplierDetail();
    }

    private void finishPage() {
        finish();
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finishPage();
        }
    }

    /**
     * 未传入详情时请求供应商详情
     */
    private void loadSupplierDetail() {
        UserBean currentUser = CacheStore.getCurrentUser();
        // Fetches only when a user is logged in, a request exists and no detail was passed in;
        // otherwise it returns without effect.
        if (currentUser != null && detailReq != null && detailResp == null) {
            SupplierDetailPresenter.fetchDetail(currentUser,
                    detailReq.getGroupID(), detailReq.getCooperationID())
                    .doOnSubscribe(disposable -> showLoading2())
                    .doFinally(() -> {
                        // Every callback first checks isActive(), so a late result changes nothing
                        // once that is false.
                        if (isActive()) {
                            hideLoading();
                        }
                    })
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new ApiObserver<SupplierDetailResp>() {
                        @Override
                        public void onFailure(UseCaseException e) {
                            if (isActive()) {
                                showToast(e.getMessage());
                                // A failed fetch shows the error message and closes the page.
                                finishPage();
                            }
                        }

                        @Override
                        public void onSuccess(SupplierDetailResp _detailResp) {
                            if (isActive()) {
                                detailResp = _detailResp;
                                // Stored first, so getDetailResp returns it when the tab binds.
                                basicInfoFragment.bindSupplierInfo();
                            }
                        }
                    });
        }
    }


    /**
     * 三个页面之间切换
     */
    private void setupTabs() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>(3);
        // The basic tab comes from the router by path and is cast, so that route must yield a
        // SupplierBasicInfoFragment or this throws ClassCastException.
        fragmentArrayList.add(basicInfoFragment = (SupplierBasicInfoFragment) RouterUtils.getFragment("/fragment/user/supplier/detail/basic"));
        fragmentArrayList.add(AptitudeInfoFragment.newInstance());
        fragmentArrayList.add(EnterpriseAptitudeFragment.newInstance());//企业资质
        // Titles must stay in the same order as the fragments list.
        String[] title = {"基本信息", "企业信息", "企业资质"};
        mTlTitle.setViewPager(mViewPager, title, this, fragmentArrayList);
    }

    //启动此页面
    public static void launch(SupplierDetailReq req, SupplierDetailResp resp) {
        // Writes the two extra keys the injector reads; resp may be null, which makes the page
        // fetch the detail itself.
        ARouter.getInstance().build("/activity/user/supplier/detail/info")
                .withParcelable("parcelable", req)
                .withParcelable("supplierResp", resp)
                .setProvider(new LoginInterceptor())
                .navigation();
    }

    public String getGroupId() {
        // Falls back from the loaded detail to the request, then to an empty string when neither
        // exists.
        return detailResp != null ? detailResp.getGroupID() : (detailReq != null ? detailReq.getGroupID() : "");
    }

    public SupplierDetailResp getDetailResp() {
        // Returns null while the detail is missing and starts a fetch, so callers must treat null
        // as not ready yet.
        if (detailResp == null) {
            loadSupplierDetail();
            return null;
        }
        return detailResp;
    }

    public String getSource() {
        return detailReq != null ? detailReq.getSource() : null;
    }

}
