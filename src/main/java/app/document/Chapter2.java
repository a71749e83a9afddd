/*
 * Serializable bundle of four document lists (bodies, links, titles and captions) that the
 * constructor stores as given, without copying and without checking for null.
 */
package app.document;

import java.io.Serializable;
import java.util.List;

public class Chapter2 implements Serializable {
    private List<AssetDoc> bodies;
    private List<CrossRefDoc> links;
    private List<IntraRef2> titles;
    private List<Style2> captions;

    public Chapter2(GlossaryText2 marker,
                    List<AssetDoc> bodies,
                    List<CrossRefDoc> links,
                    List<IntraRef2> titles,
                    List<Style2> captions){
        this.bodies = bodies;
        this.links = links;
        this.titles = titles;
        this.captions = captions;
    }
}
