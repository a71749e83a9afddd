/*
 * Keeps app-wide shared state: the host activity, the category list, the subtitle and the current
 * language, which starts as EN.
 */
package app.categories

import android.annotation.SuppressLint
import android.app.Activity
import faq.Language
import faq.QuestionCategory

object LanguageManager {
    @SuppressLint("StaticFieldLeak")
    lateinit var hostActivity: Activity
    val items: MutableList<QuestionCategory> = mutableListOf()
    var subtitle = ""
    var language: Language = Language.EN
}
