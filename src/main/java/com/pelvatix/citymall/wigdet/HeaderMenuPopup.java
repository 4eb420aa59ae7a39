/*
 * Builds a drop-down menu popup whose rows are created in code: one TextView per item from the
 * MenuItemsProvider, in list order. Each MenuItem2 supplies the icon shown left of the text, the
 * label, and the click listener attached to its row. The popup wraps its content and, with a
 * background set and outside touches enabled, closes on a touch outside it.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;

public class HeaderMenuPopup extends AdjustedPopupWindow {

  private LinearLayout menuContainer;

  public HeaderMenuPopup(Activity activity, MenuItemsProvider provider) {
    super(activity);
    View contentView = View.inflate(activity, R.layout.window_header_menu, null);
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(0x00000000));

    bindViews(contentView);
    populateMenu(activity, provider);
  }

  private void bindViews(View contentView) {
    menuContainer = contentView.findViewById(R.id.ll_content);
  }

  private void populateMenu(Activity activity, MenuItemsProvider provider) {
    // Clears whatever the layout put in the container, so only the provider's items appear.
    menuContainer.removeAllViews();

    int itemHeight = DensityUtils.dpToPx(40);
    // One LayoutParams object is shared by every row, so all rows are 40 dp tall, and changing it
    // changes all of them.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);

    for (MenuItem2 item : provider.getItems()) {
      TextView textView = new TextView(activity);
      textView.setLayoutParams(params);
      textView.setText(item.getText());
      textView.setGravity(Gravity.CENTER_VERTICAL);
      // The padding here and the drawable padding below are raw pixels, unlike the dp-based
      // height, so their size on screen varies with density.
      textView.setPadding(20, 0, 20, 0);

      Drawable drawable = ContextCompat.getDrawable(activity, item.getIconRes());
      // setCompoundDrawables draws the drawable at its current bounds, so they are set to its
      // minimum size here. Without this the bounds stay empty and the icon does not appear.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      textView.setCompoundDrawables(drawable, null, null, null);
      textView.setCompoundDrawablePadding(10);

      textView.setTextColor(Color.parseColor("#ffffff"));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

      // The item's own listener is attached as it is. The popup does nothing else on a row click,
      // so closing it is up to that listener.
      textView.setOnClickListener(item.getClickListener());
      menuContainer.addView(textView);
    }
  }

  public interface MenuItemsProvider {

    List<MenuItem2> getItems();
  }

  public static class MenuItem2 {
    @DrawableRes private int iconRes;
    private String text;
    private View.OnClickListener clickListener;

    public MenuItem2(int drawableRes, String text, View.OnClickListener listener) {
      this.iconRes = drawableRes;
      this.text = text;
      this.clickListener = listener;
    }

    public String getText() {
      return text;
    }

    public View.OnClickListener getClickListener() {
      return clickListener;
    }

    public int getIconRes() {
      return iconRes;
    }
  }
}
