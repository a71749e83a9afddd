/*
 * Every method forwards to CheckListRegistry.checkListBuilder, which is read afresh on each call.
 * A port registered or replaced later is therefore picked up, and one missing at call time fails
 * in that call. The single instance holds no state of its own.
 */
package data;

import java.util.List;

import app.data.CheckListRegistry;
import app.data.ContentRepository;
import book.model.Chapter2;
import book.model.Section2;

/**
 * The checklist screen's reads, over the checklist port that MedicalApplication registers
 * (CheckListRegistry.checkListBuilder): a letter's chapter, its sections of a content type, a
 * section's children and the content type's title.
 */
public class DataManager {
    private static DataManager instance;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    private ContentRepository port() {
        return CheckListRegistry.checkListBuilder;
    }

    public Integer indexOfSection(List<Section2> sections, Section2 section) {
        // The boxed Integer from the port is passed through unchanged.
        return port().indexOfItem(sections, section);
    }

    public List<Section2> getChildSections(int sectionId) {
        return port().listItemsFor(sectionId);
    }

    public String getTypeName(int contentType) {
        return port().titleOf(contentType);
    }

    public Chapter2 findChapter(String title) {
        // Forwards to findCategory, keyed by title.
        return port().findCategory(title);
    }

    public List<Section2> getSectionsForChapter(int chapterId, int contentType) {
        // Forwards to listItemsInRange with chapterId first and contentType second.
        return port().listItemsInRange(chapterId, contentType);
    }

    public Section2 findSection(int sectionId) {
        return port().getItem(sectionId);
    }
}
