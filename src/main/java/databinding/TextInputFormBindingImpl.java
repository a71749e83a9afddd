/*
 * Creates a TextInputFormBinding from an inflated root. A static table maps nine view ids to slots
 * 1 to 9, mapBindings fills a 10-slot array with the root at 0, and the private constructor casts
 * each slot into the parent's fields. No variables exist, so the dirty flag only tracks whether
 * the initial pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.ViewIds;

public class TextInputFormBindingImpl extends TextInputFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(ViewIds.FORM_TRAILING_ICON, 1);
        sViewsWithIds.put(ViewIds.ICON, 2);
        sViewsWithIds.put(ViewIds.FORM_HELPER_TEXT, 3);
        sViewsWithIds.put(ViewIds.FORM_FIRST_INPUT_LAYOUT, 4);
        sViewsWithIds.put(ViewIds.FORM_FIRST_INPUT, 5);
        sViewsWithIds.put(ViewIds.FORM_SECOND_INPUT_LAYOUT, 6);
        sViewsWithIds.put(ViewIds.FORM_SECOND_INPUT, 7);
        sViewsWithIds.put(ViewIds.FORM_CONTAINER, 8);
        sViewsWithIds.put(ViewIds.FORM_ERROR_TEXT, 9);
    }

    public TextInputFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus the nine id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TextInputFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order: slot 1 is the trailing icon, slots 5 and 7 are the two
        // inputs, slots 4 and 6 are their layouts, and slot 2 is the end icon.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextInputEditText) bindings[5], (TextInputEditText) bindings[7], (TextInputLayout) bindings[4], (TextInputLayout) bindings[6], (ImageView) bindings[2], (ConstraintLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[9]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootView = constraintLayout;
        // Slot 0 is not in the id table; its tag is cleared once mapping is done.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // A pass has nothing to bind and only clears the flag, so hasPendingBindings turns
            // false.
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
        // Always false: with 0 local fields, nothing is observed.
        return false;
    }
}
