/*
 * Holds a header row with two inner RecyclerViews, a primary and a secondary list, next to a
 * header text and a container, each found by id once when the holder is built. The context passed
 * in is kept on the holder for binding code.
 */
package app.dictionary;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.labs.ResourceIds;

public class SecondaryViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public RecyclerView recyclerView;
    public RecyclerView secondRecyclerView;
    public ConstraintLayout container;
    public Context context;

    public SecondaryViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        container = view.findViewById( ResourceIds.container );
        recyclerView = view.findViewById( ResourceIds.primaryList );
        secondRecyclerView = view.findViewById( ResourceIds.secondaryList );
        textView = view.findViewById( ResourceIds.headerText );
    }
}
