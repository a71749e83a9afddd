/*
 * Declares the Room database type that hands out the searched-item DAO.
 */
package com.garvirio.searchmodule.data;

import androidx.room.RoomDatabase;

import app.data2.SearchedItemDao;

public abstract class SearchDatabase extends RoomDatabase {
    public abstract SearchedItemDao searchDao();
}
