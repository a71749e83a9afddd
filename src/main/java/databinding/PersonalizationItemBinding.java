/*
 * Typed holder for a personalization item row: the image, container and title views plus the
 * PersonalizationItem displayed in it, which is set through the abstract setItem.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvirio.personalizationmodule.data.model.PersonalizationItem;

public abstract class PersonalizationItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView image;
    /**
     * Last value given to setItem, read by the subclass during a binding pass; may be null.
     */
    protected PersonalizationItem item;
    public final TextView title;

    /**
     * The subclass stores the item and schedules a pass that writes its title.
     */
    public abstract void setItem(PersonalizationItem item);

    protected PersonalizationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, ConstraintLayout container, LinearLayout containerLayout,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.title = title;
    }
}
