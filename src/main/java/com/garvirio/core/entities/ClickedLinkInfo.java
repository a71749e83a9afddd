/*
 * Mutable holder for a clicked link's href, its visible text and its LinkType, each with a plain
 * getter and setter.
 */
package com.garvirio.core.entities;

import app.model.content.LinkType;

public class ClickedLinkInfo {
    private String href;
    private String text;
    private LinkType linkType;


    /**
     * No argument is checked, so any of the three may be null.
     */
    public ClickedLinkInfo(String href, String text, LinkType linkType) {
        this.href = href;
        this.text = text;
        this.linkType = linkType;

    }

    public String getHref() {
        return href;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public String getText() {
        return text;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setLinkType(LinkType linkType) {
        this.linkType = linkType;
    }

    public void setText(String text) {
        this.text = text;
    }
}
