/*
 * Shows a list of image URL strings as a two-column grid that does not scroll vertically on its
 * own. setData hands a copy of the list to the adapter. Each cell binds a GlideImageView to its
 * own URL and also to the adapter's full list. SpacingDecoration then adds gaps between columns
 * and between rows.
 */
package com.pelvatix.citymall.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class GalleryView extends RecyclerView {
	private final GalleryAdapter adapter;

	public GalleryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Two spans per row. Returning false from canScrollVertically turns off vertical scrolling
		// for the grid itself.
		setLayoutManager(new GridLayoutManager(context, 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});

		adapter = new GalleryAdapter();
		setAdapter(adapter);
		addItemDecoration(new SpacingDecoration());
	}

	public void setData(List<String> list) {
		// The copy keeps later changes to the caller's list out of the adapter. A null list throws
		// from the ArrayList constructor.
		adapter.setNewData(new ArrayList<>(list));
	}

	private static class GalleryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
		GalleryAdapter() {
			super(R.layout.item_gallery);
		}

		@Override protected void convert(BaseViewHolder helper, String item) {
			GlideImageView imageView = helper.getView(R.id.ig_image);
			imageView.setImageURL(item);
			// Every cell receives the same full data list, alongside its own item.
			imageView.setUrls(getData());
		}

		/**
		 * Fit-center scaling is set once when a holder is created, not on every bind.
		 */
		@Override protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
			BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
			GlideImageView imageView = holder.getView(R.id.ig_image);
			imageView.setFitCenter(true);
			return holder;
		}
	}

	private static class SpacingDecoration extends RecyclerView.ItemDecoration {
		private final int spacing;

		public SpacingDecoration() {
			// The 10dp gap is converted to pixels once, when the decoration is built.
			spacing = DensityUtils.dpToPx(10);
		}

		@Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
		    RecyclerView.State state) {
			int spanCount = 0;
			if (parent.getLayoutManager() instanceof GridLayoutManager) {
				spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
			} else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
				spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
			} else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
				spanCount = 1;
			}

			// Returning with no offsets when there are no spans also avoids a division by zero
			// below.
			if (spanCount == 0 || parent.getAdapter() == null) return;//合理判断，这个没有计算必要的参数
			int itemPosition = parent.getChildAdapterPosition(view);

			// The row count is the item count divided by the span count, rounded up. For example,
			// 5 items in 2 spans give a remainder of 1 and a quotient of 2, so there are 3 rows.
			int tempIndex = parent.getAdapter().getItemCount() % spanCount;//尾数参与整除的结果,不等于0说明不能整除
			int maxTabs = parent.getAdapter().getItemCount() / spanCount;
			if (tempIndex != 0) maxTabs += 1;//能整除取整，不能整除取整+1为item的行数

			int index = itemPosition % spanCount;//角标对列数取余，为该项所在的列（从0开始）
			int currentIndex = itemPosition / spanCount;
			currentIndex += 1;//取整+1为该项所在的行数（从1开始）

			// Columns after the first get half the spacing on the left, and columns before the
			// last get half on the right, so two neighbours share one full gap. Every row but the
			// last also gets a bottom gap. For example, position 4 of 5 sits in column 0 of row 3,
			// which is the last row, so its offsets are (0, 0, spacing/2, 0).
			outRect.set(index + 1 > 1 ? spacing / 2 : 0, 0, index + 1 < spanCount ? spacing / 2 : 0,
			    currentIndex < maxTabs ? spacing : 0);
		}
	}
}
