/*
 * Wires the complaint-check screen's views into CheckActivity. The constructor looks up each view
 * by resource id and assigns it to the matching activity field. For five of those views it also
 * keeps its own reference and installs a click listener that forwards to activity.onClick. Every
 * lookup is required, so the root view passed in must already contain all these ids. unbind()
 * undoes the constructor in two passes: it clears the activity's fields, then detaches and drops
 * the five stored views. It may run only once per binding.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

/**
 * Binds CheckActivity's views to its fields and sends clicks on five of them to its onClick. unbind()
 * undoes all of this.
 */
public class CheckActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which marks the binding as already released.
   */
  private CheckActivity target;

  /**
   * The five views below are held only so unbind() can remove the click listeners set on them; the
   * activity's own fields are cleared separately.
   */
  private View gotoHistoryView;

  private View buttonLeftView;

  private View buttonRightView;

  private View buttonContactView;

  private View platformInsertView;

  /**
   * ButterKnife's findRequiredView variants throw if an id is missing, and the typed ones also
   * throw if the view has the wrong class. A layout change that drops or retypes any of these ids
   * therefore fails here rather than later as a null field. The quoted strings only name the field
   * in that error message.
   */
  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity activity, View view) {
    this.target = activity;

    activity.mStatus = Utils.findRequiredViewAsType(view, R.id.txt_status, "field 'mStatus'", TextView.class);
    activity.mTime = Utils.findRequiredViewAsType(view, R.id.txt_time, "field 'mTime'", TextView.class);
    activity.mMyReply = Utils.findRequiredViewAsType(view, R.id.txt_my_reply, "field 'mMyReply'", TextView.class);
    activity.mPlatformReply = Utils.findRequiredViewAsType(view, R.id.txt_platform_reply, "field 'mPlatformReply'", TextView.class);
    activity.mPurchaserReply = Utils.findRequiredViewAsType(view, R.id.txt_purchaser_reply, "field 'mPurchaserReply'", TextView.class);
    activity.mTypeName = Utils.findRequiredViewAsType(view, R.id.txt_typeName, "field 'mTypeName'", TextView.class);
    activity.mReasonName = Utils.findRequiredViewAsType(view, R.id.txt_reasonName, "field 'mReasonName'", TextView.class);
    activity.mTxtComplaintExplain = Utils.findRequiredViewAsType(view, R.id.txt_complaintExplain, "field 'mTxtComplaintExplain'", TextView.class);
    activity.mLComplaintImgs = Utils.findRequiredViewAsType(view, R.id.ll_complaintImgs, "field 'mLComplaintImgs'", LinearLayout.class);
    // A clickable view is fetched once as a plain View, then cast for the activity field. The same
    // object gets the listener and is stored for unbind(). view1 is reused for each of the five.
    View view1 = Utils.findRequiredView(view, R.id.goto_history, "field 'mGotoHistory' and method 'onClick'");
    activity.mGotoHistory = Utils.castView(view1, R.id.goto_history, "field 'mGotoHistory'", TextView.class);
    gotoHistoryView = view1;
    // DebouncingOnClickListener drops a click that comes right on the heels of another, so a fast
    // double tap reaches onClick once. All five listeners share one handler, which receives the
    // tapped view v to tell them apart.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mPhone = Utils.findRequiredViewAsType(view, R.id.txt_phone, "field 'mPhone'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.txt_operation_left, "field 'mButtonLeft' and method 'onClick'");
    activity.mButtonLeft = Utils.castView(view1, R.id.txt_operation_left, "field 'mButtonLeft'", TextView.class);
    buttonLeftView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.txt_operation_right, "field 'mButtonRight' and method 'onClick'");
    activity.mButtonRight = Utils.castView(view1, R.id.txt_operation_right, "field 'mButtonRight'", TextView.class);
    buttonRightView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mLBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'mLBottom'", LinearLayout.class);
    view1 = Utils.findRequiredView(view, R.id.txt_contact, "field 'mButtonContact' and method 'onClick'");
    activity.mButtonContact = Utils.castView(view1, R.id.txt_contact, "field 'mButtonContact'", TextView.class);
    buttonContactView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mProductList = Utils.findRequiredViewAsType(view, R.id.recycler_product, "field 'mProductList'", RecyclerView.class);
    activity.mProductListLayout = Utils.findRequiredViewAsType(view, R.id.ll_product, "field 'mProductListLayout'", RelativeLayout.class);
    view1 = Utils.findRequiredView(view, R.id.platform_insert, "field 'mPlatformInsert' and method 'onClick'");
    activity.mPlatformInsert = Utils.castView(view1, R.id.platform_insert, "field 'mPlatformInsert'", TextView.class);
    platformInsertView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  /**
   * Clears every field the constructor set and removes the five click listeners, so the released
   * binding no longer points into the activity's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckActivity activity = target;
    // target is nulled right after this check, so a second unbind() on the same binding fails here
    // instead of running again on cleared fields.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activity.mStatus = null;
    activity.mTime = null;
    activity.mMyReply = null;
    activity.mPlatformReply = null;
    activity.mPurchaserReply = null;
    activity.mTypeName = null;
    activity.mReasonName = null;
    activity.mTxtComplaintExplain = null;
    activity.mLComplaintImgs = null;
    activity.mGotoHistory = null;
    activity.mPhone = null;
    activity.mButtonLeft = null;
    activity.mButtonRight = null;
    activity.mLBottom = null;
    activity.mButtonContact = null;
    activity.mProductList = null;
    activity.mProductListLayout = null;
    activity.mPlatformInsert = null;

    // Listeners are removed before the references are dropped; otherwise a click on a view that
    // outlives the binding would still reach the activity's onClick.
    gotoHistoryView.setOnClickListener(null);
    gotoHistoryView = null;
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;
    buttonRightView.setOnClickListener(null);
    buttonRightView = null;
    buttonContactView.setOnClickListener(null);
    buttonContactView = null;
    platformInsertView.setOnClickListener(null);
    platformInsertView = null;
  }
}
