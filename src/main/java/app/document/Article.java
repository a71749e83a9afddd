/*
 * Serializable document entry whose list fields are reached only through their first element. The
 * getters return null when the list is null or empty, and the caption getter returns
 * InlineStyle.UNKNOWN in that case.
 */
package app.document;

import java.io.Serializable;
import java.util.List;

import app.model.content.InlineStyle;
import app.util.TypeResolverKt;

public class Article implements Serializable {
    private Body meta;
    private List<AssetDoc> bodies;
    private List<Style2> captions;
    private List<IntraRef2> titles;
    private List<CrossRefDoc> links;

    public Article(){
        meta = null;
        bodies = null;
        captions = null;
        titles = null;
        links = null;
    }
    public Article(Body meta, List<AssetDoc> bodies, List<Style2> captions, List<IntraRef2> titles, List<CrossRefDoc> links){
        this.meta = meta;
        this.bodies = bodies;
        this.captions = captions;
        this.titles = titles;
        this.links = links;
    }

    /**
     * For example, a list of [x, y] returns x, and a null or empty list returns null.
     */
    public AssetDoc getBody(){
        if ((bodies == null) || ((bodies != null) && bodies.isEmpty())){
            return null;
        }
        return bodies.get(0);
    }

    public Body getMeta(){
        return meta;
    }

    public IntraRef2 getTitle(){
        if ((titles == null) || ((titles != null) && titles.isEmpty())){
            return null;
        }
        return titles.get(0);
    }

    /**
     * Only the first caption is mapped, through toInlineStyle. For example, captions [a, b] give
     * the style of a, and an empty list gives UNKNOWN.
     */
    public InlineStyle getCaptionType(){
        if ((captions == null) || ((captions != null) && captions.isEmpty())){
            return InlineStyle.UNKNOWN;
        }
        return TypeResolverKt.toInlineStyle(captions.get(0));
    }
}
