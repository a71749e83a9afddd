package app.labs

class LabHolder {

    /**
     * Created on first access only, once per holder.
     */
    val instance by lazy { LabInstaller() }
}
