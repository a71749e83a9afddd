/*
 * Called with the tapped row's Section2 model rather than its position.
 */
package listener;

import book.model.Section2;

/**
 * A checklist row was tapped (expanded or collapsed); the list scrolls it into view.
 */
public interface ScrollHandler {
    void onItemSelected(Section2 section);
}
