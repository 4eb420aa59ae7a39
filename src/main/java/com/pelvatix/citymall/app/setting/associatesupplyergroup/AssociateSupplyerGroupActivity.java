/*
 * Shows whether the current purchaser is linked to a supply-chain group and lets the user link
 * one. On creation it sends a status query (action type 1) through the presenter. The reply comes
 * back to showGroupState, which reads the action type of the shared request field to decide how to
 * render it. A reply without a group ID shows the binding form and a submit button gated by text
 * watchers; otherwise the linked group's name and ID are shown. Submitting reuses the same
 * request, switches it to action type 2 and fills in the three form fields.
 */
package com.pelvatix.citymall.app.setting.associatesupplyergroup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.setting.AssociateReq;
import com.pelvatix.citymall.bean.setting.AssociateResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.wigdet.EmptyView;

/**
 * 关联供应链集团
 */
@Route(path = "/activity/setting/associate/supplyer/group", extras = 1)
public class AssociateSupplyerGroupActivity extends BaseLoadActivity implements AssociateSupplyerGroupView {

	@BindView(R.id.ed_group_count)
	EditText mGroupCount;
	@BindView(R.id.edt_manager_count)
	EditText mManagerCount;
	@BindView(R.id.edt_password)
	EditText mPassword;
	@BindView(R.id.txt_submit)
	TextView mSubmit;
	@BindView(R.id.ll_bind)
	LinearLayout mLBind;
	@BindView(R.id.ll_show)
	LinearLayout mLShow;
	@BindView(R.id.txt_show)
	TextView mTshow;
	@BindView(R.id.group_name)
	TextView mGroupName;
	@BindView(R.id.txt_group_name)
	TextView mShowGroupName;
	@BindView(R.id.txt_group_id)
	TextView mShowGroupId;

	/**
	 * Shared between the status query and the bind submit. showGroupState switches on its action
	 * type, so it must be the request whose reply is being rendered. It is created in
	 * loadBindStatus or reloadStatus before onClick can use it.
	 */
	private AssociateReq request;
	private AssociateSupplyerGroupPresenter presenter;
	private Unbinder unbinder;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_associate_supplyer_group);
		unbinder = ButterKnife.bind(this);
		presenter = AssociateSupplyerGroupPresenterImpl.create();
		// attachView must run before loadBindStatus, because the presenter calls back into the
		// view as soon as the request is subscribed.
		presenter.attachView(this);
		loadBindStatus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void showError(UseCaseException e) {
		super.showError(e);
		// Only network-level errors replace the content with a retry view whose button calls
		// reloadStatus; other levels get just the base handling.
		if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
			EmptyView.builder(this).build().setNetError(this::reloadStatus);
		}
	}

	/**
	 * 绑定集团状态
	 */
	private void loadBindStatus() {
		mGroupName.setText(CacheStore.getCurrentUser().getPurchaserName());
		request = new AssociateReq();
		// Action type 1 asks for the current binding; type 2, set in onClick, performs the bind.
		// Source 1 is sent in both cases.
		request.setActionType(1);
		request.setSource(1);
		presenter.submit(request);
	}

	/**
	 * 重新加载
	 */
	private void reloadStatus(View view) {
		// Builds the same status query as loadBindStatus but leaves the purchaser name alone; it
		// takes a View so it can serve as the retry click callback.
		request = new AssociateReq();
		request.setActionType(1);
		request.setSource(1);
		presenter.submit(request);
	}


	@OnClick({R.id.txt_submit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.txt_submit:
				// Mutates the existing request instead of building a new one, so showGroupState
				// later sees type 2 and renders the reply as a linked group. The field texts are
				// sent exactly as typed.
				request.setActionType(2);
				request.setAdminAccount(mManagerCount.getText().toString());
				request.setLoginPwd(mPassword.getText().toString());
				request.setBusinessAccount(mGroupCount.getText().toString());
				presenter.submit(request);
				break;
		}
	}

	@Override
	public void showGroupState(AssociateResp resp) {
		switch (request.getActionType()) {
			case 1:
				if (TextUtils.isEmpty(resp.getGroupID())) {// 不存在关联集团
					mLBind.setVisibility(View.VISIBLE);
					mSubmit.setVisibility(View.VISIBLE);
					mLShow.setVisibility(View.GONE);
					mTshow.setVisibility(View.GONE);
					// Watchers are attached only here, once a reply shows no linked group, so from
					// then on the button's enabled state follows the three inputs.
					FormTextWatcher watcher = new FormTextWatcher();
					mGroupCount.addTextChangedListener(watcher);
					mManagerCount.addTextChangedListener(watcher);
					mPassword.addTextChangedListener(watcher);
				} else {// 存在关联集团
					mLBind.setVisibility(View.GONE);
					mSubmit.setVisibility(View.GONE);
					mLShow.setVisibility(View.VISIBLE);
					mTshow.setVisibility(View.VISIBLE);
					mShowGroupName.setText(resp.getGroupName());
					mShowGroupId.setText(resp.getGroupID());
				}
				break;
			case 2:
				// After a bind call the reply is rendered as linked without checking whether it
				// carries a group ID.
				mLBind.setVisibility(View.GONE);
				mSubmit.setVisibility(View.GONE);
				mLShow.setVisibility(View.VISIBLE);
				mTshow.setVisibility(View.VISIBLE);
				mShowGroupName.setText(resp.getGroupName());
				mShowGroupId.setText(resp.getGroupID());
				break;
			default:
				break;
		}
	}

	/**
	 * Shared by all three inputs: whichever field changes, all three are rechecked.
	 */
	private class FormTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// True only when every field holds at least one character. For example, a filled group
			// account and admin account with an empty password gives false.
			mSubmit.setEnabled(mGroupCount.getText().toString().length() > 0 &&
					           mManagerCount.getText().toString().length() > 0 &&
					           mPassword.getText().toString().length() > 0);
		}
	}
}
