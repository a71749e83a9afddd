/*
 * Binds a PFCKTopic to the topic layout by tracking changes in two dirty bits. setTopic and
 * invalidateAll set bits under the object's lock and request a rebind. executeBindings takes a
 * snapshot of the bits, clears them, and then copies the topic's name into titleText if either bit
 * was set.
 */
package assessment.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.assessment.BR;
import app.assessment.IdResources;
import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

public class TopicBindingImpl extends TopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Index 1 is absent here because titleText carries a binding expression and is found
        // through its layout tag rather than by ID; slot 0 is the root.
        viewsWithIds.put(IdResources.progressBar, 2);
        viewsWithIds.put(IdResources.coverImage, 3);
        viewsWithIds.put(IdResources.nestedScroll, 4);
        viewsWithIds.put(IdResources.statusText, 5);
        viewsWithIds.put(IdResources.recyclerView, 6);
        viewsWithIds.put(IdResources.primaryButton, 7);
        viewsWithIds.put(IdResources.secondaryButton, 8);
        viewsWithIds.put(IdResources.descriptionText, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit value 1 means the topic changed and value 2 means a full invalidation; the initial -1
     * has both bits set, so the first pass always writes the title.
     */
    private long mDirtyFlags = -1L;

    public TopicBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private TopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[7],
                (Button) bindings[8],
                (TextView) bindings[1],
                (ImageView) bindings[3],
                (ProgressBar) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (RecyclerView) bindings[6],
                (NestedScrollView) bindings[4]);
        this.titleText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setTopic(@Nullable PFCKTopic Topic) {
        this.topic = Topic;
        synchronized (this) {
            // ORs in bit 1 so that a pending full invalidation in bit 2 is kept.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.topic);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Copies and resets the flags under the lock, so a setTopic call that arrives during
            // this pass marks new work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String topicName = null;
        PFCKTopic topic = this.topic;

        // bit 1: topic changed, bit 2: full invalidation
        if ((dirtyFlags & 3L) != 0L) {
            // Example: after setTopic alone the flags are 1, and 1 & 3 = 1, so the name is
            // written; with flags at 0 nothing runs. A null topic leaves topicName null.
            if (topic != null) {
                topicName = topic.getName();
            }

            TextViewBindingAdapter.setText(titleText, topicName);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them, which still triggers the title update
            // because executeBindings tests both bits.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.topic, and reports any other ID as not handled. A value that is
        // not a PFCKTopic fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.topic == variableId) {
            setTopic((PFCKTopic) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
 }
