/*
 * Keeps the anatomy row's root as a typed final field. The concrete subclass maps the inflated
 * views and passes the root ConstraintLayout up.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an anatomy section row (item_section_anatomy). Nothing in the tree reads its views, so
 * the row is a bare root.
 */
public abstract class ItemSectionAnatomyBaseBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  protected ItemSectionAnatomyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    // The local field count is how many observables the base watches; the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
