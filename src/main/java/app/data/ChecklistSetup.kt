package app.data

class ChecklistSetup {
    /**
     * Each call overwrites the shared checkListBuilder set by any earlier call.
     */
    fun setBuilder(port: ContentRepository) {
        checkListBuilder = port
    }
}
