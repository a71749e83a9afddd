package app.content7;

import entity.ArticleEntry;
import nj.d_2;

import java.util.List;

/**
 * Every lookup hands its result to the trailing continuation rather than returning it directly, so
 * the declared return type is only Object.
 */
public interface RemoteContentDao {
    Object insertItem(ArticleEntry item, d_2<? super Long> continuation);


    Object getRelatedIds(String key, String category, d_2<? super List<Integer>> continuation);

    Object getIdAt(String key, int offset, d_2<? super Integer> continuation);

    /**
     * Takes both an offset and an index alongside the key; the result arrives as an Integer
     * through the continuation.
     */
    Object getIndexOf(String key, int offset, int index, d_2<? super Integer> continuation);

    Object getIdsByCategory(String key, String category, d_2<? super List<Integer>> continuation);

    Object getIdsByName(String name, d_2<? super List<Integer>> continuation);


    Object getItemsByKeys(String key, String category, d_2<? super List<ArticleEntry>> continuation);


    Object getItemsByKey(String key, d_2<? super List<ArticleEntry>> continuation);
    Object getItemById(int id, d_2<? super ArticleEntry> continuation);

    /**
     * The count argument comes before the continuation, which always stays the last parameter in
     * this interface.
     */
    Object getItemsByCategory(String category, int count, d_2<? super List<ArticleEntry>> continuation);
    Object getItemsByParent(int parentId, d_2<? super List<ArticleEntry>> continuation);
    Object getAllItems(d_2<? super List<ArticleEntry>> continuation);

    Object getIdsForRange(String key, String value, int count, d_2<? super List<Integer>> continuation);
    Object getItemsByChapter(int chapterId, d_2<? super List<ArticleEntry>> continuation);
    Object getChapterIds(d_2<? super List<Integer>> continuation);


}
