/*
 * Serializable item node in a content tree. It holds its own contents, optional child items, a
 * parent id and its owning section. compareTo sorts items by itemOrder, while equals and hashCode
 * keep Object identity. items and section are filled only by setters.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.List;

public class Item implements Comparable<Item>, Serializable {
    private int id;
    private String annotation;
    private String itemID;
    private int itemOrder;
    /**
     * parent is an int id, not an Item reference; resolving it to an object happens outside this
     * class.
     */
    private int parent;
    private Section section;
    private List<Item> items;
    private List<Content> contents;

    public Item() {
    }

    /**
     * items and section are left null by both constructors.
     */
    public Item(int id, String annotation, String itemID, int itemOrder, int parent, List<Content> contents) {
        this.id = id;
        this.annotation = annotation;
        this.itemID = itemID;
        this.itemOrder = itemOrder;
        this.parent = parent;

        this.contents = contents;
    }

    /**
     * annotation, itemID and parent stay at their defaults, and itemOrder stays 0. Items built
     * only this way therefore all compare as equal until setItemOrder is called.
     */
    public Item(int id, List<Content> contents) {
        this.id = id;

        this.contents = contents;
    }

    @Override
    public int compareTo(Item othername) {
        // For example, itemOrder 2 against 7 gives a negative value. Integer.compare cannot
        // overflow the way subtracting the two orders could.
        return Integer.compare(this.itemOrder, othername.itemOrder);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public String getAnnotation() {
        return annotation;
    }

    /**
     * Returns the stored list itself, so callers that change it change this item's contents.
     */
    public List<Content> getContents() {
        return contents;
    }

    public int getId() {
        return id;
    }

    public String getItemID() {
        return itemID;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public List<Item> getItems() {
        return items;
    }

    public int getParent() {
        return parent;
    }

    public Section getSection() {
        return section;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setSection(Section section) {
        this.section = section;
    }
}
