/*
 * Defines the SQLite database for the book content. It declares 25 tables, creates them, drops
 * them for destructive migration, compares the schema found on disk with the expected one, and
 * hands out DAO objects. createOpenHelper places a RoomOpenHelper delegate in the
 * SupportSQLiteOpenHelper built by the configured factory. When the file opens, the delegate sets
 * mDatabase and starts the invalidation tracker. Thirteen getters each build one DAO on first use,
 * pass it this database, and cache it in a volatile field under a lock on this object. The same 25
 * table names recur in clearAllTables, the tracker, createAllTables, dropAllTables and
 * onValidateSchema, and must stay in step.
 */
package com.garvirio.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.book.dao.ConstantSummaryDao;
import app.book.dao.RoomTopicDao;
import app.book.dao.QuestionDao;
import app.book.dao.ConstantDaoImpl;
import app.book.dao.SectionRefLookup;
import app.book.dao.ConstantQueries;
import app.book.dao.GlossaryDaoImpl;
import app.book.dao.UnitQueries;
import app.book.dao.HomeCategoryDaoImpl;
import app.book.dao.HomeSectionDao;
import app.book.dao.HomeSectionDaoImpl;
import app.book.dao.GlossaryRefDao;
import app.book.dao.GlossaryRefDaoImpl;
import app.book.dao.CategoryItemsDao;
import app.book.dao.RoomItemDao;
import app.book.dao.OverviewDao;
import app.book.dao.RoomOverviewDao;
import app.book.dao.ItemLookup;
import app.book.dao.ReferenceDao;
import app.book.dao.BookDao;
import app.book.dao.BookDaoImpl;

/**
 * Concrete ContentDatabase. It overrides the superclass's DAO getters with lazily cached instances
 * and supplies the open helper, schema callbacks and invalidation tracker that the superclass
 * relies on.
 */
public final class ContentDatabase_Impl extends ContentDatabase {
  /**
   * Cache for the CategoryDao returned by getContentDao, filled with a CategoryDaoImpl. It is
   * volatile so a thread that reads a non-null value also sees the object fully constructed.
   */
  private volatile app.book.dao.CategoryDao assetDao;

  /**
   * Cache for the ConstantDao returned by getViewedContentDao, filled with a ChapterDaoImpl on
   * first call and never replaced afterwards.
   */
  private volatile app.book.dao.ConstantDao chapterDao;

  /**
   * Cache for the UnitQueries returned by getPreferencesDao, filled with a HomeCategoryDaoImpl the
   * first time that getter runs.
   */
  private volatile UnitQueries itemDao;

  /**
   * Cache for the BookDao returned by getNoteDao, which fills it with a BookDaoImpl.
   */
  private volatile BookDao sectionDao;

  /**
   * Cache for the HomeSectionDao returned by getBookmarkDao, which fills it with a
   * HomeSectionDaoImpl.
   */
  private volatile HomeSectionDao paragraphDao;

  /**
   * Cache for the OverviewDao returned by getDownloadDao, which fills it with a RoomOverviewDao.
   */
  private volatile OverviewDao outlineDao;

  /**
   * Cache for the ItemLookup returned by getSyncDao, which fills it with a ReferenceDao.
   */
  private volatile ItemLookup questionDao;

  /**
   * Cache for the GlossaryRefDao returned by getHistoryDao, which fills it with a
   * GlossaryRefDaoImpl.
   */
  private volatile GlossaryRefDao crossRefDao;

  /**
   * Cache for the CategoryItemsDao returned by getFavoriteDao, which fills it with a RoomItemDao.
   */
  private volatile CategoryItemsDao homeSectionDao;

  /**
   * Cache for the QuestionDao returned by getCatalogDao, which fills it with a ConstantDaoImpl.
   */
  private volatile QuestionDao styleDao;

  /**
   * Cache for the SectionRefLookup returned by getSearchDao, which fills it with an
   * app.book.dao.SectionRefDao.
   */
  private volatile SectionRefLookup glossaryDao;

  /**
   * Cache for the ConstantQueries returned by getUserDao, which fills it with a GlossaryDaoImpl.
   */
  private volatile ConstantQueries contentDao;

  /**
   * Cache for the ConstantSummaryDao returned by getProgressDao, which fills it with a
   * RoomTopicDao.
   */
  private volatile ConstantSummaryDao interactiveDao;

  /**
   * Returns one shared HomeCategoryDaoImpl for the life of this database object, using
   * double-checked locking. The first call builds it and every later call returns the same
   * instance. All thirteen getters below follow this pattern and lock on the same object.
   */
  @Override
  public UnitQueries getPreferencesDao() {
    // Fast path: once the field is set, callers read the volatile field and return without taking
    // the lock.
    if (itemDao != null) {
      return itemDao;
    } else {
      // The lock is this database object, the same monitor every DAO getter uses. A first-time
      // build in one getter can therefore briefly block the first call of another getter.
      synchronized (this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked read and acquiring the monitor. Without this second check, two threads racing
        // on the first call could each construct a DAO and hand out different instances.
        if (itemDao == null) {
          // The DAO receives this database, so every DAO shares its open helper and invalidation
          // tracker.
          itemDao = new HomeCategoryDaoImpl(this);
        }
        return itemDao;
      }
    }
  }

  /**
   * Lazily builds and caches a HomeSectionDaoImpl with the same two-check, lock-on-this scheme as
   * getPreferencesDao.
   */
  @Override
  public HomeSectionDao getBookmarkDao() {
    if (paragraphDao != null) {
      return paragraphDao;
    } else {
      synchronized (this) {
        // Re-check under the lock so that concurrent first callers end up with the one instance
        // stored in paragraphDao.
        if (paragraphDao == null) {
          paragraphDao = new HomeSectionDaoImpl(this);
        }
        return paragraphDao;
      }
    }
  }

  /**
   * Lazily builds and caches a GlossaryRefDaoImpl. Repeated calls return the instance held in
   * crossRefDao.
   */
  @Override
  public GlossaryRefDao getHistoryDao() {
    if (crossRefDao != null) {
      return crossRefDao;
    } else {
      synchronized (this) {
        // Only the first thread to reach this point under the lock constructs the DAO; later
        // threads see the stored value.
        if (crossRefDao == null) {
          crossRefDao = new GlossaryRefDaoImpl(this);
        }
        return crossRefDao;
      }
    }
  }

