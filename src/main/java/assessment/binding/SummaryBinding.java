/*
 * Holds typed references to the views of a summary layout so callers can reach them directly
 * instead of looking them up by ID. A subclass constructor supplies each view after the inflated
 * layout has been mapped, and the ViewDataBinding base keeps the root view and the rebinding
 * state.
 */
package assessment.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView label;

    /**
     * Passes the binding component, root and local field count to the base class before storing
     * the views; the references are final, so they stay fixed for the binding's lifetime.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Button actionButton,
                             ImageView iconImage,
                             TextView firstText,
                             TextView secondText,
                             TextView thirdText,
                             View divider,
                             ImageView thumbnail,
                             TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.divider = divider;
        this.thumbnail = thumbnail;
        this.label = label;
    }
}
