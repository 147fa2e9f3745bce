/*
 * Pages a ViewPager through TabFragment1 instances, building each page's fragment from its index,
 * with a page count fixed at construction.
 */
package com.Jalrifen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.Fragment.TabFragment1;

public class PagerrAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerrAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Called when a page needs a fragment; position runs from 0 to mNumOfTabs - 1.
        return TabFragment1.newInstance(position);
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
