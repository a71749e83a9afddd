/*
 * Binds the full-screen image content layout, which has no includes and no variables. The public
 * constructor maps the root and seven views found by id into an eight-slot array. The private
 * constructor casts each slot to the type the base constructor expects, then marks the binding
 * dirty. Execution only clears the dirty flag, and invalidation sets a single bit and schedules a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elsevier.education.NurseGuideApp.R;

public class ContentFullImageBinding extends ContentFullImageBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so every view comes from the id table below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are the array indexes the private constructor reads. For example, the close
    // view's id maps to slot 4.
    sViewsWithIds.put(R.id.view_pager_full_screen, 1);
    sViewsWithIds.put(R.id.constraint_layout_full_image, 2);
    sViewsWithIds.put(R.id.header_image_full_screen, 3);
    sViewsWithIds.put(R.id.close_full_image, 4);
    sViewsWithIds.put(R.id.divider_content_section_top, 5);
    sViewsWithIds.put(R.id.divider_content_section_footer, 6);
    sViewsWithIds.put(R.id.txt_title_full_image, 7);
  }

  /**
   * Every bit is set at first, so pending work is reported until the first execution.
   */
  private long dirtyFlags = -1L;

  public ContentFullImageBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ContentFullImageBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Argument order follows the base constructor, not slot order. For example, the base
    // headerImage field receives slot 4, the view with id close_full_image.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[7]
        , (ViewPager) bindings[1]
    );
    // Clears the tag the root layout had, before the root is tagged with this binding on the next
    // line.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The layout has no expressions, so clearing the flag is the whole of the binding work.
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
