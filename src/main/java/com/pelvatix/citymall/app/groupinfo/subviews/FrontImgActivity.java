/*
 * Edits a group's storefront photos, which groupInfo holds as one comma-separated string of URLs.
 * initImageItems splits that string into FrontImgView rows placed first in mContent, and itemViews
 * keeps them in the same order, so a list index always equals a child index. An upload slot is
 * shown while fewer than four rows exist and the group is not certified. updateGroupLogo appends a
 * row for each new URL. Saving joins the row URLs back into one string returned as "content".
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import lib.common.base.utils.CollectionUtils;
import lib.image.picker.ImagePickerUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/change/group/info/frontimg") public class FrontImgActivity extends BaseLoadActivity implements EditTextView {
	@Autowired(name = "parcelable", required = true) GroupInfoResp groupInfo;
	@BindView(R.id.headerbar) HeaderBar mHeaderBar;
	@BindView(R.id.front_img_content) LinearLayout mContent;
	@BindView(R.id.upload_img_title) TextView mInitImgTitle;
	@BindView(R.id.upload_img) UploadImgBlock mInitUploadImgBlock;
	@BindView(R.id.txt_alert) TextView mAlert;
	/**
	 * Must stay in the same order as the first children of mContent, because removeImageItem uses
	 * an index from this list as a child index.
	 */
	List<FrontImgView> itemViews = new ArrayList<>();
	private Unbinder unbinder;
	private EditTextPresenter presenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_info_frontimg);
		ARouter.getInstance().inject(this);
		unbinder = ButterKnife.bind(this);
		presenter = new EditTextPresenterImpl();
		presenter.attachView(this);
		initImageItems();
		setupHeaderBar();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	private void addImageItem(String imgStr) {
		// The row number is one past the current count; with two rows, the new row is numbered 3.
		FrontImgView imgBlock = new FrontImgView(this, "门头照" + String.valueOf(itemViews.size() + 1), imgStr);
		imgBlock.setDeleteListener(view -> {
			removeImageItem(view);
		});
		// Inserting at index size places the row after the existing rows and ahead of any other
		// children of mContent.
		mContent.addView(imgBlock, itemViews.size());
		itemViews.add(imgBlock);
		updateInitTitle(itemViews.size());
	}

	private void removeImageItem(View view) {
		// The listener passes the FrontImgView itself, so its list position is also its child
		// position.
		int position = itemViews.indexOf(view);
		mContent.removeViewAt(position);
		itemViews.remove(position);
		updateInitTitle(itemViews.size());
		// renumber the titles of the items after the removed one
		while (position < itemViews.size()) {
			FrontImgView imgView = itemViews.get(position);
			// position is incremented before setTitle, so the row at index p gets number p+1.
			// Removing row 2 of 4 renames rows 3 and 4 to 2 and 3.
			position += 1;
			imgView.setTitle("门头照" + String.valueOf(position));
		}
	}

	private void initImageItems() {
		if (isCertified()) {
			mAlert.setVisibility(View.GONE);
		}
		// Only the list is cleared, not mContent, so this is called only once, from onCreate.
		itemViews.clear();
		String[] imgStrs = new String[0];
		// After trim, an empty string yields no rows. split drops trailing empty entries, so
		// "a,b," gives two rows, the form submitImages writes.
		if (groupInfo.getFrontImg().trim().length() > 0) {
			imgStrs = groupInfo.getFrontImg().trim().split(",");
		}
		// The upload slot is sized from the parsed count before any rows are added.
		updateInitTitle(imgStrs.length);
		for (int i = 0; i < imgStrs.length; i++) {
			FrontImgView imgBlock = new FrontImgView(this, "门头照" + String.valueOf(i + 1), imgStrs[i]);
			imgBlock.setDeleteListener(v -> removeImageItem(v));
			// Rows of a certified group are read-only.
			imgBlock.setEditable(!isCertified());
			mContent.addView(imgBlock, i);
			itemViews.add(imgBlock);
		}
	}

	@Override
	public void saveText(String content) {

	}

	@Override
	public void updateGroupLogo(String data) {
		addImageItem(data);
	}

	private boolean isCertified(){
		return groupInfo.getIsCertified() == 2;
	}

	private void submitImages(View view) {
		StringBuilder strBuilder = new StringBuilder();
		for (FrontImgView imgView : itemViews) {
			strBuilder.append(imgView.getUrl());
			// Every URL is followed by a comma, so two photos give "u1,u2,", which initImageItems
			// reads back as two rows.
			strBuilder.append(",");
		}
		Intent intent = new Intent();
		intent.putExtra("content", strBuilder.toString());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void setupHeaderBar() {
		if (!isCertified()) {
			mHeaderBar.setRightBtnClick(v -> {
				submitImages(v);
			});
		} else {
			mHeaderBar.setRightBtnVisible(false);
		}
	}

	// shows the upload slot while fewer than 4 images exist and editing is allowed
	private void updateInitTitle(int currentCount) {
		// With 3 rows, the slot is shown and numbered 4; with 4 rows, it is hidden, so this slot
		// offers at most four photos.
		if (currentCount < 4 && !isCertified()) {
			mInitImgTitle.setVisibility(View.VISIBLE);
			mInitUploadImgBlock.setVisibility(View.VISIBLE);
			mInitImgTitle.setText("门头照" + String.valueOf(currentCount + 1));
		} else {
			mInitImgTitle.setVisibility(View.GONE);
			mInitUploadImgBlock.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && data != null) {
			// 258: request code of the image picker
			if (requestCode == 258) {
				List<String> paths = ImagePickerUtils.obtainResultPaths(data);
				if (!CollectionUtils.isEmpty(paths)) {
					// Only the first path is forwarded; when the list is empty, nothing is sent.
					presenter.saveText(paths.get(0));
				}
			}
		}
	}
}
