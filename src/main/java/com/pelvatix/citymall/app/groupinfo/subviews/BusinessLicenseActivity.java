/*
 * Edits a group's business licence: the name, registration number, validity start and end dates
 * and one licence photo, all held in the routed groupInfo object. onCreate injects groupInfo,
 * binds views, attaches an EditTextPresenter and then builds the screen from groupInfo. A
 * certified group, whose flag is 2, gets a read-only screen with the save button hidden. Date taps
 * open a validity dialog that leads either to the no-end-date marker or to a date picker, and
 * photo URLs arrive through updateGroupLogo. Saving copies the text fields into groupInfo, checks
 * that all five values are set and returns groupInfo as the "content" extra.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.groupinfo.EditTextPresenter;
import com.pelvatix.citymall.app.groupinfo.EditTextPresenterImpl;
import com.pelvatix.citymall.app.groupinfo.EditTextView;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.base.widget.DatePickerPopup;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;
import lib.image.picker.ImagePickerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/activity/change/group/info/business/license")
public class BusinessLicenseActivity extends BaseLoadActivity implements EditTextView {
	private Unbinder unbinder;
	private EditTextPresenter presenter;
	/**
	 * Set by ARouter.inject in onCreate; updateViews dereferences it at once, so injection must
	 * come first.
	 */
	@Autowired(name = "parcelable", required = true) GroupInfoResp groupInfo;
	@BindView(R.id.headerbar) HeaderBar mHeaderBar;
	@BindView(R.id.edt_licenseName) EditText mLicenseName;
	@BindView(R.id.edt_businessNo) EditText mBusinessNo;
	@BindView(R.id.time_star) TextView mTimeStar;
	@BindView(R.id.time_end) TextView mTimeEnd;
	@BindView(R.id.upload_img) UploadImgBlock mUploadImg;
	@BindView(R.id.img_show) ImgShowDelBlock mImgShow;
	@BindView(R.id.txt_alert) TextView mAlert;
	@BindView(R.id.img_edit_container) LinearLayout mImgEditContainer;
	@BindView(R.id.img_check) GlideImageView mImgCheck;

	private DatePickerPopup datePicker;

	/**
	 * Records which date view opened the dialog. showDatePicker and applyPickedDate both act on
	 * it, and it stays null until a date view is tapped.
	 */
	private TextView pickingTimeView;
	/**
	 * Built on the first date tap and reused for every later tap.
	 */
	private TipsDialog validityDialog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_info_business_license);
		ARouter.getInstance().inject(this);
		unbinder = ButterKnife.bind(this);
		presenter = new EditTextPresenterImpl();
		presenter.attachView(this);
		updateViews();
		initDatePicker();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	/**
	 * Empties the stored URL, so isFormComplete fails until updateGroupLogo supplies a new photo.
	 */
	private void clearPhoto(View v) {
		mUploadImg.setVisibility(View.VISIBLE);
		mImgShow.setVisibility(View.GONE);
		groupInfo.setLicencePhotoUrl("");
	}

	/**
	 * Turns the stored yyyyMMdd form into the yyyy/MM/dd form that showDatePicker later parses
	 * back.
	 */
	private String formatDisplayDate(String date) {
		return DateUtils.format(DateUtils.parse(date, "yyyyMMdd"), "yyyy/MM/dd");
	}

	private void initDatePicker() {
		datePicker = new DatePickerPopup(this);
		datePicker.setOnDateSelectedListener(this::applyPickedDate);
	}

	private void updateViews() {
		// isCertified is re-read from groupInfo on each call, so the whole screen reflects the
		// flag as it stands when updateViews runs.
		mImgCheck.setVisibility(isCertified() ? View.VISIBLE : View.GONE);
		mImgEditContainer.setVisibility(isCertified() ? View.GONE : View.VISIBLE);
		mAlert.setVisibility(isCertified() ? View.GONE : View.VISIBLE);
		mLicenseName.setEnabled(!isCertified());
		mBusinessNo.setEnabled(!isCertified());
		mLicenseName.setGravity(isCertified() ? Gravity.LEFT : Gravity.RIGHT);
		mBusinessNo.setGravity(isCertified() ? Gravity.LEFT : Gravity.RIGHT);
		mTimeStar.setGravity(isCertified() ? Gravity.LEFT : Gravity.RIGHT);
		mTimeEnd.setGravity(isCertified() ? Gravity.LEFT : Gravity.RIGHT);
		// When certified, the date arrows are removed and the save button is hidden, so the screen
		// has no save path; otherwise the header's right button calls onSave.
		if (isCertified()) {
			mTimeStar.setCompoundDrawables(null, null, null, null);
			mTimeEnd.setCompoundDrawables(null, null, null, null);
			mHeaderBar.setRightBtnVisible(false);
		} else {
			mHeaderBar.setRightBtnClick(v -> {
				onSave(v);
			});
		}
		mLicenseName.setText(groupInfo.getLicenseName());
		mBusinessNo.setText(groupInfo.getBusinessNo());

		// "99991231" marks a licence that is valid without an end date
		if (TextUtils.equals(groupInfo.getStartTime(), "99991231")) {
			// Only the start field is checked, because onValidityChosen always writes the marker
			// to both fields together.
			mTimeStar.setText("长期有效");
			mTimeEnd.setText("长期有效");
		} else {
			mTimeStar.setText(formatDisplayDate(groupInfo.getStartTime()));
			mTimeEnd.setText(formatDisplayDate(groupInfo.getEndTime()));
		}

		mImgShow.setDeleteListener(v -> {
			clearPhoto(v);
		});
		// A URL of length 0 means no photo and shows the upload block. getLicencePhotoUrl is
		// dereferenced here, so it must not return null.
		if (groupInfo.getLicencePhotoUrl().length() > 0) {
			mUploadImg.setVisibility(View.GONE);
			mImgShow.setVisibility(View.VISIBLE);
			mImgShow.setImgUrl(groupInfo.getLicencePhotoUrl());
			mImgCheck.setImageURL(groupInfo.getLicencePhotoUrl());
			mImgCheck.setEnablePreview(true);
		} else {
			mUploadImg.setVisibility(View.VISIBLE);
			mImgShow.setVisibility(View.GONE);
		}
	}

	@Override
	public void saveText(String content) {

	}

	@Override
	public void updateGroupLogo(String urlStr) {
		// The URL is stored before the preview is swapped in, so a following save sees a complete
		// form.
		groupInfo.setLicencePhotoUrl(urlStr);
		mUploadImg.setVisibility(View.GONE);
		mImgShow.setVisibility(View.VISIBLE);
		mImgShow.setImgUrl(urlStr);
	}

	private boolean isValidDate(String date) {
		// "0" counts as unset, like an empty string, so applyPickedDate compares only against a
		// bound that is really set.
		return !TextUtils.isEmpty(date) && !TextUtils.equals("0", date);
	}

	private boolean isCertified(){
		// Only the value 2 counts as certified; any other value leaves every field editable.
		return groupInfo.getIsCertified() == 2;
	}

	private boolean isFormComplete(){
		// All five values must be non-empty. The no-end-date marker in both dates counts as
		// filled.
		return !(TextUtils.isEmpty(groupInfo.getLicenseName()) || TextUtils.isEmpty(groupInfo.getBusinessNo()) || TextUtils.isEmpty(groupInfo.getStartTime()) || TextUtils.isEmpty(groupInfo.getEndTime()) || TextUtils.isEmpty(groupInfo.getLicencePhotoUrl()));
	}
	/**
	 * Validates a picked date against the opposite bound before storing it. Dates are compared as
	 * yyyyMMdd integers, which order chronologically because the digits are fixed-width. A start
	 * later than the end, or an end earlier than the start, shows a toast and changes nothing;
	 * equal dates pass.
	 */
	private void applyPickedDate(Date orgDate) {
		if (pickingTimeView != null) {
			if (pickingTimeView == mTimeStar) {
				String timeStr = DateUtils.format(orgDate, "yyyyMMdd");
				// If the end still holds the marker 99991231, every real start is smaller, so the
				// check passes.
				if (isValidDate(groupInfo.getEndTime()) && Integer.parseInt(timeStr) > Integer.parseInt(groupInfo.getEndTime())) {
					showToast("起始日期需小于结束日期");
					return;
				}
                // Only the label is blanked; groupInfo's end field keeps the marker until an end
                // date is picked.
                if (TextUtils.equals(groupInfo.getEndTime(), "99991231")) {
                    mTimeEnd.setText("");
                }
				groupInfo.setStartTime(timeStr);
			} else {
				String timeStr = DateUtils.format(orgDate, "yyyyMMdd");
				// While the start holds the marker 99991231, every real end is smaller and is
				// rejected, so the start has to be picked first.
				if (isValidDate(groupInfo.getStartTime()) && Integer.parseInt(timeStr) < Integer.parseInt(groupInfo.getStartTime())) {
					showToast("结束日期需大于起始日期");
					return;
				}
				groupInfo.setEndTime(timeStr);
			}
			// Reached only after the check passed. The view shows yyyy/MM/dd while groupInfo keeps
			// yyyyMMdd.
			pickingTimeView.setText(DateUtils.format(orgDate, "yyyy/MM/dd"));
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
					// Only the first returned path is forwarded; when the list is empty, nothing
					// is sent.
					presenter.saveText(paths.get(0));
				}
			}
		}
	}

	private void onSave(View ignored) {
		// The text fields are copied before validation, so the edits stay in groupInfo even when
		// the toast shows.
		groupInfo.setLicenseName(mLicenseName.getText().toString());
		groupInfo.setBusinessNo(mBusinessNo.getText().toString());
		if (!isFormComplete()) {
			showToast("请将信息填写完整");
			return;
		}
		Intent intent = new Intent();
		// The caller reads the edited groupInfo back from the "content" extra.
		intent.putExtra("content", groupInfo);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Both date views share this handler; it stores the tapped view first because the dialog's
	 * outcome applies to that view.
	 */
	@OnClick({R.id.time_star, R.id.time_end}) public void onClick(View v) {
		switch (v.getId()) {
			case R.id.time_star:
				pickingTimeView = mTimeStar;
				showValidityDialog();
				break;
			case R.id.time_end:
				pickingTimeView = mTimeEnd;
				showValidityDialog();
				break;
		}
	}

	private void showValidityDialog() {
		if (validityDialog == null) {
			TipsDialog.Builder builder = TipsDialog.builder(this);
			builder.setTitle("选择有效期");
			builder.setMessage("如果证件长期有效，请选择\"长期有效\",否则选择具体时间");
			builder.setButtons((dialog, which) -> {
				onValidityChosen(dialog, which);
			}, "长期有效", "具体时间");
			validityDialog = builder.create();
		}

		validityDialog.show();
	}

	private void onValidityChosen(TipsDialog dialog, int which) {
		dialog.dismiss();
		// Index 0 is the first button passed to setButtons. It writes the marker to both fields
		// and both labels, whichever view was tapped.
		if (which == 0) {
			mTimeStar.setText("长期有效");
			mTimeEnd.setText("长期有效");
			groupInfo.setEndTime("99991231");
			groupInfo.setStartTime("99991231");
		} else {
			showDatePicker();
		}
	}

	private void showDatePicker() {
		// Seeds the picker with the tapped view's current date. The long-term label or an empty
		// text falls back to today. Parsing uses yyyy/MM/dd, the same form applyPickedDate and
		// formatDisplayDate write; on a parse failure the picker keeps its previous date.
		String str = pickingTimeView.getText().toString();
		if (!TextUtils.equals(str, "长期有效") && !TextUtils.isEmpty(str)) {
			try {
				datePicker.setDate(new SimpleDateFormat("yyyy/MM/dd").parse(str));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			datePicker.setDate(new Date());
		}
		datePicker.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
	}
}
