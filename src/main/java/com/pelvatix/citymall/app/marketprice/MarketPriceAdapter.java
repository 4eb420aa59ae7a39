/*
 * Pager adapter that serves a fixed list of fragments and their tab titles to a ViewPager. The
 * list and the title array are both indexed by page position, so they must be the same length and
 * in the same order.
 */
package com.pelvatix.citymall.app.marketprice;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MarketPriceAdapter extends FragmentPagerAdapter {

    private List<Object> fragments;
    private String[] tabTitles;

    public MarketPriceAdapter(FragmentManager fm, List<Object> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        tabTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The list holds Object, so anything that is not a Fragment fails here with a
        // ClassCastException.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Needs at least getCount() titles, or the array index throws.
        return tabTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
        Object object) {
        super.destroyItem(container, position, object);
    }
}
