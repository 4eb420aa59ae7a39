/*
 * Binds CardDetailActivity's eight display views by id and routes clicks on the reset-password and
 * transaction-detail views to its onClick. The two clickable views are kept here so unbind can
 * detach their listeners. unbind also nulls every view field and then refuses a second call.
 */
package com.pelvatix.citymall.app.wallet.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  /**
   * Held only so unbind can remove the listener, since this view is not one of the activity's
   * fields.
   */
  private View resetPswView;

  private View dealDetailView;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.mImgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'mImgGroup'", GlideImageView.class);
    target.mTxtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'mTxtGroupName'", TextView.class);
    target.mTxtCardNo = Utils.findRequiredViewAsType(source, R.id.txt_card_no, "field 'mTxtCardNo'", TextView.class);
    target.mTxtUseable = Utils.findRequiredViewAsType(source, R.id.txt_useable, "field 'mTxtUseable'", TextView.class);
    target.mTxtCash = Utils.findRequiredViewAsType(source, R.id.txt_cash, "field 'mTxtCash'", TextView.class);
    target.mTxtGift = Utils.findRequiredViewAsType(source, R.id.txt_gift, "field 'mTxtGift'", TextView.class);
    // The layout must contain a view with this id.
    target.mCardContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mCardContainer'", ConstraintLayout.class);
    target.mTxtLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'mTxtLink'", TextView.class);
    // The description string appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.txt_reset_psw, "method 'onClick'");
    resetPswView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_deal_detail, "method 'onClick'");
    dealDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailActivity target = this.target;
    // Clearing this.target first makes any later unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgGroup = null;
    target.mTxtGroupName = null;
    target.mTxtCardNo = null;
    target.mTxtUseable = null;
    target.mTxtCash = null;
    target.mTxtGift = null;
    target.mCardContainer = null;
    target.mTxtLink = null;

    // Removing the listeners drops the activity reference each one captured.
    resetPswView.setOnClickListener(null);
    resetPswView = null;
    dealDetailView.setOnClickListener(null);
    dealDetailView = null;
  }
}
