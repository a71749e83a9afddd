/*
 * Binding variable ids of the assessment layouts; _all, 0, stands for every variable of a binding.
 */
package app.assessment;

/**
 * Variable ids of the assessment module's bindings. The values are unique across the modules'
 * BR holders (res.BR, app.res.BR), as the app's merged BR would number them.
 */
public final class BR {
    public static final int _all = 0;
    public static final int topic = 4;
}
