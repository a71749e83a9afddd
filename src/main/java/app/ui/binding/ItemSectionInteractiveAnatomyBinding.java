/*
 * Binds nothing. Construction sets dirtyFlags to 1 and requests a rebind, and the next
 * executeBindings resets it to 0. From then on, hasPendingBindings reports false until
 * invalidateAll sets the flag again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the item_section_interactive_anatomy layout. There are no id-mapped views, no includes and no variables.
 */
public class ItemSectionInteractiveAnatomyBinding extends ItemSectionInteractiveAnatomyBaseBinding {
  /**
   * Both tables are null because the layout has no includes and no views kept by id, so
   * mapBindings records just the root.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long dirtyFlags = -1L;

  public ItemSectionInteractiveAnatomyBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // The count of 1 leaves a single slot, index 0, for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemSectionInteractiveAnatomyBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
    );
    // The root's layout tag is cleared and replaced with this binding, so the binding can later be
    // looked up from the view.
    rootLayout.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
