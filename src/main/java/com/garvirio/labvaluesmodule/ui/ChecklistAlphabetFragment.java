/*
 * Shows lab items grouped under letter headers and driven by an alphabet wheel. onCreate builds
 * the letter list, and onCreateView wires up the adapter, sticky headers and wheel. When a
 * searched or favorite id is given, onCreateView also moves the wheel to the item's first letter
 * and expands and scrolls to its row. Each wheel change runs filterByLetter, which swaps the
 * adapter's letters and rebuilds the header decoration. Every letter choice is broadcast and
 * logged through broadcastWheelScroll, and tapping an item's action broadcasts a request to add it
 * as a favorite.
 */
package com.garvirio.labvaluesmodule.ui;

import app.dictionary.ClickListener;
import app.dictionary.SelectionListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.engwheelcomponent_module.ui.AlphabetWheel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.labs.DimenIds;
import app.labs.LabRegistry;
import app.labs.LabValuesLayoutRes;
import app.labs.ResourceIds;
import app.labs.StringIds;

import catalog.Constant;

import wheel.WheelConfig;

public class ChecklistAlphabetFragment extends Fragment implements ClickListener {
    /**
     * Letters from the builder's list, in its order, that have at least one item. The entry at
     * index 0 is never included.
     */
    private List<String> letters;
    private String selectedLetter;
    private int contentType;
    private int favoriteItemId;
    private int searchedItemId;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LabCategoryAdapter adapter;
    private AlphabetWheel alphabetWheel;
    SectionHeaderDecoration stickyHeaderDecoration;
    LinearSmoothScroller smoothScroller;
    private ConstraintLayout noResultsLayout;
    /**
     * Holds the searched id, then the favorite id, each -1 when not given, for the adapter to
     * highlight.
     */
    ArrayList<Integer> highlightedIds = new ArrayList<>();
    private String searchedText = "";


