/*
 * Supplies ViewPager pages that are plain views. Each view is built by createView and added to the
 * container when the pager asks for a position. The view itself is the page's key object, so
 * isViewFromObject is an identity test.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter whose pages are plain views: the subclass builds the view of a position.
 */
public abstract class ImageSliderAdapterBase extends PagerAdapter {

    /**
     * Called on every instantiation, so return a view with no parent; addView fails on one already
     * attached.
     */
    public abstract View createView(int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createView(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
