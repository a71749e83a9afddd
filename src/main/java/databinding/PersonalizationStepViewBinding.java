/*
 * Typed holder for a step row: the image, container, divider, title and subtitle views plus the
 * PersonalizationStep behind it. A subclass resolves the views in the inflated layout and passes
 * them to the constructor; setStep hands in the step, and the subclass writes the step's title
 * into the subtitle view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvirio.personalizationmodule.data.model.PersonalizationStep;

public abstract class PersonalizationStepViewBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View divider;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Last step given to setStep; may be null.
     */
    protected PersonalizationStep step;

    public abstract void setStep(PersonalizationStep step);

    protected PersonalizationStepViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView image, ConstraintLayout container, View divider,
            LinearLayout containerLayout, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
    }
}