  /**
   * Lazily builds and caches a RoomItemDao, typed as CategoryItemsDao, in homeSectionDao.
   */
  @Override
  public CategoryItemsDao getFavoriteDao() {
    if (homeSectionDao != null) {
      return homeSectionDao;
    } else {
      synchronized (this) {
        // Second null check under the monitor so that only one RoomItemDao is ever created for
        // this database.
        if (homeSectionDao == null) {
          homeSectionDao = new RoomItemDao(this);
        }
        return homeSectionDao;
      }
    }
  }

  /**
   * Lazily builds and caches a RoomOverviewDao, typed as OverviewDao, in outlineDao.
   */
  @Override
  public OverviewDao getDownloadDao() {
    if (outlineDao != null) {
      return outlineDao;
    } else {
      synchronized (this) {
        // Re-checked inside the lock; a thread that lost the race returns the instance built by
        // the winner.
        if (outlineDao == null) {
          outlineDao = new RoomOverviewDao(this);
        }
        return outlineDao;
      }
    }
  }

  /**
   * Lazily builds and caches a ReferenceDao, typed as ItemLookup, in questionDao.
   */
  @Override
  public ItemLookup getSyncDao() {
    if (questionDao != null) {
      return questionDao;
    } else {
      synchronized (this) {
        // Second check under the lock prevents a duplicate ReferenceDao when two threads make the
        // first call together.
        if (questionDao == null) {
          questionDao = new ReferenceDao(this);
        }
        return questionDao;
      }
    }
  }

  /**
   * Lazily builds and caches a BookDaoImpl in sectionDao, using the same double-checked pattern.
   */
  @Override
  public BookDao getNoteDao() {
    if (sectionDao != null) {
      return sectionDao;
    } else {
      synchronized (this) {
        // Only constructed when still null under the lock, so sectionDao is written at most once.
        if (sectionDao == null) {
          sectionDao = new BookDaoImpl(this);
        }
        return sectionDao;
      }
    }
  }

  /**
   * Lazily builds and caches a RoomTopicDao, typed as ConstantSummaryDao, in interactiveDao.
   */
  @Override
  public ConstantSummaryDao getProgressDao() {
    if (interactiveDao != null) {
      return interactiveDao;
    } else {
      synchronized (this) {
        // Re-check under the shared monitor keeps interactiveDao pointing at a single
        // RoomTopicDao.
        if (interactiveDao == null) {
          interactiveDao = new RoomTopicDao(this);
        }
        return interactiveDao;
      }
    }
  }

  /**
   * Empties all 25 tables in one transaction, then compacts the file. Either every DELETE commits
   * or, if one throws, endTransaction rolls all of them back. The finally block still checkpoints
   * and, where possible, vacuums after a rollback. The table list must match the one in
   * createAllTables; a table left out here would keep its rows.
   */
  @Override
  public void clearAllTables() {
    // Rejects a call made on the main thread unless the database configuration allows main-thread
    // queries, because 25 deletes plus a VACUUM can take a long time.
    super.assertNotMainThread();
    // The writable connection is taken before the transaction starts, because the checkpoint and
    // VACUUM in the finally block run on this same handle after the transaction has ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the superclass rather than on _db directly, so the
      // database's own transaction handling wraps the deletes.
      super.beginTransaction();
      // No table declares foreign keys (every expected foreign-key set in onValidateSchema is
      // empty), so the order of these deletes does not matter. There are 25 names, matching the
      // invalidation tracker list.
      for (String _table : new String[] {"asset","chapter","content","cross_ref","glossary_item","glossary_text","intra_ref","item","outline","paragraph","section","home_category","home_section","style","interactive","pf_overview_item","pf_question","pf_reference","category","subcategory","constant","constant_detail","ck_topic","ck_question","ck_choices"}) {
        // A DELETE with no WHERE clause removes every row. Backquotes keep names such as `section`
        // and `style` usable as identifiers.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Reached only when all 25 deletes succeed. If this call is skipped because of an exception,
      // endTransaction rolls the whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction: it commits if the transaction was marked successful and rolls back
      // otherwise. If clearAllTables ran inside an outer transaction, this only closes the nested
      // level.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside an open transaction. When an outer transaction is still
      // active, the file is left uncompacted instead of letting VACUUM throw.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned to the filesystem.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that watches the 25 tables for writes and tells observers which tables
   * changed. A table missing from this list would change without notifying anyone observing it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is an FTS table with a shadow content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view has to be mapped to the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same 25 names, in the same order, as clearAllTables and createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "asset","chapter","content","cross_ref","glossary_item","glossary_text","intra_ref","item","outline","paragraph","section","home_category","home_section","style","interactive","pf_overview_item","pf_question","pf_reference","category","subcategory","constant","constant_detail","ck_topic","ck_question","ck_choices");
  }

