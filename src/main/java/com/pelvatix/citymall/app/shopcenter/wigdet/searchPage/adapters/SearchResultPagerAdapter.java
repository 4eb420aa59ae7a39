/*
 * Pages result fragments under tab titles; the list is typed as Object, so getItem casts each
 * entry to Fragment and a non-Fragment entry fails there. Count follows titles, not the fragment
 * list.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SearchResultPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Object> fragments;

    public SearchResultPagerAdapter(FragmentManager fm, List<String> titles, List<Object> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Empty, so the base class's detach is skipped and pages that scroll away keep their
     * fragments.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

}
