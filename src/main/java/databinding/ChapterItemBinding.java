/*
 * Holds direct references to a chapter row's check box, container, icon and title views so callers
 * can use them without searching the view tree. A subclass resolves every view from the inflated
 * layout and hands them to the constructor, which keeps them in final fields.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChapterItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView title;

    protected ChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, ConstraintLayout container, LinearLayout containerLayout,
            ImageView icon, TextView title, TextView tertiaryText, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }
}
