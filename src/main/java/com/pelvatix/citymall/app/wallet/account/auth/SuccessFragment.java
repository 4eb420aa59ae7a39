/*
 * Shows the fixed success screen of wallet authentication. createView inflates the layout and
 * binds it, and onDestroyView releases that binding before the base teardown. It loads no data and
 * reports no account number.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hll_mall_app.R;

public class SuccessFragment extends BaseAuthFragment {
    private Unbinder unbinder;

    @Override
    public String getAccountNumber() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroyView() {
        // unbinder is only assigned in createView, so this assumes the view was created before it
        // is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet_auth_success, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
