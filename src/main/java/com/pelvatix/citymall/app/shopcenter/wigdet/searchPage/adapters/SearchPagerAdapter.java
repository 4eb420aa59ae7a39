/*
 * Feeds search fragments and their tab titles to a ViewPager, casting each SearchFragmentView back
 * to Fragment. The page count comes from titles, so fragments must hold at least as many entries
 * or getItem throws.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchFragmentView;

import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<SearchFragmentView> fragments;

    public SearchPagerAdapter(FragmentManager fm, List<String> titles,List<SearchFragmentView> fragments) {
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
     * Left empty so the base class never detaches the fragment, keeping pages that scroll away
     * alive.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
