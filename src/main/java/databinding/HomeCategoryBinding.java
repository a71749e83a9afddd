/*
 * Gives typed access to a home category row: its thumbnail, icon, title and container views and a
 * nested RecyclerView that callers can fill with their own adapter. A subclass finds every view in
 * the inflated layout and passes them to the constructor, which keeps them in final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeCategoryBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final RecyclerView recyclerView;
    public final TextView title;

    protected HomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerLayout, ImageView thumbnail, ConstraintLayout container,
            ImageView icon, RecyclerView recyclerView, TextView description, TextView subtitle,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.container = container;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
