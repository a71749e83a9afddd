/*
 * Caches the views of a summary row: title, subtitle, date, time and value texts plus a container.
 * Each is found by id once, when the holder is built.
 */
package app.dictionary;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.labs.ResourceIds;

public class SummaryViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView timeView;
    public TextView valueView;
    public ConstraintLayout container;

    public SummaryViewHolder( View view, Context context ) {
        super(view);
        // A field stays null when its id is absent from the inflated layout.
        titleView = view.findViewById( ResourceIds.summaryTitleText );
        subtitleView = view.findViewById( ResourceIds.summarySubtitleText );
        dateView = view.findViewById( ResourceIds.dateText );
        timeView = view.findViewById( ResourceIds.timeText );
        valueView = view.findViewById( ResourceIds.valueText );
        container = view.findViewById( ResourceIds.summaryContainer );

    }
}
