/*
 * Abstract base for a binding whose constructor accepts the main frame view. It passes only the
 * component, root and local field count to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainFrameBaseBinding extends ViewDataBinding {

  protected MainFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainFrame) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
