/*
 * Finds the link span under a touch on a TextView and classifies link text as a phone number, web
 * URL or email address using Android's Patterns. It also picks the longest first-page meta text
 * from a list of books. Both are reached through a shared instance created on first use.
 */
package app.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.List;

import app.document.Article;
import app.document.Book;
import app.document.ItemEntry;
import app.model.content.LinkType;

public class LinkDetector {
    private static LinkDetector instance;

    public static LinkDetector getInstance() {
        if ( instance == null ) {
            instance = new LinkDetector();
        }
        return instance;
    }

    public ItemEntry findLinkAt(TextView widget, Spannable content, MotionEvent event ) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Touch coordinates are relative to the view, so padding is subtracted and scroll is added
        // to reach text-layout coordinates. Example: a touch at x=50 with 16 px of left padding
        // and scrollX 0 maps to layout x 34.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);

        // Looks up spans that cover the touched character; only the first one is used.
        ClickableSpan[] link = content.getSpans(offset, offset, ClickableSpan.class);
        if ( link.length != 0 ) {
            // Requires the first clickable span to be a URLSpan, since other ClickableSpan types
            // fail this cast.
            final URLSpan span = (URLSpan) link[0];
            String text = content.subSequence( content.getSpanStart(link[0]), content.getSpanEnd(link[0])).toString();
            // The type is taken from the visible text of the span, not from its URL.
            return new ItemEntry( span.getURL(), text, detectLinkType(text) );
        }
        // Returns null when no clickable span lies under the touch.
        return null;
    }

    /**
     * The whole text must match a pattern. Checks run in the order phone, web URL, email, so text
     * that fits more than one gets the first type; text that fits none stays NONE.
     */
    public LinkType detectLinkType( String text ) {
        LinkType linkType = LinkType.NONE;
        if ( Patterns.PHONE.matcher( text ).matches() ) {
            linkType = LinkType.PHONE;
        } else if ( Patterns.WEB_URL.matcher( text ).matches() ) {
            linkType = LinkType.WEB_URL;
        } else if ( Patterns.EMAIL_ADDRESS.matcher( text ).matches() ) {
            linkType = LinkType.EMAIL_ADDRESS;
        }
        return linkType;
    }

    /**
     * Looks only at the first page of each book, skipping null books, books without pages and
     * pages without meta text. Returns an empty string when no text qualifies.
     */
    public String findLongestText( List<Book> books ) {
        String longest = "";
        if ( books == null || books.isEmpty() ) {
            return longest;
        }
        for ( Book book : books ) {
            if ( book == null ) continue;
            if ( book.getPages() == null || book.getPages().isEmpty() ) continue;
            Article article = book.getPages().get(0);
            if ( article.getMeta() == null ) continue;
            if ( article.getMeta().getText() == null ) continue;
            // The strict comparison keeps the earlier book when two texts are the same length.
            if ( longest.length() < article.getMeta().getText().length() ) {
                longest = book.getPages().get(0).getMeta().getText();
            }
        }
        return longest;
    }
}
