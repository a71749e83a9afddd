/*
 * Serializable paragraph node holding contents and items. compareTo orders paragraphs by
 * orderValue, and equals and hashCode keep Object identity. title, paraID, section and orderValue
 * are set only through setters.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.List;

public class Paragraphe implements Comparable<Paragraphe>, Serializable {
    private int id;
    private String title;
    private int orderValue;
    private Section section;
    private String paraID;
    private List<Item> items;
    private List<Content> contents;

    public Paragraphe() {
    }

    /**
     * orderValue stays 0, so paragraphs built only with this constructor compare as equal until
     * setOrderValue runs.
     */
    public Paragraphe(int id, List<Content> contents, List<Item> items) {
        this.id = id;

        this.contents = contents;
        this.items = items;
    }

    @Override
    public int compareTo(Paragraphe othername) {
        // Two paragraphs with orderValue 4 compare as 0, and a stable sort keeps their existing
        // order. Orders 1 and 4 give a negative value, so the 1 comes first.
        return Integer.compare(this.orderValue, othername.orderValue);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * The stored list is returned as-is, with no copy or sort applied here.
     */
    public List<Content> getContents() {
        return contents;
    }

    public int getId() {
        return id;
    }

    public List<Item> getItems() {
        return items;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public String getParaID() {
        return paraID;
    }

    public Section getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public void setParaID(String paraID) {
        this.paraID = paraID;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
