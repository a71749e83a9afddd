/*
 * Shows legacy section models as collapsible rows, with at most one row expanded at a time,
 * tracked in selectedPosition. Each bind attaches a GestureDetector to the row. A press tints the
 * row; a tap toggles the selection, reports the item to the ItemClickListener and rebinds all
 * rows; a long press passes the item to the Callback set by setListener. The expanded row loads
 * its sections from NestedListStore and renders them with SectionViewBuilder, while the other rows
 * empty their sections container. Row 0 also carries the divider and a header that shows the title
 * given at construction.
 */
package com.garvirio.nestedlistmodule.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.Callback;
import app.ui.sections.SectionViewBuilder;

import book.LegacySectionModel;

import nestedlist.DrawableIds;
import nestedlist.LayoutIds;
import nestedlist.NestedColors;
import nestedlist.NestedFonts;
import nestedlist.NestedListStore;

import listeners.NestedItemActionListener;
import nesteditems.NestedItemHolder;

import java.util.List;

public class NestedListAdapter extends RecyclerView.Adapter<NestedItemHolder> {
    /**
     * -1 means no row is expanded; otherwise it holds an adapter position that is compared with
     * bind positions.
     */
    private int selectedPosition = -1;
    /**
     * Set in onCreateViewHolder and used for section rendering in onBindViewHolder. RecyclerView
     * creates a holder before binding it, so the inflater is set before use.
     */
    private LayoutInflater inflater;

    private List<LegacySectionModel> items ;
    private Context context;
    /**
     * Stays null until setListener is called. Both long-press paths call it directly.
     */
    private Callback listener;
    private ItemClickListener itemClickListener ;
    private String title ;



    NestedListAdapter(Context context, List<LegacySectionModel> items,
                      ItemClickListener itemClickListener, String title) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.title = title ;

    }



    /**
     * Resets the row to white on ACTION_CANCEL and ACTION_UP, so the tint from onDown clears even
     * when no tap or long press fires. Returns false so the event is not consumed.
     */
    private boolean onTouch(GestureDetector gestureDetector,
                            NestedItemHolder holder, View view, MotionEvent motionEvent) {

        gestureDetector.onTouchEvent(motionEvent);

        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
            holder.itemContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context,
                    NestedColors.white));
        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
            holder.itemContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context,
                    NestedColors.white));

        view.invalidate();

        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouch(NestedItemHolder holder, final int position) {

        // A new detector is made on each bind with that bind's position captured, and it replaces
        // the row's earlier touch listener.
        final GestureDetector gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {

                        holder.itemContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, NestedColors.color_selection));
                        return super.onDown(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {

                        holder.itemContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context,
                                NestedColors.white));
                        // In this module the fragment is the Callback, so a long press leads to an
                        // add-favorite broadcast.
                        listener.accept(items.get(position));
                        super.onLongPress(e);
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        holder.itemContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(
                                context,
                                NestedColors.white));
                        // Tapping the expanded row collapses it; tapping any other row moves the
                        // expansion there. For example, with 3 selected, tapping 3 gives -1 and
                        // tapping 5 gives 5.
                        setSelectedPosition( position == selectedPosition
                                ? -1 : position );
                        // The listener runs after the selection changes, so the fragment's scroll
                        // reads the new selectedPosition.
                        itemClickListener.onItemClick(items.get(position));
                        // A full rebind is needed because both the previously expanded row and the
                        // newly expanded row change.
                        notifyDataSetChanged();

                        return super.onSingleTapUp(e);
                    }
                });


        View.OnTouchListener touchListener = (view, motionEvent) -> onTouch(gestureDetector,
                holder, view,  motionEvent );

        final View.OnTouchListener onTouchDelegate = touchListener;
        holder.itemContainer.setOnTouchListener(onTouchDelegate);

    }



    int getSelectedPosition(){
        return selectedPosition ;
    }

    int indexOfItem(LegacySectionModel item){
       // The lookup is done by the store's indexOf over this adapter's list.
       return NestedListStore.getInstance().indexOf(items, item);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the item view to reflect the item at the given position.
     *
     * @param holder   The holder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */

    @Override
    public void onBindViewHolder(final NestedItemHolder holder, @SuppressLint("RecyclerView") final int position) {

        View divider = holder.divider;
        // Only row 0 shows the divider and the header. Every other row hides both, which also
        // resets a recycled holder that was once row 0.
        if ( position != 0 ) {
            divider.setVisibility(View.GONE);
        } else
            divider.setVisibility(View.VISIBLE);

        holder.titleView.setText(items.get(position).getTitle());
        // Every row gets the title text, though only row 0's header is visible.
        holder.headerTitleView.setText(title);
        // Only the first item shows the header layout

        RelativeLayout relativeLayout = holder.headerLayout;
            if (position == 0) {
                relativeLayout.setVisibility(View.VISIBLE);
            } else
                relativeLayout.setVisibility(View.GONE);


        setupTouch(holder, position);

        // The expanded row gets the expanded arrow, up to two title lines and the expanded font;
        // other rows get one line and the collapsed font.
        if (position == selectedPosition) {
            holder.arrowView.setImageResource(DrawableIds.expandedArrow);
            holder.titleView.setMaxLines(2);

            holder.titleView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context,
                    NestedFonts.expandedFont));
            //Ensuring the layout becomes visible

            holder.sectionsContainer.setVisibility(View.VISIBLE);
            // Old section views are cleared first, so a rebind does not add a second copy.
            holder.sectionsContainer.removeAllViews();
                // Sections are fetched from the store and set on the item each time the expanded
                // row binds, so they follow the store's current data.
                items.get(position).setSections(NestedListStore.getInstance().getSections(
                        items.get(position).getId()));
            // Presses, releases and long presses on the section views drive the same row tint and
            // Callback as the row's own gestures.
            SectionViewBuilder.renderSections( context,
                    items.get(position), 0, inflater, holder.sectionsContainer,
                    new NestedItemActionListener() {
                        @Override
                        public void onRelease() {
                            holder.itemContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(
                                    context, NestedColors.white));

                        }

                        @Override
                        public void onPress() {
                            holder.itemContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(
                                    context,
                                    NestedColors.color_selection));
                        }

                        @Override
                        public void onLongPress() {
                            listener.accept(items.get(position));

                        }
                    });
        }else
        {
            // A recycled holder may still hold sections from an earlier expanded bind; they are
            // removed before the container is hidden.
            if (holder.sectionsContainer.getChildCount() > 0) holder.sectionsContainer.removeAllViews();
            //Collapsing the layout
            holder.sectionsContainer.setVisibility(View.GONE);
            holder.titleView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context,
                    NestedFonts.collapsedFont));
            holder.arrowView.setImageResource(DrawableIds.collapsedArrow);
            holder.titleView.setMaxLines(1);

        }


    }

    /**
     * Called when RecyclerView needs a new {@link NestedItemHolder}
     * of the given type to represent an item.
     * <p>
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new holder that wraps a View of the given view type.
     */

    @Override
    public NestedItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        inflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.nestedListItem, parent, false);
        NestedItemHolder nestedItemHolder = new NestedItemHolder (view,  context);
        return nestedItemHolder;
    }

    void setListener(Callback listener) {
        this.listener = listener;
    }

    void setSelectedPosition( int newPos){
        selectedPosition = newPos ;
    }

    @Override
    public int getItemCount(){
        // A null list counts as empty, so no rows are shown.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }


}
