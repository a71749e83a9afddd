/*
 * Binds a PersonalizationStep to a step row. setStep or setVariable stores it, marks bit 0 and
 * requests a rebind; executeBindings then copies the step's title into the subtitle view. The
 * lock-guarded dirty flags connect the two, and the other views are only resolved once and passed
 * up.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BR;
import app.res.ViewIds;

import com.garvirio.personalizationmodule.data.model.PersonalizationStep;

public class PersonalizationStepViewBindingImpl extends PersonalizationStepViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // Slots 2 to 5 are found by id; slot 0 (the container) and slot 1 (the subtitle) are not
        // listed.
        ids.put(ViewIds.STEP_VIEW_DIVIDER, 2);
        sViewsWithIds.put(ViewIds.STEP_VIEW_TITLE, 3);
        sViewsWithIds.put(ViewIds.STEP_VIEW_IMAGE, 4);
        sViewsWithIds.put(ViewIds.CONTAINER_LAYOUT, 5);
    }

    public PersonalizationStepViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PersonalizationStepViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slot 4 is the image and comes first, and slot 1
        // is the subtitle and comes last.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ConstraintLayout) bindings[0], (View) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-invalidation bit; mask 3 in executeBindings treats it the same
            // as a step change.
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
            // Or-ing preserves any pending bit; on a fresh binding 2 | 1 gives 3.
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
            // Read and reset under the lock, so a setStep during a pass sets a new bit and
            // triggers one more pass.
            this.mDirtyFlags = 0;
        }
        PersonalizationStep personalizationStep = this.step;
        // bit 0: step changed, bit 1: everything invalidated
        if ((dirtyFlags & 3) != 0) {
            if (personalizationStep != null) {
                stepTitle = personalizationStep.getTitle();
            } else {
                stepTitle = null;
            }
        } else {
            // With no bit set, stepTitle stays null, but the same test skips the write below.
            stepTitle = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, stepTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.step == variableId) {
            // The cast throws ClassCastException for a value of another type; unknown ids return
            // false.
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
