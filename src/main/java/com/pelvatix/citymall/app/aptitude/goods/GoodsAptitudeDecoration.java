/*
 * Spaces image cells in the two-column qualification grid: left and right gaps split items between
 * the columns, and a bottom gap separates rows.
 */
package com.pelvatix.citymall.app.aptitude.goods;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.citymall.bean.supplier.AptitudeEntity;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.Arrays;

public class GoodsAptitudeDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only image items carry their entity as tag; section headers get no offsets
        if (view.getTag() != null) {
            AptitudeEntity entity = (AptitudeEntity) view.getTag();
            String[] data = entity.getAptitude().getAptitudeUrl().trim().split(",");
            // The item's place is found by searching the URL list for its own URL, so if a URL
            // appears twice, both copies take the place of the first.
            int position = Arrays.asList(data).indexOf(entity.t);
            // itemCount is the number of grid rows, rounded up: 5 URLs give 3.
            int itemCount = data.length % 2 != 0 ? data.length / 2 + 1 : data.length / 2;
            int row = position % 2;
            // Odd positions get 5dp on the left, even ones 5dp on the right. For 5 URLs, position
            // 3 gives row 1 and column 2, so it gets a left gap and, since 2 < 3, a 10dp bottom
            // gap.
            int column = row != 0 ? position / 2 + 1 : position / 2;
            outRect.set(
                    row != 0 ? DensityUtils.dip2px(5) : 0,
                    0,
                    row == 0 ? DensityUtils.dip2px(5) : 0,
                    (column < itemCount) ? DensityUtils.dip2px(10) : 0
            );
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
