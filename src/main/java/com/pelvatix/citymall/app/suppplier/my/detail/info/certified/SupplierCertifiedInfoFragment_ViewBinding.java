/*
 * Connects SupplierCertifiedInfoFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it into the fragment's fields, and wires ten clickable views to
 * onViewClicked. Each click-bound view is also kept in a private field here, because unbind needs
 * all ten to remove their listeners and three of them have no field on the fragment. unbind
 * reverses the constructor: it nulls the fragment's view fields, detaches the listeners and
 * finally drops target, so an instance can be unbound only once.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info.certified;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

/**
 * T is bounded by the fragment type, so the constructor can assign its package-visible view fields
 * and call onViewClicked directly.
 */
public class SupplierCertifiedInfoFragment_ViewBinding<T extends SupplierCertifiedInfoFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * These fields hold the click-bound views so unbind can clear their listeners; for the three
     * photo rows they are the only reference kept.
     */
    private View viewTxtAdd;
    private View viewTxtDel;
    private View viewTxtReapply;
    private View viewTxtAbandon;
    private View viewTxtWaitAbandon;
    private View viewTxtInviteAgree;
    private View viewTxtInviteReject;
    private View viewRlFrontImg;
    private View viewRlLicencePhoto;
    private View viewRlOtherlicencePhoto;

    /**
     * Must run on the main thread because it reads views and sets their listeners.
     */
    @UiThread
    public SupplierCertifiedInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted text names the field in that error.
        target.mLlIsCertified2 = Utils.findRequiredViewAsType(source, R.id.ll_isCertified_2, "field 'mLlIsCertified2'", LinearLayout.class);
        View view;
        // A view that is both a field and a click target is looked up once and then cast. The same
        // instance serves as the fragment field, the stored reference and the listener host.
        view = Utils.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'onViewClicked'");
        target.mTxtAdd = Utils.castView(view, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
        viewTxtAdd = view;
        // DebouncingOnClickListener passes a tap to doClick and drops further taps on views using
        // this listener type until a re-enable posted to the main thread has run. Every listener
        // here forwards the tapped view to onViewClicked, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_del, "field 'mTxtDel' and method 'onViewClicked'");
        target.mTxtDel = Utils.castView(view, R.id.txt_del, "field 'mTxtDel'", TextView.class);
        viewTxtDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_reapply, "field 'mTxtReapply' and method 'onViewClicked'");
        target.mTxtReapply = Utils.castView(view, R.id.txt_reapply, "field 'mTxtReapply'", TextView.class);
        viewTxtReapply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_abandon, "field 'mTxtAbandon' and method 'onViewClicked'");
        target.mTxtAbandon = Utils.castView(view, R.id.txt_abandon, "field 'mTxtAbandon'", TextView.class);
        viewTxtAbandon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'mLlReject'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_wait_abandon, "field 'mTxtWaitAbandon' and method 'onViewClicked'");
        target.mTxtWaitAbandon = Utils.castView(view, R.id.txt_wait_abandon, "field 'mTxtWaitAbandon'", TextView.class);
        viewTxtWaitAbandon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'mLlWait'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_invite_agree, "field 'mTxtInviteAgree' and method 'onViewClicked'");
        target.mTxtInviteAgree = Utils.castView(view, R.id.txt_invite_agree, "field 'mTxtInviteAgree'", TextView.class);
        viewTxtInviteAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_invite_reject, "field 'mTxtInviteReject' and method 'onViewClicked'");
        target.mTxtInviteReject = Utils.castView(view, R.id.txt_invite_reject, "field 'mTxtInviteReject'", TextView.class);
        viewTxtInviteReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
        // The display-only views get fields but no listeners, so unbind only nulls them.
        target.mLlIsCertified = Utils.findRequiredViewAsType(source, R.id.ll_isCertified, "field 'mLlIsCertified'", LinearLayout.class);
        target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'mTxtStatus'", TextView.class);
        target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
        target.mTxtBusinessEntityTitle = Utils.findRequiredViewAsType(source, R.id.txt_businessEntityTitle, "field 'mTxtBusinessEntityTitle'", TextView.class);
        target.mTxtBusinessEntity = Utils.findRequiredViewAsType(source, R.id.txt_businessEntity, "field 'mTxtBusinessEntity'", TextView.class);
        target.mTxtFrontImgTitle = Utils.findRequiredViewAsType(source, R.id.txt_frontImgTitle, "field 'mTxtFrontImgTitle'", TextView.class);
        target.mTxtFrontImg = Utils.findRequiredViewAsType(source, R.id.txt_frontImg, "field 'mTxtFrontImg'", TextView.class);
        target.mTxtLicencePhotoTitle = Utils.findRequiredViewAsType(source, R.id.txt_licencePhotoTitle, "field 'mTxtLicencePhotoTitle'", TextView.class);
        target.mTxtLicencePhoto = Utils.findRequiredViewAsType(source, R.id.txt_licencePhoto, "field 'mTxtLicencePhoto'", TextView.class);
        target.mTxtOtherlicencePhotoTitle = Utils.findRequiredViewAsType(source, R.id.txt_otherlicencePhotoTitle, "field 'mTxtOtherlicencePhotoTitle'", TextView.class);
        target.mTxtOtherlicencePhoto = Utils.findRequiredViewAsType(source, R.id.txt_otherlicencePhoto, "field 'mTxtOtherlicencePhoto'", TextView.class);
        // The three photo rows are bound for clicks only. They have no fragment field, so the
        // error text names just the method.
        view = Utils.findRequiredView(source, R.id.rl_frontImg, "method 'onViewClicked'");
        viewRlFrontImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_licencePhoto, "method 'onViewClicked'");
        viewRlLicencePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_otherlicencePhoto, "method 'onViewClicked'");
        viewRlOtherlicencePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call after a completed unbind throws, because target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, the fragment no longer holds views from the destroyed layout, and any later
        // use of these fields sees null.
        target.mLlIsCertified2 = null;
        target.mTxtAdd = null;
        target.mTxtDel = null;
        target.mTxtReapply = null;
        target.mTxtAbandon = null;
        target.mLlReject = null;
        target.mTxtWaitAbandon = null;
        target.mLlWait = null;
        target.mTxtInviteAgree = null;
        target.mTxtInviteReject = null;
        target.mLlInvite = null;
        target.mLlIsCertified = null;
        target.mTxtStatus = null;
        target.mImgStatus = null;
        target.mTxtBusinessEntityTitle = null;
        target.mTxtBusinessEntity = null;
        target.mTxtFrontImgTitle = null;
        target.mTxtFrontImg = null;
        target.mTxtLicencePhotoTitle = null;
        target.mTxtLicencePhoto = null;
        target.mTxtOtherlicencePhotoTitle = null;
        target.mTxtOtherlicencePhoto = null;

        // Removing each listener drops the anonymous listener, which captured target, so the old
        // views no longer reach the fragment.
        viewTxtAdd.setOnClickListener(null);
        viewTxtAdd = null;
        viewTxtDel.setOnClickListener(null);
        viewTxtDel = null;
        viewTxtReapply.setOnClickListener(null);
        viewTxtReapply = null;
        viewTxtAbandon.setOnClickListener(null);
        viewTxtAbandon = null;
        viewTxtWaitAbandon.setOnClickListener(null);
        viewTxtWaitAbandon = null;
        viewTxtInviteAgree.setOnClickListener(null);
        viewTxtInviteAgree = null;
        viewTxtInviteReject.setOnClickListener(null);
        viewTxtInviteReject = null;
        viewRlFrontImg.setOnClickListener(null);
        viewRlFrontImg = null;
        viewRlLicencePhoto.setOnClickListener(null);
        viewRlLicencePhoto = null;
        viewRlOtherlicencePhoto.setOnClickListener(null);
        viewRlOtherlicencePhoto = null;

        // Cleared last, which marks this binding as spent for the check at the top.
        this.target = null;
    }
}
