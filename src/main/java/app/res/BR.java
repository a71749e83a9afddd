/*
 * Plain int constants, so a binding can compare or switch on the variable id it is given.
 */
package app.res;

/**
 * Variable ids of the personalisation module's bindings. The values are unique across the
 * modules' BR holders (res.BR, app.assessment.BR), as the app's merged BR would number them.
 */
public final class BR {
  public static final int _all = 0;
  public static final int item = 2;
  public static final int step = 3;
}
