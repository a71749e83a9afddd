/*
 * Caches the views of a detail row: title, subtitle, detail, status and price texts, an icon and
 * an image, an inner RecyclerView and three containers. Each is found by id once, when the holder
 * is built, so later code can set them without searching the view tree again.
 */
package app.dictionary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.labs.ResourceIds;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only titleView and context are public; the other fields can be reached only from inside
     * app.dictionary.
     */
    public TextView titleView;
    TextView subtitleView;
    TextView detailView;
    TextView statusView;
    TextView priceView;
    ImageView iconView;
    ImageView imageView;
    RecyclerView recyclerView;
    ConstraintLayout container;
    RelativeLayout relativeContainer;
    ConstraintLayout bottomContainer;
    public Context context;

    /**
     * findViewById returns null for an id the inflated layout does not contain, so a field whose
     * view is absent from this row's layout stays null and must be checked before use.
     */
    public DetailViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        titleView = view.findViewById( ResourceIds.titleText );
        imageView = view.findViewById( ResourceIds.image );
        iconView = view.findViewById( ResourceIds.icon );
        container = view.findViewById( ResourceIds.detailContainer );
        relativeContainer = view.findViewById( ResourceIds.relativeContainer );
        recyclerView = view.findViewById( ResourceIds.detailList );
        subtitleView = view.findViewById( ResourceIds.subtitleText );
        detailView = view.findViewById( ResourceIds.detailText );
        bottomContainer = view.findViewById( ResourceIds.bottomContainer );
        priceView = view.findViewById( ResourceIds.priceText );
        statusView = view.findViewById( ResourceIds.statusText );
    }
}
