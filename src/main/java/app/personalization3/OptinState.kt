package app.personalization3

/**
 * State shared by the personalisation steps; both start empty.
 */
object OptinState {
    var pendingQuery: String = ""
    var currentSelection: String = ""

    /** The given name the opt-in step was opened with (pendingQuery). */
    fun getArgument(): String = pendingQuery

    fun setArgument(argument: String) {
        pendingQuery = argument
    }
}
