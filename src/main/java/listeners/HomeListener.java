/*
 * Implementers supply only onNewContentDismissed and onContentClicked, and the two default methods
 * forward to them unchanged. A tap on a locked category runs the dismissal handler, and a
 * selection passes all five arguments straight to onContentClicked.
 */
package listeners;

import android.view.View;

import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;

/**
 * Taps on the home categories: a locked one, or one that opens (with whether its new-content badge
 * showed). The category list raises them as onLockedCategoryClick and onCategorySelected.
 */
public interface HomeListener {
    void onNewContentDismissed();

    void onContentClicked(View view, CompleteHomeCategory category, int position, String sectionTitle, boolean isNew);

    default void onLockedCategoryClick() {
        onNewContentDismissed();
    }

    default void onCategorySelected(View view, CompleteHomeCategory category, int position, String sectionTitle, boolean isNew) {
        onContentClicked(view, category, position, sectionTitle, isNew);
    }
}
