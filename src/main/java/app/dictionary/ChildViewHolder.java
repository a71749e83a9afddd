/*
 * Holds one row of the nested list: a title text view and an inner RecyclerView, each found by id
 * once when the holder is built. It also keeps the context passed in, which is used to build that
 * inner list's layout manager.
 */
package app.dictionary;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.labs.ResourceIds;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RecyclerView recyclerView;
    public Context context;


    public ChildViewHolder( View view, Context context ) {
        super(view);
        this.context = context;
        titleView = view.findViewById( ResourceIds.childTitleText );
        recyclerView = view.findViewById( ResourceIds.itemList );
    }
}
