/*
 * Two callbacks: one takes a plain title string, the other the tapped link's ItemEntry.
 */
package listeners;

import app.document.ItemEntry;

/**
 * The rendered article's title, and a link tapped in its text.
 */
public interface ArticleContentListener {
    void onTitleChanged(String title);

    void onLinkClicked(ItemEntry item);
}
