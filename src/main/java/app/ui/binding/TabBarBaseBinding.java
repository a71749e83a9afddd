/*
 * Exposes the tab bar's root and its four icons as final fields, so callers can reach them without
 * findViewById. The subclass supplies them from the mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the tab bar: its root and the four tab icons.
 */
public abstract class TabBarBaseBinding extends ViewDataBinding {

  public final ImageView favoritesNav;

  public final ImageView homeNav;

  /**
   * This is the root view, not a child; it is the ConstraintLayout in slot 0.
   */
  public final ConstraintLayout layoutTabBar;

  public final ImageView searchNav;

  public final ImageView settingsNav;

  /**
   * The parameters are in alphabetical order, not slot order.
   */
  protected TabBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoritesNav, ImageView homeNav, ConstraintLayout layoutTabBar,
      ImageView searchNav, ImageView settingsNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesNav = favoritesNav;
    this.homeNav = homeNav;
    this.layoutTabBar = layoutTabBar;
    this.searchNav = searchNav;
    this.settingsNav = settingsNav;
  }

}
