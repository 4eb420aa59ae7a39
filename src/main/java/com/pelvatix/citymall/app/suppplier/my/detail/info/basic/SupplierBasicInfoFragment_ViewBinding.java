/*
 * Connects SupplierBasicInfoFragment to its inflated layout and disconnects it again. The
 * constructor looks up each required view by id in the source view and casts it into the matching
 * fragment field. It gives each of the eight clickable views a debouncing listener that forwards
 * to onViewClicked. Clickable views are also kept in this object's own fields so unbind can detach
 * their listeners after clearing every fragment field. unbind may run once per instance.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class SupplierBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private SupplierBasicInfoFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the other seven view
   * fields.
   */
  private View viewDial;

  private View viewTxtAdd;

  private View viewTxtDel;

  private View viewReapply;

  private View viewAbandon;

  private View viewWaitAbandon;

  private View viewInviteAgree;

  private View viewInviteReject;

  @UiThread
  public SupplierBasicInfoFragment_ViewBinding(final SupplierBasicInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each description string names what needs the view and appears in the error raised when the
    // id is missing from the layout.
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.dib_name, "field 'mGroupName'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.dib_area, "field 'mArea'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.dib_contact, "field 'mContact'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.dib_phone, "field 'mPhone'", TextView.class);
    // The dial icon is both a field and a click target, so it is found once, then cast into mDial
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.dib_dial, "field 'mDial' and method 'onViewClicked'");
    target.mDial = Utils.castView(view, R.id.dib_dial, "field 'mDial'", ImageView.class);
    viewDial = view;
    // The debouncing listener filters rapid repeat taps before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.dib_address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.dib_time, "field 'mTime'", TextView.class);
    target.mCoTime = Utils.findRequiredViewAsType(source, R.id.dib_co_time, "field 'mCoTime'", TextView.class);
    target.mTimeGroup = Utils.findRequiredViewAsType(source, R.id.dib_co_time_group, "field 'mTimeGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'onViewClicked'");
    target.mTxtAdd = Utils.castView(view, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    viewTxtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_del, "field 'mTxtDel' and method 'onViewClicked'");
    target.mTxtDel = Utils.castView(view, R.id.txt_del, "field 'mTxtDel'", TextView.class);
    viewTxtDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three rows are only stored; their buttons are bound separately below.
    target.mLlReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'mLlReject'", LinearLayout.class);
    target.mLlWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'mLlWait'", LinearLayout.class);
    target.mLlInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
    // Reapply, abandon, wait-abandon and the two invite buttons have no fragment field; they are
    // found only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.txt_reapply, "method 'onViewClicked'");
    viewReapply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_abandon, "method 'onViewClicked'");
    viewAbandon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wait_abandon, "method 'onViewClicked'");
    viewWaitAbandon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invite_agree, "method 'onViewClicked'");
    viewInviteAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_invite_reject, "method 'onViewClicked'");
    viewInviteReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the field can be nulled early while the rest of unbind still
    // uses it.
    SupplierBasicInfoFragment target = this.target;
    // A second unbind throws instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.mGroupName = null;
    target.mArea = null;
    target.mContact = null;
    target.mPhone = null;
    target.mDial = null;
    target.mAddress = null;
    target.mTime = null;
    target.mCoTime = null;
    target.mTimeGroup = null;
    target.mTxtAdd = null;
    target.mTxtDel = null;
    target.mLlReject = null;
    target.mLlWait = null;
    target.mLlInvite = null;

    // Listeners are removed before the references are dropped, so a retained view can no longer
    // call back into the fragment.
    viewDial.setOnClickListener(null);
    viewDial = null;
    viewTxtAdd.setOnClickListener(null);
    viewTxtAdd = null;
    viewTxtDel.setOnClickListener(null);
    viewTxtDel = null;
    viewReapply.setOnClickListener(null);
    viewReapply = null;
    viewAbandon.setOnClickListener(null);
    viewAbandon = null;
    viewWaitAbandon.setOnClickListener(null);
    viewWaitAbandon = null;
    viewInviteAgree.setOnClickListener(null);
    viewInviteAgree = null;
    viewInviteReject.setOnClickListener(null);
    viewInviteReject = null;
  }
}
