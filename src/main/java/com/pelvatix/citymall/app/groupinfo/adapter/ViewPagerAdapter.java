/*
 * Serves a fixed list of GroupInfoUpdatable pages and their titles to a ViewPager. The page count
 * follows the fragments list only, and titles are read at the same index. Both lists must
 * therefore be aligned, and titles must be at least as long as fragments, or getPageTitle throws.
 */
package com.pelvatix.citymall.app.groupinfo.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvatix.citymall.app.groupinfo.GroupInfoUpdatable;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<GroupInfoUpdatable> fragments;
    private List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<String> titles, List<GroupInfoUpdatable> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Not calling super leaves each page's fragment attached after it moves out of the pager's
     * range, so its views and state persist.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept instead of being destroyed.
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each element must also be a Fragment, or this cast throws ClassCastException.
        return (Fragment) fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
