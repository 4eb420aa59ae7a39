/*
 * Horizontal card that holds a title and a content text, used to render a map marker. The activity
 * builds one and passes it through toBitmap to get a marker icon.
 */
package com.pelvatix.citymall.app.order.trail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hll_mall_app.R;

public class MapMarkerView extends LinearLayout {
  private TextView titleView;
  private TextView contentView;

  public MapMarkerView(Context context, String title, String content) {
    super(context);
    initView(context);
    bind(title, content);
  }

  /**
   * The view is never attached to a window, so it has no size until measured. Measuring with
   * UNSPECIFIED in both directions lets it take its natural content size, and layout places it at
   * the origin. Only after that can the drawing cache hold the rendered pixels that the bitmap is
   * made from.
   */
  public static Bitmap toBitmap(View view) {
    view.setDrawingCacheEnabled(true);
    view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    view.buildDrawingCache();
    return Bitmap.createBitmap(view.getDrawingCache());
  }

  private void initView(Context context) {
    setOrientation(HORIZONTAL);
    setBackgroundResource(R.drawable.bg_white_radius_5_solid);
    // Inflating with this as the parent attaches the layout's children to this card, so the
    // lookups below search them.
    ViewGroup rootView = (ViewGroup) View.inflate(context, R.layout.view_map_mark, this);
    titleView = rootView.findViewById(R.id.txt_title);
    contentView = rootView.findViewById(R.id.txt_content);
  }

  /**
   * Needs initView to have run first, because both text views are null until it does.
   */
  public void bind(String title, String content) {
    titleView.setText(title);
    contentView.setText(content);
  }
}
