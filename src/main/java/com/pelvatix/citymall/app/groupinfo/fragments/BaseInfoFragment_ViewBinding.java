/*
 * Wires BaseInfoFragment's layout to its fields for ButterKnife. The constructor looks up each
 * required view by id and casts it into the matching fragment field. For the seven clickable
 * views, it installs a debounced listener that forwards to clickEvent. It keeps references to
 * those seven views so unbind can remove their listeners. unbind then nulls every bound fragment
 * field and may run only once.
 */
package com.pelvatix.citymall.app.groupinfo.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class BaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind. A null here marks the binding as already released.
   */
  private BaseInfoFragment target;

  /**
   * Held only so unbind can detach the listener. The other six click-view fields serve the same
   * purpose.
   */
  private View locationView;

  private View addressView;

  private View linkmanView;

  private View iphoneView;

  private View faxView;

  private View emailView;

  private View imgGroupView;

  @UiThread
  public BaseInfoFragment_ViewBinding(final BaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view has another type. The description strings name the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'mLocation' and method 'clickEvent'");
    target.mLocation = Utils.castView(view, R.id.txt_location, "field 'mLocation'", TextView.class);
    locationView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every listener forwards the
    // clicked view to clickEvent, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'mAddress' and method 'clickEvent'");
    target.mAddress = Utils.castView(view, R.id.txt_address, "field 'mAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_linkman, "field 'mLinkman' and method 'clickEvent'");
    target.mLinkman = Utils.castView(view, R.id.txt_linkman, "field 'mLinkman'", TextView.class);
    linkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_iphone, "field 'mIhphone' and method 'clickEvent'");
    target.mIhphone = Utils.castView(view, R.id.txt_iphone, "field 'mIhphone'", TextView.class);
    iphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fax, "field 'mFax' and method 'clickEvent'");
    target.mFax = Utils.castView(view, R.id.txt_fax, "field 'mFax'", TextView.class);
    faxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'mEmail' and method 'clickEvent'");
    target.mEmail = Utils.castView(view, R.id.txt_email, "field 'mEmail'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // mCompany is only looked up and cast, with no listener, so no view reference is kept for
    // cleanup.
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_group, "field 'mImgGroup' and method 'clickEvent'");
    target.mImgGroup = Utils.castView(view, R.id.img_group, "field 'mImgGroup'", GlideImageView.class);
    imgGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoFragment target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once onDestroyView has
    // unbound.
    target.mLocation = null;
    target.mAddress = null;
    target.mLinkman = null;
    target.mIhphone = null;
    target.mFax = null;
    target.mEmail = null;
    target.mCompany = null;
    target.mImgGroup = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, which it
    // holds through target.
    locationView.setOnClickListener(null);
    locationView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    linkmanView.setOnClickListener(null);
    linkmanView = null;
    iphoneView.setOnClickListener(null);
    iphoneView = null;
    faxView.setOnClickListener(null);
    faxView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    imgGroupView.setOnClickListener(null);
    imgGroupView = null;
  }
}
