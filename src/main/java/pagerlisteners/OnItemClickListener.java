/*
 * Receives only the page index, not the tapped view.
 */
package pagerlisteners;

/**
 * Told which page of a CustomViewPager was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
