/*
 * Abstract base for the anatomy list layout's binding. The superclass receives the binding
 * component, root view and local field count, and the included toolbar's binding is kept as a
 * public field for callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnatomyListBaseBinding extends ViewDataBinding {

  public final ToolbarAnatomyBaseBinding toolbar;

  protected AnatomyListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewListSectionAnatomy, ToolbarAnatomyBaseBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
