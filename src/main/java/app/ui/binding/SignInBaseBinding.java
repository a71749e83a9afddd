/*
 * Abstract base for the sign-in layout's binding. It keeps the logo, the validation image and the
 * root layout as public fields. The constructor also accepts the button layout and four text views
 * from the subclass's mapped array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SignInBaseBinding extends ViewDataBinding {

  public final ImageView logo;

  public final ImageView imageValidation;

  public final ConstraintLayout rootLayout;

  protected SignInBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ConstraintLayout layoutBtnSignin, ImageView imageValidation,
      ConstraintLayout rootLayout, TextView textSignin, TextView txtDescription,
      TextView txtFinishLater, TextView txtUseWithoutAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.imageValidation = imageValidation;
    this.rootLayout = rootLayout;
  }

}
