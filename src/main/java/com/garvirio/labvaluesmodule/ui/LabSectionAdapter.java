/*
 * Binds a list of Category sections to rows that can each hold a note, a list of constants and a
 * list of subcategories. On each bind the row shows the note strip when the note is non-null, puts
 * the constants into a new DictionaryAdapter and the subcategories into a new NestedListAdapter,
 * and hides each part that is null or empty. Constant lists share itemPool and subcategory lists
 * share headerPool, so views are reused only among lists of the same kind. The adapter owns its
 * expanded-positions list; clearSelection, addSelection and the tap handler edit it, and each
 * constants adapter receives it on bind.
 */
package com.garvirio.labvaluesmodule.ui;

import app.dictionary.ClickListener;
import app.dictionary.DictionaryAdapter;
import app.dictionary.NestedListAdapter;
import app.dictionary.SecondaryViewHolder;
import app.dictionary.SelectionListener;
import app.labs.LabValuesLayoutRes;
import catalog.Category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LabSectionAdapter extends RecyclerView.Adapter<SecondaryViewHolder> {


    private List<Category> sections ;
    NestedListAdapter sectionAdapter;
    DictionaryAdapter itemAdapter ;
    private final Context context;
    private final SelectionListener listener;

    private ClickListener eventListener ;
    /**
     * Owned by this adapter and returned live by getExpandedPositions, so changes made by callers
     * affect the next bind.
     */
    private ArrayList<Integer> expandedPositions = new ArrayList<>();
    RecyclerView.RecycledViewPool headerPool = new  RecyclerView.RecycledViewPool();
    RecyclerView.RecycledViewPool itemPool = new  RecyclerView.RecycledViewPool();


    public LabSectionAdapter(Context context, List<Category> sections,
                             SelectionListener listener, ClickListener eventListener) {
        this.context = context;
        this.sections = sections;
        this.listener = listener;
        this.eventListener = eventListener ;

    }

    void clearSelection(){ expandedPositions.clear(); }

    void addSelection(int position){  expandedPositions.add(position); }

    void setSections(List<Category> sections){ this.sections = sections ;
     notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown until sections are set.
        return sections != null && !sections.isEmpty() ? sections.size() : 0;
    }

    ArrayList<Integer> getExpandedPositions(){
        return expandedPositions ;
    }
    /**
     * Passes the event to the detector, redraws the view, and returns false so the event is not
     * consumed and the view's own handling still runs.
     */
    private static boolean forwardTouch(GestureDetector gd, View v,
                                        MotionEvent event){
        gd.onTouchEvent(event);
        v.invalidate();
        return false;
    }
    @SuppressLint("ClickableViewAccessibility")
    private void setupGestures(SecondaryViewHolder holder, final int position) {

        // The handler captures the position from the time of this bind rather than looking it up
        // when the tap happens.
        GestureDetector gd = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener(){
                    @Override public boolean onDown(MotionEvent e) { return super.onDown(e); }
                    @Override public void onLongPress(MotionEvent e) { super.onLongPress(e); }
                    @Override public boolean onSingleTapUp(MotionEvent e) {

                        if( expandedPositions.contains(position) )
                            expandedPositions.remove(position);
                        else addSelection(position);
                        // All rows are rebound so that each constants adapter receives the changed
                        // list.
                        notifyDataSetChanged();
                        return super.onSingleTapUp(e);
                    }
                });
        View.OnTouchListener touchListener = (v, event) -> forwardTouch(gd, v, event);

    }



    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(SecondaryViewHolder holder, int position) {
        Category section = sections.get(position);
        setupGestures(holder, position);
        expandedPositions.add(-1);

        // Only a null note hides the strip. An empty note still shows the strip with no text.
        if( section.getNote() != null ) {
            holder.container.setVisibility(View.VISIBLE);
            holder.textView.setText(section.getNote());
        } else
            holder.container.setVisibility(View.GONE);

        // A null or empty constant list hides the inner list with GONE. Otherwise a new adapter is
        // made on each bind, and the itemAdapter field keeps the last one.
        if ( section.getConstants() != null && !section.getConstants().isEmpty() ){
            holder.secondRecyclerView.setVisibility(View.VISIBLE);
            itemAdapter = new DictionaryAdapter(context, section.getConstants(),
                    listener, eventListener);
            itemAdapter.expandPositions(expandedPositions);
            holder.secondRecyclerView.setAdapter(itemAdapter);
            holder.secondRecyclerView.setLayoutManager(new LinearLayoutManager
                    (holder.context, RecyclerView.VERTICAL, false));
            // Constant rows draw only from itemPool, kept apart from headerPool so views built by
            // the two different inner adapters are not mixed.
            holder.secondRecyclerView.setRecycledViewPool(itemPool);

        } else holder.secondRecyclerView.setVisibility(View.GONE);

        // Subcategories follow the same rule: null or empty hides the inner list, and otherwise a
        // fresh adapter is made per bind and sectionAdapter keeps the last one.
        if ( section.getSubcategories() != null && !section.getSubcategories().isEmpty() ) {
            holder.recyclerView.setVisibility(View.VISIBLE);

            sectionAdapter = new NestedListAdapter(context,
                    section.getSubcategories(), listener, eventListener);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context,
                    RecyclerView.VERTICAL, false));
            holder.recyclerView.setAdapter(sectionAdapter);
            // Subcategory lists share headerPool across all rows.
            holder.recyclerView.setRecycledViewPool(headerPool);
        } else holder.recyclerView.setVisibility(View.GONE);

    }

    @Override
    public SecondaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row layout is inflated against the parent but not attached; RecyclerView attaches
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(LabValuesLayoutRes.sectionItem, parent, false);
        SecondaryViewHolder secondaryViewHolder = new SecondaryViewHolder (view,  context);
        return secondaryViewHolder;
    }
}
