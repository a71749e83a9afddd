/*
 * Groups one Content with the assets, styles, intra references and cross references attached to
 * it. Each list has a getter for the whole list. Asset, cross reference and intra reference also
 * have single-item getters that read only index 0 and return null for a null or empty list; for a
 * list of two assets, getAsset returns the first and ignores the second. All lists are stored by
 * reference.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Asset;
import com.garvirio.core.entities.Content;
import com.garvirio.core.entities.CrossRef;
import com.garvirio.core.entities.IntraRef;
import com.garvirio.core.entities.Style;

import app.content2.ContentHelper;

import java.io.Serializable;
import java.util.List;

import app.model.content.InlineStyle;

public class CompleteContent implements Serializable {
    private Content content;
    private List<Asset> assetList;
    private List<Style> styleList;
    private List<IntraRef> intraRefList;
    private List<CrossRef> crossRefList;

    public CompleteContent() {
    }

    public CompleteContent(Content content, List<Asset> assetList, List<Style> styleList, List<IntraRef> intraRefList, List<CrossRef> crossRefList) {
        this.content = content;
        this.assetList = assetList;
        this.styleList = styleList;
        this.intraRefList = intraRefList;
        this.crossRefList = crossRefList;
    }

    public Asset getAsset() {
        // Checks null before isEmpty, so an unset list from the no-argument constructor gives null
        // instead of a NullPointerException.
        if (this.assetList != null && !this.assetList.isEmpty()) {
            return this.assetList.get(0);
        }
        return null;
    }

    public List<Asset> getAssetList() {
        return this.assetList;
    }

    public Content getContent() {
        return this.content;
    }

    public CrossRef getCrossRef() {
        // Uses the same first-element rule as getAsset, written with the negated test; getIntraRef
        // below follows it too.
        if (this.crossRefList == null || this.crossRefList.isEmpty()) {
            return null;
        }
        return this.crossRefList.get(0);
    }

    public List<CrossRef> getCrossRefList() {
        return this.crossRefList;
    }

    public IntraRef getIntraRef() {
        if (this.intraRefList == null || this.intraRefList.isEmpty()) {
            return null;
        }
        return this.intraRefList.get(0);
    }

    public List<IntraRef> getIntraRefList() {
        return this.intraRefList;
    }

    /**
     * Unlike the other single-item getters, this never returns null: a missing or empty style list
     * gives InlineStyle.UNKNOWN. Only the first style is converted, via ContentHelper.
     */
    public InlineStyle getStyle() {
        if (this.styleList == null || this.styleList.isEmpty()) {
            return InlineStyle.UNKNOWN;
        }
        // The result is computed on each call and not stored in this object.
        return ContentHelper.getInstance().toStyleType(this.styleList.get(0));
    }

    public List<Style> getStyleList() {
        return this.styleList;
    }

    public void setAssetList(List<Asset> assetList) {
        this.assetList = assetList;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setCrossRefList(List<CrossRef> crossRefList) {
        this.crossRefList = crossRefList;
    }

    public void setIntraRefList(List<IntraRef> intraRefList) {
        this.intraRefList = intraRefList;
    }

    public void setStyleList(List<Style> styleList) {
        this.styleList = styleList;
    }
}
