/*
 * Abstract data-binding class for an indicator row layout. Its title, icon and constraint root are
 * kept as fields, and it carries a bindable QuestionCategory view model that subclasses bind
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvirio.engnewcontentindicator.uiControler.IndicatorNew;

import faq.QuestionCategory;

public abstract class IndicatorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the last value passed to setViewModel; the generated subclass reads its category title
   * when rebinding the title text.
   */
  @Bindable
  protected QuestionCategory mViewModel;

  protected IndicatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitle, TextView title, ImageView icon, ConstraintLayout rootLayout,
      LinearLayout layout, IndicatorNew indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable QuestionCategory viewModel);
}
