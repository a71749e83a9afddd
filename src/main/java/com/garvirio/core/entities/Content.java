/*
 * Serializable content node holding text plus an optional cross-reference, intra-reference, asset
 * and style. compareTo sorts nodes by textOrder alone. equals and hashCode keep Object identity,
 * so two nodes with equal fields stay distinct in hash sets and maps.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

public class Content implements Comparable<Content>, Serializable {

    /**
     * Package-private, so code in this package can read or write id without the accessors.
     */
    int id;
    private int textOrder;
    private String text;
    private CrossRef crossRef;
    private Asset asset;
    private IntraRef intraRef;
    private Style style;

    public Content() {
    }

    /**
     * asset and style are not set here and stay null until their setters run.
     */
    public Content(int id, int textOrder, String text, CrossRef crossRef, IntraRef intraRef) {
        this.id = id;
        this.textOrder = textOrder;
        this.text = text;
        this.crossRef = crossRef;
        this.intraRef = intraRef;
    }

    @Override
    public int compareTo(Content othername) {
        // Integer.compare avoids the overflow a subtraction could hit. For example, textOrder 3
        // against 5 gives a negative value, and equal orders give 0, which a stable sort such as
        // Collections.sort leaves in their existing order.
        return Integer.compare(this.textOrder, othername.textOrder);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }


    public Asset getAsset() {
        return asset;
    }

    public CrossRef getCrossRef() {
        return crossRef;
    }

    public int getId() {
        return id;
    }

    public IntraRef getIntraRef() {
        return intraRef;
    }

    public Style getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public int getTextOrder() {
        return textOrder;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public void setCrossRef(CrossRef crossRef) {
        this.crossRef = crossRef;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntraRef(IntraRef intraRef) {
        this.intraRef = intraRef;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextOrder(int textOrder) {
        this.textOrder = textOrder;
    }

}
