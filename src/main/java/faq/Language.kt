/*
 * EN, with the code "en", is the only constant the enum defines.
 */
package faq

/**
 * Language of the revision cards; its code ends the names of the localised strings
 * (e.g. "total_questions_en").
 */
enum class Language(val code: String) {
    EN("en")
}
