/*
 * Bundles a Section with its CompleteParagraphe list and a separate CompleteItem list.
 * CompleteChapter holds a list of these, so this is the level between a chapter and its
 * paragraphs. Both lists are stored by reference with no null handling.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Section;

import java.util.List;

public class CompleteSection {
    private List<CompleteItem> completeItemList;
    private List<CompleteParagraphe> completeParagrapheList;
    private Section section;


    public CompleteSection() {
    }

    /**
     * Takes paragraphs first and items second, the reverse of the field order; because the element
     * types differ, a call with the arguments swapped fails to compile.
     */
    public CompleteSection(Section section, List<CompleteParagraphe> completeParagrapheList,
                           List<CompleteItem> completeItemList) {
        this.section = section;
        this.completeParagrapheList = completeParagrapheList;
        this.completeItemList = completeItemList;
    }

    public List<CompleteItem> getCompleteItemList() {
        return this.completeItemList;
    }

    public List<CompleteParagraphe> getCompleteParagrapheList() {
        return this.completeParagrapheList;
    }

    public Section getSection() {
        return this.section;
    }

    public void setCompleteItemList(List<CompleteItem> completeItemList) {
        this.completeItemList = completeItemList;
    }

    public void setCompleteParagrapheList(List<CompleteParagraphe> completeParagrapheList) {
        this.completeParagrapheList = completeParagrapheList;
    }

    public void setSection(Section section) {
        this.section = section;
    }
}
