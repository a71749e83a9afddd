/*
 * Hosts the checklist screen. onCreate copies the search, favorite and sort-mode arguments into
 * fields, and onCreateView sets up the toolbar and places either the alphabetical or the category
 * child list in the checklist container. The switcher button later swaps the child through
 * showSortFragment. That path starts the alphabetical list with empty text and ids of -1, so no
 * item is highlighted. The toolbar reads its reference and its search text from this fragment's
 * fields through a listener.
 */
package com.garvirio.labvaluesmodule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import navigation.FragmentNavigator;

import com.garvirio.apptoolbar.AppToolBar;
import com.garvirio.labvaluesmodule.utility.SwitcherButton;

import reference.Reference2;

import app.labs.LabRegistry;
import app.labs.LabValuesLayoutRes;
import app.labs.ResourceIds;
import app.labs.StringIds;

public class CheckListFragment extends Fragment {
    /**
     * 0 shows the alphabetical list and 1 the category list. Any other value places no child in
     * onCreateView.
     */
    private int sortMode;
    /**
     * -1 when the argument is absent. Any value of 0 or below counts as no favorite.
     */
    private int favoriteItemId;
    private int searchedItemId;

    ReferenceDialogFragment referenceDialog = null;
    private String searchedText = "";
    private String searchedHtml = null;


    /**
     * Shows the sort fragment based on the selected mode
     * @param sortCharacteristic the characteristic of the selected mode
     */
    private void showSortFragment(int sortCharacteristic) {
        // Only 0 selects the alphabetical list; every other value selects categories.
        if (sortCharacteristic == 0) {
            FragmentNavigator.getInstance().replaceFragment(getChildFragmentManager(), ResourceIds.checklist_container, ChecklistAlphabetFragment.newInstance("", -1, -1));
        } else {
            FragmentNavigator.getInstance().replaceFragment(getChildFragmentManager(), ResourceIds.checklist_container, ChecklistCategoryFragment.newInstance());

        }
    }

    private void showReferenceDialog(Reference2 reference) {
        referenceDialog = new ReferenceDialogFragment();
        // The request code 1 routes the dialog's result back to onActivityResult of this fragment.
        referenceDialog.setTargetFragment(this, 1);
        Bundle args = new Bundle();
        args.putSerializable("REFERENCE_KEY", reference);
        referenceDialog.setArguments(args);
        referenceDialog.show(requireFragmentManager(), "dialog");

    }


    private void setupToolbar(View root) {
        AppToolBar toolbar = root.findViewById(ResourceIds.toolbar);
        toolbar.setOnReferenceClickListener(this::showReferenceDialog);
        toolbar.setUpToolbarListener(new AppToolBar.ToolbarListener() {
            @Override
            public Reference2 getReference() {
                // No reference is offered while a non-empty search text is shown without a
                // favorite, or when the reference title resource is empty. For example,
                // favoriteItemId -1 with searchedText "abc" gives null.
                if ((favoriteItemId <= 0 && searchedText != null && !searchedText.isEmpty()) || getResources().getString(StringIds.reference_title).equals("")) {
                    return null;
                } else {
                    return new Reference2(getResources().getString(StringIds.reference_title), getResources().getString(StringIds.reference_content));
                }
            }

            @Override
            public String getSearchText() {
                // Traced cases: favoriteItemId 5 gives null. Id -1 with searchedHtml set gives the
                // HTML. Id -1 with no HTML and non-empty searchedText gives the plain text.
                // Otherwise the result is null.
                if (!(favoriteItemId <= 0) || searchedHtml == null) {
                    if (favoriteItemId <= 0 && searchedText != null && !searchedText.isEmpty())
                        return searchedText;
                    else
                        return null;
                } else
                    return searchedHtml;
            }

            @Override
            public void onNavigationClick() {
                getActivity().onBackPressed();
            }

            @Override
            public String getTitle() {
                return getResources().getString(StringIds.checklist_title);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // referenceDialog is null until showReferenceDialog runs, so it is only dismissed when set.
        if (resultCode == Activity.RESULT_CANCELED && referenceDialog != null) {
            referenceDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int contentType = getArguments().getInt("Current content type");
            favoriteItemId = getArguments().getInt("favoriteItemId", -1);
            searchedItemId = getArguments().getInt("searchedItemId", -1);
            // getString returns null when the key is absent, so searchedText can become null here.
            // This is why the toolbar checks it for null.
            searchedText = getArguments().getString("text of searched");
            searchedHtml = getArguments().getString("html format of searched text");

            // A missing "fragment" argument reads as 0, which selects the alphabetical list.
            sortMode = getArguments().getInt("fragment");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(LabValuesLayoutRes.fragment_check_list, container, false);
        setupToolbar(root);
        SwitcherButton switcherButton = root.findViewById(ResourceIds.switcher_button);
        // Makes the switcher's visible state match the list placed below.
        switcherButton.setClicked(sortMode);

        if (sortMode == 0) {
            // Only this first placement passes the search text and ids through, so only this path
            // can preselect an item.
            FragmentNavigator.getInstance().replaceFragment(getChildFragmentManager(),
                    ResourceIds.checklist_container, ChecklistAlphabetFragment.newInstance(searchedText, searchedItemId, favoriteItemId));
            LabRegistry.getLabValueBuilder().logEvent("LabValues", "SortView selection", "Alphabetic_selected");
        }
        else if(sortMode == 1) {
            FragmentNavigator.getInstance().replaceFragment(getChildFragmentManager(), ResourceIds.checklist_container, ChecklistCategoryFragment.newInstance());
            LabRegistry.getLabValueBuilder().logEvent("LabValues", "SortView selection", "Category_selected");

        }

        // Registered after the first child is placed, so later switches replace it.
        switcherButton.setOnSwitchClickListener(this::showSortFragment);
        return root;

    }
}
