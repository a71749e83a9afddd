/*
 * Creates one LabInstaller lazily and returns that same instance on every getInstance call.
 */
package app.labs

class LabHolder {

    private val installer by lazy { LabInstaller() }

    fun getInstance(): LabInstaller = installer
}
