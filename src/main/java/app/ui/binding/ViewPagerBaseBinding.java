/*
 * Abstract base for the picture view pager layout's binding. It keeps the image view and the
 * included anatomy toolbar's binding as public fields. The constructor also accepts the two linear
 * layouts, the progress bar, the title text and the custom view pager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garvirio.viewpager.views.CustomViewPager;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final ToolbarAnatomyBaseBinding toolbar;

  protected ViewPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dividerContentSection, ImageView imageView, LinearLayout layoutContentSection,
      ProgressBar progressBarViewPager, TextView titleText, ToolbarAnatomyBaseBinding toolbar,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

}
