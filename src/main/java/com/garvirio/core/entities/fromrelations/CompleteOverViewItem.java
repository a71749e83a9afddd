/*
 * Pairs one OverviewItem with its list of Question entities, storing and returning the list by
 * reference.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.OverviewItem;
import com.garvirio.core.entities.Question;

import java.io.Serializable;
import java.util.List;

public class CompleteOverViewItem implements Serializable {
    private List<Question> questionsList;
    private OverviewItem overViewItem;

    /**
     * This is the only constructor, so every instance must be built with both values; either may
     * still be null, and the setters can replace them later.
     */
    public CompleteOverViewItem(OverviewItem overviewItem, List<Question> questions) {
        this.overViewItem = overviewItem;
        this.questionsList = questions;
    }

    public OverviewItem getOverViewItem() {
        return this.overViewItem;
    }

    public List<Question> getQuestionsList() {
        return this.questionsList;
    }

    public void setOverViewItem(OverviewItem overViewItem) {
        this.overViewItem = overViewItem;
    }

    public void setQuestionsList(List<Question> questionsList) {
        this.questionsList = questionsList;
    }
}
