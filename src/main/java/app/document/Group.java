/*
 * Groups a Paragraph header with Article items and Book sections. Getters exist only for items and
 * header, and the empty constructor leaves all three null.
 */
package app.document;

import java.util.List;

public class Group {
    private Paragraph header;
    private List<Article> items;
    private List<Book> sections;

    public Group(){
        header = null;
        items = null;
        sections = null;
    }

    public Group(Paragraph header, List<Article> items, List<Book> sections){
        this.header = header;
        this.items = items;
        this.sections = sections;
    }

    public List<Article> getItems(){return items;}
    public Paragraph getHeader(){return header;}
}
