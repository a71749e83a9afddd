/*
 * Maps the tab bar's inflated views to typed fields once, at construction, and binds no data
 * afterwards. The id table below decides which array slot each view lands in, and the constructor
 * reads those slots back.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Binds the tab bar layout. The tab ids are the ones MainActivity's click handler matches
 * (home_nav, search_nav, favorite_nav, setting_nav).
 */
public class TabBarBinding extends TabBarBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id gets a slot. Slot 0 is reserved for the root, so the icons take slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_nav, 1);
    sViewsWithIds.put(R.id.search_nav, 2);
    sViewsWithIds.put(R.id.favorite_nav, 3);
    sViewsWithIds.put(R.id.setting_nav, 4);
  }

  private long dirtyFlags = -1L;

  public TabBarBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Five slots cover the root at 0 and the four icons at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TabBarBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The indices must match the table above. For example, favorite_nav is slot 3, so bindings[3]
    // becomes favoritesNav. Changing a slot number there means changing its index here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
    );
    layoutTabBar.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings is true until the first executeBindings.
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