  /**
   * Builds the SQLite open helper whose callbacks create, drop, migrate and validate this schema.
   * The same two hash strings appear in the RoomOpenHelper constructor call. The first of them is
   * the value createAllTables writes into room_master_table; when it is opened, the helper
   * compares the stored value with the ones it was given.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is constructed with schema version 2, so a file at a different version goes
    // through the configured migrations. dropAllTables and createAllTables are what the helper
    // runs when it rebuilds the schema from scratch.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Creates every table and index and records the schema identity hash.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running it against a file that already has a
        // table leaves that table and its rows untouched. Primitive-backed columns are INTEGER NOT
        // NULL and object columns are nullable TEXT, matching the notNull flags checked in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `asset` (`id` INTEGER NOT NULL, `cross_ref` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `asset_ref` TEXT, `title` TEXT, `caption` TEXT, `source` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
        // Index names follow index_<table>_<column>; onValidateSchema expects exactly these names,
        // so renaming one here without renaming it there fails validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_glossary_text` ON `asset` (`glossary_text`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_content` ON `asset` (`content`)");
        // The chapter table gets three indexes, one of them on its primary key id; all three must
        // appear in the validation set for chapter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER NOT NULL, `title` TEXT, `chapter_ref` TEXT, `file_name` TEXT, `lang` TEXT, `version` TEXT, `home_section` INTEGER NOT NULL, `outline` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chapter_id` ON `chapter` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chapter_title` ON `chapter` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chapter_home_section` ON `chapter` (`home_section`)");
        // Content has no indexes, so its expected index set in onValidateSchema is empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `item` INTEGER NOT NULL, `text` TEXT, `text_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A single index on glossary_text; the content column is left unindexed here and in
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cross_ref` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `section_ref` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cross_ref_glossary_text` ON `cross_ref` (`glossary_text`)");
        // glossary_item carries five single-column indexes (chapter, title, section_ref, type,
        // sub_type), all listed in the matching validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `glossary_item` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `title` TEXT, `order_value` INTEGER NOT NULL, `section_ref` TEXT, `type` INTEGER NOT NULL, `sub_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_chapter` ON `glossary_item` (`chapter`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_title` ON `glossary_item` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_section_ref` ON `glossary_item` (`section_ref`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_type` ON `glossary_item` (`type`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_sub_type` ON `glossary_item` (`sub_type`)");
        // glossary_text is indexed both on its parent glossary_item column and on the text column
        // itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `glossary_text` (`id` INTEGER NOT NULL, `glossary_item` INTEGER NOT NULL, `text` TEXT, `order_text` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_text_glossary_item` ON `glossary_text` (`glossary_item`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_text_text` ON `glossary_text` (`text`)");
        // intra_ref has no indexes; its link columns chapter_ref, intra_ref_id and para_id are
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `intra_ref` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `chapter_ref` TEXT, `intra_ref_id` TEXT, `para_id` TEXT, PRIMARY KEY(`id`))");
        // The item and paragraph tables point at each other through plain INTEGER columns, with no
        // foreign-key constraints enforcing the link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`id` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `section` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `annotation` TEXT, `item_id` TEXT, `order_value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `outline` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `title` TEXT, `annotation` TEXT, `annotation_order` TEXT, `level` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paragraph` (`id` INTEGER NOT NULL, `section` INTEGER NOT NULL, `item` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `order_value` INTEGER NOT NULL, `para_id` TEXT, PRIMARY KEY(`id`))");
        // section has 11 columns and indexes on chapter and parent; parent is NOT NULL, so a root
        // row must store some integer there rather than NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `title` TEXT, `section_ref` TEXT, `order_value` INTEGER NOT NULL, `file_name` TEXT, `annotation` TEXT, `sub_type` INTEGER NOT NULL, `cover` TEXT, `style_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_chapter` ON `section` (`chapter`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_parent` ON `section` (`parent`)");
        // The ordering column is spelled `ordre`, both here and in validation; queries must use
        // that spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_category` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `hidden` INTEGER NOT NULL, `ordre` INTEGER NOT NULL, `type` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `sub_description` TEXT, `cover_image` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_home_category_id` ON `home_category` (`id`)");
        // home_section has 13 columns and ties to home_category through a NOT NULL INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_section` (`id` INTEGER NOT NULL, `title` TEXT, `sub_title` TEXT, `description` TEXT, `sub_description` TEXT, `hidden` INTEGER NOT NULL, `ordre` INTEGER NOT NULL, `background` TEXT, `cover` TEXT, `picture` TEXT, `sub_type` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `home_category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_home_section_id` ON `home_section` (`id`)");
        // The style table has the same two indexes as asset, on glossary_text and content.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `style` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `style_type` TEXT, `html_content` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_style_glossary_text` ON `style` (`glossary_text`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_style_content` ON `style` (`content`)");
        // Unlike most tables, interactive stores chapter, section and section_order as TEXT rather
        // than INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive` (`id` INTEGER NOT NULL, `chapter` TEXT, `section` TEXT, `section_order` TEXT, `title` TEXT, `caption` TEXT, `legend` TEXT, `reference` TEXT, `details` TEXT, `image_labels_off` TEXT, `image_labels_on` TEXT, `thumbnail` TEXT, `image_order` INTEGER NOT NULL, `sub_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pf_overview_item` (`id` INTEGER NOT NULL, `category_title` TEXT, `order_value` INTEGER NOT NULL, `total_questions` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pf_question` (`id` INTEGER NOT NULL, `answer` TEXT, `question` TEXT, `order_value` INTEGER NOT NULL, `overview_item` INTEGER NOT NULL, `reference_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pf_reference` (`id` INTEGER NOT NULL, `title` TEXT, `picture` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `title` TEXT, `note` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subcategory` (`id` INTEGER NOT NULL, `title` TEXT, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `constant` (`id` INTEGER NOT NULL, `name` TEXT, `startsBy` TEXT, `conversionMax` TEXT, `conversionMin` TEXT, `nameFormatHTML` TEXT, `category_id` INTEGER NOT NULL, `subcategory_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `constant_detail` (`id` INTEGER NOT NULL, `title` TEXT, `conventional_unit` TEXT, `conventional_value` TEXT, `si_unit` TEXT, `si_value` TEXT, `constant_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ck_topic is the only table whose primary key is TEXT; its validation column also uses
        // type TEXT with notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ck_topic` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // topic_id is INTEGER while ck_topic.id is TEXT; the schema declares no constraint between
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ck_question` (`id` INTEGER NOT NULL, `topic_id` INTEGER NOT NULL, `body` TEXT, PRIMARY KEY(`id`))");
        // assess is the only INTEGER column in the schema that allows NULL; validation marks it
        // notNull false to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ck_choices` (`id` INTEGER NOT NULL, `assess` INTEGER, `bodyAnswer` TEXT, `hint` TEXT, `question_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table for the schema identity. It is not among the 25 tracked or cleared
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the fixed row id 42; INSERT OR REPLACE overwrites any
        // earlier value. The string must equal the identity hash passed to RoomOpenHelper,
        // otherwise later opens see a mismatch and refuse the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5e8996d7548b0d2174cad58d6f07acf')");
      }

      // Drops every table, then notifies the registered callbacks.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop run on a partly built file without failing on a missing table.
        // The 25 drops mirror the creates.
        _db.execSQL("DROP TABLE IF EXISTS `asset`");
        _db.execSQL("DROP TABLE IF EXISTS `chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `cross_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `glossary_item`");
        _db.execSQL("DROP TABLE IF EXISTS `glossary_text`");
        _db.execSQL("DROP TABLE IF EXISTS `intra_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `item`");
        _db.execSQL("DROP TABLE IF EXISTS `outline`");
        _db.execSQL("DROP TABLE IF EXISTS `paragraph`");
        _db.execSQL("DROP TABLE IF EXISTS `section`");
        _db.execSQL("DROP TABLE IF EXISTS `home_category`");
        _db.execSQL("DROP TABLE IF EXISTS `home_section`");
        _db.execSQL("DROP TABLE IF EXISTS `style`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive`");
        _db.execSQL("DROP TABLE IF EXISTS `pf_overview_item`");
        _db.execSQL("DROP TABLE IF EXISTS `pf_question`");
        _db.execSQL("DROP TABLE IF EXISTS `pf_reference`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `subcategory`");
        _db.execSQL("DROP TABLE IF EXISTS `constant`");
        _db.execSQL("DROP TABLE IF EXISTS `constant_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `ck_topic`");
        _db.execSQL("DROP TABLE IF EXISTS `ck_question`");
        _db.execSQL("DROP TABLE IF EXISTS `ck_choices`");
        // mCallbacks may be null when no callbacks were registered on the builder, hence the
        // guard. Callbacks run only after every table is gone.
        if (mCallbacks != null) {
          // Indexed loop with the size read once; each registered callback is told in turn that
          // the data was destroyed.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist so callbacks can seed or inspect the freshly created schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Keeps the opened database and starts change tracking on it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the superclass so later work, such as clearAllTables'
        // transaction calls, has a database to act on.
        mDatabase = _db;
        // The tracker is initialised on this connection before user callbacks run, so writes made
        // by those callbacks happen with tracking already set up.
        internalInitInvalidationTracker(_db);
        // User onOpen callbacks run last, after mDatabase and the tracker are ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing is needed after migrations complete; the method is kept only to satisfy the
      // delegate contract.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the library's FTS content-sync triggers before migrations run, so the triggers
        // don't fire while tables are being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table's expected schema with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what SQLite reports.
        // It returns a failure for the first table that differs and success only when all 25
        // match. The failure message names the table and an entity class and prints Expected and
        // Found, so a schema mismatch can be read straight from the error.
        final HashMap<String, TableInfo.Column> _columnsAsset = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, type, notNull, primary-key position, default value,
        // created-from. Here "id" is INTEGER, NOT NULL, position 1 (first and only key column) and
        // has no default; position 0 marks a column outside the key.
        _columnsAsset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAsset.put("cross_ref", new TableInfo.Column("cross_ref", "INTEGER", true, 0, null, 1));
        _columnsAsset.put("glossary_text", new TableInfo.Column("glossary_text", "INTEGER", true, 0, null, 1));
        _columnsAsset.put("content", new TableInfo.Column("content", "INTEGER", true, 0, null, 1));
        _columnsAsset.put("asset_ref", new TableInfo.Column("asset_ref", "TEXT", false, 0, null, 1));
        _columnsAsset.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAsset.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        _columnsAsset.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsAsset.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        // Empty because createAllTables declares no FOREIGN KEY clauses; adding one there requires
        // adding it here as well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAsset = new HashSet<TableInfo.Index>(2);
        // Arguments are the index name, unique=false, and the indexed columns; both must match the
        // CREATE INDEX statements for equals to pass.
        _indicesAsset.add(new TableInfo.Index("index_asset_glossary_text", false, Arrays.asList("glossary_text")));
        _indicesAsset.add(new TableInfo.Index("index_asset_content", false, Arrays.asList("content")));
        // The HashMap capacity matches the column count (9 for asset). It only sizes the map and
        // does not affect the comparison.
        final TableInfo _infoAsset = new TableInfo("asset", _columnsAsset, _foreignKeysAsset, _indicesAsset);
        // Reads the live table's columns, foreign keys and indexes from SQLite. A table that does
        // not exist reads back with no columns and so fails the comparison.
        final TableInfo _existingAsset = TableInfo.read(_db, "asset");
        // equals compares the table name, columns, foreign keys and indexes. An extra or missing
        // column, a changed NOT NULL flag or a renamed index all count as a mismatch.
        if (!_infoAsset.equals(_existingAsset)) {
          // Returning early stops the check at the first mismatched table; the helper then reports
          // this message instead of continuing with the later tables.
          return new RoomOpenHelper.ValidationResult(false, "asset(com.garvirio.database.AssetRoomEntity).\n"
                  + " Expected:\n" + _infoAsset + "\n"
                  + " Found:\n" + _existingAsset);
        }
        // chapter: eight columns with id as the single key column, home_section and outline NOT
        // NULL, and the same three indexes created in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(8);
        _columnsChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsChapter.put("chapter_ref", new TableInfo.Column("chapter_ref", "TEXT", false, 0, null, 1));
        _columnsChapter.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        _columnsChapter.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
        _columnsChapter.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsChapter.put("home_section", new TableInfo.Column("home_section", "INTEGER", true, 0, null, 1));
        _columnsChapter.put("outline", new TableInfo.Column("outline", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(3);
        _indicesChapter.add(new TableInfo.Index("index_chapter_id", false, Arrays.asList("id")));
        _indicesChapter.add(new TableInfo.Index("index_chapter_title", false, Arrays.asList("title")));
        _indicesChapter.add(new TableInfo.Index("index_chapter_home_section", false, Arrays.asList("home_section")));
        final TableInfo _infoChapter = new TableInfo("chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(_db, "chapter");
        if (!_infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter(com.garvirio.database.ChapterRoomEntity).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        // content: five columns and an empty index set, so any index added to the live table would
        // also fail this check.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(5);
        _columnsContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContent.put("paragraph", new TableInfo.Column("paragraph", "INTEGER", true, 0, null, 1));
        _columnsContent.put("item", new TableInfo.Column("item", "INTEGER", true, 0, null, 1));
        _columnsContent.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsContent.put("text_order", new TableInfo.Column("text_order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        if (!_infoContent.equals(_existingContent)) {
          return new RoomOpenHelper.ValidationResult(false, "content(com.garvirio.database.ContentRoomEntity).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // cross_ref: four columns and the single glossary_text index.
        final HashMap<String, TableInfo.Column> _columnsCrossRef = new HashMap<String, TableInfo.Column>(4);
        _columnsCrossRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCrossRef.put("glossary_text", new TableInfo.Column("glossary_text", "INTEGER", true, 0, null, 1));
        _columnsCrossRef.put("content", new TableInfo.Column("content", "INTEGER", true, 0, null, 1));
        _columnsCrossRef.put("section_ref", new TableInfo.Column("section_ref", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesCrossRef.add(new TableInfo.Index("index_cross_ref_glossary_text", false, Arrays.asList("glossary_text")));
        final TableInfo _infoCrossRef = new TableInfo("cross_ref", _columnsCrossRef, _foreignKeysCrossRef, _indicesCrossRef);
        final TableInfo _existingCrossRef = TableInfo.read(_db, "cross_ref");
        if (!_infoCrossRef.equals(_existingCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "cross_ref(com.garvirio.database.CrossRefRoomEntity).\n"
                  + " Expected:\n" + _infoCrossRef + "\n"
                  + " Found:\n" + _existingCrossRef);
        }
        // glossary_item: seven columns, with type and sub_type as NOT NULL integers, and five
        // expected indexes.
        final HashMap<String, TableInfo.Column> _columnsGlossaryItem = new HashMap<String, TableInfo.Column>(7);
        _columnsGlossaryItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGlossaryItem.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
        _columnsGlossaryItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsGlossaryItem.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsGlossaryItem.put("section_ref", new TableInfo.Column("section_ref", "TEXT", false, 0, null, 1));
        _columnsGlossaryItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsGlossaryItem.put("sub_type", new TableInfo.Column("sub_type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlossaryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlossaryItem = new HashSet<TableInfo.Index>(5);
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_chapter", false, Arrays.asList("chapter")));
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_title", false, Arrays.asList("title")));
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_section_ref", false, Arrays.asList("section_ref")));
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_type", false, Arrays.asList("type")));
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_sub_type", false, Arrays.asList("sub_type")));
        final TableInfo _infoGlossaryItem = new TableInfo("glossary_item", _columnsGlossaryItem, _foreignKeysGlossaryItem, _indicesGlossaryItem);
        final TableInfo _existingGlossaryItem = TableInfo.read(_db, "glossary_item");
        if (!_infoGlossaryItem.equals(_existingGlossaryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "glossary_item(com.garvirio.database.GlossaryItemRoomEntity).\n"
                  + " Expected:\n" + _infoGlossaryItem + "\n"
                  + " Found:\n" + _existingGlossaryItem);
        }
        // glossary_text: four columns and two indexes, including the one on the nullable text
        // column.
        final HashMap<String, TableInfo.Column> _columnsGlossaryText = new HashMap<String, TableInfo.Column>(4);
        _columnsGlossaryText.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGlossaryText.put("glossary_item", new TableInfo.Column("glossary_item", "INTEGER", true, 0, null, 1));
        _columnsGlossaryText.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsGlossaryText.put("order_text", new TableInfo.Column("order_text", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlossaryText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlossaryText = new HashSet<TableInfo.Index>(2);
        _indicesGlossaryText.add(new TableInfo.Index("index_glossary_text_glossary_item", false, Arrays.asList("glossary_item")));
        _indicesGlossaryText.add(new TableInfo.Index("index_glossary_text_text", false, Arrays.asList("text")));
        final TableInfo _infoGlossaryText = new TableInfo("glossary_text", _columnsGlossaryText, _foreignKeysGlossaryText, _indicesGlossaryText);
        final TableInfo _existingGlossaryText = TableInfo.read(_db, "glossary_text");
        if (!_infoGlossaryText.equals(_existingGlossaryText)) {
          return new RoomOpenHelper.ValidationResult(false, "glossary_text(com.garvirio.database.GlossaryTextRoomEntity).\n"
                  + " Expected:\n" + _infoGlossaryText + "\n"
                  + " Found:\n" + _existingGlossaryText);
        }
        // intra_ref: six columns, three of them nullable TEXT references, and no indexes.
        final HashMap<String, TableInfo.Column> _columnsIntraRef = new HashMap<String, TableInfo.Column>(6);
        _columnsIntraRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIntraRef.put("glossary_text", new TableInfo.Column("glossary_text", "INTEGER", true, 0, null, 1));
        _columnsIntraRef.put("content", new TableInfo.Column("content", "INTEGER", true, 0, null, 1));
        _columnsIntraRef.put("chapter_ref", new TableInfo.Column("chapter_ref", "TEXT", false, 0, null, 1));
        _columnsIntraRef.put("intra_ref_id", new TableInfo.Column("intra_ref_id", "TEXT", false, 0, null, 1));
        _columnsIntraRef.put("para_id", new TableInfo.Column("para_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntraRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntraRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntraRef = new TableInfo("intra_ref", _columnsIntraRef, _foreignKeysIntraRef, _indicesIntraRef);
        final TableInfo _existingIntraRef = TableInfo.read(_db, "intra_ref");
        if (!_infoIntraRef.equals(_existingIntraRef)) {
          return new RoomOpenHelper.ValidationResult(false, "intra_ref(com.garvirio.database.IntraRefRoomEntity).\n"
                  + " Expected:\n" + _infoIntraRef + "\n"
                  + " Found:\n" + _existingIntraRef);
        }
        // item: seven columns, all integers NOT NULL except the nullable annotation and item_id
        // text.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(7);
        _columnsItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsItem.put("paragraph", new TableInfo.Column("paragraph", "INTEGER", true, 0, null, 1));
        _columnsItem.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, 1));
        _columnsItem.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsItem.put("annotation", new TableInfo.Column("annotation", "TEXT", false, 0, null, 1));
        _columnsItem.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, 1));
        _columnsItem.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("item", _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(_db, "item");
        if (!_infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "item(com.garvirio.database.ItemRoomEntity).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        // outline: annotation_order and level are TEXT here as in the CREATE statement; declaring
        // them INTEGER on one side only would fail validation.
        final HashMap<String, TableInfo.Column> _columnsOutline = new HashMap<String, TableInfo.Column>(6);
        _columnsOutline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOutline.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
        _columnsOutline.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsOutline.put("annotation", new TableInfo.Column("annotation", "TEXT", false, 0, null, 1));
        _columnsOutline.put("annotation_order", new TableInfo.Column("annotation_order", "TEXT", false, 0, null, 1));
        _columnsOutline.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutline = new TableInfo("outline", _columnsOutline, _foreignKeysOutline, _indicesOutline);
        final TableInfo _existingOutline = TableInfo.read(_db, "outline");
        if (!_infoOutline.equals(_existingOutline)) {
          return new RoomOpenHelper.ValidationResult(false, "outline(com.garvirio.database.OutlineRoomEntity).\n"
                  + " Expected:\n" + _infoOutline + "\n"
                  + " Found:\n" + _existingOutline);
        }
        // paragraph: six columns with no indexes; para_id is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsParagraph = new HashMap<String, TableInfo.Column>(6);
        _columnsParagraph.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsParagraph.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, 1));
        _columnsParagraph.put("item", new TableInfo.Column("item", "INTEGER", true, 0, null, 1));
        _columnsParagraph.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsParagraph.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsParagraph.put("para_id", new TableInfo.Column("para_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParagraph = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParagraph = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParagraph = new TableInfo("paragraph", _columnsParagraph, _foreignKeysParagraph, _indicesParagraph);
        final TableInfo _existingParagraph = TableInfo.read(_db, "paragraph");
        if (!_infoParagraph.equals(_existingParagraph)) {
          return new RoomOpenHelper.ValidationResult(false, "paragraph(com.garvirio.database.ParagraphRoomEntity).\n"
                  + " Expected:\n" + _infoParagraph + "\n"
                  + " Found:\n" + _existingParagraph);
        }
        // section: eleven columns and the chapter and parent indexes.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(11);
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSection.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
        _columnsSection.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsSection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSection.put("section_ref", new TableInfo.Column("section_ref", "TEXT", false, 0, null, 1));
        _columnsSection.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsSection.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        _columnsSection.put("annotation", new TableInfo.Column("annotation", "TEXT", false, 0, null, 1));
        _columnsSection.put("sub_type", new TableInfo.Column("sub_type", "INTEGER", true, 0, null, 1));
        _columnsSection.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsSection.put("style_type", new TableInfo.Column("style_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(2);
        _indicesSection.add(new TableInfo.Index("index_section_chapter", false, Arrays.asList("chapter")));
        _indicesSection.add(new TableInfo.Index("index_section_parent", false, Arrays.asList("parent")));
        final TableInfo _infoSection = new TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "section");
        if (!_infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "section(com.garvirio.database.SectionRoomEntity).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // home_category: nine columns, including the `ordre` spelling, and the index on id.
        final HashMap<String, TableInfo.Column> _columnsHomeCategory = new HashMap<String, TableInfo.Column>(9);
        _columnsHomeCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHomeCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHomeCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHomeCategory.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
        _columnsHomeCategory.put("ordre", new TableInfo.Column("ordre", "INTEGER", true, 0, null, 1));
        _columnsHomeCategory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsHomeCategory.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0, null, 1));
        _columnsHomeCategory.put("sub_description", new TableInfo.Column("sub_description", "TEXT", false, 0, null, 1));
        _columnsHomeCategory.put("cover_image", new TableInfo.Column("cover_image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeCategory = new HashSet<TableInfo.Index>(1);
        _indicesHomeCategory.add(new TableInfo.Index("index_home_category_id", false, Arrays.asList("id")));
        final TableInfo _infoHomeCategory = new TableInfo("home_category", _columnsHomeCategory, _foreignKeysHomeCategory, _indicesHomeCategory);
        final TableInfo _existingHomeCategory = TableInfo.read(_db, "home_category");
        if (!_infoHomeCategory.equals(_existingHomeCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "home_category(com.garvirio.database.HomeCategoryRoomEntity).\n"
                  + " Expected:\n" + _infoHomeCategory + "\n"
                  + " Found:\n" + _existingHomeCategory);
        }
        // home_section: thirteen columns, the largest table after interactive, with one index on
        // id.
        final HashMap<String, TableInfo.Column> _columnsHomeSection = new HashMap<String, TableInfo.Column>(13);
        _columnsHomeSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHomeSection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sub_description", new TableInfo.Column("sub_description", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("ordre", new TableInfo.Column("ordre", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sub_type", new TableInfo.Column("sub_type", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("home_category", new TableInfo.Column("home_category", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeSection = new HashSet<TableInfo.Index>(1);
        _indicesHomeSection.add(new TableInfo.Index("index_home_section_id", false, Arrays.asList("id")));
        final TableInfo _infoHomeSection = new TableInfo("home_section", _columnsHomeSection, _foreignKeysHomeSection, _indicesHomeSection);
        final TableInfo _existingHomeSection = TableInfo.read(_db, "home_section");
        if (!_infoHomeSection.equals(_existingHomeSection)) {
          return new RoomOpenHelper.ValidationResult(false, "home_section(com.garvirio.database.HomeSectionRoomEntity).\n"
                  + " Expected:\n" + _infoHomeSection + "\n"
                  + " Found:\n" + _existingHomeSection);
        }
        // style: five columns and the glossary_text and content indexes.
        final HashMap<String, TableInfo.Column> _columnsStyle = new HashMap<String, TableInfo.Column>(5);
        _columnsStyle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStyle.put("glossary_text", new TableInfo.Column("glossary_text", "INTEGER", true, 0, null, 1));
        _columnsStyle.put("content", new TableInfo.Column("content", "INTEGER", true, 0, null, 1));
        _columnsStyle.put("style_type", new TableInfo.Column("style_type", "TEXT", false, 0, null, 1));
        _columnsStyle.put("html_content", new TableInfo.Column("html_content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStyle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStyle = new HashSet<TableInfo.Index>(2);
        _indicesStyle.add(new TableInfo.Index("index_style_glossary_text", false, Arrays.asList("glossary_text")));
        _indicesStyle.add(new TableInfo.Index("index_style_content", false, Arrays.asList("content")));
        final TableInfo _infoStyle = new TableInfo("style", _columnsStyle, _foreignKeysStyle, _indicesStyle);
        final TableInfo _existingStyle = TableInfo.read(_db, "style");
        if (!_infoStyle.equals(_existingStyle)) {
          return new RoomOpenHelper.ValidationResult(false, "style(com.garvirio.database.StyleRoomEntity).\n"
                  + " Expected:\n" + _infoStyle + "\n"
                  + " Found:\n" + _existingStyle);
        }
        // interactive: fourteen columns; only id, image_order and sub_type are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsInteractive = new HashMap<String, TableInfo.Column>(14);
        _columnsInteractive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInteractive.put("chapter", new TableInfo.Column("chapter", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("section_order", new TableInfo.Column("section_order", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("legend", new TableInfo.Column("legend", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("image_labels_off", new TableInfo.Column("image_labels_off", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("image_labels_on", new TableInfo.Column("image_labels_on", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("image_order", new TableInfo.Column("image_order", "INTEGER", true, 0, null, 1));
        _columnsInteractive.put("sub_type", new TableInfo.Column("sub_type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteractive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInteractive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInteractive = new TableInfo("interactive", _columnsInteractive, _foreignKeysInteractive, _indicesInteractive);
        final TableInfo _existingInteractive = TableInfo.read(_db, "interactive");
        if (!_infoInteractive.equals(_existingInteractive)) {
          return new RoomOpenHelper.ValidationResult(false, "interactive(com.garvirio.database.Interactive).\n"
                  + " Expected:\n" + _infoInteractive + "\n"
                  + " Found:\n" + _existingInteractive);
        }
        // pf_overview_item: four columns, with order_value and total_questions as NOT NULL
        // integers.
        final HashMap<String, TableInfo.Column> _columnsPfOverviewItem = new HashMap<String, TableInfo.Column>(4);
        _columnsPfOverviewItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPfOverviewItem.put("category_title", new TableInfo.Column("category_title", "TEXT", false, 0, null, 1));
        _columnsPfOverviewItem.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsPfOverviewItem.put("total_questions", new TableInfo.Column("total_questions", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPfOverviewItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPfOverviewItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPfOverviewItem = new TableInfo("pf_overview_item", _columnsPfOverviewItem, _foreignKeysPfOverviewItem, _indicesPfOverviewItem);
        final TableInfo _existingPfOverviewItem = TableInfo.read(_db, "pf_overview_item");
        if (!_infoPfOverviewItem.equals(_existingPfOverviewItem)) {
          return new RoomOpenHelper.ValidationResult(false, "pf_overview_item(com.garvirio.database.OverviewItemRoomEntity).\n"
                  + " Expected:\n" + _infoPfOverviewItem + "\n"
                  + " Found:\n" + _existingPfOverviewItem);
        }
        // pf_question: six columns; overview_item and reference_id are NOT NULL integers with no
        // index or constraint.
        final HashMap<String, TableInfo.Column> _columnsPfQuestion = new HashMap<String, TableInfo.Column>(6);
        _columnsPfQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPfQuestion.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        _columnsPfQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsPfQuestion.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsPfQuestion.put("overview_item", new TableInfo.Column("overview_item", "INTEGER", true, 0, null, 1));
        _columnsPfQuestion.put("reference_id", new TableInfo.Column("reference_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPfQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPfQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPfQuestion = new TableInfo("pf_question", _columnsPfQuestion, _foreignKeysPfQuestion, _indicesPfQuestion);
        final TableInfo _existingPfQuestion = TableInfo.read(_db, "pf_question");
        if (!_infoPfQuestion.equals(_existingPfQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "pf_question(com.garvirio.database.QuestionRoomEntity).\n"
                  + " Expected:\n" + _infoPfQuestion + "\n"
                  + " Found:\n" + _existingPfQuestion);
        }
        // pf_reference: three columns, id plus nullable title and picture.
        final HashMap<String, TableInfo.Column> _columnsPfReference = new HashMap<String, TableInfo.Column>(3);
        _columnsPfReference.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPfReference.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPfReference.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPfReference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPfReference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPfReference = new TableInfo("pf_reference", _columnsPfReference, _foreignKeysPfReference, _indicesPfReference);
        final TableInfo _existingPfReference = TableInfo.read(_db, "pf_reference");
        if (!_infoPfReference.equals(_existingPfReference)) {
          return new RoomOpenHelper.ValidationResult(false, "pf_reference(com.garvirio.database.ReferenceRoomEntity).\n"
                  + " Expected:\n" + _infoPfReference + "\n"
                  + " Found:\n" + _existingPfReference);
        }
        // category: three columns, id plus nullable title and note.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCategory.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.garvirio.database.CategoryRoomEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // subcategory: three columns, with category_id NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSubcategory = new HashMap<String, TableInfo.Column>(3);
        _columnsSubcategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubcategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSubcategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategory = new TableInfo("subcategory", _columnsSubcategory, _foreignKeysSubcategory, _indicesSubcategory);
        final TableInfo _existingSubcategory = TableInfo.read(_db, "subcategory");
        if (!_infoSubcategory.equals(_existingSubcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "subcategory(com.garvirio.database.SubCategoryRoomEntity).\n"
                  + " Expected:\n" + _infoSubcategory + "\n"
                  + " Found:\n" + _existingSubcategory);
        }
        // constant: eight columns, several with camel-case names such as startsBy that must match
        // the CREATE statement's spelling exactly.
        final HashMap<String, TableInfo.Column> _columnsConstant = new HashMap<String, TableInfo.Column>(8);
        _columnsConstant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConstant.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsConstant.put("startsBy", new TableInfo.Column("startsBy", "TEXT", false, 0, null, 1));
        _columnsConstant.put("conversionMax", new TableInfo.Column("conversionMax", "TEXT", false, 0, null, 1));
        _columnsConstant.put("conversionMin", new TableInfo.Column("conversionMin", "TEXT", false, 0, null, 1));
        _columnsConstant.put("nameFormatHTML", new TableInfo.Column("nameFormatHTML", "TEXT", false, 0, null, 1));
        _columnsConstant.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsConstant.put("subcategory_id", new TableInfo.Column("subcategory_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConstant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConstant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConstant = new TableInfo("constant", _columnsConstant, _foreignKeysConstant, _indicesConstant);
        final TableInfo _existingConstant = TableInfo.read(_db, "constant");
        if (!_infoConstant.equals(_existingConstant)) {
          return new RoomOpenHelper.ValidationResult(false, "constant(com.garvirio.database.ConstantRoomEntity).\n"
                  + " Expected:\n" + _infoConstant + "\n"
                  + " Found:\n" + _existingConstant);
        }
        // constant_detail: seven columns, the conventional and SI pairs as nullable TEXT and
        // constant_id NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsConstantDetail = new HashMap<String, TableInfo.Column>(7);
        _columnsConstantDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConstantDetail.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsConstantDetail.put("conventional_unit", new TableInfo.Column("conventional_unit", "TEXT", false, 0, null, 1));
        _columnsConstantDetail.put("conventional_value", new TableInfo.Column("conventional_value", "TEXT", false, 0, null, 1));
        _columnsConstantDetail.put("si_unit", new TableInfo.Column("si_unit", "TEXT", false, 0, null, 1));
        _columnsConstantDetail.put("si_value", new TableInfo.Column("si_value", "TEXT", false, 0, null, 1));
        _columnsConstantDetail.put("constant_id", new TableInfo.Column("constant_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConstantDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConstantDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConstantDetail = new TableInfo("constant_detail", _columnsConstantDetail, _foreignKeysConstantDetail, _indicesConstantDetail);
        final TableInfo _existingConstantDetail = TableInfo.read(_db, "constant_detail");
        if (!_infoConstantDetail.equals(_existingConstantDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "constant_detail(com.garvirio.database.ConstantDetailsRoomEntity).\n"
                  + " Expected:\n" + _infoConstantDetail + "\n"
                  + " Found:\n" + _existingConstantDetail);
        }
        // ck_topic: the expected key column has type TEXT, matching the CREATE statement's TEXT
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsCkTopic = new HashMap<String, TableInfo.Column>(2);
        _columnsCkTopic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCkTopic.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCkTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCkTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCkTopic = new TableInfo("ck_topic", _columnsCkTopic, _foreignKeysCkTopic, _indicesCkTopic);
        final TableInfo _existingCkTopic = TableInfo.read(_db, "ck_topic");
        if (!_infoCkTopic.equals(_existingCkTopic)) {
          return new RoomOpenHelper.ValidationResult(false, "ck_topic(com.garvirio.database.CKTopicRoomEntity).\n"
                  + " Expected:\n" + _infoCkTopic + "\n"
                  + " Found:\n" + _existingCkTopic);
        }
        // ck_question: three columns, with topic_id NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCkQuestion = new HashMap<String, TableInfo.Column>(3);
        _columnsCkQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCkQuestion.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", true, 0, null, 1));
        _columnsCkQuestion.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCkQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCkQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCkQuestion = new TableInfo("ck_question", _columnsCkQuestion, _foreignKeysCkQuestion, _indicesCkQuestion);
        final TableInfo _existingCkQuestion = TableInfo.read(_db, "ck_question");
        if (!_infoCkQuestion.equals(_existingCkQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "ck_question(com.garvirio.database.CKQuestionRoomEntity).\n"
                  + " Expected:\n" + _infoCkQuestion + "\n"
                  + " Found:\n" + _existingCkQuestion);
        }
        // ck_choices: five columns, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsCkChoices = new HashMap<String, TableInfo.Column>(5);
        _columnsCkChoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // notNull is false because assess is declared INTEGER without NOT NULL in createAllTables.
        _columnsCkChoices.put("assess", new TableInfo.Column("assess", "INTEGER", false, 0, null, 1));
        _columnsCkChoices.put("bodyAnswer", new TableInfo.Column("bodyAnswer", "TEXT", false, 0, null, 1));
        _columnsCkChoices.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, 1));
        _columnsCkChoices.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCkChoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCkChoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCkChoices = new TableInfo("ck_choices", _columnsCkChoices, _foreignKeysCkChoices, _indicesCkChoices);
        final TableInfo _existingCkChoices = TableInfo.read(_db, "ck_choices");
        if (!_infoCkChoices.equals(_existingCkChoices)) {
          return new RoomOpenHelper.ValidationResult(false, "ck_choices(com.garvirio.database.CKChoicesRoomEntity).\n"
                  + " Expected:\n" + _infoCkChoices + "\n"
                  + " Found:\n" + _existingCkChoices);
        }
        // Reached only when every one of the 25 tables matched; the message is null because there
        // is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5e8996d7548b0d2174cad58d6f07acf", "881e9e5e2c1ec38e577c792cd1280378");
    // The SQLite configuration takes the context and name from the database configuration and
    // routes every lifecycle event to the RoomOpenHelper built above. A null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the supplied configuration, so the SQLite implementation can be
    // swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lazily builds and caches an app.book.dao.CategoryDaoImpl in assetDao, using the same two
   * checks and lock on this as the other getters.
   */
  @Override
  public app.book.dao.CategoryDao getContentDao() {
    if (assetDao != null) {
      return assetDao;
    } else {
      synchronized (this) {
        // Re-checked under the lock so that assetDao is assigned at most once.
        if(assetDao == null) {
          assetDao = new app.book.dao.CategoryDaoImpl(this);
        }
        return assetDao;
      }
    }
  }

