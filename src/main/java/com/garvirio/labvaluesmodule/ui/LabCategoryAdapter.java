/*
 * Binds a list of category strings to rows that each hold a nested list. For each category it asks
 * the lab registry's value builder for that category's entries and shows them through a new
 * DictionaryAdapter in the row's inner RecyclerView. All rows share one recycled-view pool, the
 * two listeners, and one list of expanded positions that the caller supplies and that
 * clearExpanded and addExpanded edit in place. The builder's header flag and whether the category
 * has entries decide whether the header strip above each inner list is shown, hidden or collapsed.
 */
package com.garvirio.labvaluesmodule.ui;

import app.dictionary.ClickListener;
import app.dictionary.DictionaryAdapter;
import app.dictionary.PrimaryViewHolder;
import app.dictionary.SelectionListener;
import app.labs.LabRegistry;
import app.labs.LabValuesLayoutRes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LabCategoryAdapter extends RecyclerView.Adapter<PrimaryViewHolder> {


    private List<String> items ;
    DictionaryAdapter innerAdapter ;
    /**
     * One pool serves every inner list, so item views scrolled off in one category's row can be
     * reused by another row.
     */
    RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
    private final Context context;
    private final SelectionListener clickListener;
    private ClickListener eventListener ;
    /**
     * This is the caller's list, held by reference. Every bind passes it to the inner adapter's
     * expandPositions, so edits made here or by the caller show on the next bind.
     */
    private ArrayList<Integer> expandedPositions;


    public LabCategoryAdapter(Context context, List<String> items, SelectionListener clickListener, ArrayList<Integer> expandedPosition ,
                              ClickListener eventListener ) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.expandedPositions =  expandedPosition ;
        this.eventListener = eventListener ;

    }
    void clearExpanded(){
        expandedPositions.clear();
    }
    void addExpanded(int position){
        expandedPositions.add(position);
    }

    void setItems(List<String> items){
        this.items = items ;
        // Only the reference is replaced; every row is then redrawn.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing before
        // real data arrives.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }
    ArrayList<Integer> getExpandedPositions(){
        return expandedPositions ;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(PrimaryViewHolder holder, int position) {

        String  category = items.get(position);
        // A new inner adapter is built on every bind, and the field keeps only the last one made.
        // The builder is queried for this category here and again for the header check below.
        innerAdapter = new DictionaryAdapter(context,
                LabRegistry.getLabValueBuilder().getItemsByLetter(category),
                clickListener, eventListener );
        innerAdapter.expandPositions(expandedPositions);
        holder.recyclerView.setAdapter(innerAdapter);

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.VERTICAL, false));
        holder.recyclerView.setRecycledViewPool(sharedPool);


        // The header has three states. With the flag off it is GONE and takes no space. With the
        // flag on and entries present it is VISIBLE with the builder's title. With the flag on and
        // no entries it is INVISIBLE, which keeps its space.
        if( LabRegistry.getLabValueBuilder().isHeaderVisible() ) {
            if ( !LabRegistry.getLabValueBuilder().getItemsByLetter(category).isEmpty() ) {
                holder.container.setVisibility(View.VISIBLE);
                holder.textView.setText(LabRegistry.getLabValueBuilder().getHeaderTitle());
            } else
                holder.container.setVisibility(View.INVISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
        }


    }


    @Override
    public PrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row layout is inflated against the parent but not attached, because RecyclerView
        // attaches it itself. The holder gets the adapter's context, not the parent's.
        View view = LayoutInflater.from(parent.getContext()).inflate(LabValuesLayoutRes.categoryItem, parent, false);
        PrimaryViewHolder primaryViewHolder = new PrimaryViewHolder(view,  context );
        return primaryViewHolder;

    }
}
