/*
 * Sets LabRegistry's shared lab value builder to the given port, replacing any earlier one.
 */
package app.labs

class LabInstaller {

    fun install(port: LabValueBuilder) {
        LabRegistry.labValueBuilder = port
    }
}
