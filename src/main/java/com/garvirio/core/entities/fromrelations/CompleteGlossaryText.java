/*
 * Groups one GlossaryText with its assets, cross references, intra references and styles. Each of
 * the four lists can be set two ways: a List setter that stores the caller's list by reference, or
 * a single-value setter that replaces the list with a new one-element ArrayList. Matching
 * single-item getters read index 0 and return null for a null or empty list, so a value set with
 * the single-value setter reads back unchanged.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Asset;
import com.garvirio.core.entities.CrossRef;
import com.garvirio.core.entities.GlossaryText;
import com.garvirio.core.entities.IntraRef;
import com.garvirio.core.entities.Style;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompleteGlossaryText implements Serializable {
    private List<Asset> assetList;
    private List<CrossRef> crossRefList;
    private List<IntraRef> intraRefList;
    private List<Style> styleList;
    private GlossaryText glossaryText;

    public CompleteGlossaryText() {
    }

    public CompleteGlossaryText(GlossaryText glossaryText, List<Asset> assetList, List<CrossRef> crossRefList, List<IntraRef> intraRefList, List<Style> styleList) {
        this.glossaryText = glossaryText;
        this.assetList = assetList;
        this.crossRefList = crossRefList;
        this.intraRefList = intraRefList;
        this.styleList = styleList;
    }

    public Asset getAsset() {
        // A null list and an empty list both give null, so a caller cannot tell them apart through
        // this getter; getAssetList shows which case holds.
        if (this.assetList == null || this.assetList.isEmpty()){
            return  null;
        }
        return  this.assetList.get(0);
    }

    public List<Asset> getAssetList() {
        return this.assetList;
    }

    public CrossRef getCrossRef() {
        if (this.crossRefList == null || this.crossRefList.isEmpty()){
            return  null;
        }
        return  this.crossRefList.get(0);
    }

    public List<CrossRef> getCrossRefList() {
        return this.crossRefList;
    }

    public GlossaryText getGlossaryText() {
        return this.glossaryText;
    }

    public List<IntraRef> getIntraRefList() {
        return this.intraRefList;
    }

    public IntraRef getIntraRefs() {
        if (this.intraRefList == null || this.intraRefList.isEmpty()) {
            return null;
        }
        return  this.intraRefList.get(0);
    }

    public List<Style> getStyleList() {
        return this.styleList;
    }

    public Style getStyles() {
        if (this.styleList == null || this.styleList.isEmpty()){
            return  null;
        }
        return  this.styleList.get(0);
    }

    public void setAssetList(List<Asset> assetList) {
        this.assetList = assetList;
    }

    public void setAssets(Asset assets) {
        // Discards any earlier list instead of appending, so after setAssetList with three assets,
        // setAssets(x) leaves exactly one element, x. A null argument is still added, which gives
        // a one-element list whose getAsset result is null.
        this.assetList = new ArrayList<>();
        this.assetList.add(assets);
    }

    public void setCrossRefList(List<CrossRef> crossRefList) {
        this.crossRefList = crossRefList;
    }

    public void setCrossRefs(CrossRef crossRefs) {
        // Replaces the list the same way; setIntraRefs and setStyles below also build a fresh list
        // on each call.
        this.crossRefList = new ArrayList<>();
        this.crossRefList.add(crossRefs);
    }

    public void setGlossaryText(GlossaryText glossaryText) {
        this.glossaryText = glossaryText;
    }

    public void setIntraRefList(List<IntraRef> intraRefList) {
        this.intraRefList = intraRefList;
    }

    public void setIntraRefs(IntraRef intraRefs) {
        this.intraRefList = new ArrayList<>();
        this.intraRefList.add(intraRefs);
    }

    public void setStyleList(List<Style> styleList) {
        this.styleList = styleList;
    }

    public void setStyles(Style styles) {
        this.styleList = new ArrayList<>();
        this.styleList.add(styles);
    }
}
