/*
 * One row in the other-licenses list, holding a delete button, a type chooser, a read-only name,
 * an image display block and an upload block. Every widget event is forwarded to a
 * LicenseItemListener with this row as the argument, and the owner maps the row to its index.
 * setData loads a license bean, whose otherLicenseName field holds the image URL. setModel
 * switches the row between edit and read layouts. setUrl and image deletion swap between the image
 * and upload blocks.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

public class LicenseItemView extends LinearLayout {
  private LinearLayout deleteButton;
  private TextView typeText;
  private ImgShowDelBlock imgBlock;
  private UploadImgBlock uploadBlock;
  private TextView nameText;
  /**
   * Set only through setData; rows created empty stay null here, which is why onImageDeleted
   * checks it.
   */
  private GroupInfoResp.OtherLicensesBean bean;

  public LicenseItemView(Context context, Activity activity, LicenseItemListener itemListener) {
    super(context);
    // Inflation has to come first because bindListeners attaches callbacks to the inflated fields.
    inflateViews(context);
    bindListeners(itemListener);
  }

  /**
   * Maps type codes 1 to 6 to display labels, and any other code yields an empty string. For
   * example, a bean of type 2 shows the second label on both the name and the chooser.
   */
  private String typeLabel(GroupInfoResp.OtherLicensesBean bean) {
    String text = "";
//      {1:税务登记证；2:餐饮服务许可证；3:食品经营许可证；4:组织机构代码证；5:民办非企业单位证件照；6:其他证件}
    if (bean.getOtherLicenseType() == 1) {
      text = "税务登记证";
    } else if (bean.getOtherLicenseType() == 2) {
      text = "餐饮服务许可证";
    } else if (bean.getOtherLicenseType() == 3) {
      text = "食品经营许可证";
    } else if (bean.getOtherLicenseType() == 4) {
      text = "组织机构代码证";
    } else if (bean.getOtherLicenseType() == 5) {
      text = "民办非企业单位证件照";
    } else if (bean.getOtherLicenseType() == 6) {
      text = "其他证件";
    }
    return text;
  }

  private void bindListeners(LicenseItemListener itemListener) {
    deleteButton.setOnClickListener(v -> onDeleteClicked(itemListener, v));
    typeText.setOnClickListener(v -> onChooseClicked(itemListener, v));
    imgBlock.setDeleteListener((v) -> onImageDeleted(itemListener, v));
    uploadBlock.setUploadImgListener((block) -> onUploadClicked(itemListener, block));
  }

  private void inflateViews(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_group_info_otherlicenses, this, false);
    deleteButton = view.findViewById(R.id.license_del);
    typeText = view.findViewById(R.id.choose_type);
    imgBlock = view.findViewById(R.id.img_show);
    uploadBlock = view.findViewById(R.id.img_upload);
    nameText = view.findViewById(R.id.txt_name);
    addView(view);
  }

  private void onDeleteClicked(LicenseItemListener listener, View view) {
    listener.onDelete(this);
  }

  private void onChooseClicked(LicenseItemListener listener, View view) {
    listener.onChooseType(this);
  }

  /**
   * Returns the row to upload state and blanks the bean's otherLicenseName, which holds the URL,
   * so the stored data no longer has an image. It then reports onSelected so the owner records
   * which row is now pending.
   */
  private void onImageDeleted(LicenseItemListener listener, View view) {
    uploadBlock.setVisibility(View.VISIBLE);
    imgBlock.setImgUrl(null);
    imgBlock.setVisibility(View.GONE);
    if (bean != null) {
      bean.setOtherLicenseName("");
    }
    listener.onSelected(this);
  }

  /**
   * Tells the owner which row is about to upload, so the owner can route the picked image back to
   * it.
   */
  private boolean onUploadClicked(LicenseItemListener listener, UploadImgBlock block) {
    listener.onUploadClick(this);
    return false;
  }

  public String getLicenseName() {
    return nameText.getText().toString();
  }

  /**
   * Writes the same text to both views so read and edit modes agree; getLicenseName reads nameText
   * back.
   */
  public void setLicenseName(String name) {
    nameText.setText(name);
    typeText.setText(name);
  }

  public String getUrl() {
    return imgBlock.getImageUrl();
  }

  /**
   * The bean's otherLicenseName is passed to setUrl as the image link, so even an empty value
   * switches the row to the image block.
   */
  public void setData(GroupInfoResp.OtherLicensesBean bean) {
    this.bean = bean;
    nameText.setText(typeLabel(bean));
    typeText.setText(typeLabel(bean));
    setUrl(bean.getOtherLicenseName());
  }

  /**
   * EDIT leaves the image and upload blocks as they are and only reveals the editing controls.
   * READ hides those controls and the upload block and forces the image block visible without its
   * delete control.
   */
  public void setModel(ViewMode model) {
    if (model == ViewMode.EDIT) {
      nameText.setVisibility(GONE);

      deleteButton.setVisibility(VISIBLE);
      typeText.setVisibility(VISIBLE);
      imgBlock.setDeleteVisible(true);
    } else {
      nameText.setVisibility(VISIBLE);

      deleteButton.setVisibility(GONE);
      typeText.setVisibility(GONE);
      uploadBlock.setVisibility(GONE);
      imgBlock.setVisibility(VISIBLE);
      imgBlock.setDeleteVisible(false);
    }
  }

  /**
   * Always switches to the image block, whatever link is passed, including null.
   */
  public void setUrl(String link) {
    uploadBlock.setVisibility(GONE);
    imgBlock.setVisibility(VISIBLE);
    imgBlock.setImgUrl(link);
  }

  public enum ViewMode {
    EDIT, READ
  }

  public interface LicenseItemListener {
    void onDelete(LicenseItemView källa);

    void onSelected(LicenseItemView källa);

    void onUploadClick(LicenseItemView källa);

    void onChooseType(LicenseItemView källa);
  }
}
