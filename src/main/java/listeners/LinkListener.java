/*
 * Anchors arrive as a title string; links arrive as a ClickedLinkInfo object.
 */
package listeners;

import com.garvirio.core.entities.ClickedLinkInfo;

/**
 * A tapped anchor or link in a rendered chapter.
 */
public interface LinkListener {
    void onAnchorClicked(String title);

    void onLinkClicked(ClickedLinkInfo linkInfo);
}
