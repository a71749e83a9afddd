/*
 * Binds a layout made of a single coordinator layout root, with no includes, no views found by id
 * and no variables. The public constructor maps a one-slot array holding the root. The private
 * constructor stores and untags that root, tags the root view with this binding and marks it
 * dirty. Execution then only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class CoordinatorBinding extends CoordinatorBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null because the layout has no includes and no views found by id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long dirtyFlags = -1L;
  private final CoordinatorLayout rootLayout;

  public CoordinatorBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // The array has one slot, and slot 0 is the root coordinator layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CoordinatorBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
    );
    // The root is kept in a private field, because the base class exposes no views.
    rootLayout = (CoordinatorLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and schedules a rebind, which clears the flag when it runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
