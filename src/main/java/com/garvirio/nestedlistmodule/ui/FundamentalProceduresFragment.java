/*
 * Shows one content type's list of legacy section models and can open with one of them already
 * expanded. onCreate reads the content type, a favorite id, a searched id and a search text from
 * the arguments. onCreateView looks up the favorite, or else the searched item, takes the first
 * root child for the content type as the header source, and fills the list with that child's
 * children in a NestedListAdapter. A tap goes through an ItemClickListener that scrolls the
 * selected row near the top. A long press reaches accept, which broadcasts a request to add the
 * item to the favorites.
 */
package com.garvirio.nestedlistmodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callback;
import app.ui.sections.HtmlTextHelper;

import book.LegacySectionModel;

import nestedlist.LayoutIds;
import nestedlist.NestedListStore;
import nestedlist.NestedViewIds;

import com.garvirio.apptoolbar.AppToolBar;

import java.util.ArrayList;
import java.util.List;

import reference.Reference2;

public class FundamentalProceduresFragment extends Fragment implements Callback {
      /**
       * The list lives across view recreation. onCreateView clears and refills it, and the adapter
       * holds this same list.
       */
      private List<LegacySectionModel> items= new ArrayList<>() ;
      private int contentType ;
      private int favoriteId ;
      private int searchedId ;
      private String searchedText = "" ;
      private NestedListAdapter adapter;
      private LinearLayoutManager layoutManager ;

    private void scrollToLast(LegacySectionModel item)
    {
        // Scrolls so that the row above the selection sits at the top. For example, with selection
        // 5, row 4 is aligned at offset 0. A selection of 0, or -1 meaning none, leaves the scroll
        // unchanged.
        if(adapter.getSelectedPosition() > 0)
            layoutManager.scrollToPositionWithOffset(
                    adapter.getSelectedPosition() - 1, 0);
    }

    @Override
    public void accept(Object obj) {
        // Broadcasts a request to add the long-pressed item to the favorites
        Intent intent = new Intent("com.garvirio.nestedList.ACTION_ADD_FAVORITE");
        // The cast relies on the adapter's long-press handlers, which always pass a
        // LegacySectionModel.
        LegacySectionModel item = (LegacySectionModel) obj;
        intent.putExtra("favoriteItemId", item.getId());
        intent.putExtra("type", 12);
        intent.putExtra("Current content type", contentType);
        intent.putExtra("subType", item.getSubType());
        intent.putExtra("title", item.getTitle());

        // Without an attached activity the broadcast is skipped.
        if(getActivity()!=null) {
            getActivity().sendBroadcast(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         if( getArguments() != null ) {
             contentType = getArguments().getInt("Current content type");
             // A missing id becomes -1, and onCreateView treats any value of 0 or less as absent.
             favoriteId = getArguments().getInt("favoriteItemId", -1);
             searchedId = getArguments().getInt("searchedItemId", -1);
             // Bundle.getString gives null when the key is missing, and getSearchText checks for
             // that.
             searchedText = getArguments().getString("text of searched");
         }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate (LayoutIds.fundamentalProcedures,
                container , false);

        LegacySectionModel focusedItem = null;
        // A favorite takes priority: the searched id is looked up only when there is no positive
        // favorite id.
        if ( favoriteId > 0 ) {
            focusedItem= NestedListStore.getInstance().findById(favoriteId);
        } else if (searchedId > 0)
        {
            focusedItem= NestedListStore.getInstance().findById(searchedId);

        }

        TextView iconTextView = layout.findViewById(NestedViewIds.iconText);
        RecyclerView recyclerView = layout.findViewById(NestedViewIds.recyclerView);
        AppToolBar appToolBar = layout.findViewById(NestedViewIds.appToolBar);


        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        appToolBar.setUpToolbarListener( new AppToolBar.ToolbarListener() {
            @Override
            public String getTitle() {
                return HtmlTextHelper.getStringResource(getActivity(),
                        NestedListStore.getInstance().getTitleResource(contentType));
            }

            @Override
            public void onNavigationClick() {
                getActivity().onBackPressed();

            }

            @Override
            public String getSearchText() {

                // Search text is offered only when the fragment did not open from a favorite and
                // the text is non-empty. Otherwise there is no search text.
                if ( favoriteId <= 0 && searchedText != null && !searchedText.isEmpty() )
                    return searchedText ;

                return null;
            }

            @Override
            public Reference2 getReference() {
                return null;
            }
        });
            iconTextView.setVisibility(View.GONE);

        FundamentalProceduresFragment self = this ;
        // After a tap, scrolls the list so that the selected item is near the top
        ItemClickListener itemClickListener = item-> self.scrollToLast(item);
        // The root item gives the header title; its children fill the list

        LegacySectionModel nestedMIG  = NestedListStore.getInstance().getChildren(0, contentType).get(0);
        // The fragment keeps the same list across view creation, so each new view refills it
        // with the children.
        items.clear();
        // These children become the rows; the adapter receives this same list object.
        items.addAll(NestedListStore.getInstance().getChildren(nestedMIG.getId(), contentType));
        // The adapter gets nestedMIG's title as the header text that row 0 shows.
        adapter = new NestedListAdapter(getActivity(), items, itemClickListener, nestedMIG.getTitle());
        // The adapter's long-press handlers call this listener directly, so it must be set before
        // any long press.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The focused item's index is selected, its row redrawn and the list scrolled to it, so
        // the item opens expanded and in view.
        if ( focusedItem != null) {
            adapter.setSelectedPosition(adapter.indexOfItem(focusedItem));
            adapter.notifyItemChanged(adapter.indexOfItem(focusedItem));
            recyclerView.scrollToPosition(adapter.indexOfItem(focusedItem));
        }

        return layout ;

    }


}
