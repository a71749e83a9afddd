package app.data

/**
 * Reading this before setBuilder has run throws UninitializedPropertyAccessException.
 */
lateinit var checkListBuilder: ContentRepository

fun configure(integrate: ChecklistScope.() -> Unit) {
    ChecklistScope().integrate()
}
