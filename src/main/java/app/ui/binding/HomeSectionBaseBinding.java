/*
 * Abstract base for a home section item's binding. It holds the root layout and the title and
 * description texts, plus a protected section field that the subclass reads when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvirio.core.entities.HomeSection;

public abstract class HomeSectionBaseBinding extends ViewDataBinding {

  /**
   * Read once at the start of each execution to choose colours and description text. It may be
   * null.
   */
  protected HomeSection homeSection;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  protected HomeSectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
