/*
 * Gets the view itself, already added to the pager, so it may change it.
 */
package pagerlisteners;

import android.widget.ImageView;

/**
 * Told when a page's image view has been created and shows its image.
 */
public interface OnShowImageListener {
    void onShowImage(ImageView imageView, int position);
}
