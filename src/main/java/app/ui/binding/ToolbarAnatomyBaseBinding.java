/*
 * Abstract base for the anatomy toolbar's binding. It keeps the back and info icons and the root
 * layout as public fields. The constructor also accepts the title text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarAnatomyBaseBinding extends ViewDataBinding {

  public final ImageView iconBack;

  public final ImageView iconInfo;

  public final ConstraintLayout rootLayout;

  protected ToolbarAnatomyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconBack, ImageView iconInfo, TextView title, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBack = iconBack;
    this.iconInfo = iconInfo;
    this.rootLayout = rootLayout;
  }
}
