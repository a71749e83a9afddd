/*
 * Runs a search screen: typed text is normalized and passed to SearchViewModel, whose results and
 * recent-item LiveData fill two lists and toggle their empty-state layouts. Clicking a result
 * saves it as a recent item and opens a screen chosen by the item's type; clicking a recent item
 * either deletes it or re-stamps it and opens it the same way. onCreateView binds views and
 * adapters before it adds observers and listeners, onViewCreated builds the locked-content dialog,
 * and onResume attaches the text watcher. A connectivity receiver is registered in onCreateView
 * and unregistered in onDestroyView.
 */
package com.garvirio.searchmodule.ui;

import searchutil.ActionFilters;
import searchutil.ConnectivityReceiver;
import searchutil.KeyboardUtils;
import searchutil.OnItemClickListener;
import searchutil.TextNormalizer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.favoritemodule.ui.LockedContentDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import search.AppContextProvider;
import searchcore.SearchLayoutIds;
import searchcore.SearchResourceIds;

import summary.ConstantSummary;
import app.content6.GlossaryItem2;
import app.entity.RecentSearchItem;
import com.garvirio.core.entities.SearchItem;

import searchadapter.RecentSearchesAdapter;
import searchadapter.SearchResultsAdapter;

public class SearchHomeFragment extends Fragment {

    public static final Integer MAX_RESULTS = 10;

    private ImageView clearButton;
    private EditText searchInput;
    private RecyclerView resultsRecyclerView;
    private ConstraintLayout noResultsLayout;
    private ConstraintLayout recentEmptyLayout;
    private ConstraintLayout recentContentLayout;
    private SearchResultsAdapter searchResultsAdapter;
    private RecentSearchesAdapter recentSearchesAdapter;
    private SearchViewModel viewModel;
    private ConnectivityReceiver connectivityReceiver;
    private LockedContentDialogFragment lockedContentDialog = null;

    /**
     * Each keystroke sends the normalized text both to the relay-driven search, which trims it,
     * and to the query LiveData, which keeps it untrimmed and which the result views read back.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.updateQuery(TextNormalizer.getInstance().normalize(s.toString()));
            viewModel.setQuery(TextNormalizer.getInstance().normalize(s.toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button follows whether the field holds any text, including after
            // onClearClicked empties it.
            if(s.toString().isEmpty()) clearButton.setVisibility(View.GONE);
            else clearButton.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Uses only the stored item's own fields with no lookup; type 11 and 12 items open with this
     * bundle.
     */
    private Bundle buildItemBundle(RecentSearchItem recentSearchItem) {
        Bundle bundle = new Bundle();
        bundle.putInt("Current content type", recentSearchItem.getContentType());
        bundle.putInt("searchedItemId", recentSearchItem.getItemId());
        bundle.putInt("Current content sub type", recentSearchItem.getContentSubType());
        bundle.putString("text of searched", recentSearchItem.getTitle());
        return bundle;
    }

    private Bundle buildReaderBundle(RecentSearchItem recentSearchItem) {
        // Looks up the glossary entry by item id and then its chapter, so the bundle carries the
        // chapter title, the entry's order as scroll position and the entry's own title instead of
        // the saved one.
        GlossaryItem2 entry = AppContextProvider.instance.findGlossaryEntry(recentSearchItem.getItemId());
        String title = AppContextProvider.instance.getChapter(entry.getChapter()).getTitle();
        Bundle bundle = new Bundle();
        bundle.putInt("Current content type", recentSearchItem.getContentType());
        bundle.putInt("Current content sub type", recentSearchItem.getContentSubType());
        bundle.putString("title chapter", title);
        bundle.putInt("postion to scroll inside chapter, only for search",entry.getOrderValue());
        bundle.putString("text of searched", entry.getTitle());
        // The wheel is hidden only for content type 3; every other type shows it.
        bundle.putBoolean("isWheelVisible", recentSearchItem.getContentType() != 3);
        return bundle;
    }

    private Bundle buildSearchBundle(RecentSearchItem recentSearchItem) {

        // Name, HTML name and id come from the constant summary found by item id, not from the
        // recent item, so the HTML form of the name travels alongside the plain one.
        ConstantSummary constantSummary = AppContextProvider.instance.getConstantSummary(recentSearchItem.getItemId());
        Bundle bundle = new Bundle();
        bundle.putInt("Current content type",recentSearchItem.getContentType());
        bundle.putInt("fragment",0);
        bundle.putString("text of searched",constantSummary.getName());
        bundle.putString("html format of searched text",constantSummary.getNameFormatHTML());
        bundle.putInt("searchedItemId",constantSummary.getId());
        bundle.putBoolean("isWheelVisible", recentSearchItem.getContentType() != 3);
        return bundle;
    }

