/*
 * Supplies a two-page pager, with the store ranking at index 0 and the city ranking at index 1.
 */
package com.quavanor.maimaifang.freedom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavanor.maimaifang.freedom.ui.ranking.RankCityFragment;
import com.quavanor.maimaifang.freedom.ui.ranking.RankStoreFragment;

import java.util.ArrayList;

public class RankPageAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public RankPageAdapter(FragmentManager fm) {
        super(fm);
        // Both fragments are created once here and returned on each getItem call, so a page's
        // position fixes which fragment it is.
        fragments = new ArrayList<>();
        fragments.add(new RankStoreFragment());
        fragments.add(new RankCityFragment());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
