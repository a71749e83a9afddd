/*
 * Abstract base for the full-screen image content layout's binding. It keeps the header image, the
 * inner and root constraint layouts, the title text and the view pager as public fields.
 * Subclasses pass in every view already cast from their mapped array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ContentFullImageBaseBinding extends ViewDataBinding {

  public final ImageView headerImage;

  public final ConstraintLayout fullImageLayout;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final ViewPager viewPager;

  protected ContentFullImageBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerImage, ConstraintLayout fullImageLayout,
      LinearLayout dividerContentSectionFooter, LinearLayout dividerContentSectionTop,
      LinearLayout headerImageFullScreen, ConstraintLayout rootLayout, TextView titleText,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.fullImageLayout = fullImageLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

}
