/*
 * Top-level container pairing a list of Index sources with a list of Category2 groups, where only
 * the groups can be read.
 */
package app.document;

import java.util.List;

public class Catalog {
    private List<Index> sources;
    private List<Category2> groups;

    public Catalog(){
        sources = null;
        groups = null;
    }

    public Catalog(ChapterInfo marker, List<Index> sources, List<Category2> groups){
        this.sources = sources;
        this.groups = groups;
    }

    public List<Category2> getGroups(){return groups;}
}
