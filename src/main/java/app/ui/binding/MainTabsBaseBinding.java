/*
 * Abstract base for the main tabs layout's binding. It exposes the included tab bar's binding, the
 * root layout and the four frame layouts that hold the main, search, settings and favourites
 * content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainTabsBaseBinding extends ViewDataBinding {

  public final FrameLayout favoritesFrame;

  /**
   * The concrete type of the included binding is fixed here, so subclasses must supply a
   * TabBarBinding.
   */
  public final TabBarBinding tabBar;

  public final ConstraintLayout rootLayout;

  public final FrameLayout mainFrame;

  public final FrameLayout searchFrame;

  public final FrameLayout settingsFrame;

  protected MainTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout favoritesFrame, TabBarBinding tabBar, ConstraintLayout rootLayout,
      FrameLayout mainFrame, FrameLayout searchFrame, FrameLayout settingsFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesFrame = favoritesFrame;
    this.tabBar = tabBar;
    this.rootLayout = rootLayout;
    this.mainFrame = mainFrame;
    this.searchFrame = searchFrame;
    this.settingsFrame = settingsFrame;
  }

}
