/*
 * Serializable section node in a chapter tree. It links to its chapter, an optional full parent
 * section, child sections, paragraphs and items, and carries metadata such as file name, subType,
 * orderValue, startBy and styleType. compareTo orders sections by orderValue, while equals and
 * hashCode keep Object identity. The constructor fills only metadata. populateSection later
 * attaches items, paragraphs and style type in one call, and the other links come from their
 * setters.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.List;

public class Section implements Comparable<Section>, Serializable {
    private int id;
    private String annotation;
    private String title;
    private String fileName;
    private int subType;
    private int orderValue;
    private String startBy;
    private String sectionRef;
    private String styleType;
    private Chapter chapter;


    /**
     * Both links are non-transient, so serializing a section also writes the parent chain and
     * every child section, paragraph and item reachable from it.
     */
    private Section sectionFullParent;
    private List<Section> sections;
    private List<Paragraphe> paragraphes;
    private List<Item> items;

    public Section() {
    }

    /**
     * chapter, startBy, styleType, sectionFullParent and all three lists stay null after this
     * constructor.
     */
    public Section(int id, String annotation, String fileName, int subType, int orderValue, String sectionRef, String title) {
        this.id = id;
        this.annotation = annotation;
        this.fileName = fileName;
        this.subType = subType;
        this.orderValue = orderValue;
        this.sectionRef = sectionRef;
        this.title = title;
    }


    @Override
    public int compareTo(Section othername) {
        // For example, orderValue 5 against 2 gives a positive value, so the 2 sorts first.
        // Sections never given an order all stay at 0 and compare as equal.
        return Integer.compare(this.orderValue, othername.orderValue);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public String getAnnotation() {
        return annotation;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public String getFileName() {
        return fileName;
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

    public List<Paragraphe> getParagraphes() {
        return paragraphes;
    }

    public Section getSectionFullParent() {
        return sectionFullParent;
    }

    public String getSectionRef() {
        return sectionRef;
    }

    public List<Section> getSections() {
        return sections;
    }

    public String getStartBy() {
        return startBy;
    }

    public String getStyleType() {
        return styleType;
    }

    public int getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Overwrites all three fields at once, so a null argument clears that field. styleType is the
     * same field setStyleType writes, so whichever call runs last wins.
     */
    public void populateSection(List<Item> items, List<Paragraphe> paragraphes, String styleType) {
        this.items = items;
        this.paragraphes = paragraphes;
        this.styleType = styleType;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public void setParagraphes(List<Paragraphe> paragraphes) {
        this.paragraphes = paragraphes;
    }

    public void setSectionFullParent(Section sectionFullParent) {
        this.sectionFullParent = sectionFullParent;
    }

    public void setSectionRef(String sectionRef) {
        this.sectionRef = sectionRef;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void setStartBy(String startBy) {
        this.startBy = startBy;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
