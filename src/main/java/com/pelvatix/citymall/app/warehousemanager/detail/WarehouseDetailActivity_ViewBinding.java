/*
 * Connects WarehouseDetailActivity's layout to its fields and click handler, and can undo that
 * connection once. The constructor looks up each required id in the source view and assigns it to
 * the matching activity field. Eight clickable views get debouncing listeners that all call
 * onViewClicked, which then switches on the view id. unbind nulls the fields, detaches every
 * listener and clears target, so a second call fails.
 */
package com.pelvatix.citymall.app.warehousemanager.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class WarehouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where it doubles as the marker for whether
   * bindings are still live.
   */
  private WarehouseDetailActivity target;

  /**
   * The clickable views are kept in fields so unbind can remove their listeners. This includes the
   * views that have no activity field, such as the back, abandon, invite and reapply buttons.
   */
  private View viewLlShops;

  private View viewTxtAdd;

  private View viewImgBack;

  private View viewTxtAbandon;

  private View viewTxtWaitAbandon;

  private View viewTxtInviteAgree;

  private View viewTxtInviteReject;

  private View viewTxtReapply;

  @UiThread
  public WarehouseDetailActivity_ViewBinding(final WarehouseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the requested type,
    // and the quoted description names the failing field in that error.
    target.mImgImagePath = Utils.findRequiredViewAsType(source, R.id.img_imagePath, "field 'mImgImagePath'", GlideImageView.class);
    target.mTxtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_groupName, "field 'mTxtGroupName'", TextView.class);
    target.mTxtBusinessModel = Utils.findRequiredViewAsType(source, R.id.txt_businessModel, "field 'mTxtBusinessModel'", TextView.class);
    target.mTxtGroupArea = Utils.findRequiredViewAsType(source, R.id.txt_groupArea, "field 'mTxtGroupArea'", TextView.class);
    target.mTxtLinkman = Utils.findRequiredViewAsType(source, R.id.txt_linkman, "field 'mTxtLinkman'", TextView.class);
    target.mTxtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'mTxtMobile'", TextView.class);
    target.mTxtShopsNum = Utils.findRequiredViewAsType(source, R.id.txt_ShopsNum, "field 'mTxtShopsNum'", TextView.class);
    // ll_shops is both a field and a click target. It is looked up once as a plain View, then cast
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_shops, "field 'mLlShops' and method 'onViewClicked'");
    target.mLlShops = Utils.castView(view, R.id.ll_shops, "field 'mLlShops'", LinearLayout.class);
    viewLlShops = view;
    // The listener passes the clicked view through unchanged, so onViewClicked can tell the
    // buttons apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'onViewClicked'");
    target.mTxtAdd = Utils.castView(view, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    viewTxtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'mLlReject'", LinearLayout.class);
    target.mLlWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'mLlWait'", LinearLayout.class);
    target.mLlInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
    // The back button is only a click target, so it is stored for unbinding but never assigned to
    // an activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_abandon, "method 'onViewClicked'");
    viewTxtAbandon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wait_abandon, "method 'onViewClicked'");
    viewTxtWaitAbandon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invite_agree, "method 'onViewClicked'");
    viewTxtInviteAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invite_reject, "method 'onViewClicked'");
    viewTxtInviteReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reapply, "method 'onViewClicked'");
    viewTxtReapply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a second unbind throw at the check instead of
   * failing on fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    WarehouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout once unbound.
    target.mImgImagePath = null;
    target.mTxtGroupName = null;
    target.mTxtBusinessModel = null;
    target.mTxtGroupArea = null;
    target.mTxtLinkman = null;
    target.mTxtMobile = null;
    target.mTxtShopsNum = null;
    target.mLlShops = null;
    target.mTxtAdd = null;
    target.mLlReject = null;
    target.mLlWait = null;
    target.mLlInvite = null;

    // Removing each listener releases the anonymous listener objects, which hold the activity
    // through the captured target.
    viewLlShops.setOnClickListener(null);
    viewLlShops = null;
    viewTxtAdd.setOnClickListener(null);
    viewTxtAdd = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtAbandon.setOnClickListener(null);
    viewTxtAbandon = null;
    viewTxtWaitAbandon.setOnClickListener(null);
    viewTxtWaitAbandon = null;
    viewTxtInviteAgree.setOnClickListener(null);
    viewTxtInviteAgree = null;
    viewTxtInviteReject.setOnClickListener(null);
    viewTxtInviteReject = null;
    viewTxtReapply.setOnClickListener(null);
    viewTxtReapply = null;
  }
}
