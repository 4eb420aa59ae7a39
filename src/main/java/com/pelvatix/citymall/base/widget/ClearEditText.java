/*
 * EditText with a clear icon in the right compound drawable slot that shows only while the field
 * has focus and holds text; a tap on the icon empties the field. The view registers itself as its
 * own focus listener and text watcher: focus and text callbacks toggle the icon, while an outside
 * focus listener is stored and forwarded and an outside text listener receives afterTextChanged.
 * Disabling moves the hint into the view tag and blanks it; enabling puts it back.
 */
package com.pelvatix.citymall.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvatix.citymall.base.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;
    private View.OnFocusChangeListener focusChangeListener;
    private TextChangedListener textChangedListener;
    private int iconWidth;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setSelectAllOnFocus(true);
        // A right drawable given in XML is used as the icon; otherwise the default clear icon is
        // loaded.
        if ((clearDrawable = getCompoundDrawables()[2]) == null) {
            clearDrawable = getResources().getDrawable(R.drawable.ic_clear);
        }
        iconWidth = clearDrawable.getIntrinsicWidth();
        // setCompoundDrawables draws nothing without bounds, so they are set once here to the
        // icon's intrinsic size.
        clearDrawable.setBounds(0, 0, iconWidth,
                clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // Passing null installs this view as the real focus listener with nothing to forward;
        // without it focus would never toggle the icon.
        setOnFocusChangeListener(null);
        addTextChangedListener(this);
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.textChangedListener != null) {
            this.textChangedListener.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Returns the clear icon's width measured at construction, not a size of the field.
     */
    public int getIntrinsicWidth() {
        return iconWidth;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.setClearIconVisible(hasFocus && getText().length() > 0);
        if (this.focusChangeListener != null) {
            this.focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // isFocused is checked because text set in code while the field is unfocused must not show
        // the icon.
        this.setClearIconVisible(isFocused() && s.length() > 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is only filled while the icon is shown, so taps are ignored while it is
        // hidden.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area is the horizontal band of the icon and ignores y, e.g. width 600,
                // right padding 20 and icon 48 accept x between 532 and 580.
                boolean touchable = event.getX() > getWidth()
                        - getPaddingRight() - clearDrawable.getIntrinsicWidth()
                        && event.getX() < getWidth() - getPaddingRight();
                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon; the event still goes on
                    // to the superclass.
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Left, top and bottom drawables are passed back so only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            if (this.getTag() != null) {
                this.setHint((CharSequence) this.getTag());
            } else {
                return;
            }
        } else {
            // The hint is parked in the view tag, replacing any tag set elsewhere; the enable
            // branch casts it back to CharSequence.
            this.setTag(this.getHint());
            this.setHint("");
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.focusChangeListener = l;
        // The superclass always gets this view, which forwards to the stored listener after
        // updating the icon.
        super.setOnFocusChangeListener(this);
    }

    public interface TextChangedListener {
        void afterTextChanged(Editable s);
    }

}
