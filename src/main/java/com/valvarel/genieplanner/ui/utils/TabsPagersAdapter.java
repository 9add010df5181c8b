/*
 * A pager adapter that builds tabs from a list of TabData, creating each page's Fragment from its
 * class and using its title as the page title.
 */
package com.valvarel.genieplanner.ui.utils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.List;

public class TabsPagersAdapter extends FragmentPagerAdapter {
    private final List<TabData> tabs;
    private Context context;

    public TabsPagersAdapter(FragmentManager fm, final List<TabData> tabs, Context context) {
        super(fm);

        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        TabData tabData = tabs.get(i);
        // A new fragment is made from the class name with no arguments; FragmentPagerAdapter calls
        // this only when no fragment for that position exists yet.
        return Fragment.instantiate(context, tabData.fragmentClass.getName());
    }

    @Override
    public int getCount() {
        // Reads the list on every call, so it must not change without notifying the adapter.
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return tabs.get(i).title;
    }

}
