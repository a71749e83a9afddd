/*
 * Triple of a name, a string value and its LinkType, fixed at construction. Only getters are
 * provided, so an instance does not change after creation.
 */
package app.document;

import app.model.content.LinkType;

public class ItemEntry {
    private String name;
    private String value;
    private LinkType kind;

    public ItemEntry(String name, String value,LinkType kind) {
        this.name = name;
        this.value = value;
        this.kind = kind;
    }

    public String getName() {
        return name;
    }
    public LinkType getKind() {
        return kind;
    }

    public String getValue() {
        return value;
    }

}
