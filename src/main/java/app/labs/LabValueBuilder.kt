package app.labs

import catalog.Category2
import catalog.Constant2

/**
 * Port of the lab-values screens (LabRegistry.labValueBuilder): the wheel letters, the constants
 * and categories by letter, and their analytics. app.content5.GlossaryRepository implements it.
 */
interface LabValueBuilder {
    fun isHeaderVisible(): Boolean

    fun getHeaderTitle(): String

    fun getAllItems(): List<Constant2>

    fun getItemById(id: Int): Constant2?

    fun getCategories(): List<Category2>

    fun getLetters(): List<String>

    fun getItemsByLetter(letter: String): List<Constant2>?

    fun getCategoriesByLetter(title: String): List<Category2>

    fun getIdByName(title: String): Int?

    fun findPosition(title: String, id: Int): Int?

    fun logEvent(category: String, action: String, label: String)
}