  /**
   * Lazily builds and caches an app.book.dao.ChapterDaoImpl, returned as ConstantDao, in
   * chapterDao.
   */
  @Override
  public app.book.dao.ConstantDao getViewedContentDao() {
    if (chapterDao != null) {
      return chapterDao;
    } else {
      synchronized (this) {
        // Only the first thread to find chapterDao still null under the lock creates the DAO.
        if(chapterDao == null) {
          chapterDao = new app.book.dao.ChapterDaoImpl(this);
        }
        return chapterDao;
      }
    }
  }

  /**
   * Lazily builds and caches a ConstantDaoImpl, returned as QuestionDao, in styleDao.
   */
  @Override
  public QuestionDao getCatalogDao() {
    if (styleDao != null) {
      return styleDao;
    } else {
      synchronized (this) {
        // Second check inside the monitor avoids building a second ConstantDaoImpl during a race.
        if(styleDao == null) {
          styleDao = new ConstantDaoImpl(this);
        }
        return styleDao;
      }
    }
  }

  /**
   * Lazily builds and caches an app.book.dao.SectionRefDao, returned as SectionRefLookup, in
   * glossaryDao.
   */
  @Override
  public SectionRefLookup getSearchDao() {
    if (glossaryDao != null) {
      return glossaryDao;
    } else {
      synchronized (this) {
        // Re-check under the shared lock; later callers take the unlocked fast path.
        if(glossaryDao == null) {
          glossaryDao = new app.book.dao.SectionRefDao(this);
        }
        return glossaryDao;
      }
    }
  }

  /**
   * Lazily builds and caches a GlossaryDaoImpl, returned as ConstantQueries, in contentDao.
   */
  @Override
  public ConstantQueries getUserDao() {
    if (contentDao != null) {
      return contentDao;
    } else {
      synchronized (this) {
        // Constructed only when contentDao is still null under the lock, so every caller receives
        // the same GlossaryDaoImpl.
        if(contentDao == null) {
          contentDao = new GlossaryDaoImpl(this);
        }
        return contentDao;
      }
    }
  }

}
