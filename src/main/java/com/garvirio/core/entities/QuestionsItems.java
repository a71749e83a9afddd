/*
 * Serializable answer option with an id, a name, a type, a nextQuizBlock string and a default
 * flag.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

public class QuestionsItems implements Serializable {
    private int id;
    private String itemName;
    private String itemType;
    private String nextQuizBlock;
    /**
     * False unless it is passed to the full constructor or set by setIdDefault.
     */
    private boolean isDefault;

    public QuestionsItems() {
    }

    public QuestionsItems(int id, String itemName, String itemType, String nextQuizBlock, boolean isDefault) {
        this.id = id;
        this.itemName = itemName;
        this.itemType = itemType;
        this.nextQuizBlock = nextQuizBlock;
        this.isDefault = isDefault;
    }


    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * Returned exactly as stored; it is null when the empty constructor was used and nothing set
     * it.
     */
    public String getNextQuizBlock() {
        return nextQuizBlock;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * setIdDefault is the only setter for the flag that isDefault reads.
     */
    public void setIdDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setNextQuizBlock(String nextQuizBlock) {
        this.nextQuizBlock = nextQuizBlock;
    }
}
