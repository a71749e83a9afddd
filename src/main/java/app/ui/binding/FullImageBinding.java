/*
 * Binds the full-image screen: a coordinator layout root that includes the full-image content
 * layout. The public constructor maps a two-slot array with the root at 0 and the included binding
 * at 1. The private constructor links that inner binding as contained and marks both bindings
 * dirty. The screen declares no variables, so execution and pending checks are forwarded to the
 * content binding after this binding clears its own flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;

public class FullImageBinding extends FullImageBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots. The root at slot 0 includes content_full_image, and that binding is placed in
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[]{"content_full_image"},
        new int[]{1}, new int[]{R.layout.content_full_image});
    // Null because no view outside the include is found by id.
    sViewsWithIds = null;
  }

  private long dirtyFlags = -1L;
  private final CoordinatorLayout rootLayout;

  public FullImageBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FullImageBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 1
        , (ContentFullImageBaseBinding) bindings[1]
    );
    // The root is read from slot 0 and untagged before the root view is tagged with this binding.
    rootLayout = (CoordinatorLayout) bindings[0];
    rootLayout.setTag(null);
    // Contained, the content binding rebinds as part of this one.
    setContainedBinding(contentFullImage);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Flushes the content binding, since this binding has no expressions of its own.
    ViewDataBinding.executeBindingsOn(this.contentFullImage);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the content binding counts as pending here too.
    if (contentFullImage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidating the content binding as well means a full invalidation also redraws the included
    // layout.
    contentFullImage.invalidateAll();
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
