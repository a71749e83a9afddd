/*
 * Bundles a Paragraphe with two separate lists: the CompleteContent entries attached directly to
 * it, and the CompleteItem entries, each of which carries its own content list. Nothing here links
 * or merges the two lists. Both are kept by reference and start null with the no-argument
 * constructor.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Paragraphe;

import java.util.List;

public class CompleteParagraphe {
    private List<CompleteContent> completeContentList;
    private List<CompleteItem> completeItemList;
    private Paragraphe paragraphe;

    public CompleteParagraphe() {
    }

    public CompleteParagraphe(Paragraphe paragraphe, List<CompleteContent> completeContentList, List<CompleteItem> completeItemList) {
        this.paragraphe = paragraphe;
        this.completeContentList = completeContentList;
        this.completeItemList = completeItemList;
    }

    public List<CompleteContent> getCompleteContentList() {
        return this.completeContentList;
    }

    public List<CompleteItem> getCompleteItemList() {
        return this.completeItemList;
    }

    public Paragraphe getParagraphe() {
        return this.paragraphe;
    }

    public void setCompleteContentList(List<CompleteContent> completeContentList) {
        this.completeContentList = completeContentList;
    }

    public void setCompleteItemList(List<CompleteItem> completeItemList) {
        this.completeItemList = completeItemList;
    }

    public void setParagraphe(Paragraphe paragraphe) {
        this.paragraphe = paragraphe;
    }
}
