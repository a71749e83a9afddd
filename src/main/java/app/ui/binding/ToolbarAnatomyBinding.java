/*
 * Binds the anatomy toolbar layout: a constraint layout root with a back icon, a title and an info
 * icon found by id. The public constructor maps a four-slot array. The private constructor passes
 * the cast views to the base class, untags the root and marks the binding dirty. A parent binding
 * that includes this toolbar forwards execution and invalidation here. With no variables,
 * execution only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;

public class ToolbarAnatomyBinding extends ToolbarAnatomyBaseBinding {
  /**
   * No includes, so the initializer can be inline rather than in the static block.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Back icon at slot 1, title at slot 2 and info icon at slot 3, with the root at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_back_anatomy, 1);
    sViewsWithIds.put(R.id.title_anatomy, 2);
    sViewsWithIds.put(R.id.icon_info_anatomy, 3);
  }

  private long dirtyFlags = -1L;

  public ToolbarAnatomyBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Four slots: the root and the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToolbarAnatomyBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The info icon comes from slot 3 and the title from slot 2, to match the base constructor's
    // parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
    );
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
        // Any non-zero value makes hasPendingBindings report true until execution clears it, so
        // parents that query this toolbar see the pending work.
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
