/*
 * Typed holder for a form with two TextInputEditText fields, a trailing icon, an end icon, an
 * error text and their container. A subclass finds each view in the inflated layout and passes
 * them to the constructor, which keeps them in final fields for callers that read the inputs or
 * set the error text.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView errorText;
    public final ImageView endIcon;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ImageView trailingIcon;

    protected TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView trailingIcon, TextInputEditText firstInput, TextInputEditText secondInput,
            TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
            ImageView endIcon, ConstraintLayout container, TextView helperText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trailingIcon = trailingIcon;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.endIcon = endIcon;
        this.container = container;
        this.errorText = errorText;
    }
}
