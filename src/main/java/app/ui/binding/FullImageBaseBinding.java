/*
 * Abstract base for the full-image screen's binding. It exposes only the binding of the included
 * full-image content layout, which subclasses pass in already cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FullImageBaseBinding extends ViewDataBinding {

  public final ContentFullImageBaseBinding contentFullImage;

  protected FullImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentFullImageBaseBinding contentFullImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFullImage = contentFullImage;
  }

}
