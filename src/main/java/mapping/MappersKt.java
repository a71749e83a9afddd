/*
 * Converts database entities for chapters, glossary items, home categories and home sections into
 * the app's own model classes, field by field. Each mapper returns null for null input.
 * mapHomeCategoryTree combines the category and section mappers to turn a category and its related
 * sections into one tree object.
 */
package mapping;

import com.garvirio.core.entities.Chapter;
import com.garvirio.core.entities.GlossaryItem;
import com.garvirio.core.entities.HomeCategory;
import com.garvirio.core.entities.HomeSection;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.content6.Chapter2;
import app.content6.GlossaryItem2;
import app.content6.HomeCategory2;
import app.content6.HomeCategoryTree;
import app.content6.HomeSection2;

public final class MappersKt {

    public static final Chapter2 mapChapter(Chapter chapter) {
        if (chapter != null) {
            // Arguments are positional, so their order must match the Chapter2 constructor.
            return new Chapter2(chapter.getId(), chapter.getTitle(), chapter.getChapterRef(), chapter.getFileName(), chapter.getLang(), chapter.getVersion());
        }
        return null;
    }

    public static final HomeCategoryTree mapHomeCategoryTree(CompleteHomeCategory category) {
        if (category != null) {
            // A missing home category gives a tree with a null category rather than no tree.
            HomeCategory2 homeCategory = category.getHomeCategory() != null ? mapHomeCategory(category.getHomeCategory()) : null;
            Iterable homeSectionList = category.getHomeSectionList();
            List arrayList = null;
            if (homeSectionList != null) {
                // collectionSizeOrDefault presizes the list with the collection's size, or with 10
                // when the iterable is not a Collection.
                Collection sections = new ArrayList(CollectionsKt.collectionSizeOrDefault(homeSectionList, 10));
                Iterator iterator = homeSectionList.iterator();
                while (iterator.hasNext()) {
                    // Each entry goes through mapHomeSection, so a null section becomes a null
                    // element and the order is kept.
                    sections.add(mapHomeSection((HomeSection) iterator.next()));
                }
                arrayList = (List) sections;
            }
            // A null section list stays null in the tree; an empty one becomes an empty list.
            return new HomeCategoryTree(homeCategory, arrayList);
        }
        return null;
    }

    public static final GlossaryItem2 mapGlossaryItem(GlossaryItem item) {
        if (item != null) {
            // Seven values are copied in an order that must follow the GlossaryItem2 constructor.
            return new GlossaryItem2(item.getId(), item.getChapter(), item.getTitle(), item.getOrderValue(), item.getSectionRef(), item.getType(), item.getSubType());
        }
        return null;
    }

    public static final HomeCategory2 mapHomeCategory(HomeCategory category) {
        if (category != null) {
            return new HomeCategory2(category.getId(), category.getTitle(), category.getDescription(), category.getHidden(), category.getOrdre(), category.getType(), category.getActivated(), category.getSubDescription(), category.getCoverImage());
        }
        return null;
    }

    public static final HomeSection2 mapHomeSection(HomeSection section) {
        if (section != null) {
            // All thirteen values are passed through as they are, with no conversion here; their
            // order must match HomeSection2.
            return new HomeSection2(section.getId(), section.getTitle(), section.getSubTitle(), section.getDescription(), section.getSubDescription(), section.getHidden(), section.getOrdre(), section.getBackground(), section.getCover(), section.getPicture(), section.getSubType(), section.getActivated(), section.getHomeCategory());
        }
        return null;
    }

}
