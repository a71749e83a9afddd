/*
 * Serializable reference with a nullable title and picture, copied from content data by
 * QuestionStore.
 */
package faq

import java.io.Serializable

data class QuestionReference(var title: String?, var picture: String?) : Serializable
