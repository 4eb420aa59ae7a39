/*
 * A read-only panel that copies the text fields and photo lists of an AptitudeInfoResp into its
 * bound views. It implements AptitudeInfoDisplay, so a host attaches it through getView() and
 * fills it with bindInfo(). Each bindInfo() call overwrites every field, showing 无 for empty text
 * and hiding galleries that have no photos.
 */
package com.pelvatix.citymall.widgets.aptitude;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.supplier.AptitudeInfoResp;
import com.pelvatix.citymall.widgets.GalleryView;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only display of a non-factory supplier's aptitude data: authorization and qualification
 * info with their photos, supply, quality and circulation. Views are bound once, in the
 * constructor.
 */
public class AptitudeNormalInfoView extends ConstraintLayout implements AptitudeInfoDisplay {

    @BindView(R.id.ani_authorization)
    TextView mAuthorization;
    @BindView(R.id.ani_authorization_img)
    GalleryView mAuthorizationImg;
    @BindView(R.id.ani_info)
    TextView mInfo;
    @BindView(R.id.ani_info_img)
    GalleryView mInfoImg;
    @BindView(R.id.ani_supply)
    TextView mSupply;
    @BindView(R.id.ani_quality)
    TextView mQuality;
    @BindView(R.id.ani_flow)
    TextView mFlow;
    @BindViews({R.id.ani_authorization, R.id.ani_authorization_img, R.id.ani_info, R.id.ani_info_img,
            R.id.ani_supply, R.id.ani_quality, R.id.ani_flow})
    List<View> mInputViews;

    public AptitudeNormalInfoView(@NonNull Context context) {
        this(context, null);
    }

    public AptitudeNormalInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AptitudeNormalInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view and bound once here, so bindInfo() can be called
        // any time after construction.
        View view = inflate(context, R.layout.view_aptitude_normal_info, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindInfo(AptitudeInfoResp resp) {
        // A null response keeps whatever was shown before.
        if (resp == null) {
            return;
        }
        // Every text field is overwritten on each call, so a view reused for another response
        // keeps none of the old text.
        mAuthorization.setText(orNone(resp.getAuthorization()));
        showImages(mAuthorizationImg, resp.getAuthorizationImgs());
        mInfo.setText(orNone(resp.getInfo()));
        showImages(mInfoImg, resp.getInfoImgs());
        mSupply.setText(orNone(resp.getSupply()));
        mQuality.setText(orNone(resp.getQuality()));
        mFlow.setText(orNone(resp.getFlow()));
    }

    /**
     * Null and empty strings both show 无.
     */
    private static String orNone(String text) {
        return TextUtils.isEmpty(text) ? "无" : text;
    }

    /**
     * A gallery without photos is hidden.
     */
    private static void showImages(GalleryView gallery, List<String> urls) {
        gallery.setVisibility(urls == null || urls.isEmpty() ? GONE : VISIBLE);
        // A null list is replaced by an empty one, so the gallery is cleared as well as hidden.
        gallery.setData(urls == null ? new ArrayList<>() : urls);
    }

    @Override
    public View getView() {
        // Returns itself so the host can add the display to its own layout.
        return this;
    }
}
