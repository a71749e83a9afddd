/*
 * Serializable wrapper around a list of Chapter2 entries supplied at construction.
 */
package app.document;

import java.io.Serializable;
import java.util.List;

public class Index implements Serializable {

    private List<Chapter2> groups;

    public Index(GlossaryItemDoc marker, List<Chapter2> groups){
        this.groups = groups;
    }
}
