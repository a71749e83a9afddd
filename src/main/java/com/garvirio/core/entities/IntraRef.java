/*
 * Serializable intra-document reference with an id, a chapter reference, a reference id, a
 * paragraph id and display text. The four-argument constructor leaves text null, and the
 * no-argument constructor leaves every field at its default.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

public class IntraRef implements Serializable {
    private int id;
    private String chapterRef ;
    private String intraRefId;
    private String paraId;
    private String text ;



    public IntraRef() {
    }

    public IntraRef(int id, String chapterRef, String intraRefId, String paraId) {
        this.id = id;
        this.chapterRef = chapterRef;
        this.intraRefId = intraRefId;
        this.paraId = paraId;
    }


    public String getChapterRef() {
        return chapterRef;
    }

    public int getId() {
        return id;
    }

    public String getIntraRefId() {
        return intraRefId;
    }

    public String getParaId() {
        return paraId;
    }

    /**
     * Returns null until setText runs, since neither constructor sets text.
     */
    public String getText() {
        return text;
    }

    public void setChapterRef(String chapterRef) {
        this.chapterRef = chapterRef;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntraRefId(String intraRefId) {
        this.intraRefId = intraRefId;
    }

    public void setParaId(String paraId) {
        this.paraId = paraId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
