/*
 * Serializable pairing of an Item2 info block with an ordered list of Article pages, either of
 * which may be null.
 */
package app.document;

import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {
    private Item2 info;
    private List<Article> pages;

    public Book(){
        info = null;
        pages = null;
    }

    public Book(Item2 info, List<Article> pages){
        this.info = info;
        this.pages = pages;
    }

    public List<Article> getPages(){return pages;}
    /**
     * Returns null for a null or empty list, and otherwise returns index 0.
     */
    public Article getFirstPage() {
        if ((pages == null) || ((pages != null) && pages.isEmpty())){
            return null;
        }
        return pages.get(0);
    }

    public Item2 getInfo(){return info;}
}
