/*
 * Abstract data-binding class for a layout with two images, a title and a constraint root. It
 * exposes those views as final fields, set once by the generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvirio.engrevisionqacomponent_module.util.BaseFragment;

public abstract class FragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, TextView title, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.title = title;
    this.rootLayout = rootLayout;
  }

  /**
   * Binds the BaseFragment layout variable; FragmentBindingImpl routes the BR.fragment variable id
   * here through setVariable.
   */
  public abstract void setFragment(@Nullable BaseFragment fragment);
}
