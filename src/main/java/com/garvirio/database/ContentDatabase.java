/*
 * Declares an abstract Room database that hands out thirteen DAO types through abstract accessors,
 * one accessor per type. Pick an accessor by its return type, not its name: getPreferencesDao
 * yields UnitQueries, getBookmarkDao yields HomeSectionDao, and so on. No accessor has a body
 * here, so a concrete subclass must supply each one.
 */
package com.garvirio.database;

import androidx.room.RoomDatabase;

import app.book.dao.BookDao;
import app.book.dao.CategoryDao;
import app.book.dao.CategoryItemsDao;
import app.book.dao.ConstantDao;
import app.book.dao.ConstantQueries;
import app.book.dao.ConstantSummaryDao;
import app.book.dao.GlossaryRefDao;
import app.book.dao.HomeSectionDao;
import app.book.dao.ItemLookup;
import app.book.dao.OverviewDao;
import app.book.dao.QuestionDao;
import app.book.dao.SectionRefLookup;
import app.book.dao.UnitQueries;

public abstract class ContentDatabase extends RoomDatabase {
    public abstract UnitQueries getPreferencesDao();

    public abstract HomeSectionDao getBookmarkDao();

    public abstract GlossaryRefDao getHistoryDao();

    public abstract CategoryItemsDao getFavoriteDao();

    public abstract OverviewDao getDownloadDao();

    public abstract ItemLookup getSyncDao();

    public abstract BookDao getNoteDao();

    public abstract ConstantSummaryDao getProgressDao();

    public abstract CategoryDao getContentDao();

    public abstract ConstantDao getViewedContentDao();

    public abstract QuestionDao getCatalogDao();

    public abstract SectionRefLookup getSearchDao();

    public abstract ConstantQueries getUserDao();
}
