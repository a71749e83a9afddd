/*
 * Holds a header row's views, the header text, a container and an inner RecyclerView, each found
 * by id once when the holder is built. It also keeps the context it was given for whichever code
 * binds the row.
 */
package app.dictionary;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.labs.ResourceIds;

public class PrimaryViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public RecyclerView recyclerView;
    public ConstraintLayout container;
    public Context context;

    public PrimaryViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        recyclerView = view.findViewById( ResourceIds.itemList );
        container = view.findViewById( ResourceIds.container );
        textView = view.findViewById( ResourceIds.headerText );
    }
}
