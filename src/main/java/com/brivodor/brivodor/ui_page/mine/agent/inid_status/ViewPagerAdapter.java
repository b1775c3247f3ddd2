package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages for a tabbed screen: the given fragments with the given titles (page i has title i). Being a
 * FragmentPagerAdapter, each page stays in the FragmentManager under the tag "android:switcher:&lt;pager id&gt;:&lt;i&gt;",
 * which is how the pages find their siblings.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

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
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
