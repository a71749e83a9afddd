/*
 * Shows one bullet item as a pager page. newInstance packs the item, its index and the shared text
 * into arguments, and onCreate reads them back. onCreateView fills the texts and wires the arrow
 * icons so they move the hosting pager one page back or forward.
 */
package com.garvirio.nurseguide.ui.survive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.fromrelations.CompleteItem;

public class BulletItemSurvivingFragment extends Fragment {
    private CompleteItem item;
    private int position;
    private String maxText;

    private void showPrevious(ViewPager viewPager, View v) {
        // On page 0 this asks for page -1, and ViewPager clamps the target into range, so nothing
        // moves. The same clamping keeps the next arrow still on the last page.
        viewPager.setCurrentItem(position - 1, true);
    }

    private void showNext(ViewPager viewPager, View v) {
        viewPager.setCurrentItem(position + 1, true);
    }

    public static BulletItemSurvivingFragment newInstance(CompleteItem item, int position, String maxText) {
        BulletItemSurvivingFragment fragment = new BulletItemSurvivingFragment();
        Bundle args = new Bundle();
        // These key strings must match the ones read back in onCreate.
        args.putSerializable("Current complete content for bullet items type", item);
        args.putInt("Current position items type", position);
        args.putString("Max text that will be dispmayed in bullet items type", maxText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            item = (CompleteItem) getArguments().getSerializable("Current complete content for bullet items type");
            position = getArguments().getInt("Current position items type");
            maxText = getArguments().getString("Max text that will be dispmayed in bullet items type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bullet_item_surviving, container, false);

        TextView simulatorText = rootView.findViewById(R.id.text_current_item);
        TextView testHeightText = rootView.findViewById(R.id.text_test_height_item);
        TextView itemIndexText = rootView.findViewById(R.id.text_current_item_number);
        TextView currentPosition = rootView.findViewById(R.id.text_page_indicator);
        ImageView previousIcon = rootView.findViewById(R.id.image_previous_item);
        ImageView nextIcon = rootView.findViewById(R.id.image_next_item);
        // The container is the hosting pager.
        ViewPager viewPager = (ViewPager) container;

        // Every page shows the same adapter-wide text in this view.
        testHeightText.setText(maxText);
        itemIndexText.setText(item.getItem().getAnnotation());
        // Only the item's first complete content is displayed.
        simulatorText.setText(item.getFirstCompleteContent().getContent().getText());
        // The indicator is 1-based. For example, position 2 in a pager of 5 pages passes 3 and 5
        // to the format string.
        currentPosition.setText(getResources().getString(R.string.texte_current_to_total_item, position + 1, viewPager.getAdapter().getCount()));
        previousIcon.setOnClickListener(v -> showPrevious(viewPager, v));
        nextIcon.setOnClickListener(v -> showNext(viewPager, v));
        return rootView;
    }

}
