/*
 * The methods are plain calls rather than suspend functions, so the screens get their lists back
 * directly. getItemsByLetter may return null, while getCategoriesByLetter always returns a list.
 * getItemById, getIdByName and findPosition may also return null.
 */
package app.labs

import catalog.Category
import catalog.Constant

/**
 * Port of the lab-values screens (LabRegistry.labValueBuilder): the wheel letters, the constants
 * and categories by letter, and their analytics. app.content5.GlossaryRepository implements it.
 */
interface LabValueBuilder {
    fun isHeaderVisible(): Boolean

    fun getHeaderTitle(): String

    fun getAllItems(): List<Constant>

    fun getItemById(id: Int): Constant?

    fun getCategories(): List<Category>

    fun getLetters(): List<String>

    fun getItemsByLetter(letter: String): List<Constant>?

    fun getCategoriesByLetter(title: String): List<Category>

    fun getIdByName(title: String): Int?

    fun findPosition(title: String, id: Int): Int?

    fun logEvent(category: String, action: String, label: String)
}
