/*
 * Pairs one Item with the CompleteContent entries that belong to it.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Item;

import java.io.Serializable;
import java.util.List;

public class CompleteItem implements Serializable {
    private List<CompleteContent> completeContentList;
    private Item item;

    public CompleteItem() {
    }

    public CompleteItem(Item item, List<CompleteContent> completeContentList) {
        this.item = item;
        this.completeContentList = completeContentList;
    }

    public List<CompleteContent> getCompleteContentList() {
        return this.completeContentList;
    }

    public CompleteContent getFirstCompleteContent() {
        // Guards against both null and empty, so an item built with the no-argument constructor or
        // given an empty list returns null here instead of throwing; with contents [a, b] it
        // returns a.
        if (this.completeContentList == null || this.completeContentList.isEmpty()) {
            return null;
        }
        return this.completeContentList.get(0);
    }

    public Item getItem() {
        return this.item;
    }

    public void setCompleteContentList(List<CompleteContent> completeContentList) {
        this.completeContentList = completeContentList;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}
