package com.pelvatix.citymall.utils.adapter;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.wigdet.KeyboardStateWatcher;

import java.util.List;

/**
 * A list whose rows hold a quantity input. The row's CartInputWatcher reports the input in
 * progress; it is committed (commitInput) when the list starts to scroll, the input is cleared, the
 * keyboard hides, or the subclass calls finishInput.
 */
public abstract class BaseSimpleAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder>
        implements KeyboardStateWatcher.KeyboardListener, CartInputWatcher.OnCountChangeListener {

    protected KeyboardStateWatcher keyboardWatcher;
    protected EditText editText;
    protected ProductBean.SpecsBean specs;

    public BaseSimpleAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    finishInput();
                }
            }
        });
    }

    @Override
    public void onCountChanged(ProductBean.SpecsBean specsBean, EditText editText) {
        this.specs = specsBean;
        this.editText = editText;
    }

    @Override
    public void onCountCleared() {
        commitInput();
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
    }

    @Override
    public void onKeyboardHidden() {
        commitInput();
    }

    public void release() {
        if (keyboardWatcher != null) {
            keyboardWatcher.removeListener(this);
        }
    }

    public void finishInput() {
        commitInput();
    }

    /**
     * Commits the quantity being typed, if any.
     */
    public void commitInput() {
    }
}
