/*
 * Serves a caller-owned list of fragments to a ViewPager by index, taking the page count from the
 * list size.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so later changes to the list show up in getCount and getItem.
     */
    private List<Fragment> fragments;

    public HomeFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
