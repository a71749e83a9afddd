/*
 * Gives a ViewPager one new ImageView per page. The pages come from a bitmap list when one is set,
 * otherwise from an array of drawable resource ids. The page count follows the same choice. Each
 * page is added to the container, reports clicks with its position, and is then handed to the
 * show-image listener. Either setter calls notifyDataSetChanged, and getItemPosition makes the
 * pager rebuild its pages after that.
 */
package pageradapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import pagerlisteners.OnItemClickListener;
import pagerlisteners.OnShowImageListener;

import java.util.List;

/**
 * The pages of a CustomViewPager: one ImageView a page, from drawable resources or, once they are
 * given, from bitmaps, which then take the place of the resources.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private OnShowImageListener showImageListener;
    private OnItemClickListener itemClickListener;
    /**
     * Starts empty, so getCount is 0 and no page is built before any images are set.
     */
    private int[] imageResources = new int[0];
    /**
     * Null means the resource array is used; once non-null it decides both the count and each
     * page, and setting it back to null falls back to the resources.
     */
    private List<Bitmap> imageBitmaps;

    public ImagePagerAdapter(Context context, OnShowImageListener showImageListener) {
        this.context = context;
        this.showImageListener = showImageListener;
    }

    public void setImageResources(int[] imageResources) {
        this.imageResources = imageResources;
        notifyDataSetChanged();
    }

    public void setImageBitmaps(List<Bitmap> imageBitmaps) {
        this.imageBitmaps = imageBitmaps;
        notifyDataSetChanged();
    }

    public void setOnShowImageListener(OnShowImageListener listener) {
        this.showImageListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        // With 2 bitmaps and 5 resources set, the pager shows 2 pages.
        return imageBitmaps != null ? imageBitmaps.size() : imageResources.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check
        // matches a view to its page.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (imageBitmaps != null) {
            imageView.setImageBitmap(imageBitmaps.get(position));
        } else {
            imageView.setImageResource(imageResources[position]);
        }
        // The lambda captures the position the page was built for; pages are rebuilt after each
        // change, so that position stays correct.
        imageView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        container.addView(imageView);
        // Runs after addView, so the listener gets a view already attached to the container.
        if (showImageListener != null) {
            showImageListener.onShowImage(imageView, position);
        }
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt when the images change, as the adapter keeps no per-page state.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
