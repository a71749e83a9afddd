package app.io;

/** Something that has a title. */
public interface Labeled {
    /**
     * Returns the title this item is shown or identified by.
     */
    String getTitle();
}
