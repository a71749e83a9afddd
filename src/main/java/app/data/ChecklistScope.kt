/*
 * Gives each scope one lazily created ChecklistSetup, returned on every binder call.
 */
package app.data

class ChecklistScope {
    private val setupLazy = lazy { ChecklistSetup() }
    fun binder(): ChecklistSetup = setupLazy.value
}
