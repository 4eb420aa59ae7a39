/*
 * Shows a group's base details (logo, name, area, address and contact fields) and lets the user
 * edit them. showGroupInfo fills the views and copies the area into shopArea, which seeds the area
 * popup when it is first opened. Choosing an area or uploading a logo sends a partial
 * GroupInfoChangeReq through groupInfoPresenter. A text-field tap opens an edit screen for result
 * with the shared changeParams and remembers that field in currentTextView, so a later showValue
 * writes into it. saveText hands a path to detailPresenter for upload, which calls back
 * updateGroupLogo. Both presenters are created and attached only in onCreateView, so calls made
 * before that reach null presenters.
 */
package com.pelvatix.citymall.app.groupinfo.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.groupinfo.EditTextPresenter;
import com.pelvatix.citymall.app.groupinfo.EditTextPresenterImpl;
import com.pelvatix.citymall.app.groupinfo.EditTextView;
import com.pelvatix.citymall.app.groupinfo.GroupInfoChangePresenterImpl;
import com.pelvatix.citymall.app.groupinfo.GroupInfoPresenter;
import com.pelvatix.citymall.app.groupinfo.GroupInfoUpdatable;
import com.pelvatix.citymall.app.groupinfo.GroupInfoView;
import com.pelvatix.citymall.base.BaseLoadFragment;
import com.pelvatix.citymall.bean.event.UpdateGroupImgEvent;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.groupinfo.ChangeGroupInfoParams;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoChangeReq;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.AreaSelectPopup2;

import org.greenrobot.eventbus.EventBus;

public class BaseInfoFragment extends BaseLoadFragment implements GroupInfoUpdatable, GroupInfoView, EditTextView {

    @BindView(R.id.txt_location)
    TextView mLocation;
    @BindView(R.id.txt_address)
    TextView mAddress;
    @BindView(R.id.txt_linkman)
    TextView mLinkman;
    @BindView(R.id.txt_iphone)
    TextView mIhphone;
    @BindView(R.id.txt_fax)
    TextView mFax;
    @BindView(R.id.txt_email)
    TextView mEmail;
    @BindView(R.id.txt_company)
    TextView mCompany;
    @BindView(R.id.img_group)
    GlideImageView mImgGroup;
    private Unbinder unbinder;

    /**
     * Sends the partial change requests built in updateArea and updateGroupLogo.
     */
    private GroupInfoPresenter groupInfoPresenter;
    /**
     * Uploads the path given to saveText and calls back updateGroupLogo on this fragment.
     */
    private EditTextPresenter detailPresenter;

    /**
     * The text field of the last text tap. A logo tap sets it to null, so showValue then writes
     * nothing. A location tap leaves it unchanged, so it still points at the earlier field.
     */
    private TextView currentTextView;
    /**
     * Created lazily and reused across fields. Each tap overwrites content and header title before
     * navigating, so only the latest values travel.
     */
    private ChangeGroupInfoParams changeParams;
    /**
     * Built on the first location tap and kept. restoreSelection and the listener are set only
     * then, so later taps reuse that popup as it is.
     */
    private AreaSelectPopup2 areaPopup;
    /**
     * Starts with no fields set and is filled by showGroupInfo. If the popup is first opened
     * before that, it is restored from this unset bean.
     */
    private ShopInfoResp.ShopAreaDtoBean shopArea = new ShopInfoResp.ShopAreaDtoBean();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the layout's root are not resolved
        // against the container.
        View rootView = inflater.inflate(R.layout.fragment_group_base_info, null);
        // Binds the annotated fields and the clickEvent handler. The returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        groupInfoPresenter = GroupInfoChangePresenterImpl.create();
        // Attaching right after creation ensures the presenters have a view before any click or
        // callback can reach them.
        groupInfoPresenter.attachView(this);

        detailPresenter = EditTextPresenterImpl.newInstance();
        detailPresenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so view updates must not run until
        // onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void showGroupInfo(GroupInfoResp groupInfo) {
        // getGroupLogoUrl must be non-null. An empty URL shows the camera placeholder drawable
        // instead.
        if (groupInfo.getGroupLogoUrl().length() > 0) {
            mImgGroup.setImageURL(groupInfo.getGroupLogoUrl());
        } else {
            mImgGroup.setImageURL(R.drawable.ic_shop_camera);
        }
        mCompany.setText(groupInfo.getGroupName());
        // Names are joined with hyphens, for example province P, city C and district D give
        // "P-C-D". mCompany has no click binding, so the name is shown but not editable here.
        mLocation.setText(groupInfo.getGroupProvince() + "-" + groupInfo.getGroupCity() + "-" + groupInfo.getGroupDistrict());

        // Codes and names are both copied, so the popup can restore the current selection on its
        // first opening.
        shopArea.setShopProvinceCode(groupInfo.getGroupProvinceCode());
        shopArea.setShopCityCode(groupInfo.getGroupCityCode());
        shopArea.setShopDistrictCode(groupInfo.getGroupDistrictCode());

        shopArea.setShopProvince(groupInfo.getGroupProvince());
        shopArea.setShopCity(groupInfo.getGroupCity());
        shopArea.setShopDistrict(groupInfo.getGroupDistrict());

