/*
 * Lists the sections of one home category. The category arrives as a serializable argument, its
 * title is localized into the header, and its section list feeds a SectionAdapter in a
 * RecyclerView. Tapping a row sends that section's id to the content screen through a navigation
 * action. The back icon hands off to the activity's back handling.
 */
package com.garvirio.nurseguide.ui.survive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.FigureListener;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;
import com.garvirio.nurseguide.ui.misc.BaseFragment;

import utils.DensityConverter;

import navigation.NavigationHelper;

import app.ui2.SectionAdapter;

public class FachListFragment extends BaseFragment {
    private CompleteHomeCategory category;

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once here, and then used by onCreateView for the title, the list and the row
            // clicks.
            category = (CompleteHomeCategory) getArguments().getSerializable("Argument intent home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fach_list, container, false);


        ImageView backIcon = rootView.findViewById(R.id.icon_back_anatomy);
        TextView fashTitle = rootView.findViewById(R.id.title_anatomy);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycle_view_fach);

        // The header text is looked up through DensityConverter from the category's stored title.
        fashTitle.setText(DensityConverter.getInstance().getLocalizedTitle(getContext(), category.getHomeCategory().getTitle()));
        // A LinearLayoutManager built without an orientation lays its rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        SectionAdapter sectionAdapter = new SectionAdapter(getContext(), category.getHomeSectionList());
        recyclerView.setAdapter(sectionAdapter);

        sectionAdapter.setClickListener(new FigureListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The click position indexes the same list the adapter was built from, so position
                // 0 opens the first section.
                if (category.getHomeSectionList() != null && !category.getHomeSectionList().isEmpty()) {
                    // Open the content screen of the clicked section.
                    Bundle bundle = new Bundle();
                    // This key matches the one FachContentFragment reads in onCreate.
                    bundle.putInt("section id key type", category.getHomeSectionList().get(position).getId());
                    // The navigation host is found in the activity by main_frag, not taken from
                    // this fragment's own view.
                    NavigationHelper.forActivity(getActivity(), R.id.main_frag).navigate(R.id.action_fachListFragment_to_fachContentFragment,bundle);
                }

            }
        });


        backIcon.setOnClickListener(v -> onBackClicked(v));
        return rootView;
    }

}
