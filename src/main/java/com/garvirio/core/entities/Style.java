/*
 * Serializable style record pairing an id and style type with HTML content, plus glossary-text and
 * content ints. The three-argument constructor leaves those two ints at 0, and the empty
 * constructor leaves every field at its default.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

public final class Style implements Serializable {
    private int id;
    private int glossaryText;
    private String styleType;

    /**
     * Stored exactly as given; nothing here parses, escapes or checks the HTML.
     */
    private String htmlContent;
    private int content;

    public Style() {

    }

    /**
     * Argument order differs from field order: content comes before htmlContent, and styleType
     * comes last.
     */
    public Style(int id, int glossaryText, int content, String htmlContent, String styleType) {
        this.id = id;
        this.glossaryText = glossaryText;
        this.content = content;
        this.htmlContent = htmlContent;
        this.styleType = styleType;
    }

    public Style(int id, String htmlContent, String styleType) {
        this.id = id;
        this.htmlContent = htmlContent;
        this.styleType = styleType;
    }

    public final int getContent() {
        return content;
    }

    public final int getGlossaryText() {
        return glossaryText;
    }

    public final String getHtmlContent() {
        return htmlContent;
    }

    public final int getId() {
        return id;
    }

    public final String getStyleType() {
        return styleType;
    }

    public final void setContent(int content) {
        this.content = content;
    }

    public final void setGlossaryText(int glossaryText) {
        this.glossaryText = glossaryText;
    }

    public final void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setStyleType(String styleType) {
        this.styleType = styleType;
    }
}
