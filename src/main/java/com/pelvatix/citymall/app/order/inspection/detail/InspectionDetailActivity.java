/*
 * Shows one inspection record. The id arrives as the "object" routing extra, the presenter fetches
 * the record with it, and showDetail fills the bound text views and appends a row of images.
 * onCreate fixes the order: layout, ARouter injection of the id, ButterKnife binding, then
 * presenter attach and load. That order matters because the load reads getId and its result writes
 * into the bound views.
 */
package com.pelvatix.citymall.app.order.inspection.detail;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.t.InspectionDetailView;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.order.inspection.InspectionDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.DateUtils;

@Route(path = "/activity/inspection/detail")
public class InspectionDetailActivity extends BaseLoadActivity implements
        InspectionDetailView {

    /**
     * Routes to this screen with the inspection id as the "object" extra, which the injector reads
     * back into inspectionId.
     */
    public static void open(String id) {
        RouterUtils.navigateWithObject("/activity/inspection/detail", id);
    }

    @Autowired(name = "object")
    String inspectionId;
    @BindView(R.id.txt_content_shop_name)
    TextView mShopName;
    @BindView(R.id.txt_content_link_man)
    TextView mLinkman;
    @BindView(R.id.txt_content_purchase_shop_name)
    TextView mPurchaseShopName;
    @BindView(R.id.txt_content_upload_time)
    TextView mUploadTime;
    @BindView(R.id.scroll_content)
    LinearLayout mScrollContent;
    @BindView(R.id.txt_bk)
    TextView mBk;

    private Unbinder unbinder;
    private com.pelvatix.citymall.app.order.t.InspectionDetailPresenter presenter;

    /**
     * Read by the presenter to build the request's "id" parameter, so it must be injected before
     * loadDetail runs.
     */
    @Override
    public String getId() {
        return inspectionId;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_detail);
        ARouter.getInstance().inject(this);

        unbinder = ButterKnife.bind(this);
        presenter = InspectionDetailPresenter.newInstance();
        presenter.attachView(this);
        presenter.loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; bind runs once in onCreate, and the binding throws if
        // unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    public void showDetail(InspectionDetailResp data) {
        mShopName.setText(data.getSupplyShopName());
        // Joins admin name and phone with a slash, for example "A/123".
        mLinkman.setText(data.getSupplyShopAdmin() + "/" + data.getSupplyShopPhone());
        mPurchaseShopName.setText(data.getShopName());
        // Server time arrives as yyyyMMddHHmmss and is shown as yyyy/MM/dd followed by the hour
        // and minute after two spaces.
        mUploadTime.setText(DateUtils.convertFormat(data.getCreateTime(), "yyyyMMddHHmmss", "yyyy/MM/dd  HH:mm"));
        // Image URLs come as one comma-separated string; each piece becomes its own image view,
        // and every view is also handed the full array with preview turned on.
        String[] urls = data.getInspectionImgUrl().split(",");
        // Each thumbnail is a 63 dp square converted to pixels, with a raw 10 px left margin as
        // spacing between images.
        int imgSize = DensityUtils.dpToPx(63);
        for (String url : urls) {
            GlideImageView imageView = new GlideImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgSize, imgSize);
            layoutParams.setMargins(10, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setPreviewEnabled(true);
            imageView.setUrls(urls);
            imageView.setRadius(3);
            imageView.setImageURL(url);
            mScrollContent.addView(imageView);
        }
        mBk.setText(data.getRemark());
    }
}
