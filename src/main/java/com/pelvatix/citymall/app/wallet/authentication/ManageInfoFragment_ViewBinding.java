/*
 * Connects ManageInfoFragment's annotated fields and click handler to views in an inflated layout,
 * and removes that connection on unbind. The constructor looks up each required view by id, casts
 * it and stores it in the target. It also gives the three tappable text views a debouncing
 * listener that forwards to target.onClick. unbind sets every field and listener to null and then
 * clears the target, so a second call throws IllegalStateException.
 */
package com.pelvatix.citymall.app.wallet.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;

public class ManageInfoFragment_ViewBinding<T extends ManageInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners even after the target's fields are set to
   * null.
   */
  private View viewBusiPermission;

  private View viewBeginDate;

  private View viewEndDate;

  @UiThread
  public ManageInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description, naming both the field and onClick, when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.txt_busiPermission, "field 'mBusiPermission' and method 'onClick'");
    target.mBusiPermission = Utils.castView(view, R.id.txt_busiPermission, "field 'mBusiPermission'", TextView.class);
    viewBusiPermission = view;
    // DebouncingOnClickListener ignores repeat clicks until the first one has been handled on the
    // main thread, so a quick double tap opens only one picker or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_begin_date, "field 'mBeginDate' and method 'onClick'");
    target.mBeginDate = Utils.castView(view, R.id.txt_begin_date, "field 'mBeginDate'", TextView.class);
    viewBeginDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_date, "field 'mEndDate' and method 'onClick'");
    target.mEndDate = Utils.castView(view, R.id.txt_end_date, "field 'mEndDate'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.mTitleBeginDate = Utils.findRequiredViewAsType(source, R.id.txt_title_begin_date, "field 'mTitleBeginDate'", TextView.class);
    target.mTitleEndDate = Utils.findRequiredViewAsType(source, R.id.txt_title_end_date, "field 'mTitleEndDate'", TextView.class);
    target.mLLImgPermission = Utils.findRequiredViewAsType(source, R.id.ll_img_permission, "field 'mLLImgPermission'", LinearLayout.class);
    target.mImgPermission = Utils.findRequiredViewAsType(source, R.id.img_permission, "field 'mImgPermission'", ImgShowDelBlock.class);
    target.mImgBusiDoor = Utils.findRequiredViewAsType(source, R.id.img_busidoor, "field 'mImgBusiDoor'", ImgShowDelBlock.class);
    target.mImgBusiEnv = Utils.findRequiredViewAsType(source, R.id.img_busienv, "field 'mImgBusiEnv'", ImgShowDelBlock.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBusiPermission = null;
    target.mBeginDate = null;
    target.mEndDate = null;
    target.mTitleBeginDate = null;
    target.mTitleEndDate = null;
    target.mLLImgPermission = null;
    target.mImgPermission = null;
    target.mImgBusiDoor = null;
    target.mImgBusiEnv = null;

    viewBusiPermission.setOnClickListener(null);
    viewBusiPermission = null;
    viewBeginDate.setOnClickListener(null);
    viewBeginDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;

    // Cleared last, after the fields and listeners, so the binding no longer holds the target.
    this.target = null;
  }
}
