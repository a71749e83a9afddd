/*
 * Serializable cross-reference record with an id and a section reference string. It also holds
 * glossary-text and content ints, an asset list and text. Each constructor fills only some fields,
 * and the rest keep Java defaults (0 or null) until set.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.List;

public final class CrossRef implements Serializable {

    private int id;
    private String sectionRef;
    private int glossaryText;
    private int content;
    /**
     * setAssets stores the caller's list reference itself, so later changes to that list show
     * through getAssets.
     */
    private List<Asset> assets ;
    private String text;

    public CrossRef() {
    }

    /**
     * glossaryText and content stay 0 here; assets and text stay null with every constructor.
     */
    public CrossRef(int id, String sectionRef) {
        this.id = id;
        this.sectionRef = sectionRef;
    }

    public CrossRef(int id, String sectionRef, int glossaryText, int content) {
        this.id = id;
        this.sectionRef = sectionRef;
        this.glossaryText = glossaryText;
        this.content = content;
    }



    /**
     * Returns null until setAssets is called, since no constructor sets it.
     */
    public final List<Asset> getAssets() {
        return assets;
    }

    public final int getContent() {
        return content;
    }

    public final int getGlossaryText() {
        return glossaryText;
    }

    public final int getId() {
        return id;
    }

    public final String getSectionRef() {
        return sectionRef;
    }

    /**
     * Like assets, text is only ever set through setText.
     */
    public final String getText() {
        return text;
    }

    public final void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public final void setContent(int content) {
        this.content = content;
    }

    public final void setGlossaryText(int glossaryText) {
        this.glossaryText = glossaryText;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setSectionRef(String sectionRef) {
        this.sectionRef = sectionRef;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
