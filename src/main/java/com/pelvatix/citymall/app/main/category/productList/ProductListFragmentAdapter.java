/*
 * Feeds a ViewPager with fragments and tab titles from two lists that share indexes. The count
 * comes from titles, so fragments must be at least as long. destroyItem is overridden with an
 * empty body, so pages that leave the offscreen limit are never detached and keep their fragments
 * and views.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ProductListFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    public ProductListFragmentAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    /**
     * 此方法用来显示tab上的名字
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
