/*
 * Receives an already inflated root, asks the base class to map its views into a nine-slot array,
 * and hands those slots to SummaryBinding by index. The layout binds no variables, so
 * executeBindings only clears the dirty state, and the flags just record whether a rebind is
 * pending.
 */
package assessment.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assessment.IdResources;

public class SummaryBindingImpl extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view ID to its slot in the array built by mapBindings; slot 0 is kept for the root
     * ConstraintLayout, so the eight IDs use slots 1 to 8.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(IdResources.thumbnail, 1);
        viewsWithIds.put(IdResources.secondText, 2);
        viewsWithIds.put(IdResources.thirdText, 3);
        viewsWithIds.put(IdResources.divider, 4);
        viewsWithIds.put(IdResources.actionButton, 5);
        viewsWithIds.put(IdResources.firstText, 6);
        viewsWithIds.put(IdResources.label, 7);
        viewsWithIds.put(IdResources.iconImage, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set so the binding reports pending work before its first pass;
     * invalidateAll narrows the value to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public SummaryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root plus the eight mapped views, matching the highest index 8
        // used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (ImageView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (View) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[7]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped, then setRootTag links this binding to the
        // root view and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // this layout binds no variables, so only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