    /**
     * Puts a fresh layout manager on the list and keeps the field pointing at it, which
     * scrollToFirstMatch later uses.
     */
    private void selectPosition(Integer columnCategoryLabsFilteredListPosition) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        smoothScroller.setTargetPosition(columnCategoryLabsFilteredListPosition);
        // Only targets past position 13 are scrolled to smoothly. For example, 20 scrolls there,
        // while 5 only expands in place.
        if (columnCategoryLabsFilteredListPosition > 13) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
        // Marks the row expanded and asks for a rebind so the expansion is drawn.
        adapter.addExpanded(columnCategoryLabsFilteredListPosition);
        adapter.notifyItemChanged(columnCategoryLabsFilteredListPosition);
    }

    private SectionHeaderDecoration.SectionCallback createHeaderCallback(List<String> items) {

        return new SectionHeaderDecoration.SectionCallback() {
            @Override
            public boolean isHeaderPosition(int position) {
                // A row starts a section when it is first or differs from the row before it. For
                // example, ["A","A","B"] gives headers at 0 and 2.
                return position == 0 ||
                        !items.get(position).equals(items.get(position - 1));
            }

            @Override
            public String getHeaderText(int position) {
                return items.get(position);
            }
        };
    }

    private void scrollToFirstMatch(Constant focusedItem) {
        //scroll to the first expanded result
        if (adapter.getExpandedPositions().size() > 0)
            layoutManager.scrollToPositionWithOffset(
                    adapter.getExpandedPositions().get(0) - 1, 0);
    }

    /**
     * Content type is not put into the arguments, so contentType reads as 0 here.
     */
    public static ChecklistAlphabetFragment newInstance(String text, int searchItemId, int favoriteItemId) {

        ChecklistAlphabetFragment fragment = new ChecklistAlphabetFragment();
        Bundle args = new Bundle();
        args.putInt("searchedItemId", searchItemId);
        args.putInt("favoriteItemId", favoriteItemId);
        args.putString("text of searched", text);
        fragment.setArguments(args);
        return fragment;

    }


    /**
     * Shows the items of the letter selected on the wheel
     * @param selectedItem the selected letter
     */
    private void filterByLetter(String selectedItem, Boolean dependent) {
        // The choice is broadcast and logged before the list changes.
        broadcastWheelScroll(selectedItem);
        List<Constant> constants = Collections.emptyList();
        List<String> letters = Collections.emptyList();

        // The "all" entry shows every kept letter; any other choice narrows the adapter to that
        // single letter.
        if (selectedItem.equals(getResources().getString(StringIds.all))) {
            constants = LabRegistry.getLabValueBuilder().getAllItems();
            letters = this.letters;
        } else {
            constants = LabRegistry.getLabValueBuilder().getItemsByLetter(selectedItem);
            letters = Collections.singletonList(selectedItem);
        }
        //the expanded items must be reset first
        adapter.clearExpanded();
        adapter.setItems(letters);

        //add the sticky headers
        recyclerView.removeItemDecoration(stickyHeaderDecoration);
        stickyHeaderDecoration = new SectionHeaderDecoration(getContext(),
                getResources().getDimensionPixelSize(DimenIds.section_header_height), true, createHeaderCallback(letters), LabValuesLayoutRes.section_header, ResourceIds.header_title);
        recyclerView.addItemDecoration(stickyHeaderDecoration);

        // The items fetched above are used only to decide whether the no-results view is shown,
        // for a null or an empty result.
        noResultsLayout.setVisibility(constants == null || constants.isEmpty() ? View.VISIBLE : View.GONE);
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
        // The "all" entry is logged with a fixed label; every other choice is logged with the
        // selected text appended.
        if (selectedItem.equals(getResources().getString(StringIds.all)))
            LabRegistry.getLabValueBuilder().logEvent("LabValues", "LabValues Wheel selection", "LabValues_Wheel_All");
        else
            LabRegistry.getLabValueBuilder().logEvent("LabValues", "LabValues Wheel selection", "LabValues_Wheel_" + selectedItem);
    }

    @Override
    public void onAction(Object item) {
        Intent intent = new Intent("com.garvirio.checkList.ACTION_ADD_FAVORITE");
        // Assumes the item is a Constant and resolves its id by name. Content type 4, type 18 and
        // sub type 0 are fixed values.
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

        // Starts on the "all" entry until a search or favorite picks a letter.
        selectedLetter = getResources().getString(StringIds.all);


        if (getArguments() != null) {
            contentType = getArguments().getInt("Current content type");
            favoriteItemId = getArguments().getInt("favoriteItemId", -1);
            searchedItemId = getArguments().getInt("searchedItemId", -1);
            searchedText = getArguments().getString("text of searched");
        }
        List<String> lettersFromAPI = LabRegistry.getLabValueBuilder().getLetters();

        letters = new LinkedList<>();

        // Starts at index 1, so the first entry is always skipped. For example, [x, "A", "B"]
        // where "B" has no items gives ["A"]. With an empty list the bound is -1 and nothing is
        // added.
        for (int i = 1; i <= lettersFromAPI.size()-1; i++) {
            List<Constant> iconstants = LabRegistry.getLabValueBuilder().getItemsByLetter(lettersFromAPI.get(i));
            if (iconstants != null && !iconstants.isEmpty()) {
                letters.add(lettersFromAPI.get(i));
            }
        }

        WheelConfig config = new WheelConfig();
        config.setItems(lettersFromAPI);
        config.setAlphabetical(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(LabValuesLayoutRes.fragment_checklist_alphabet, container, false);
        noResultsLayout = root.findViewById(ResourceIds.no_results_layout);
        recyclerView = root.findViewById(ResourceIds.alphabet_recycler_view);
        alphabetWheel = root.findViewById(ResourceIds.alphabet_wheel);
        noResultsLayout.setVisibility(View.GONE);

        String letter;

        alphabetWheel.setSelectedCharacter(selectedLetter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        SelectionListener selectionListener = this::scrollToFirstMatch;
        //scroller that snaps the target item to the start of the list
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return -1;
            }
        };
        // The searched id is added before the favorite id. Both are given to the adapter below.
        highlightedIds.add(searchedItemId);
        highlightedIds.add(favoriteItemId);
        adapter = new LabCategoryAdapter(getActivity(), letters, selectionListener, highlightedIds, this::onAction);

        recyclerView.setAdapter(adapter);
        stickyHeaderDecoration = new SectionHeaderDecoration(getContext(),
                getResources().getDimensionPixelSize(DimenIds.section_header_height), true, createHeaderCallback(letters), LabValuesLayoutRes.section_header, ResourceIds.header_title);
        recyclerView.addItemDecoration(stickyHeaderDecoration);

        // Every wheel change refilters the list and rebroadcasts.
        alphabetWheel.setOnWheelScrollListener((selectedItem, dependent) -> {
            filterByLetter(selectedItem, dependent);
        });
        // A searched item takes precedence over a favorite.
        if (searchedItemId > 0) {

            // The first character of searchedText, uppercased with the root locale. This needs
            // searchedText to be non-empty whenever searchedItemId is positive.
            letter = String.valueOf(searchedText.charAt(0)).toUpperCase(Locale.ROOT);

            // É and Œ are folded onto E and O so the item lands on a plain wheel letter.
            switch (letter) {
                case "\u00c9":
                    letter = "E";
                    break;
                case "\u0152":
                    letter = "O";
                    break;
            }
            Log.e("LEtter", letter);
            alphabetWheel.setSelectedCharacter(letter);

            // The position is looked up for the letter and id and passed on to be expanded and
            // scrolled to.
            selectPosition(LabRegistry.getLabValueBuilder().findPosition(letter, searchedItemId));

        } else if (favoriteItemId > 0) {

            Constant favoriteItem = LabRegistry.getLabValueBuilder().getItemById(favoriteItemId);
            // An unknown favorite id fails here with a NullPointerException rather than later on
            // getName.
            Objects.requireNonNull(favoriteItem);
            letter = String.valueOf(favoriteItem.getName().charAt(0)).toUpperCase(Locale.ROOT);
            switch (letter) {
                case "\u00c9":
                    letter = "E";
                    break;
                case "\u0152":
                    letter = "O";
                    break;
            }
            alphabetWheel.setSelectedCharacter(letter);


            selectPosition(LabRegistry.getLabValueBuilder().findPosition(letter, favoriteItemId));

        } else {
            letter = selectedLetter;

        }
        // Broadcasts the letter chosen above, or "all" when neither id was given.
        broadcastWheelScroll(letter);
        Log.e("letter",letter);

        return root;
    }

}
