/*
 * Binds the anatomy list layout, whose root holds an included toolbar layout and a list view. The
 * public constructor walks the view tree into a three-slot array. The private constructor casts
 * those slots into the base fields, links the toolbar as a contained binding and marks everything
 * dirty. The layout declares no variables, so binding work is clearing the dirty flag and passing
 * execution and invalidation on to the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsevier.education.NurseGuideApp.R;

public class AnatomyListBinding extends AnatomyListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: the root at 0, the included toolbar binding at 1 and the list view at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The view in slot 0 holds an include named toolbar_anatomy, and its binding goes into slot 1.
    sIncludes.setIncludes(0, new String[]{"toolbar_anatomy"},
        new int[]{1}, new int[]{R.layout.toolbar_anatomy});
    sViewsWithIds = new SparseIntArray();
    // The list view is found by its id and stored in slot 2.
    sViewsWithIds.put(R.id.recyclerview_list_section_anatomy, 2);
  }

  /**
   * Starts with every bit set, so the binding reports pending work until the first execution
   * clears it.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public AnatomyListBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AnatomyListBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ToolbarAnatomyBaseBinding) bindings[1]
    );
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    // Linking the toolbar as a contained binding makes it rebind together with this one.
    setContainedBinding(toolbar);
    setRootTag(root);
    // Runs last, once every field is assigned, because it touches the toolbar binding and
    // schedules a rebind.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // This binding has nothing of its own to apply, so executing it only flushes any pending work
    // in the toolbar.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending for this binding too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the bit this binding owns. The toolbar is invalidated separately on the next
        // line.
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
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
