/*
 * Serves the unbind steps as ViewPager pages, one fragment per UnbindStep, in list order.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindmainaccount;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class UnbindMainAccountViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so the page count follows later changes to the caller's list.
     */
    private List<UnbindStep> fragments;

    public UnbindMainAccountViewPagerAdapter(final FragmentManager fm, List<UnbindStep> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Each UnbindStep in the list must also be a Fragment, or this cast throws
        // ClassCastException.
        return (Fragment) fragments.get(position);
    }

    // Pages are kept alive; nothing is destroyed when swiping away.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
