/*
 * Feeds a ViewPager one BulletItemSurvivingFragment per CompleteItem. Each page gets its item, its
 * index, and one shared text that the constructor resolves once from the whole list.
 */
package com.garvirio.nurseguide.ui.survive;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvirio.core.entities.fromrelations.CompleteItem;

import utils.MaxTextResolver;

import java.util.List;

public class BulletItemAdapter extends FragmentPagerAdapter {
    private List<CompleteItem> items;
    private String maxText;

    public BulletItemAdapter(FragmentManager fm, List<CompleteItem> completeItems) {
        super(fm);
        this.items = completeItems;
        // Computed once at construction. getCount reads the list live, but this text is not
        // recomputed.
        this.maxText = MaxTextResolver.getInstance().resolveMaxText(completeItems);
    }

    @Override
    public Fragment getItem(int position) {
        return BulletItemSurvivingFragment.newInstance(items.get(position), position, maxText);
    }

    @Override
    public int getCount() {
        return items.size();
    }


}
