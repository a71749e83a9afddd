/*
 * Enum whose single constant carries a string key, returned by getTitle.
 */
package com.garvirio.core.entities;

public enum NewChapters {
    CkAssessment("title_ck_assessment");

    private final String title;

    NewChapters(String title ) {
        this.title = title;

    }

    public final String getTitle() {
        return title;
    }
}
