package app.data;

import book.model.Chapter2;
import book.model.Item2;
import book.model.Section2;

import java.util.List;

/**
 * ContentRepository interface declares methods for content retrieval.
 */
public interface ContentRepository {

    // Return a list of Section2
    List<Section2> listItemsInRange(int fromIndex, int toIndex);

    // Return the index of the given item in the given list
    Integer indexOfItem(List<Section2> items, Section2 item);

    /**
     * Maps a numeric type code to a display title; the accepted range of codes is up to the
     * implementation.
     */
    String titleOf(int type);

    // Return a list of Item2
    List<Item2> listSections(int chapterId);

    // Return a Section2 using its id
    Section2 getItem(int id);

    // Return a list of Section2 for the given id
    List<Section2> listItemsFor(int id);

    // Return a Chapter2 for the given name
    Chapter2 findCategory(String layout);
}
