/*
 * Finds every subview once, when the holder is created, so binding a recycled row only touches the
 * stored fields. Callers read the public final fields directly, and the fields are never
 * reassigned.
 */
package nesteditems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nestedlist.NestedViewIds;

/**
 * A row of the nested list: the list header (first row only), the row's title and arrow, and the
 * container its sections are drawn into when expanded.
 */
public class NestedItemHolder extends RecyclerView.ViewHolder {
    public final View divider;
    public final TextView titleView;
    public final TextView headerTitleView;
    public final RelativeLayout headerLayout;
    public final RelativeLayout itemContainer;
    public final ImageView arrowView;
    public final LinearLayout sectionsContainer;

    public NestedItemHolder(View view, Context context) {
        super(view);
        // Each lookup uses NestedViewIds. An id missing from the inflated row leaves its field
        // null. A view whose type differs from its field's type fails with ClassCastException.
        divider = view.findViewById(NestedViewIds.divider);
        titleView = view.findViewById(NestedViewIds.titleText);
        headerTitleView = view.findViewById(NestedViewIds.headerTitle);
        headerLayout = view.findViewById(NestedViewIds.headerLayout);
        itemContainer = view.findViewById(NestedViewIds.itemContainer);
        arrowView = view.findViewById(NestedViewIds.arrow);
        sectionsContainer = view.findViewById(NestedViewIds.sectionsContainer);
    }
}