    private void bindViews(View view) {
        resultsRecyclerView = view.findViewById(SearchResourceIds.RESULTS_LIST);
        // The recent list is only needed here, so it stays local; its adapter is kept in a field.
        RecyclerView recent_recyclerView = view.findViewById(SearchResourceIds.RECENT_LIST);
        recentContentLayout = view.findViewById(SearchResourceIds.RECENT_CONTENT);
        recentEmptyLayout = view.findViewById(SearchResourceIds.RECENT_EMPTY);
        noResultsLayout = view.findViewById(SearchResourceIds.NO_RESULTS);
        searchInput = view.findViewById(SearchResourceIds.SEARCH_INPUT);
        clearButton = view.findViewById(SearchResourceIds.CLEAR_BUTTON);

        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recent_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start empty; the LiveData observers set up in observeData fill them.
        searchResultsAdapter = new SearchResultsAdapter(SearchHomeFragment.this.getContext(), new ArrayList<>());
        resultsRecyclerView.setAdapter(searchResultsAdapter);
        recentSearchesAdapter = new RecentSearchesAdapter(SearchHomeFragment.this.getContext(), new ArrayList<>());

        recent_recyclerView.setAdapter(recentSearchesAdapter);
    }

    private void onClearClicked(View v) {
        searchInput.setText("");
    }

    private void showSearchResults(List<SearchItem> results)  {
        // An empty list with a non-empty query means no match, so the no-results layout shows and
        // the app is told the query; with an empty query both views hide, as after clearing the
        // field.
        if (results.isEmpty()) {
            if(!viewModel.getQuery().getValue().isEmpty()){
                AppContextProvider.instance.showNoResults(getActivity(), viewModel.getQuery().getValue());
                noResultsLayout.setVisibility(View.VISIBLE);
            }
            else {
                noResultsLayout.setVisibility(View.GONE);
            }
            resultsRecyclerView.setVisibility(View.GONE);
        }
        else {
            resultsRecyclerView.setVisibility(View.VISIBLE);
            noResultsLayout.setVisibility(View.GONE);
            // The query is normalized again before it goes to the adapter with the results.
            String nq = TextNormalizer.getInstance().normalize(viewModel.getQuery().getValue());
            searchResultsAdapter.updateResults(results, nq);
        }
    }

