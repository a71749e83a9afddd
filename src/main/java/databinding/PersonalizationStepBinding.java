/*
 * Typed holder for a personalization step screen: a search view with its icon and clear button, a
 * RecyclerView list, an empty-state text and the container, plus the PersonalizationStep being
 * shown. A subclass resolves the views and supplies them to the constructor; setStep supplies the
 * step and triggers the binding that fills emptyText with its title.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.personalizationmodule.data.model.PersonalizationStep;

public abstract class PersonalizationStepBinding extends ViewDataBinding {
    public final ImageView clearButton;
    public final ConstraintLayout container;
    public final TextView emptyText;
    public final RecyclerView list;
    /**
     * Value last passed to setStep; the subclass reads it when a binding pass runs, and it may be
     * null.
     */
    protected PersonalizationStep step;
    public final SearchView searchView;
    public final ImageView searchIcon;

    public abstract void setStep(PersonalizationStep step);

    protected PersonalizationStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, ImageView clearButton, ImageView searchIcon,
            SearchView searchView, ConstraintLayout container, RecyclerView list,
            TextView emptyHint, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
        this.container = container;
        this.list = list;
        this.emptyText = emptyText;
    }
}
