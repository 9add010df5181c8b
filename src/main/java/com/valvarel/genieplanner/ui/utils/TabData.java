/*
 * Pairs a tab title with the Fragment class to create for that tab.
 */
package com.valvarel.genieplanner.ui.utils;

import android.app.Fragment;

public class TabData {
    public String title;
    public Class<? extends Fragment> fragmentClass;


    public TabData(String title, Class<? extends Fragment> fragmentClass) {
        this.title = title;
        this.fragmentClass = fragmentClass;
    }
}
