/*
 * Hand-kept binding variable ids: _all is 0, fragment 1, viewModel 5; changing a number changes
 * which variable a binding call sets.
 */
package res;

/**
 * Variable ids of the revision module's bindings. The values are unique across the modules' BR
 * holders (app.res.BR, app.assessment.BR), as the app's merged BR would number them.
 */
public final class BR {
    public static final int _all = 0;
    public static final int fragment = 1;
    public static final int viewModel = 5;
}
