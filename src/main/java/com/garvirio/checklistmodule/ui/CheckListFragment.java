/*
 * Lists the sections of one content type that fall under the letter chosen on an alphabet wheel.
 * onCreate reads the content type and an optional favourite or searched section id from the
 * arguments; onCreateView maps that section's first title character to a wheel letter, loads the
 * letter's chapter, sorts its sections by NFD-normalised title, builds the adapter and preselects
 * the section. Each wheel scroll broadcasts the letter, reloads and resorts the sections, clears
 * the selection and updates the empty and count views. Long presses in the adapter come back
 * through onAddFavorite and go out as a broadcast.
 */
package com.garvirio.checklistmodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.DataManager;
import data.LayoutIds;
import app.data.StringIds;
import data.ViewIds;

import book.model.Chapter2;
import book.model.Section2;

import com.garvirio.apptoolbar.AppToolBar;
import com.garvirio.engwheelcomponent_module.ui.AlphabetWheel;

import glossary.text.GlossaryTextFormatter;

import listener.ItemListener;
import listener.ScrollHandler;

import wheel.WheelConfig;

import reference.Reference2;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckListFragment extends Fragment implements ItemListener {
    private ArrayList<String> letters;
    /**
     * A value above 0 means the screen was opened for a favourite; it takes precedence over
     * searchedItemId.
     */
    private int favoriteItemId;
    private String searchedText;
    private WheelConfig sideIndex;
    private int searchedItemId;
    private RecyclerView recyclerView;
    private CheckListAdapter adapter;
    private TextView emptyView;
    private TextView countView;
    /**
     * Chooses which sections DataManager returns, the toolbar title and, for type 2, the browse
     * label sent with the letter broadcast.
     */
    private int contentType;

    public CheckListFragment() {
        this.searchedText = "";
        this.letters = new ArrayList<>();
        this.sideIndex = new WheelConfig();
    }

    private void sendCharacterBroadcast(String character) {
        if (getActivity() == null) {
            return;
        }
        // Does nothing while detached, since both getString and the broadcast need the activity.
        Intent intent = new Intent("com.wheel.WHEEL_SCROLL");
        intent.putExtra("character", character);
        intent.putExtra("browse_checklist", getString(StringIds.browseChecklistDefault));
        if (contentType == 2) {
            // Using the same key replaces the default label put just above.
            intent.putExtra("browse_checklist", getString(StringIds.browseChecklistType2));
        }
        getActivity().sendBroadcast(intent);
    }

    private void setupToolbar(View view) {
        AppToolBar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setUpToolbarListener(new AppToolBar.ToolbarListener() {
            @Override
            public String getTitle() {
                return GlossaryTextFormatter.getStringByName(getActivity(), DataManager.getInstance().getTypeName(contentType));
            }

            @Override
            public Reference2 getReference() {
                return null;
            }

            @Override
            public String getSearchText() {
                // A search text is shown only when the screen was not opened for a favourite and
                // the text is non-empty; for example, favoriteItemId 7 gives null even when a
                // search text is set.
                return (favoriteItemId > 0 || searchedText == null || searchedText.isEmpty()) ? null : searchedText;
            }

            @Override
            public void onNavigationClick() {
                getActivity().onBackPressed();
            }
        });
    }

    private void updateSelection(Integer selectedIndex) {
        adapter.setSelectedPosition(selectedIndex);
        adapter.notifyItemChanged(selectedIndex);
        // The adapter's index is set, that row is rebound expanded, and the list scrolls to it.
        recyclerView.scrollToPosition(selectedIndex);
    }

    private void scrollToSelected(LinearLayoutManager layoutManager, Section2 selected) {
        // Places the row before the selection at the top as context; for example, selection 4 puts
        // row 3 at offset 0, while 0 or -1 leaves the list where it is.
        if (adapter.getSelectedPosition() > 0) {
            layoutManager.scrollToPositionWithOffset(adapter.getSelectedPosition() - 1, 0);
        }
    }

    private static int compareTitles(Section2 a, Section2 b) {
        // NFD splits an accented letter into its base letter plus a combining mark, so
        // String.compareTo, which compares UTF-16 code units, places "É" words among the "E" words
        // instead of after "Z".
        String aTitle = Normalizer.normalize(a.getTitle(), Normalizer.Form.NFD);
        String bTitle = Normalizer.normalize(b.getTitle(), Normalizer.Form.NFD);
        return aTitle.compareTo(bTitle);
    }

    private static int compareTitlesIgnoringAccents(Section2 a, Section2 b) {
        String aTitle = Normalizer.normalize(a.getTitle(), Normalizer.Form.NFD);
        String bTitle = Normalizer.normalize(b.getTitle(), Normalizer.Form.NFD);
        return aTitle.compareTo(bTitle);
    }

    private void onWheelScrolled(String character, Boolean isEnglish) {
        sendCharacterBroadcast(character);
        Chapter2 chapter = DataManager.getInstance().findChapter(character);
        // When the letter has no chapter the list stays empty and the empty view is shown.
        List<Section2> sections = new ArrayList<>();
        if (chapter != null) {
            sections = DataManager.getInstance().getSectionsForChapter(chapter.getId(), contentType);
        }
        Collections.sort(sections, (a, b) -> compareTitlesIgnoringAccents(a, b));
        // The previous index would point at an unrelated row in the new list, so it is cleared
        // first.
        adapter.setSelectedPosition(-1);
        adapter.setItems(sections);
        emptyView.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
        countView.setText(GlossaryTextFormatter.buildResultsTitle(getResources(), adapter.getItemCount()));
    }

    @Override
    public void onAddFavorite(Object object) {
        Intent intent = new Intent("com.garvirio.checkList.ACTION_ADD_FAVORITE");
        // The adapter passes its Section2 item here, which this cast relies on.
        Section2 favItem = (Section2) object;
        intent.putExtra("favoriteItemId", favItem.getId());
        intent.putExtra("Current content type", contentType);
        intent.putExtra("type", 11);
        intent.putExtra("subType", favItem.getSubType());
        intent.putExtra("title", favItem.getTitle());
        if (getActivity() != null) {
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the ids keep their field default 0 and the search text stays ""; with
        // arguments, missing ids become -1. Either way the checks against 0 in onCreateView fail.
        if (getArguments() != null) {
            contentType = getArguments().getInt("Current content type");
            favoriteItemId = getArguments().getInt("favoriteItemId", -1);
            searchedItemId = getArguments().getInt("searchedItemId", -1);
            searchedText = getArguments().getString("text of searched");
        }
        // Twenty-seven wheel entries: the letters A to Z plus "0-9".
        Collections.addAll(letters,
                new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                "S", "T", "U", "V", "W", "X", "Y", "Z", "0-9"});
        sideIndex.setLetters(letters);
        sideIndex.setIndexEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentCheckList, container, false);
        emptyView = view.findViewById(ViewIds.emptyText);
        recyclerView = view.findViewById(ViewIds.recycler);
        countView = view.findViewById(ViewIds.countText);
        AlphabetWheel sideIndexView = view.findViewById(ViewIds.wheel);
        emptyView.setVisibility(View.GONE);
        setupToolbar(view);
        String currentCharacter = "A";
        Section2 currentCheckList = null;
        // Accented initials are shown under their base letter on the wheel
        if (favoriteItemId > 0) {
            currentCheckList = DataManager.getInstance().findSection(favoriteItemId);
            // Only the first character counts; characters not listed below map to themselves, so
            // "Bolt" gives "B".
            String title = String.valueOf(currentCheckList.getTitle().charAt(0));
            switch (title) {
                case "\u00d6":
                case "\u0152":
                    currentCharacter = "O";
                    break;
                case "\u00dc":
                    currentCharacter = "U";
                    break;
                case "\u00c9":
                    currentCharacter = "E";
                    break;
                default:
                    currentCharacter = title;
            }

        } else if (searchedItemId > 0) {
            // Used only when no favourite id was given; the same first-character mapping follows.
            currentCheckList = DataManager.getInstance().findSection(searchedItemId);
            String title = String.valueOf(currentCheckList.getTitle().charAt(0));
            switch (title) {
                case "\u00d6":
                case "\u0152":
                    currentCharacter = "O";
                    break;
                case "\u00dc":
                    currentCharacter = "U";
                    break;
                case "\u00c9":
                    currentCharacter = "E";
                    break;
                default:
                    currentCharacter = title;
            }
        }

        sideIndexView.setSelectedCharacter(currentCharacter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Links the adapter's taps to this layout manager so a tapped row is scrolled near the
        // top.
        ScrollHandler scrollHandler = (selected) -> this.scrollToSelected(layoutManager, selected);
        // The starting letter is broadcast just as later wheel scrolls are.
        sendCharacterBroadcast(currentCharacter);
        Chapter2 chapter = DataManager.getInstance().findChapter(currentCharacter);
        List<Section2> sections = new ArrayList<>();
        if (chapter != null) {
            Log.e("chapter id", chapter.toString());
            sections = DataManager.getInstance().getSectionsForChapter(chapter.getId(), contentType);
        }
        // Sorting happens before the adapter is built so that indexOfItem below returns positions
        // in the displayed order.
        Collections.sort(sections, (a, b) -> compareTitles(a, b));
        adapter = new CheckListAdapter(getActivity(), sections, scrollHandler);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        if (currentCheckList != null) {
            updateSelection(adapter.indexOfItem(currentCheckList));
        }

        // Registered only after the adapter exists, because onWheelScrolled replaces its items.
        sideIndexView.setOnWheelScrollListener((character, isEnglish) -> this.onWheelScrolled(character, isEnglish));
        countView.setText(GlossaryTextFormatter.buildResultsTitle(getResources(), adapter.getItemCount()));
        return view;
    }
}
