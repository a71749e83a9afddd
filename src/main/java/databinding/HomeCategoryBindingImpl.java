/*
 * Creates a HomeCategoryBinding from an inflated root. Ids are mapped to slots 1 to 8 in a static
 * table, mapBindings collects the root plus those views into 9 slots, and the private constructor
 * casts each slot into the parent's fields. No data is bound, so the flag methods only follow
 * whether the first pass is still pending.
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
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class HomeCategoryBindingImpl extends HomeCategoryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(ViewIds.LEADING_IMAGE, 1);
        sViewsWithIds.put(ViewIds.CATEGORY_ICON, 2);
        sViewsWithIds.put(ViewIds.CATEGORY_TITLE, 3);
        sViewsWithIds.put(ViewIds.CATEGORY_SUBTITLE, 4);
        sViewsWithIds.put(ViewIds.CATEGORY_CONTAINER_LAYOUT, 5);
        sViewsWithIds.put(ViewIds.CATEGORY_RECYCLER_VIEW, 6);
        sViewsWithIds.put(ViewIds.CATEGORY_CONTAINER, 7);
        sViewsWithIds.put(ViewIds.CATEGORY_DESCRIPTION, 8);
    }

    public HomeCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at index 0 plus the eight id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 5 comes first as the
        // container layout, and slot 1 comes second as the thumbnail.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (ImageView) bindings[1], (ConstraintLayout) bindings[7], (ImageView) bindings[2], (RecyclerView) bindings[6], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootView = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 and asking for a rebind makes the next pass run; that pass just clears the
            // flag again.
            this.mDirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered (count 0), so no field change
        // ever leads to a rebind.
        return false;
    }
}