        mAddress.setText(groupInfo.getGroupAddress());
        mLinkman.setText(groupInfo.getLinkman());
        mIhphone.setText(groupInfo.getGroupPhone());
        mFax.setText(groupInfo.getFax());
        mEmail.setText(groupInfo.getGroupMail());

    }

    @Override
    public void onInfoSaved() {

    }

    @Override
    public void saveText(String path) {
        detailPresenter.saveText(path);
    }

    @OnClick({R.id.txt_location, R.id.txt_address, R.id.txt_linkman, R.id.txt_iphone, R.id.txt_fax, R.id.txt_email, R.id.img_group})
    public void clickEvent(View view) {
        switch (view.getId()) {
            // Location is edited in place through the popup rather than a separate screen. The
            // chosen area goes to updateArea.
            case R.id.txt_location:
                if (areaPopup == null) {
                    areaPopup = new AreaSelectPopup2(getActivity());
                    areaPopup.restoreSelection(shopArea);
                    areaPopup.setAreaChosenListener(this::updateArea);
                }
                // Shown over the activity's decor view at END gravity with zero offsets.
                // getActivity() is dereferenced, so the fragment must be attached.
                areaPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.END, 0, 0);
                break;
            // Each text case runs in the same order: set the target view, ensure params, copy the
            // current text as the starting content, set the header enum, then navigate. All five
            // cases share request code 99, so currentTextView is what identifies the field being
            // edited.
            case R.id.txt_linkman:
                currentTextView = mLinkman;
                ensureChangeParams();
                changeParams.setContent(mLinkman.getText().toString());
                changeParams.setHeaderTitle(ChangeGroupInfoParams.ChangeContent.LINKMAN);
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info", getActivity(), 99, changeParams);
                break;
            case R.id.txt_address:
                currentTextView = mAddress;
                ensureChangeParams();
                changeParams.setContent(mAddress.getText().toString());
                changeParams.setHeaderTitle(ChangeGroupInfoParams.ChangeContent.ADDRESS);
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info", getActivity(), 99, changeParams);
                break;
            case R.id.txt_iphone:
                currentTextView = mIhphone;
                ensureChangeParams();
                changeParams.setContent(mIhphone.getText().toString());
                changeParams.setHeaderTitle(ChangeGroupInfoParams.ChangeContent.IPHONE);
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info", getActivity(), 99, changeParams);
                break;
            case R.id.txt_fax:
                currentTextView = mFax;
                ensureChangeParams();
                changeParams.setContent(mFax.getText().toString());
                changeParams.setHeaderTitle(ChangeGroupInfoParams.ChangeContent.FAX);
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info", getActivity(), 99, changeParams);
                break;
            case R.id.txt_email:
                currentTextView = mEmail;
                ensureChangeParams();
                changeParams.setContent(mEmail.getText().toString());
                changeParams.setHeaderTitle(ChangeGroupInfoParams.ChangeContent.EMAIL);
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info", getActivity(), 99, changeParams);
                break;
            case R.id.img_group:
                // Clearing the target stops a later showValue from overwriting a text field.
                // requireActivity throws if the fragment is detached.
                currentTextView = null;
                DensityUtils.selectImage(requireActivity());
                break;
        }
    }

    private void ensureChangeParams() {
        if (changeParams == null) {
            changeParams = new ChangeGroupInfoParams();
        }
    }

    /**
     * Writes value.toString() into the remembered field. value must be non-null whenever a field
     * is remembered.
     */
    @Override
    public void showValue(Object value) {
        if (currentTextView != null) {
            currentTextView.setText(value.toString());
        }
    }

    /**
     * The label updates at once, before the presenter call. The request sets only the six area
     * fields and leaves the others unset. shopArea is not changed here.
     */
    private void updateArea(ShopInfoResp.ShopAreaDtoBean area) {
        mLocation.setText(String.format("%s-%s-%s", area.getShopProvince(), area.getShopCity(), area.getShopDistrict()));

        GroupInfoChangeReq req = new GroupInfoChangeReq();
        req.setGroupCity(area.getShopCity());
        req.setGroupCityCode(area.getShopCityCode());
        req.setGroupProvince(area.getShopProvince());
        req.setGroupProvinceCode(area.getShopProvinceCode());
        req.setGroupDistrictCode(area.getShopDistrictCode());
        req.setGroupDistrict(area.getShopDistrict());

        groupInfoPresenter.updateGroupInfo(req);
    }

    /**
     * Shows the new image and sends a logo-only change. It then copies the path into the cached
     * user: account type 0 stores it as the group logo, and any other type as the employee image.
     * Saving the cache and posting UpdateGroupImgEvent happen only when a current user is cached.
     * With no cached user, only the presenter update runs.
     */
    @Override
    public void updateGroupLogo(String path) {
        mImgGroup.setImageURL(path);
        GroupInfoChangeReq req = new GroupInfoChangeReq();
        req.setGroupLogoUrl(path);
        groupInfoPresenter.updateGroupInfo(req);

        UserBean bean = CacheStore.getCurrentUser();
        if (bean != null) {
            if (bean.getAccountType() == 0) {
                bean.setGroupLogoUrl(path);
            } else {
                bean.setEmployeeImg(path);
            }
            CacheStore.saveUser(bean);
            EventBus.getDefault().post(new UpdateGroupImgEvent());
        }

    }
}
