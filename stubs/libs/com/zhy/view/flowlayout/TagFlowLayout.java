// Stand-in for zhy FlowLayout (com.zhy.view.flowlayout.TagFlowLayout), written from its callers: a flow of checkable tags.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shows the views of a TagAdapter in a FlowLayout. A tap toggles the tag's checked state (its
 * view sees state_checked), then reports the tap and the checked positions.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * Unlike zhy's TagFlowLayout, which saves the checked positions in its instance state across a
     * configuration change, this stub keeps them only in this set in memory.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * The attrs go only to FlowLayout; zhy's TagFlowLayout also reads its max_select attribute to
     * cap how many tags can be checked, while this stub never limits the count.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preCheckedList = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tagView.setLayoutParams(lp);
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);

            if (preCheckedList.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                tagViewContainer.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            tagViewContainer.setOnClickListener(v -> {
                doSelect(tagViewContainer, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                }
            });
        }
    }

    /**
     * zhy's TagFlowLayout also calls the adapter's onSelected or unSelected with the tag view when
     * a tag's state changes; this stub only flips the checked state and the position set.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    /** The checkable frame around each tag view. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
