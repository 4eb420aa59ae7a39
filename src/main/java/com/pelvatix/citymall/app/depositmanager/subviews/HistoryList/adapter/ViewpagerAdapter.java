/*
 * Supplies the history pages to a ViewPager from a fixed list of fragments, with tab titles read
 * from a parallel array at the same position. The page count comes only from the fragment list, so
 * the titles array must be at least as long.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryList.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvatix.citymall.app.depositmanager.subviews.HistoryList.HistoryListView;

import java.util.List;

public class ViewpagerAdapter extends FragmentPagerAdapter {
    private List<HistoryListView> fragments;
    private String[] titles;

    public ViewpagerAdapter(FragmentManager fm,
                            String[] titles,
                            List<HistoryListView> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    /**
     * Because super is not called, pages scrolled out of range keep their views and loaded data
     * when the user returns to that tab.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Keep pages attached instead of detaching them
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
