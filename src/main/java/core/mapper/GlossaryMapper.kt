/*
 * Converts core entities into app models by passing their fields, in order, to the target
 * constructors. toGlossaryItem and toChapter map null to null, while toSearchItem needs a non-null
 * input.
 */
package core.mapper

import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.GlossaryItem
import com.garvirio.core.entities.SearchItem
import app.content6.GlossaryItem2 as GlossaryEntry
import book.model.Chapter2 as ChapterInfo
import com.garvirio.core.entities.SearchItem as SearchResult

object GlossaryMapper {
  fun toGlossaryItem(item: GlossaryItem?): GlossaryEntry? {
    return item?.let {
      GlossaryEntry(
        item.id, item.chapter, item.title,
        item.orderValue, item.sectionRef, item.type, item.subType
      )
    }
  }

  fun toChapter(chapter: Chapter?): ChapterInfo? {
    return chapter?.let {
      ChapterInfo(
        chapter.id, chapter.title, chapter.chapterRef,
        chapter.fileName, chapter.lang, chapter.version
      )
    }
  }

  /**
   * SearchResult aliases the same SearchItem entity, so this builds a new instance that carries
   * the same seven fields.
   */
  fun toSearchItem(searchItem: SearchItem) = SearchResult(
    searchItem.id, searchItem.userId, searchItem.type,
    searchItem.contentType, searchItem.contentSubType, searchItem.title, searchItem.date
  )
}
