/*
 * Binds a PersonalizationStep to its screen. setStep or setVariable stores the step, sets a dirty
 * bit and requests a rebind, and executeBindings copies the step's title into emptyText. The
 * lock-guarded dirty flags carry the state between those calls; every other view is only looked up
 * once and handed to the parent.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BR;
import app.res.ViewIds;

import com.garvirio.personalizationmodule.data.model.PersonalizationStep;

public class PersonalizationStepBindingImpl extends PersonalizationStepBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // Slots 2 to 8 are found by id; slot 0, the root, and slot 1, emptyText, are absent from
        // this table.
        ids.put(ViewIds.LEADING_IMAGE, 2);
        sViewsWithIds.put(ViewIds.STEP_BARRIER, 3);
        sViewsWithIds.put(ViewIds.STEP_SEARCH_VIEW, 4);
        sViewsWithIds.put(ViewIds.STEP_CONTAINER, 5);
        sViewsWithIds.put(ViewIds.STEP_SEARCH_ICON, 6);
        sViewsWithIds.put(ViewIds.STEP_EMPTY_HINT, 7);
        sViewsWithIds.put(ViewIds.STEP_LIST, 8);
    }

    public PersonalizationStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PersonalizationStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: slot 3 comes first, then slots 2 and 6; emptyText is
        // slot 1 and comes last.
        super(bindingComponent, root, 0, (Barrier) bindings[3], (ImageView) bindings[2], (ImageView) bindings[6], (SearchView) bindings[4], (ConstraintLayout) bindings[5], (RecyclerView) bindings[8], (TextView) bindings[7], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootView = constraintLayout;
        constraintLayout.setTag(null);
        // Clears the tags of the root and emptyText, the two views mapped without an id.
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full invalidation. It replaces any pending bit, which is fine because both
            // bits pass the same mask in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setStep(PersonalizationStep Step) {
        this.step = Step;
        synchronized (this) {
            // While the constructor's bit is still set, the flags become 3; after a pass they
            // become 1. Either way the next pass writes the title.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.step);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String stepTitle;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock means a setStep that lands during a
            // pass leaves a new bit and schedules another pass.
            this.mDirtyFlags = 0;
        }
        PersonalizationStep personalizationStep = this.step;
        // bit 0: step changed, bit 1: everything invalidated
        if ((dirtyFlags & 3) != 0) {
            if (personalizationStep != null) {
                stepTitle = personalizationStep.getTitle();
            } else {
                // A null step writes null, emptying emptyText.
                stepTitle = null;
            }
        } else {
            stepTitle = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, stepTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.step == variableId) {
            // The cast fails with ClassCastException for a non-PersonalizationStep value; other
            // ids return false.
            setStep((PersonalizationStep) variable);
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
