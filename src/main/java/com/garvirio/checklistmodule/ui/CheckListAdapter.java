/*
 * Shows a list of sections as rows, of which at most one is expanded at a time, tracked by
 * selectedPosition, where -1 means none. On every bind the expanded row fetches its child sections
 * from DataManager, attaches each child's own children, and hands the result to SectionRenderer,
 * which fills the row's container. Each row's touches go through a GestureDetector: a press tints
 * the row, a tap toggles the selection, informs the scroll handler and rebinds every row, and a
 * long press passes the row's item to the listener set through setListener.
 */
package com.garvirio.checklistmodule.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ColorIds;
import data.DataManager;
import app.data.DimenIds;
import data.LayoutIds;

import book.model.Section2;

import text.SectionRenderer;

import listener.ItemListener;
import listener.ScrollHandler;

import java.util.ArrayList;
import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListViewHolder> {

    private List<Section2> items;
    private LayoutInflater inflater;
    private ItemListener listener;
    private final Context context;
    private final ScrollHandler scrollHandler;
    /**
     * No row position equals -1, so no row is expanded until a tap or the fragment sets an index.
     */
    private int selectedPosition = -1;

    public CheckListAdapter(Context context, List<Section2> items, ScrollHandler scrollHandler) {
        this.context = context;
        this.items = items;
        this.scrollHandler = scrollHandler;
    }

    int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The fragment uses this index to preselect a section, so it refers to positions in the
     * current, already sorted list.
     */
    int indexOfItem(Section2 item) {
        return DataManager.getInstance().indexOfSection(items, item);
    }

    @Override
    public void onBindViewHolder(final CheckListViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle());
        bindItemTouch(holder, position);
        if (position == selectedPosition) {
            holder.expandedIcon.setVisibility(View.VISIBLE);
            holder.collapsedIcon.setVisibility(View.GONE);
            holder.subItemsContainer.setVisibility(View.VISIBLE);
            holder.titleView.setTypeface(ResourcesCompat.getFont(context, DimenIds.primary), Typeface.NORMAL);
            // Recycled holders may still carry sub-rows from an earlier bind, so the container is
            // cleared before rendering again.
            holder.subItemsContainer.removeAllViews();
            List<Section2> subItemsWithChildSections = new ArrayList<>();
            // Children are fetched again on every bind of the expanded row, and each child gets
            // its own children attached so the renderer receives two levels below the row.
            List<Section2> subSections = new ArrayList<>(DataManager.getInstance().getChildSections(items.get(position).getId().intValue()));
            for (Section2 subSection : subSections) {
                subSection.setSections(DataManager.getInstance().getChildSections(subSection.getId()));
                subItemsWithChildSections.add(subSection);
            }
            // This replaces the sections of the model object held in the adapter's list, not a
            // copy.
            items.get(position).setSections(subItemsWithChildSections);
            SectionRenderer.render(items.get(position), 0, inflater, holder.subItemsContainer);
        } else {
            // Collapsed rows drop any rendered sub-rows so a recycled holder never shows content
            // belonging to another item.
            if (holder.subItemsContainer.getChildCount() > 0) {
                holder.subItemsContainer.removeAllViews();
            }
            holder.titleView.setTypeface(ResourcesCompat.getFont(context, DimenIds.secondary), Typeface.NORMAL);
            holder.subItemsContainer.setVisibility(View.GONE);
            holder.expandedIcon.setVisibility(View.GONE);
            holder.collapsedIcon.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindItemTouch(final CheckListViewHolder holder, final int position) {
        // A new detector is built on every bind, and its callbacks use the position captured at
        // that bind.
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, ColorIds.rowPressed));
                return super.onDown(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, ColorIds.rowNormal));
                listener.onAddFavorite(items.get(position));
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, ColorIds.rowNormal));
                // Tapping the expanded row collapses it, and tapping any other row expands that
                // one; for example, with 3 selected, a tap on row 3 gives -1 and a tap on row 5
                // gives 5.
                setSelectedPosition(position == selectedPosition ? -1 : position);
                // The handler is told on collapse as well as on expand; the fragment's handler
                // only scrolls when the selected index is above 0.
                scrollHandler.onItemSelected(items.get(position));
                // A full refresh is needed because both the previously expanded row and the newly
                // tapped row change.
                notifyDataSetChanged();
                return super.onSingleTapUp(e);
            }
        });

        View.OnTouchListener onTouchListener = (View v, MotionEvent event) -> onTouch(gestureDetector, holder, v, event);
        holder.rowLayout.setOnTouchListener(onTouchListener);
    }

    private boolean onTouch(GestureDetector gestureDetector, final CheckListViewHolder holder, View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // The detector restores the normal colour only on a tap or long press, so a drag that ends
        // in UP or CANCEL is reset here instead.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, ColorIds.rowNormal));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context, ColorIds.rowNormal));
        }
        v.invalidate();
        // Returning false lets the row's own touch handling run as well.
        return false;
    }

    @Override
    public CheckListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for SectionRenderer, which needs an inflater during bind; binding always follows
        // creation of a holder.
        inflater = LayoutInflater.from(parent.getContext());
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemCheckList, parent, false);
        return new CheckListViewHolder(itemView, context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify; callers refresh the rows themselves.
     */
    void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * The selection index is left as it was, so the fragment resets it to -1 before swapping
     * lists.
     */
    void setItems(List<Section2> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
