/*
 * Stores the given repository in CheckListRegistry, replacing any earlier one.
 */
package app.data

class ChecklistSetup {
    fun register(port: ContentRepository) {
        CheckListRegistry.checkListBuilder = port
    }
}
