/*
 * Serves lab-value constants and categories to an alphabetical wheel, reading
 * ContentRepositoryImpl and converting each entity with the content mappers. Three kinds of key
 * (the all label, a single letter, and "0-9") pick the list in getItemsByLetter,
 * getCategoriesByLetter and findPosition. getLetters gives the wheel those keys in order.
 */
package app.content5

import android.content.Context
import analytics.AnalyticsDispatcher
import app.labs.LabValueBuilder
import catalog.Category
import catalog.Constant
import com.elsevier.education.NurseGuideApp.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.data.local.ContentRepositoryImpl
import content.mapper.toCategoryModel
import content.mapper.toConstantModel

/**
 * Lab values repository backing the alphabetical wheel.
 */
class GlossaryRepository(private val context: Context) : LabValueBuilder {
    /**
     * Read once in the constructor; equality with this string is what sends the first wheel entry
     * to the unfiltered lists.
     */
    private val allLabel: String = context.resources.getString(R.string.alphabet_wheel_all)

    override fun isHeaderVisible(): Boolean = false

    override fun getHeaderTitle(): String = ""

    override fun getAllItems(): List<Constant> {
        return ContentRepositoryImpl.getAllConstants().orEmpty().map { toConstantModel(it) }
    }

    override fun getItemById(id: Int): Constant? {
        return ContentRepositoryImpl.getConstant(id)?.let { toConstantModel(it) }
    }

    override fun getCategories(): List<Category> {
        return ContentRepositoryImpl.getCategories().orEmpty().map { toCategoryModel(it) }
    }

    /**
     * Gives 28 entries in wheel order: the all label, A to Z, then "0-9".
     */
    override fun getLetters(): List<String> {
        return listOf(
            allLabel,
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "0-9"
        )
    }

    /**
     * Only the letter branch can return null, when the key query does; the all and digit branches
     * always give a list.
     */
    override fun getItemsByLetter(letter: String): List<Constant>? {
        return when {
            letter == allLabel -> getAllItems()
            letter == "0-9" -> numericConstants().map { toConstantModel(it) }
            else -> ContentRepositoryImpl.getConstantsByKey(letter)?.map { toConstantModel(it) }
        }
    }

    /**
     * Any title other than the all label, "0-9" included, goes to the category key query as it
     * stands, and a null result becomes an empty list.
     */
    override fun getCategoriesByLetter(title: String): List<Category> {
        return if (title == allLabel) {
            getCategories()
        } else {
            ContentRepositoryImpl.getCategoriesByKey(title).orEmpty().map { toCategoryModel(it) }
        }
    }

    override fun getIdByName(title: String): Int? {
        return ContentRepositoryImpl.getConstantIdByName(title)
    }

    /**
     * Searches the unmapped entity list that matches the title, so the index lines up with
     * getItemsByLetter's mapped list, which keeps the same order; indexOf gives -1 when no entity
     * there equals the looked-up one.
     */
    override fun findPosition(title: String, id: Int): Int? {
        val source = when {
            // The range test compares strings lexicographically, so any title sorting between "A"
            // and "Z" or "a" and "z" (such as "Ab") counts as a letter; the all label uses the full
            // list, and everything else falls back to the numeric list.
            title == allLabel -> ContentRepositoryImpl.getAllConstants()
            title in "A".."Z" || title in "a".."z" -> {
                ContentRepositoryImpl.getConstantsByKey(title)
            }
            else -> numericConstants()
        }
        return source?.indexOf(ContentRepositoryImpl.getConstant(id))!!
    }

    override fun logEvent(category: String, action: String, label: String) {
        AnalyticsDispatcher.getInstance().logEvent(
            FirebaseAnalytics.getInstance(context),
            category,
            action,
            label
        )
    }

    /** The constants whose names start with a digit, the wheel's "0-9" entry. */
    private fun numericConstants() = ('0'..'9').flatMap { ContentRepositoryImpl.getConstantsByKey(it.toString()).orEmpty() }
}
