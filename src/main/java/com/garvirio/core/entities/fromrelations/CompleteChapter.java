/*
 * Bundles a Chapter with its glossary items and its sections, each already wrapped in its own
 * Complete type, so a whole chapter tree can be passed around as one object. Both lists are stored
 * and returned by reference, with no copying or null checks, so callers share them and must handle
 * null lists themselves; the no-argument constructor leaves all three fields null.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Chapter;

import java.util.List;

public class CompleteChapter {
    private Chapter chapter;
    private List<CompleteGlossaryItem> completeGlossaryItemList;
    private List<CompleteSection> completeSectionList;

    public CompleteChapter() {
    }

    public CompleteChapter(Chapter chapter, List<CompleteGlossaryItem> completeGlossaryItemList, List<CompleteSection> completeSectionList) {
        this.chapter = chapter;
        this.completeGlossaryItemList = completeGlossaryItemList;
        this.completeSectionList = completeSectionList;
    }

    public Chapter getChapter() {
        return this.chapter;
    }

    public List<CompleteGlossaryItem> getCompleteGlossaryItemList() {
        return this.completeGlossaryItemList;
    }

    public List<CompleteSection> getCompleteSectionList() {
        return this.completeSectionList;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public void setCompleteGlossaryItemList(List<CompleteGlossaryItem> completeGlossaryItemList) {
        this.completeGlossaryItemList = completeGlossaryItemList;
    }

    public void setCompleteSectionList(List<CompleteSection> completeSectionList) {
        this.completeSectionList = completeSectionList;
    }
}
