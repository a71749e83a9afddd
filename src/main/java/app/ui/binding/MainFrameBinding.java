/*
 * Binds a layout with a coordinator layout root and a frame layout found by id. It has no includes
 * and no variables. The public constructor maps a two-slot array. The private constructor passes
 * the frame to the base class, keeps and untags the root, tags the root view with this binding and
 * marks it dirty. Execution only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;

public class MainFrameBinding extends MainFrameBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The frame is found by its id and stored in slot 1, and slot 0 holds the root.
    sViewsWithIds.put(R.id.main_frame, 1);
  }

  private long dirtyFlags = -1L;
  private final CoordinatorLayout rootLayout;

  public MainFrameBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Two slots: the root and the main frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MainFrameBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
    );
    // The root is kept privately, since the base class stores no views.
    rootLayout = (CoordinatorLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and schedules a rebind, so pending work is reported until execution clears the
    // flag.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound from data, so clearing the flag completes the pass.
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
