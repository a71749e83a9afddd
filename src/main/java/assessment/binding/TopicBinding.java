/*
 * Declares the typed view references and the bindable topic for a topic layout. The implementing
 * subclass maps the views, stores the topic through setTopic, and writes the topic's name into
 * titleText when bindings run.
 */
package assessment.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

public abstract class TopicBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected PFCKTopic topic;

    protected TopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           Button primaryButton, Button secondaryButton, TextView titleText,
                           ImageView coverImage, ProgressBar progressBar, TextView descriptionText,
                           TextView statusText, RecyclerView recyclerView, NestedScrollView nestedScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.recyclerView = recyclerView;
    }

    /**
     * Accepts null; the implementation then passes a null name to titleText on the next binding
     * pass.
     */
    public abstract void setTopic(@Nullable PFCKTopic topic);
}
