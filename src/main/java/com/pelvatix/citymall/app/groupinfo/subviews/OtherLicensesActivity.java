/*
 * Screen for viewing and editing a group's extra licenses, each with a type and an image.
 * groupInfo arrives through ARouter injection. Three lists stay aligned by index: licenseViews,
 * groupInfo.getOtherLicenses() and the first children of mContent. Row callbacks set
 * selectedIndex, and the type picker and image results write into both the row and the bean at
 * that index. Saving checks every entry and returns groupInfo as the "content" result. The screen
 * is read-only when isCertified equals 2.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.groupinfo.EditTextPresenter;
import com.pelvatix.citymall.app.groupinfo.EditTextPresenterImpl;
import com.pelvatix.citymall.app.groupinfo.EditTextView;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SelectTypePopup;

import lib.image.picker.ImagePickerUtils;

import java.util.ArrayList;
import java.util.List;
import lib.common.base.utils.CollectionUtils;

@Route(path = "/activity/change/group/info/other/license")
public class OtherLicensesActivity extends BaseLoadActivity implements EditTextView {

  @BindView(R.id.headerbar)
  HeaderBar mHeaderBar;

  @BindView(R.id.content)
  LinearLayout mContent;

  @BindView(R.id.add)
  TextView mAdd;

  private SelectTypePopup<ItemSelectBean> typePicker;

  private List<ItemSelectBean> typeItems;

  private Unbinder unbinder;
  private LicenseItemView.LicenseItemListener itemListener;
  private EditTextPresenter presenter;
  /**
   * Index i here matches license i in groupInfo and child i of mContent; every add or remove must
   * touch all three.
   */
  private List<LicenseItemView> licenseViews = new ArrayList<>();
  /**
   * -1 means no row is selected, and the type and image callbacks then do nothing.
   */
  private int selectedIndex = -1;
  @Autowired(name = "parcelable", required = true)
  GroupInfoResp groupInfo;

  private void bindListeners() {
    mAdd.setOnClickListener(this::addLicenseItem);
  }

  private void loadLicenses() {
    List<GroupInfoResp.OtherLicensesBean> logos = groupInfo.getOtherLicenses();

    for (int i = 0; i < logos.size(); i++) {
      LicenseItemView view = new LicenseItemView(this, this, itemListener);
      view.setData(logos.get(i));
      view.setModel(isReadOnly() ? LicenseItemView.ViewMode.READ : LicenseItemView.ViewMode.EDIT);
      licenseViews.add(view);
      // Inserting at i keeps license rows ahead of anything else in mContent.
      mContent.addView(view, i);
    }

    // With no licenses and no shop name, a blank row is added as if "add" were tapped. With a shop
    // name, an empty-state view is appended instead. It sits after index 0, so later inserts at
    // licenseViews.size() still line up.
    if (TextUtils.isEmpty(groupInfo.getSupplierShopName()) && logos.size() == 0) {
      mAdd.callOnClick();
    } else if (!TextUtils.isEmpty(groupInfo.getSupplierShopName()) && logos.size() == 0) {
      EmptyView.EmptyViewBuilder emptyViewBuilder = EmptyView.builder(this);
      emptyViewBuilder.setTipsTitle2("喔唷，居然是「 空 」的");
      mContent.addView(emptyViewBuilder.build());
    }
  }

  private void initTypePicker() {
    // In read-only mode typeItems and typePicker stay null. Read-mode rows hide the type chooser,
    // so onChooseType is not reached.
    if (isReadOnly()) return;
    typeItems = new ArrayList<>();
    typeItems.add(new ItemSelectBean("税务登记证", "1"));
    typeItems.add(new ItemSelectBean("餐饮服务许可证", "2"));
    typeItems.add(new ItemSelectBean("食品经营许可证", "3"));
    typeItems.add(new ItemSelectBean("组织机构代码证", "4"));
    typeItems.add(new ItemSelectBean("民办非企业单位证件照", "5"));
    typeItems.add(new ItemSelectBean("其他证件照", "6"));

    typePicker = new SelectTypePopup<>(this);
    typePicker.setItems(typeItems);
    typePicker.setTitle("证照类型");
    typePicker.setSelectListener(this::onTypeSelected);
  }

  private boolean isReadOnly() {
    return groupInfo.getIsCertified() == 2;
  }

  private boolean isLicenseValid(GroupInfoResp.OtherLicensesBean license) {
    // otherLicenseName carries the image URL, so this requires both an uploaded image and a type
    // code of at least 1.
    return !TextUtils.isEmpty(license.getOtherLicenseName()) && license.getOtherLicenseType() >= 1;
  }

  /**
   * Stops at the first incomplete entry and reports its 1-based position; for example, a missing
   * type on the second license gives a message with 2. Otherwise it returns groupInfo with
   * RESULT_OK and closes.
   */
  private void onSave(View view) {
    // {1:税务登记证；2:餐饮服务许可证；3:食品经营许可证；4:组织机构代码证；5:民办非企业单位证件照；6:其他证件照}
    // 遍历所有其他证件信息，如果行业执照偶缺项，提示不保存
    for (int i = 0; i < groupInfo.getOtherLicenses().size(); i++) {
      if (!isLicenseValid(groupInfo.getOtherLicenses().get(i))) {
        showToast("第" + (i + 1) + "个证照缺少证照类型或图片");
        return;
      }
    }

    Intent result = new Intent();
    result.putExtra("content", groupInfo);
    setResult(RESULT_OK, result);
    finish();
  }

  /**
   * Appends a row after the existing rows and a blank bean at the same index. The row gets no bean
   * of its own, so later edits reach the data only through that index.
   */
  private void addLicenseItem(View view) {
    LicenseItemView item = new LicenseItemView(this, this, itemListener);
    mContent.addView(item, licenseViews.size());
    licenseViews.add(item);
    groupInfo.getOtherLicenses().add(new GroupInfoResp.OtherLicensesBean());//预先添加一个空数据
  }

  private void onTypeSelected(ItemSelectBean bean) {
    if (selectedIndex != -1) {
      licenseViews.get(selectedIndex).setLicenseName(bean.getName());
      // The picker values are the type codes as strings, parsed back to int here.
      groupInfo.getOtherLicenses().get(selectedIndex).setOtherLicenseType(Integer.parseInt(bean.getValue()));
    }
  }

  @Override
  public void saveText(String text) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && data != null) {
      switch (requestCode) {
        case 258:
          // Only the first picked path is used; any others are dropped.
          List<String> images = ImagePickerUtils.getImagePaths(data);
          if (!CollectionUtils.isEmpty(images)) {
            presenter.saveText(images.get(0));
          }
          break;

        default:
          break;
      }
    }
  }

  /**
   * Writes the link to the selected row and stores it in that bean's otherLicenseName, the field
   * onSave checks.
   */
  @Override
  public void updateGroupLogo(String link) {
    if (selectedIndex > -1) {
      licenseViews.get(selectedIndex).setUrl(link);
      groupInfo.getOtherLicenses().get(selectedIndex).setOtherLicenseName(link);//注意url字段可能混乱
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_info_other_licenses);
    // Injection must run before isReadOnly or loadLicenses read groupInfo.
    ARouter.getInstance().inject(this);
    unbinder = ButterKnife.bind(this);

    presenter = EditTextPresenterImpl.newInstance();
    presenter.attachView(this);
    if (isReadOnly()) {
      mHeaderBar.setRightBtnVisible(false);
    } else {
      mHeaderBar.setRightBtnClick(this::onSave);
    }

    // Created before loadLicenses because each row captures the listener when it is constructed.
    itemListener = new LicenseItemListener();
    bindListeners();
    loadLicenses();
    initTypePicker();
    mAdd.setVisibility(isReadOnly() ? View.GONE : View.VISIBLE);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the ButterKnife-bound fields; the binder throws if unbind runs twice.
    unbinder.unbind();
  }

  /**
   * Locates rows with indexOf, so each callback acts on the row's current position in the aligned
   * lists.
   */
  private class LicenseItemListener implements LicenseItemView.LicenseItemListener {

    @Override
    public void onDelete(LicenseItemView view) {
      int index = licenseViews.indexOf(view);
      if (index > -1) {
        // Removes the same index from the view, the row list and the data so they stay aligned.
        mContent.removeViewAt(index);
        licenseViews.remove(index);
        groupInfo.getOtherLicenses().remove(index);
      }
    }

    @Override
    public void onSelected(LicenseItemView view) {
      selectedIndex = licenseViews.indexOf(view);
    }

    @Override
    public void onUploadClick(LicenseItemView view) {
      selectedIndex = licenseViews.indexOf(view);
    }

    @Override
    public void onChooseType(LicenseItemView view) {
      // The current label preselects the matching picker item; with no match, or an empty label,
      // the picker keeps its previous selection.
      String typeInView = view.getLicenseName();
      if (typeInView.length() > 0) {
        for (ItemSelectBean item : typeItems) {
          if (TextUtils.equals(item.getName(), typeInView)) {
            typePicker.setSelectedItem(item);
            typePicker.setItems(typeItems);
            break;
          }
        }
      }
      typePicker.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
      // Set before the user picks, so onTypeSelected writes to this row.
      selectedIndex = licenseViews.indexOf(view);
    }
  }
}
