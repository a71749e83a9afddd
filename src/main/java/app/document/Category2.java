/*
 * Holds a Section3 header with nested Group and Book lists. The no-argument constructor leaves all
 * three null, so getter callers must handle null.
 */
package app.document;

import java.util.List;

public class Category2 {
    private Section3 header;
    private List<Group> groups;
    private List<Book> books;

    public Category2(){
        this.header = null;
        this.groups = null;
        this.books = null;
    }

    public Category2(Section3 header, List<Group> groups, List<Book> books){
        this.header = header;
        this.groups = groups;
        this.books = books;
    }
    public List<Book> getBooks(){return books;}
    public List<Group> getGroups(){return groups;}
    public Section3 getHeader(){return header;}
}
