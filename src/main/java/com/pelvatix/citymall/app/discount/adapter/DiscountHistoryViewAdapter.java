/*
 * Serves a fixed list of fragments and their tab titles to a view pager, so page i shows
 * fragments.get(i) under titles[i].
 */
package com.pelvatix.citymall.app.discount.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DiscountHistoryViewAdapter extends FragmentPagerAdapter {

    /**
     * The page count comes from this list's size, so titles needs at least as many entries or
     * getPageTitle throws for the later positions.
     */
    private List<Fragment> fragments;
    private String[] titles;

    public DiscountHistoryViewAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept instead of being destroyed.
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
