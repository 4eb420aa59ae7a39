/*
 * Connects `PersonInfoFragment`'s fields to views found by id, casting each to the declared type.
 * Each of the six text views gets its own `TextWatcher` that calls `updateButtonEnable` on every
 * change. The card-type, begin-date and end-date views also get debounced click listeners that
 * call `onClick`. Every view and watcher is kept in a field, so `unbind` can remove exactly the
 * instances it added before nulling the fragment's fields and calling the superclass `unbind`.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;

public class PersonInfoFragment_ViewBinding extends BaseAuthFragment_ViewBinding {
  private PersonInfoFragment target;

  private View lpNameView;

  /**
   * Each watcher is kept so `unbind` can remove the same instance; removal works only with the
   * object that was added.
   */
  private TextWatcher lpNameWatcher;

  private View cardTypeView;

  private TextWatcher cardTypeWatcher;

  private View idCardNoView;

  private TextWatcher idCardNoWatcher;

  private View beginDateView;

  private TextWatcher beginDateWatcher;

  private View endDateView;

  private TextWatcher endDateWatcher;

  private View phoneView;

  private TextWatcher phoneWatcher;

  @UiThread
  public PersonInfoFragment_ViewBinding(final PersonInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent, and `castView` throws if the view is not an
    // `EditText`.
    view = Utils.findRequiredView(source, R.id.edt_lpName, "field 'mLpName' and method 'updateButtonEnable'");
    target.mLpName = Utils.castView(view, R.id.edt_lpName, "field 'mLpName'", EditText.class);
    lpNameView = view;
    // Only `onTextChanged` does work. Programmatic `setText`, as in `loadData` or OCR filling,
    // fires it too, so the button state follows those updates.
    lpNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateButtonEnable();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(lpNameWatcher);
    // This view gets both a click listener, which opens the picker, and a watcher. When
    // `onCardTypeSelected` sets the name, the watcher rechecks the button.
    view = Utils.findRequiredView(source, R.id.txt_lpCardType, "field 'mLpCardType', method 'onClick', and method 'updateButtonEnable'");
    target.mLpCardType = Utils.castView(view, R.id.txt_lpCardType, "field 'mLpCardType'", TextView.class);
    cardTypeView = view;
    // The debouncing listener guards against rapid repeated taps before forwarding to the
    // fragment's `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    cardTypeWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateButtonEnable();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cardTypeWatcher);
    view = Utils.findRequiredView(source, R.id.edt_lpIDCardNo, "field 'mLpIDCardNo' and method 'updateButtonEnable'");
    target.mLpIDCardNo = Utils.castView(view, R.id.edt_lpIDCardNo, "field 'mLpIDCardNo'", EditText.class);
    idCardNoView = view;
    idCardNoWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateButtonEnable();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(idCardNoWatcher);
    // The begin-date view is clickable and watched, like the card-type view; the long-term label
    // or a picked date both trigger the watcher.
    view = Utils.findRequiredView(source, R.id.txt_lp_begin_date, "field 'mLpBeginDate', method 'onClick', and method 'updateButtonEnable'");
    target.mLpBeginDate = Utils.castView(view, R.id.txt_lp_begin_date, "field 'mLpBeginDate'", TextView.class);
    beginDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    beginDateWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateButtonEnable();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(beginDateWatcher);
    // Same pattern as the begin date. Choosing a new begin date clears this text, and the watcher
    // then disables the button.
    view = Utils.findRequiredView(source, R.id.txt_lp_end_date, "field 'mLpEndDate', method 'onClick', and method 'updateButtonEnable'");
    target.mLpEndDate = Utils.castView(view, R.id.txt_lp_end_date, "field 'mLpEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    endDateWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateButtonEnable();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(endDateWatcher);
    view = Utils.findRequiredView(source, R.id.edt_lpPhone, "field 'mLpPhone' and method 'updateButtonEnable'");
    target.mLpPhone = Utils.castView(view, R.id.edt_lpPhone, "field 'mLpPhone'", EditText.class);
    phoneView = view;
    phoneWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updateButtonEnable();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    // The image blocks and next button get no listeners here; image changes reach
    // `updateButtonEnable` through the listener set in `setupUploadBlocks`.
    target.mImgCardFront = Utils.findRequiredViewAsType(source, R.id.img_card_front, "field 'mImgCardFront'", ImgShowDelBlock.class);
    target.mImgCardBack = Utils.findRequiredViewAsType(source, R.id.img_card_back, "field 'mImgCardBack'", ImgShowDelBlock.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.waf_next, "field 'mNext'", TextView.class);

    // The same two blocks are looked up again to form the list that `setupUploadBlocks` iterates.
    target.mBlocks = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.img_card_front, "field 'mBlocks'", ImgShowDelBlock.class), 
        Utils.findRequiredViewAsType(source, R.id.img_card_back, "field 'mBlocks'", ImgShowDelBlock.class));
  }

  @Override
  public void unbind() {
    PersonInfoFragment target = this.target;
    // A second call throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLpName = null;
    target.mLpCardType = null;
    target.mLpIDCardNo = null;
    target.mLpBeginDate = null;
    target.mLpEndDate = null;
    target.mLpPhone = null;
    target.mImgCardFront = null;
    target.mImgCardBack = null;
    target.mNext = null;
    target.mBlocks = null;

    ((TextView) lpNameView).removeTextChangedListener(lpNameWatcher);
    // Dropped only after the watcher has been removed from the view, which needs the same instance
    // added in the constructor.
    lpNameWatcher = null;
    lpNameView = null;
    // Only the card-type, begin-date and end-date views had click listeners, so only those are
    // cleared.
    cardTypeView.setOnClickListener(null);
    ((TextView) cardTypeView).removeTextChangedListener(cardTypeWatcher);
    cardTypeWatcher = null;
    cardTypeView = null;
    ((TextView) idCardNoView).removeTextChangedListener(idCardNoWatcher);
    idCardNoWatcher = null;
    idCardNoView = null;
    beginDateView.setOnClickListener(null);
    ((TextView) beginDateView).removeTextChangedListener(beginDateWatcher);
    beginDateWatcher = null;
    beginDateView = null;
    endDateView.setOnClickListener(null);
    ((TextView) endDateView).removeTextChangedListener(endDateWatcher);
    endDateWatcher = null;
    endDateView = null;
    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;

    // Superclass bindings are released last, after this class has detached its own listeners.
    super.unbind();
  }
}
