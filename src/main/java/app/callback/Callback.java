/*
 * Single-method hook through which a caller hands back one result object of any type.
 */
package app.callback;

public interface Callback {
    void accept(Object data);
}
