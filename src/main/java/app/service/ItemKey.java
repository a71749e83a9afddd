/*
 * An immutable pair, built only through of(); it keeps Object's identity equals and hashCode.
 */
package app.service;

/**
 * A name/value pair, such as a library name and its version.
 */
public final class ItemKey {

    private final String name;
    private final String value;

    private ItemKey(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Stores both strings as given; null is not rejected.
     */
    public static ItemKey of(String name, String value) {
        return new ItemKey(name, value);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