    private void showRecentItems(List<RecentSearchItem> items) {
        // When the list is empty, the recent adapter keeps its old rows and only the layouts
        // switch.
        if (items.isEmpty()) {
            recentEmptyLayout.setVisibility(View.VISIBLE);
            recentContentLayout.setVisibility(View.GONE);
        }
        else {
            recentSearchesAdapter.updateItems(items);
            // Each change to recent items also refreshes the results adapter with the current
            // results and normalized query.
            searchResultsAdapter.updateResults(viewModel.getResults().getValue(), TextNormalizer.getInstance().normalize(viewModel.getQuery().getValue()));
            recentEmptyLayout.setVisibility(View.GONE);
            recentContentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showLockedDialog() {
        // Shown only when neither visible nor added, so repeated locked-item clicks don't stack
        // dialogs; relies on onViewCreated having built the dialog.
        if (!lockedContentDialog.isVisible() && !lockedContentDialog.isAdded()) {
            lockedContentDialog.show(getFragmentManager(), "dialog");
        }
    }

    private void setupListeners() {
        searchResultsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if(viewModel.getQuery().getValue()!=null) {
                    // Only queries longer than three characters are logged: "card" (4) is logged,
                    // "car" (3) is not.
                    if (viewModel.getQuery().getValue().length()>3) {
                        AppContextProvider.instance.logSearch(getActivity(),viewModel.getQuery().getValue());
                    }
                }

                List<SearchItem> tmp = new ArrayList<>();
                if (viewModel.getResults().getValue() != null){
                    tmp = viewModel.getResults().getValue();
                }

                // The result's id becomes the recent item's item id, and the item is stamped with
                // the current time.
                RecentSearchItem item = new RecentSearchItem(
                        tmp.get(position).getUserId(),
                        tmp.get(position).getId(),
                        tmp.get(position).getType(),
                        tmp.get(position).getContentType(),
                        tmp.get(position).getContentSubType(),
                        tmp.get(position).getTitle(),
                        new Date()
                );
                viewModel.saveRecentItem(item);

                // The type picks the screen: 1 opens the reader, 18 the constant summary, 11 both
                // the text match and the search result, 12 the search result; any other type opens
                // nothing but is still saved.
                switch (tmp.get(position).getType()) {
                    case 1:
                        AppContextProvider.instance.openReader(getActivity(), buildReaderBundle(item));
                        break;
                    case 18:
                        AppContextProvider.instance.openConstantSummary(getActivity(), buildSearchBundle(item));
                        break;
                    case 11:
                        AppContextProvider.instance.openTextMatch(getActivity(), buildItemBundle(item));
                        AppContextProvider.instance.openSearchResult(getActivity(),buildItemBundle(item));
                        break;
                    case 12:
                        AppContextProvider.instance.openSearchResult(getActivity(),buildItemBundle(item));
                        break;
                }
                // fromHtml turns the title's markup into styled text; setting it fires the text
                // watcher, so the title becomes the new query.
                searchInput.setText(HtmlCompat.fromHtml(item.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            @Override
            public void onLockedItemClicked() {
                showLockedDialog();
            }
        });

        recentSearchesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                RecentSearchItem item = recentSearchesAdapter.getItems().get(position);
                // A click on the delete icon removes the item; a click anywhere else on the row
                // re-stamps it and opens it.
                if (view.getId() == SearchResourceIds.RECENT_DELETE) {
                    viewModel.removeRecentItem(item);
                }
                else {
                    // replaceRecentItem deletes the row and inserts it again with a new date,
                    // rather than adding a second row.
                    viewModel.replaceRecentItem(item);

                    switch (item.getType()) {
                        case 1:
                            AppContextProvider.instance.openReader(getActivity(), buildReaderBundle(item));
                            break;
                        case 18:
                            AppContextProvider.instance.openConstantSummary(getActivity(), buildSearchBundle(item));
                            break;
                        case 11:
                            AppContextProvider.instance.openTextMatch(getActivity(), buildItemBundle(item));//no logSearch
                            AppContextProvider.instance.openSearchResult(getActivity(),buildItemBundle(item));
                            break;
                        case 12:
                            AppContextProvider.instance.openSearchResult(getActivity(),buildItemBundle(item));//no logSearch
                            break;
                    }
                    searchInput.setText(HtmlCompat.fromHtml(item.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
            }

            @Override
            public void onLockedItemClicked() {
                showLockedDialog();
            }
        });

        // Hides the keyboard only while scrolling toward later rows (dy > 0); scrolling back up
        // leaves it open.
        resultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(dy>0) {
                    (KeyboardUtils.getInstance()).hideKeyboard(getContext(),searchInput);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    private void observeData() {
        // Observers bound to the view lifecycle stop at onDestroyView, so those of an earlier view
        // don't linger when the view is recreated.
        viewModel.getResults().observe(getViewLifecycleOwner(), results -> {
            showSearchResults(results);

        });
        viewModel.getRecentItems().observe(getViewLifecycleOwner(), recentItems -> {
            showRecentItems(recentItems);

        });
        // When the app reports changed data, both lists redraw their current rows without
        // receiving new lists.
        if(AppContextProvider.instance.hasDataChanged()) {
            searchResultsAdapter.notifyDataSetChanged();
            recentSearchesAdapter.notifyDataSetChanged();
        }
    }

    public void clearSearchText() {
        searchInput.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is dismissed whatever the result, and requestCode is not checked.
        lockedContentDialog.dismiss();
        if(getActivity()!=null) {
            // Any result other than RESULT_CANCELED sends the authenticate broadcast; with no
            // activity attached nothing is sent.
            if (resultCode != Activity.RESULT_CANCELED) {
                getActivity().sendBroadcast(new Intent("com.garvirio.core.ACTION_AUTHENTICATE"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(SearchLayoutIds.FRAGMENT_SEARCH, container, false);
        bindViews(view);
        connectivityReceiver = new ConnectivityReceiver(this);

        // The ViewModel is scoped to the fragment, so it and its query state outlive view
        // recreation; the pipeline must be subscribed before typing starts, since the relay passes
        // values only to existing subscribers.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        viewModel.setupSearchPipeline();
        // Observers and listeners use the views and adapters made in bindViews, hence this order.
        observeData();
        setupListeners();

        clearButton.setOnClickListener(this::onClearClicked);
        // From API 33 the flags overload is used and the receiver is not exported, so other apps
        // can't deliver broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(connectivityReceiver, ActionFilters.getIntentFilter(),Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(connectivityReceiver, ActionFilters.getIntentFilter());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters with the view, as registration happens in onCreateView, so a recreated
        // view registers a receiver of its own and none is left behind.
        getActivity().unregisterReceiver(connectivityReceiver);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        (KeyboardUtils.getInstance()).hideKeyboard(getContext(),searchInput);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves the cursor to the end of any existing text.
        searchInput.setSelection(searchInput.getText().length());
        // The watcher is attached here, so text restored into the field before the first resume
        // doesn't pass through it; the clear button is therefore set by hand below.
        searchInput.addTextChangedListener(searchTextWatcher);
        if(!searchInput.getText().toString().isEmpty()) {
            (KeyboardUtils.getInstance()).showKeyboard(searchInput, getContext());
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is built once the view exists; setTargetFragment with request code 1 makes
        // this fragment its target, whose onActivityResult dismisses it.
        lockedContentDialog = new LockedContentDialogFragment();
        lockedContentDialog.setTargetFragment(this,1);
    }
}
