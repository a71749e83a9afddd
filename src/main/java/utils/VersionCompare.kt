package utils

/**
 * Orders two stored versions ("v" and the version code, text_v_dot) by their number, so "v100"
 * comes after "v99"; a text without digits (nothing stored) comes first.
 */
fun String?.compareVersionTo(other: String?): Int =
    (this?.filter(Char::isDigit)?.toLongOrNull() ?: 0L).compareTo(other?.filter(Char::isDigit)?.toLongOrNull() ?: 0L)
