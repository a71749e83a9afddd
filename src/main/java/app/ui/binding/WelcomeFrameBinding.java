/*
 * Binds the welcome layout: a constraint layout root with one frame layout found by id, no
 * includes and no variables. The public constructor maps a two-slot array. The private constructor
 * passes the frame to the base class, keeps and untags the root, tags the root view with this
 * binding and marks it dirty. Execution only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;

public class WelcomeFrameBinding extends WelcomeFrameBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The welcome frame is stored in slot 1, and slot 0 holds the root.
    sViewsWithIds.put(R.id.frame_welcome, 1);
  }

  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public WelcomeFrameBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Two slots: the root and the welcome frame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WelcomeFrameBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
    );
    // The root is kept in a private field because the base class stores no views.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Called after the root is untagged and tagged with this binding, so the scheduled rebind
    // belongs to a fully set-up binding.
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
        // Any non-zero value keeps hasPendingBindings true until the next execution resets the
        // flag to zero.
        dirtyFlags = 0x2L;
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
