/*
 * Describes one chapter; every field, including the id, may be null, and the class is
 * Serializable.
 */
package com.garvirio.core.entities

import java.io.Serializable

data class Chapter(var id: Int?, var title: String?,var chapterRef: String?,
                   var fileName: String?, var lang: String?, var version: String?): Serializable
