/*
 * Declares the local content queries: glossary entries, sections, chapters, items, constants,
 * categories, home data, search and topic flags. Paged and search queries return an RxJava Single,
 * which delivers its list once. observeChapter returns LiveData that callers observe. The rest
 * return their value straight to the caller.
 */
package app.data.local;

import androidx.lifecycle.LiveData;

import com.garvirio.core.entities.Category;
import com.garvirio.core.entities.Chapter;
import com.garvirio.core.entities.Constant;
import com.garvirio.core.entities.GlossaryItem;
import com.garvirio.core.entities.HomeCategory;
import com.garvirio.core.entities.HomeSection;
import com.garvirio.core.entities.Item;
import com.garvirio.core.entities.SearchItem;
import com.garvirio.core.entities.Section;
import com.garvirio.core.entities.TopicCk;
import com.garvirio.core.entities.fromrelations.CompleteChapter;
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem;

import io.reactivex.Single;

import java.util.List;

public interface ContentDao {

    /**
     * Reads one page of glossary entries with their related data; limit sets the page size and
     * offset is the number of entries passed over.
     */
    Single<List<CompleteGlossaryItem>> loadGlossaryItemsPage(int limit, int offset);

    /**
     * Pages the same way as loadGlossaryItemsPage, restricted by filterId.
     */
    Single<List<CompleteGlossaryItem>> loadFilteredGlossaryItemsPage(int filterId, int limit, int offset);

    Section getSection(int sectionId);
    GlossaryItem getGlossaryItem(int glossaryItemId);
    CompleteGlossaryItem getGlossaryItemByTerm(String term);
    List<Constant> getConstants();
    List<Constant> getConstantsByKey(String constantKey);
    List<Category> getCategories();
    List<Category> getCategoriesByKey(String key);

    /**
     * Bounds the results with a start and a stop value, not with the limit and offset pair the
     * glossary pages use.
     */
    Single<List<SearchItem>> searchItemsPaged(String toFind, int start, int stop);

    Single<List<SearchItem>> searchItemsLimited(String toFind, int limit);

    Single<List<SearchItem>> searchItemsFull(String toFind);

    Single<List<SearchItem>> searchItemsQuick(String toFind);

    HomeSection getHomeSection(int id);

    List<CompleteHomeCategory> getCompleteHomeCategories();

    CompleteHomeCategory getCompleteHomeCategory(int id);

    List<CompleteOverViewItem> getOverviewItems();

    HomeCategory getHomeCategory(int itemId);

    List<Constant> getAllConstants();

    String getSectionTitle(int sectionId);

    String getItemTitle(int itemId);

    Chapter getChapter(int chapterId);

    Chapter getChapterByKey(String title);

    List<Section> findSectionsInRange(int start, int stop);

    List<Item> findItems(int sectionId);

    List<Section> getSectionsPage(int limit, int offset);

    /**
     * Unlike getChapter, which returns one value, this gives a LiveData holder that observers
     * subscribe to.
     */
    LiveData<CompleteChapter> observeChapter(int chapterId);

    List<Section> getSectionsByChapter(int chapterId);

    List<TopicCk> getTopicChecks();

    /**
     * setFlagEnabled is the only method here with no result, and it takes a topic name, not an id.
     */
    void setFlagEnabled(String topicName, boolean enabled);

    /**
     * Returns a boxed Integer, which can be null, where getConstantIdByName returns a plain int.
     */
    Integer getIdByName(String key);

    int getConstantIdByName(String key);

    String getChapterTitle(int id);

    Constant getConstant(int id);

    boolean hasConstantKey(String key);

}
