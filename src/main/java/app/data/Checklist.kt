package app.data

object CheckListRegistry {
    /**
     * Reading this before register has run throws UninitializedPropertyAccessException.
     */
    lateinit var checkListBuilder: ContentRepository

    fun register(integrate: (ChecklistScope) -> Unit) {
        integrate(ChecklistScope())
    }
}
