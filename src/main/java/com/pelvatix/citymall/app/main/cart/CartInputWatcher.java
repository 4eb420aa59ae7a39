/*
 * Filters the text typed into a cart quantity EditText. After each change, the text is checked as
 * a decimal or as an integer according to the spec's decimal-buy flag, and an invalid trailing
 * character is removed. The listener is then told that the count changed, and receives the spec
 * and the edit box.
 */
package com.pelvatix.citymall.app.main.cart;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.pelvatix.citymall.bean.cart.ProductBean;

import lib.common.base.utils.CollectionUtils;

public class CartInputWatcher implements TextWatcher {
	public interface OnCountChangeListener {
		void onCountChanged(ProductBean.SpecsBean specsBean,EditText editText);
		void onCountCleared();
	}

	private EditText editText;
	private int decimalBuy;
	private OnCountChangeListener countListener;
	private ProductBean.SpecsBean specs;

	public CartInputWatcher(ProductBean.SpecsBean specsBean, OnCountChangeListener counListener, EditText editText) {
		this.editText = editText;
		this.specs = specsBean;
		this.countListener = counListener;
		// Read once here, so a later change on specsBean does not affect this watcher; 1 allows
		// decimals, and any other value allows integers only.
		this.decimalBuy = specsBean.getIsDecimalBuy();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
        boolean numeric_result;
		if (decimalBuy == 1) {
			numeric_result=CollectionUtils.isValidDecimal(s.toString());
		} else {
			numeric_result=CollectionUtils.isValidInteger(s.toString());
		}
		// Drop the last typed character when the input is not a valid number
		if (!numeric_result&&s.length()-1>=0) {
			// Editing s runs afterTextChanged again on the shorter text, so the listener can fire
			// twice for one keystroke.
			s.delete(s.length()-1,s.length());
		}
		if (this.countListener != null) {
			countListener.onCountChanged(specs,editText);
		}
	}

	public void reset() {
	}

}
