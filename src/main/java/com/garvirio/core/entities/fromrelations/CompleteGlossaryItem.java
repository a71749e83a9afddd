/*
 * Pairs one GlossaryItem with the list of its glossary texts, each a CompleteGlossaryText that
 * carries its own assets, references and styles. The list is stored and returned by reference with
 * no null handling, and the no-argument constructor leaves both fields null until the setters run.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.GlossaryItem;

import java.io.Serializable;
import java.util.List;

public class CompleteGlossaryItem implements Serializable {
    private List<CompleteGlossaryText> completeGlossaryTextList;
    private GlossaryItem glossaryItem;

    public CompleteGlossaryItem() {
    }

    public CompleteGlossaryItem(GlossaryItem glossaryItem, List<CompleteGlossaryText> completeGlossaryTextList) {
        this.glossaryItem = glossaryItem;
        this.completeGlossaryTextList = completeGlossaryTextList;
    }

    public List<CompleteGlossaryText> getCompleteGlossaryTextList() {
        return this.completeGlossaryTextList;
    }

    public GlossaryItem getGlossaryItem() {
        return this.glossaryItem;
    }

    public void setCompleteGlossaryTextList(List<CompleteGlossaryText> completeGlossaryTextList) {
        this.completeGlossaryTextList = completeGlossaryTextList;
    }

    public void setGlossaryItem(GlossaryItem glossaryItem) {
        this.glossaryItem = glossaryItem;
    }
}
