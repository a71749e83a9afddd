/*
 * Turns a list of subcategories into rows, each with a title and its own vertical inner list of
 * that subcategory's constants, shown by a new DictionaryAdapter. A single tap on a row adds its
 * position to selectedPositions or removes it, then redraws every row. On each bind the inner
 * adapter receives the whole selected-position list through expandPositions. All inner lists share
 * one RecycledViewPool, and the selection and click listeners are passed unchanged to every inner
 * adapter.
 */
package app.dictionary;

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

import app.labs.LabValuesLayoutRes;

import catalog.SubCategory;

public class NestedListAdapter extends RecyclerView.Adapter<ChildViewHolder> {
    private List<SubCategory> items;
    private final Context context;
    private final SelectionListener listener;
    private ClickListener callback;
    /**
     * Shared by every inner RecyclerView, so their item views come from one pool rather than one
     * pool per row.
     */
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * Holds row positions, which are indices into items, not the items themselves. A position
     * appears at most once, because a tap removes it when present and adds it otherwise.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Holds only the adapter built by the most recent bind; each bind replaces it.
     */
    DictionaryAdapter innerAdapter;

    public NestedListAdapter( Context context, List<SubCategory> items, SelectionListener listener, ClickListener callback ) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
    }

    @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder( ChildViewHolder holder, final int position ) {
        final SubCategory subCategory = items.get( position );
        holder.titleView.setText( subCategory.getTitle() );

        // The touch listener is rebuilt on each bind because it captures this row's position.
        setupItemTouch( holder, position );

        // A fresh inner adapter is made on every bind and receives the full selected-position
        // list, not only this row's entry.
        innerAdapter = new DictionaryAdapter(context, subCategory.getConstants(), listener, callback );
        innerAdapter.expandPositions( selectedPositions );

        holder.recyclerView.setLayoutManager( new LinearLayoutManager( holder.context, RecyclerView.VERTICAL, false ) );
        holder.recyclerView.setAdapter( innerAdapter );
        holder.recyclerView.setRecycledViewPool( viewPool );
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupItemTouch( ChildViewHolder holder, final int position ) {
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                // Example: with selectedPositions [0, 2], tapping row 2 leaves [0]; tapping row 1
                // next gives [0, 1].
                if ( selectedPositions.contains( position ) ) {
                    // Integer.valueOf makes this call remove(Object). remove(int) would treat
                    // position as an index into the list instead.
                    selectedPositions.remove( Integer.valueOf( position ) );
                } else {
                    toggleSelection( position );
                }
                // Rebinds every row, so each inner adapter is rebuilt with the updated positions.
                notifyDataSetChanged();
                return super.onSingleTapUp(e);
            }
        } );
        // the touch listener is attached to the row view
        View.OnTouchListener touchListener = ( View v, MotionEvent event ) -> {
                gestureDetector.onTouchEvent(event);
                v.invalidate();
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            };
        holder.itemView.setOnTouchListener( touchListener );
    }

    @Override
    public ChildViewHolder onCreateViewHolder( ViewGroup viewGroup, int listType ) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from( viewGroup.getContext() ).inflate(LabValuesLayoutRes.nestedListItem, viewGroup, false );
        // The holder gets the adapter's context, not the parent view's.
        return new ChildViewHolder( view, context );
    }

    void toggleSelection( int position ) {
        selectedPositions.add( position );
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown and items is never read.
        if ( items == null || items.isEmpty() ) return 0;
        return items.size();
    }
}
