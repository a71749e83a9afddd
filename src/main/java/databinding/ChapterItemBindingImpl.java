/*
 * Turns an inflated chapter row into a ChapterItemBinding. A static table maps view ids to array
 * slots, mapBindings fills an array of 8 views from the root, and the private constructor casts
 * each slot into the parent's fields. The layout binds no data, so the dirty flag only records
 * whether the first binding pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ChapterItemBindingImpl extends ChapterItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;

    static {
        // Slot numbers are fixed indices that the private constructor reads back; slot 0 is the
        // root and is not looked up by id.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(ViewIds.ICON, 1);
        sViewsWithIds.put(ViewIds.CHAPTER_SUBTITLE, 2);
        sViewsWithIds.put(ViewIds.CHAPTER_CONTAINER_LAYOUT, 3);
        sViewsWithIds.put(ViewIds.CHAPTER_CHECK_BOX, 4);
        sViewsWithIds.put(ViewIds.CHAPTER_TERTIARY_TEXT, 5);
        sViewsWithIds.put(ViewIds.CHAPTER_CONTAINER, 6);
        sViewsWithIds.put(ViewIds.CHAPTER_TITLE, 7);
    }

    public ChapterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (ConstraintLayout) bindings[6], (LinearLayout) bindings[3], (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootView = constraintLayout;
        // The root's tag is cleared once the views are mapped, and setRootTag then attaches this
        // binding to root.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
            // With nothing to bind, a pass only resets the flag to 0.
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
        // The field count passed to the parent is 0, so no field is observed and this never asks
        // for a rebind.
        return false;
    }
}
