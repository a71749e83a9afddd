/*
 * Immutable serializable pair of a type code and a title id, readable as public final fields or
 * through getters.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

public final class ContentInfoDetails implements Serializable {



    public final int type;
    public final int titleId;

    public ContentInfoDetails(  int type, int titleId ) {
        this.type = type;
        this.titleId = titleId;

    }

    public int getTitleId() {
        return titleId;
    }

    public int getType() {
        return type;
    }
}
