package com.pelvatix.citymall.app.platformcomplaint.subviews.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.d;

import com.hll_mall_app.R;

/**
 * Binds CheckActivity's views to its fields and sends clicks on five of them to its onClick. a()
 * undoes all of this.
 */
public class CheckActivity_ViewBinding implements Unbinder {
  /**
   * a() sets this to null, which marks the binding as already released.
   */
  private CheckActivity target;

  /**
   * The five clickable views are kept here as well as in the activity, so their listeners can
   * still be removed after the activity fields are nulled.
   */
  private View gotoHistoryView;

  private View buttonLeftView;

  private View buttonRightView;

  private View buttonContactView;

  private View platformInsertView;

  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity activity, View view) {
    this.target = activity;

    activity.mStatus = d.d(view, R.id.txt_status, "field 'mStatus'", TextView.class);
    activity.mTime = d.d(view, R.id.txt_time, "field 'mTime'", TextView.class);
    activity.mMyReply = d.d(view, R.id.txt_my_reply, "field 'mMyReply'", TextView.class);
    activity.mPlatformReply = d.d(view, R.id.txt_platform_reply, "field 'mPlatformReply'", TextView.class);
    activity.mPurchaserReply = d.d(view, R.id.txt_purchaser_reply, "field 'mPurchaserReply'", TextView.class);
    activity.mTypeName = d.d(view, R.id.txt_typeName, "field 'mTypeName'", TextView.class);
    activity.mReasonName = d.d(view, R.id.txt_reasonName, "field 'mReasonName'", TextView.class);
    activity.mTxtComplaintExplain = d.d(view, R.id.txt_complaintExplain, "field 'mTxtComplaintExplain'", TextView.class);
    activity.mLComplaintImgs = d.d(view, R.id.ll_complaintImgs, "field 'mLComplaintImgs'", LinearLayout.class);
    // Each clickable view is looked up once, stored both in the activity field and in its own
    // field, then given a listener that passes the click to activity.onClick. All five share that
    // one handler, so it must tell them apart by the clicked view.
    View view1 = d.c(view, R.id.goto_history, "field 'mGotoHistory' and method 'onClick'");
    activity.mGotoHistory = d.b(view1, R.id.goto_history, "field 'mGotoHistory'", TextView.class);
    gotoHistoryView = view1;
    view1.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        activity.onClick(v);
      }
    });
    activity.mPhone = d.d(view, R.id.txt_phone, "field 'mPhone'", TextView.class);
    view1 = d.c(view, R.id.txt_operation_left, "field 'mButtonLeft' and method 'onClick'");
    activity.mButtonLeft = d.b(view1, R.id.txt_operation_left, "field 'mButtonLeft'", TextView.class);
    buttonLeftView = view1;
    view1.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        activity.onClick(v);
      }
    });
    view1 = d.c(view, R.id.txt_operation_right, "field 'mButtonRight' and method 'onClick'");
    activity.mButtonRight = d.b(view1, R.id.txt_operation_right, "field 'mButtonRight'", TextView.class);
    buttonRightView = view1;
    view1.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        activity.onClick(v);
      }
    });
    activity.mLBottom = d.d(view, R.id.ll_bottom, "field 'mLBottom'", LinearLayout.class);
    view1 = d.c(view, R.id.txt_contact, "field 'mButtonContact' and method 'onClick'");
    activity.mButtonContact = d.b(view1, R.id.txt_contact, "field 'mButtonContact'", TextView.class);
    buttonContactView = view1;
    view1.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        activity.onClick(v);
      }
    });
    activity.mProductList = d.d(view, R.id.recycler_product, "field 'mProductList'", RecyclerView.class);
    activity.mProductListLayout = d.d(view, R.id.ll_product, "field 'mProductListLayout'", RelativeLayout.class);
    view1 = d.c(view, R.id.platform_insert, "field 'mPlatformInsert' and method 'onClick'");
    activity.mPlatformInsert = d.b(view1, R.id.platform_insert, "field 'mPlatformInsert'", TextView.class);
    platformInsertView = view1;
    view1.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        activity.onClick(v);
      }
    });
  }

  /**
   * Releases the binding. It may run only once; a second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void a() {
    CheckActivity activity = target;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing
    // everything twice.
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

    // Listeners are removed through the kept views because the activity fields above are already
    // null. Without this, each view would keep a listener that refers to the activity.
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
