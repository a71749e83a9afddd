/*
 * Shows lab categories as sections under sticky headers, filtered by the wheel selection.
 * onCreateView loads the categories for the default "all" choice, broadcasts and logs that choice,
 * and wires up the adapter, headers and wheel. Each wheel change goes through onWheelScroll to
 * filterByLetter, which scrolls to the top, clears the adapter's selection and swaps in the
 * categories for the new choice. Tapping an item's action broadcasts the same add-favorite request
 * as the alphabetical list.
 */
package com.garvirio.labvaluesmodule.ui;

import app.dictionary.ClickListener;
import app.dictionary.SelectionListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.engwheelcomponent_module.ui.AlphabetWheel;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.labs.DimenIds;
import app.labs.LabRegistry;
import app.labs.LabValuesLayoutRes;
import app.labs.ResourceIds;
import app.labs.StringIds;

import catalog.Category;
import catalog.Constant;

import wheel.WheelConfig;

public class ChecklistCategoryFragment extends Fragment implements ClickListener {
    private String selectedLetter;
    private RecyclerView recyclerView;
    private LabSectionAdapter adapter;
    /**
     * Stays 0 when created through newInstance, since no arguments are set, so the default browse
     * label is sent.
     */
    private int contentType;
    SectionHeaderDecoration stickyHeaderDecoration;


    private SectionHeaderDecoration.SectionCallback createHeaderCallback(List<Category> items) {

        return new SectionHeaderDecoration.SectionCallback() {
            @Override
            public boolean isHeaderPosition(int position) {
                // A section starts at position 0 or where the title changes. For example, titles
                // ["Blood","Blood","Urine"] give headers at 0 and 2.
                return position == 0 ||
                        !items.get(position).getTitle().equals(items.get(position - 1).getTitle());
            }

            @Override
            public String getHeaderText(int position) {
                return items.get(position).getTitle();
            }
        };
    }

    /**
     * The layout manager is passed in because this fragment does not keep it in a field.
     */
    private void scrollToFirstMatch(LinearLayoutManager layoutManager, Constant focusedItem) {
        //scroll to the first expanded result
        if (adapter.getExpandedPositions().size() > 0)
            layoutManager.scrollToPositionWithOffset(
                    adapter.getExpandedPositions().get(0) - 1, 0);
    }


    /**
     * Called when another item is selected on the wheel
     *
     * @param selectedItem the selected item
     */
    private void onWheelScroll(String selectedItem, Boolean dependent) {
        filterByLetter(selectedItem, dependent);
    }

    /**
     * No arguments are attached, so the argument branch in onCreate does not run for instances
     * made here.
     */
    public static ChecklistCategoryFragment newInstance() {
        ChecklistCategoryFragment fragment = new ChecklistCategoryFragment();
        return fragment;
    }


    private void filterByLetter(String selectedItem, Boolean dependent) {
        broadcastWheelScroll(selectedItem);
        List<Category> categories = LabRegistry.getLabValueBuilder().getCategoriesByLetter(selectedItem);
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        // The selection is cleared before new sections arrive, so positions chosen in the old list
        // do not carry over.
        adapter.clearSelection();
        adapter.setSections(categories);
        //add the sticky headers
        recyclerView.removeItemDecoration(stickyHeaderDecoration);
        stickyHeaderDecoration = new SectionHeaderDecoration(getContext(),
                getResources().getDimensionPixelSize(DimenIds.section_header_height), true, createHeaderCallback(categories), LabValuesLayoutRes.section_header, ResourceIds.header_title);
        recyclerView.addItemDecoration(stickyHeaderDecoration);
    }

    private void broadcastWheelScroll(String selectedItem) {
        Intent intent = new Intent("com.wheel.WHEEL_SCROLL");
        intent.putExtra("character", selectedItem);
        intent.putExtra("browse_checklist", getString(StringIds.browse_checklist));
        // Content type 2 overwrites the label under the same extra key with the secondary text.
        if (contentType == 2) {
            intent.putExtra("browse_checklist", getString(StringIds.browse_checklist_secondary));

        }
        if (getActivity() != null) {
            getActivity().sendBroadcast(intent);
        }
        if (selectedItem.equals(getResources().getString(StringIds.all)))
            LabRegistry.getLabValueBuilder().logEvent("LabValues", "LabValues Wheel selection", "LabValues_Wheel_All");
        else
            LabRegistry.getLabValueBuilder().logEvent("LabValues", "LabValues Wheel selection", "LabValues_Wheel_" + selectedItem);
    }


    @Override
    public void onAction(Object item) {
        Intent intent = new Intent("com.garvirio.checkList.ACTION_ADD_FAVORITE");
        // Assumes the item is a Constant, looks up its id by name, and sends fixed content type 4,
        // type 18 and sub type 0.
        intent.putExtra("favoriteItemId", LabRegistry.getLabValueBuilder().getIdByName(((Constant) item).getName()));
        intent.putExtra("Current content type", 4);
        intent.putExtra("type", 18);
        intent.putExtra("subType", 0);
        // The HTML-formatted name is preferred when present, otherwise the plain name is used.
        intent.putExtra("title", ((Constant) item).getNameFormatHTML() != null ? ((Constant) item).getNameFormatHTML() : ((Constant) item).getName());
        if (getActivity() != null) {
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectedLetter = getResources().getString(StringIds.all);


        if (getArguments() != null) {
            contentType = getArguments().getInt("Current content type");
            int favoriteItemId = getArguments().getInt("favoriteItemId", -1);
            int searchedItemId = getArguments().getInt("searchedItemId", -1);
            String searchedText = getArguments().getString("text of searched");
        }

        List<Category> categories = LabRegistry.getLabValueBuilder().getCategories();
        List<String> titles = new LinkedList<>();

        for (int i = 0; i < categories.size(); i++) {
            titles.add(categories.get(i).getTitle());
        }

        WheelConfig config = new WheelConfig();
        // Titles are sorted first, then the "all" entry is inserted at the front so it stays
        // first.
        Collections.sort(titles);
        titles.add(0, getResources().getString(StringIds.all));
        config.setItems(titles);
        config.setAlphabetical(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(LabValuesLayoutRes.fragment_checklist_category, container, false);
        recyclerView = root.findViewById(ResourceIds.category_recycler_view);
        AlphabetWheel alphabetWheel = root.findViewById(ResourceIds.alphabet_wheel);

        // The wheel starts on the "all" entry set in onCreate.
        alphabetWheel.setSelectedCharacter(selectedLetter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        SelectionListener selectionListener = focusedItem -> scrollToFirstMatch(layoutManager, focusedItem);

        // The initial choice is broadcast and logged once, before any wheel interaction.
        broadcastWheelScroll(selectedLetter);

        // These are the categories for the default choice. The same list feeds both the adapter
        // and the header callback so their positions match.
        List<Category> constants = LabRegistry.getLabValueBuilder().getCategoriesByLetter(selectedLetter);

        adapter = new LabSectionAdapter(getActivity(), constants, selectionListener, this::onAction);
        recyclerView.setAdapter(adapter);
        stickyHeaderDecoration = new SectionHeaderDecoration(getContext(),
                getResources().getDimensionPixelSize(DimenIds.section_header_height), true, createHeaderCallback(constants), LabValuesLayoutRes.section_header, ResourceIds.header_title);
        recyclerView.addItemDecoration(stickyHeaderDecoration);

        // Later wheel changes reload the categories through onWheelScroll.
        alphabetWheel.setOnWheelScrollListener((selectedItem, dependent) -> {
            onWheelScroll(selectedItem, dependent);
        });

        return root;
    }

}
