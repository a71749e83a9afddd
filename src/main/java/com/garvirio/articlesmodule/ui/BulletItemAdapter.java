/*
 * Pages a list of Book items, with one BulletItemFragment per page. Each page gets its position,
 * the total count and one maxText string, which is computed from the whole list in the
 * constructor, so every page receives the same value.
 */
package com.garvirio.articlesmodule.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.document.Book;

import app.util.LinkDetector;

public class BulletItemAdapter extends FragmentPagerAdapter {

    private List<Book> items;
    private String maxText;

    public BulletItemAdapter(FragmentManager fm, List<Book> items) {
        super(fm);
        this.items = items;
        // Computed once here, so later changes to the list do not update it.
        maxText = LinkDetector.getInstance().findLongestText(items);
    }

    @Override
    public Fragment getItem(int position) {
        return BulletItemFragment.newInstance(items.get(position), position, items.size(), maxText);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
