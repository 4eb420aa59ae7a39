/*
 * Search box whose text field widens as text is entered and whose clear icon appears only when
 * there is text to clear. The constructor applies a white default background, inflates and binds
 * the layout, then reads colours, hint, icon tint, background and two flags from XML. Text changes
 * adjust the layout weight and the clear icon, then forward the trimmed text to the listener. A
 * click forwards the trimmed content to the listener as a search.
 */
package com.pelvatix.citymall.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hll_mall_app.R;
import com.pelvatix.citymall.StyleableAttrs;

public class SearchView extends FrameLayout {
    /**
     * When true, the text field has weight 0 while empty and weight 1 once it has text. When
     * false, it is given weight 1 in the constructor and is never shrunk.
     */
    private boolean shrinkWhenEmpty;
    /**
     * Only controls whether the clear icon may be shown; the icon is hidden on empty text either
     * way.
     */
    private boolean showClearButton;

    @BindView(R.id.vs_search)
    View mSearch;
    @BindView(R.id.vs_search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.vs_search_clear)
    ImageView mSearchClear;
    @BindView(R.id.vs_search_text)
    TextView mSearchText;

    private OnSearchListener listener;

    public interface OnSearchListener {
        void onSearch(String keyword);

        void onTextChange(String keyword);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Checked before inflating, so a background given in XML is kept.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        ButterKnife.bind(this, inflate(context, R.layout.view_search, this));
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SEARCH_VIEW);
        shrinkWhenEmpty = a.getBoolean(17, true);
        showClearButton = a.getBoolean(18, true);
        int textColor = a.getColor(19, ContextCompat.getColor(context, R.color.text_222));
        int bgId = a.getResourceId(16, R.drawable.bg_title_search);
        ColorStateList iconTint = a.getColorStateList(22);
        int hintColor = a.getColor(21, ContextCompat.getColor(context, R.color.text_aeaeae));
        String hint = a.getString(20);
        a.recycle();
        // A null tint leaves both icons with their drawable colours.
        if (iconTint != null) {
            ImageViewCompat.setImageTintList(mSearchIcon, iconTint);
            ImageViewCompat.setImageTintList(mSearchClear, iconTint);
        }
        if (!TextUtils.isEmpty(hint)) {
            mSearchText.setHint(hint);
        }
        mSearchText.setTextColor(textColor);
        mSearchText.setHintTextColor(hintColor);
        if (!shrinkWhenEmpty) {
            // The cast requires the text field's parent to be a LinearLayout, both here and in
            // onTextChanged.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mSearchText.getLayoutParams();
            params1.weight = 1;
        }
        mSearch.setBackgroundResource(bgId);
    }

    public void setSearchText(String text) {
        mSearchText.setText(text);
    }

    @OnClick
    public void click() {
        if (listener != null) {
            listener.onSearch(getSearchContent());
        }
    }

    public String getSearchContent() {
        // Trimmed, so a field holding '  shoes ' yields 'shoes', and one holding only spaces
        // yields an empty string.
        return mSearchText.getText().toString().trim();
    }

    @OnTextChanged
    public void onTextChanged(CharSequence s) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSearchText.getLayoutParams();
        // Typing one character sets weight 1 and shows the clear icon if showClearButton allows
        // it. Deleting back to empty resets the weight only when shrinkWhenEmpty is set, and
        // always hides the icon.
        if (s.length() > 0) {
            params.weight = 1;
            if (showClearButton) {
                mSearchClear.setVisibility(VISIBLE);
            }
        } else {
            if (shrinkWhenEmpty) {
                params.weight = 0;
            }
            mSearchClear.setVisibility(GONE);
        }
        if (listener != null) {
            listener.onTextChange(s.toString().trim());
        }
    }

    @OnClick
    public void searchClear() {
        // Setting empty text triggers onTextChanged, which hides the clear icon and reports an
        // empty string to the listener.
        mSearchText.setText("");
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }
}
