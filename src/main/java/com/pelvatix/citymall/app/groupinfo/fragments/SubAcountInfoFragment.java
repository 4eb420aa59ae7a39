/*
 * Displays the current user's sub-account profile, read from CacheStore: name and contact fields,
 * one chip per role, and one row per purchase shop with a shop count. Views are bound and filled
 * in onViewCreated, after onCreateView has inflated the layout. showGroupInfo is ignored. The only
 * editable row is email: tapping it opens the shared editor, and the new value comes back through
 * showValue.
 */
package com.pelvatix.citymall.app.groupinfo.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.groupinfo.GroupInfoUpdatable;
import com.pelvatix.citymall.base.BaseLoadFragment;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.groupinfo.ChangeGroupInfoParams;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.RouterUtils;

import java.util.Arrays;
import java.util.List;

public class SubAcountInfoFragment extends BaseLoadFragment implements GroupInfoUpdatable {

    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.txt_purchaserName)
    TextView mPurchaserName;
    @BindView(R.id.txt_purchaserUserName)
    TextView mPurchaserUserName;
    @BindView(R.id.txt_purchaserUserCode)
    TextView mPurchaserUserCode;
    @BindView(R.id.txt_loginPhone)
    TextView mLoginPhone;
    @BindView(R.id.txt_email)
    TextView mEmail;
    @BindView(R.id.ll_roles)
    LinearLayout mLLRoles;
    @BindView(R.id.ll_shops)
    LinearLayout mLLShops;
    @BindView(R.id.txt_shop)
    TextView mShop;

    /**
     * Reads the cached user once per view creation. Each call appends to the role and shop
     * containers rather than replacing their children.
     */
    private void bindUserInfo() {
        UserBean userBean = CacheStore.getCurrentUser();

        mPurchaserName.setText(userBean.getPurchaserName());
        mPurchaserUserName.setText(userBean.getPurchaserUserName());
        mPurchaserUserCode.setText(userBean.getPurchaserUserCode());
        mLoginPhone.setText(userBean.getLoginPhone());
        mEmail.setText(userBean.getEmail());

        showRoles(userBean);
        showShops(userBean);
    }

    private void showRoles(UserBean userBean) {
        // One LayoutParams instance is shared by every chip, giving a 10dp left margin between
        // chips and 10dp padding on all sides.
        int padding = DensityUtils.dp2px(10);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(padding, 0, 0, 0);

        // Roles arrive as one comma-separated string, so "A,B" gives two chips. An empty string
        // still yields one empty chip, because split returns a single empty element.
        List<String> roleNames = Arrays.asList(userBean.getRoleNames().split(","));
        for (String roleName : roleNames) {
            TextView textView = new TextView(getContext());
            textView.setText(roleName);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(p);
            textView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_gray_radius_5_solid));
            mLLRoles.addView(textView);
        }
    }

    private void showShops(UserBean userBean) {
        List<PurchaseShop> purchaseShopList = userBean.getPurchaseShops();
        // The label is the list size followed by 家, so three shops show 3家.
        mShop.setText(String.valueOf(purchaseShopList.size()) + "家");
        int padding = DensityUtils.dp2px(10);
        Drawable img = ContextCompat.getDrawable(getActivity(), R.drawable.ic_order_confirm_shop);
        // setCompoundDrawables draws nothing without bounds, unlike its WithIntrinsicBounds
        // variant. The same drawable and the same 45dp-high LayoutParams are reused for every row.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45));
        for (PurchaseShop purchaseShop : purchaseShopList) {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(p);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            textView.setCompoundDrawables(img, null, null, null);
            textView.setPadding(0, padding, 0, padding);
            textView.setText(purchaseShop.getShopName());
            mLLShops.addView(textView);
        }

    }

    /**
     * Sub-account data comes from the cache, not from the group response, so this does nothing.
     */
    @Override
    public void showGroupInfo(GroupInfoResp resp) {
    }

    @OnClick({R.id.txt_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_email: {
                ChangeGroupInfoParams changeGroupInfo = new ChangeGroupInfoParams();
                changeGroupInfo.setContent(mEmail.getText().toString());
                changeGroupInfo.setHeaderTitle(ChangeGroupInfoParams.ChangeContent.SUBEMAIL);
                // Request code 99 marks the email edit, and the editor is launched from the host
                // activity.
                RouterUtils.navigateWithParcelableForResult("/activity/change/group/info", getActivity(), 99, changeGroupInfo);
            }
            break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates here; binding waits until onViewCreated, when the views exist.
        return inflater.inflate(R.layout.fragment_subaccount_groupinfo, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs against the view passed in, and the fields are filled immediately
        // afterwards.
        unbinder = ButterKnife.bind(this, view);
        bindUserInfo();
    }

    @Override
    public void showValue(Object value) {
        // Email is the only editable row, so any returned value is written there.
        mEmail.setText(value.toString());
    }
}
