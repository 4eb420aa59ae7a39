/*
 * A titled image row: it inflates a layout holding a title text and an image block with a delete
 * control, then fills in the given title and image URL. Later setters change the same two
 * children, and delete clicks are re-reported with this whole row as the source.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;

public class FrontImgView extends LinearLayout {

  private TextView titleText;
  private ImgShowDelBlock imgBlock;

  public FrontImgView(Context context, String text, String url) {
    super(context);
    inflateViews(context);
    imgBlock.setImgUrl(url);
    titleText.setText(text);
  }

  private void inflateViews(Context context) {
    // Inflating with attachToRoot false and then calling addView gives the child layout params
    // from this LinearLayout while keeping a handle on it for the lookups.
    View view = LayoutInflater.from(context).inflate(R.layout.view_group_info_frontimg, this, false);
    titleText = view.findViewById(R.id.img_title);
    imgBlock = view.findViewById(R.id.img_show);
    addView(view);
  }

  /**
   * Passes this row rather than the clicked child, so the listener can tell which row asked for
   * deletion.
   */
  private void onDeleteClicked(OnClickListener listener, View v) {
    listener.onClick(this);
  }

  /**
   * Only shows or hides the delete control; the image itself stays as set.
   */
  public void setEditable(boolean isEditable) {
    imgBlock.setDeleteVisible(isEditable);
  }

  public String getUrl() {
    return imgBlock.getImageUrl();
  }

  public void setDeleteListener(OnClickListener listener) {
    imgBlock.setDeleteListener((v) -> onDeleteClicked(listener, v));
  }

  public void setTitle(String title) {
    titleText.setText(title);
  }

  public void setUrl(String url) {
    imgBlock.setImgUrl(url);
  }
}
