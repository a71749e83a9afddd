/*
 * Abstract base for a binding whose constructor accepts the welcome frame view. It passes only the
 * component, root and local field count to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeFrameBaseBinding extends ViewDataBinding {

  protected WelcomeFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
