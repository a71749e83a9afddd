/*
 * Serializable question with comments, a title key string, a type string, a params string and a
 * list of QuestionsItems as its options. The full constructor sets every field, and the empty one
 * leaves them all null.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.List;

public class PersonalizationQuestion implements Serializable {
    private String comments;
    private String titleKeyString;
    private String type;
    /**
     * Kept as one raw string; nothing here parses it.
     */
    private String params;
    private List<QuestionsItems> items ;

    public PersonalizationQuestion() {
    }

    public PersonalizationQuestion(String comments, String titleKeyString, String type, String params, List<QuestionsItems> items) {
        this.comments = comments;
        this.titleKeyString = titleKeyString;
        this.type = type;
        this.params = params;
        this.items = items;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this question.
     */
    public List<QuestionsItems> getItems() {
        return items;
    }

    public String getParams() {
        return params;
    }

    public String getTitleKeyString() {
        return titleKeyString;
    }

    public String getType() {
        return type;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setItems(List<QuestionsItems> items) {
        this.items = items;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setTitleKeyString(String titleKeyString) {
        this.titleKeyString = titleKeyString;
    }

    public void setType(String type) {
        this.type = type;
    }
}
