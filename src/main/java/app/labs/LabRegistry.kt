/*
 * Keeps the process-wide LabValueBuilder; reading it before any install throws, because it is
 * lateinit.
 */
package app.labs

object LabRegistry {

    @JvmStatic
    lateinit var labValueBuilder: LabValueBuilder

    fun integrate(integrate: (LabHolder) -> Unit) {
        integrate.invoke(LabHolder())
    }
}
