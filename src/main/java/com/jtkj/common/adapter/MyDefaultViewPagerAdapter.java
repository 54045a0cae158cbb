/*
 * Pages two parallel lists given at construction: position n shows fragments.get(n) with the tab
 * title titles.get(n). Only fragments sets the page count, so titles needs at least as many
 * entries as fragments.
 */
package com.jtkj.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the given fragments, titled by the given titles.
 */
public class MyDefaultViewPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    /**
     * behavior goes straight to FragmentPagerAdapter, for example
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
     */
    public MyDefaultViewPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is shorter than fragments, asking for the title of a later page throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
