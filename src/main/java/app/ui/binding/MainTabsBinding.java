/*
 * Binds the main tabs layout: a constraint layout root that includes the tab bar and holds four
 * frame layouts found by id. The public constructor maps a six-slot array. The private constructor
 * casts each slot into the base fields, links the tab bar as a contained binding, untags the root
 * and marks both bindings dirty. With no variables, binding work amounts to forwarding execution,
 * pending checks and invalidation to the tab bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;

public class MainTabsBinding extends MainTabsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: the root at 0, the tab bar binding at 1 and the four frames at 2 to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The root in slot 0 includes tab_bar, and that binding fills slot 1.
    sIncludes.setIncludes(0, new String[]{"tab_bar"},
        new int[]{1}, new int[]{R.layout.tab_bar});
    sViewsWithIds = new SparseIntArray();
    // Frame ids map to slots 2 to 5 in the order main, search, settings, favourites.
    sViewsWithIds.put(R.id.main_frame, 2);
    sViewsWithIds.put(R.id.search_frame, 3);
    sViewsWithIds.put(R.id.settings_frame, 4);
    sViewsWithIds.put(R.id.favorites_frame, 5);
  }

  private long dirtyFlags = -1L;

  public MainTabsBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MainTabsBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments follow the base constructor's order. For example, the favourites frame in slot 5
    // comes first.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[5]
        , (TabBarBinding) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[4]
    );
    // Linked before invalidateAll runs, so the tab bar is already attached when both are marked
    // dirty.
    setContainedBinding(tabBar);
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Flushes the tab bar, since this binding has no expressions of its own.
    ViewDataBinding.executeBindingsOn(this.tabBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Work still pending in the tab bar makes this binding report pending too.
    if (tabBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only this binding's bit. The tab bar is invalidated on the next line, before a
        // single rebind is requested.
        dirtyFlags = 0x2L;
    }
    tabBar.invalidateAll();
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
