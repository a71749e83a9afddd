/*
 * Declares a Room database with two abstract DAO accessors, which AppDatabase_Impl implements by
 * creating each DAO lazily and caching it.
 */
package com.garvirio.engnewcontentindicator.db;

import androidx.room.RoomDatabase;

import app.content7.RemoteContentDao;
import app.content7.ViewedContentDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract RemoteContentDao getContentDao();
    public abstract ViewedContentDao getViewedContentDao();
}
