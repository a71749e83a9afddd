/*
 * Binds the picture content layout: a constraint layout root that includes the anatomy toolbar and
 * holds a custom view pager, a progress bar, an image, a title and two linear layouts found by id.
 * The public constructor maps an eight-slot array. The private constructor casts each slot in
 * base-constructor order and links the toolbar as a contained binding. It then marks both bindings
 * dirty. Execution, pending checks and invalidation each reach the toolbar, since this layout has
 * no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.viewpager.views.CustomViewPager;

public class ViewPagerContentBinding extends ViewPagerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: the root at 0, the toolbar binding at 1 and six views found by id at 2 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The root in slot 0 includes toolbar_anatomy, whose binding goes into slot 1.
    sIncludes.setIncludes(0, new String[]{"toolbar_anatomy"},
        new int[]{1}, new int[]{R.layout.toolbar_anatomy});
    // Ids map in order to slots 2 to 7, starting with the view pager at 2 and ending with the
    // content section layout at 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager_picture_content, 2);
    sViewsWithIds.put(R.id.progress_bar_view_pager, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.title_picture_content, 5);
    sViewsWithIds.put(R.id.divider_content_section, 6);
    sViewsWithIds.put(R.id.layout_content_section, 7);
  }

  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public ViewPagerContentBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewPagerContentBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments are in the base constructor's order. For example, the divider in slot 6 comes
    // first and the view pager in slot 2 comes last.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[7]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[5]
        , (ToolbarAnatomyBaseBinding) bindings[1]
        , (CustomViewPager) bindings[2]
    );
    // The root is read from slot 0 and kept privately, since the base class does not store it.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    // After this link, the toolbar is executed and invalidated together with this binding.
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // This layout has no expressions, so the pass only flushes the toolbar.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's pending state is reported as this binding's own.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets this binding's bit, invalidates the toolbar, then requests a single rebind for
        // both.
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
