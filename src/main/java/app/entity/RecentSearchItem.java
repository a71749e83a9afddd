/*
 * Holds one recent search: who searched, which item, its kind and its title, all fixed at
 * construction, plus a date and an id that can change. The id stays 0 from the constructor until
 * setId stores the database's value. setDate replaces the date on the same object.
 */
package app.entity;

import java.util.Date;

/**
 * A recent search, a row of the search database's searched_item table. An id of 0 means not yet
 * stored: the DAO then lets the database assign one.
 */
public class RecentSearchItem {
    private final int userId;
    private final int itemId;
    private final int type;
    private final int contentType;
    private final int contentSubType;
    private final String title;
    private Date date;
    /**
     * Not set by the constructor, so every new item starts with id 0.
     */
    private int id;

    /**
     * The Date is stored as given, not copied, so later changes to that Date object show through
     * getDate.
     */
    public RecentSearchItem(int userId, int itemId, int type, int contentType, int contentSubType, String title, Date date) {
        this.userId = userId;
        this.itemId = itemId;
        this.type = type;
        this.contentType = contentType;
        this.contentSubType = contentSubType;
        this.title = title;
        this.date = date;
    }

    public int getUserId() {
        return userId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    public int getContentType() {
        return contentType;
    }

    public int getContentSubType() {
        return contentSubType;
    }

    public String getTitle() {
        return title;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
