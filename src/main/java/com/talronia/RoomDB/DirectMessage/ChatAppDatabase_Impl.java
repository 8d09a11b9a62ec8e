/*
 * Backs the chat cache with one SQLite table, chats, keyed by the text column uid.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and checks that table.
 * onOpen records the open database and starts invalidation tracking on chats, which lets the DAO's
 * query results refresh after writes. chatDao hands out one shared ChatDAO_Impl built on first
 * use, and clearAllTables empties the table.
 */
package com.talronia.RoomDB.DirectMessage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.lang.IllegalStateException;
import java.lang.Override;
import java.lang.String;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's implementation of ChatAppDatabase (written as room-compiler 2.0.0 writes it).
 */
public final class ChatAppDatabase_Impl extends ChatAppDatabase {
  /**
   * Set once by chatDao; it is volatile so a thread that sees it non-null also sees the finished
   * object.
   */
  private volatile ChatDAO _chatDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 2. The two strings after the delegate are the hashes
    // RoomOpenHelper compares with the one stored in room_master_table, to tell whether the schema
    // on disk matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the only NOT NULL column and the primary key; the dates and the response flag are
        // stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`uid` TEXT NOT NULL, `object_ID` TEXT, `msg_title` TEXT, `msg_content` TEXT, `display_date_only` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `time_in_am_pm_only` TEXT, `is_response` INTEGER, `msg_image` TEXT, `user_who_posted_fullname` TEXT, `user_photo` TEXT, `recipient` TEXT, `apartment_ID` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema hash so later opens can detect a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6f2c9a1d3e8b47c5a0d4e7f1b2c3d4e5\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the database is rebuilt, as on the destructive-migration fallback that
        // MainApplication enables.
        _db.execSQL("DROP TABLE IF EXISTS `chats`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Lets callbacks registered on the builder run once the table exists; the null check
        // covers a builder with none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database for the base class before invalidation tracking starts on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the table as createAllTables builds it; after a migration, the table read from
        // disk must equal this description column by column.
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(14);
        // The last argument is the primary-key position: 1 for uid and 0 for every other column.
        _columnsChats.put("uid", new TableInfo.Column("uid", "TEXT", true, 1));
        _columnsChats.put("object_ID", new TableInfo.Column("object_ID", "TEXT", false, 0));
        _columnsChats.put("msg_title", new TableInfo.Column("msg_title", "TEXT", false, 0));
        _columnsChats.put("msg_content", new TableInfo.Column("msg_content", "TEXT", false, 0));
        _columnsChats.put("display_date_only", new TableInfo.Column("display_date_only", "TEXT", false, 0));
        _columnsChats.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0));
        _columnsChats.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0));
        _columnsChats.put("time_in_am_pm_only", new TableInfo.Column("time_in_am_pm_only", "TEXT", false, 0));
        _columnsChats.put("is_response", new TableInfo.Column("is_response", "INTEGER", false, 0));
        _columnsChats.put("msg_image", new TableInfo.Column("msg_image", "TEXT", false, 0));
        _columnsChats.put("user_who_posted_fullname", new TableInfo.Column("user_who_posted_fullname", "TEXT", false, 0));
        _columnsChats.put("user_photo", new TableInfo.Column("user_photo", "TEXT", false, 0));
        _columnsChats.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0));
        _columnsChats.put("apartment_ID", new TableInfo.Column("apartment_ID", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChats = new TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats);
        final TableInfo _existingChats = TableInfo.read(_db, "chats");
        // Any difference, such as a missing apartment_ID column or a changed type, aborts opening,
        // and the message holds both descriptions.
        if (! _infoChats.equals(_existingChats)) {
          throw new IllegalStateException("Migration didn't properly handle chats(com.talronia.RoomDB.DirectMessage.Chat).\n"
                  + " Expected:\n" + _infoChats + "\n"
                  + " Found:\n" + _existingChats);
        }
      }
    }, "6f2c9a1d3e8b47c5a0d4e7f1b2c3d4e5", "a41d0f1bb6e2c4f0f5f0a7c33c1e9d88");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only chats is tracked, so writes to it are what trigger re-queries of the flowables in
    // ChatDAO_Impl.
    return new InvalidationTracker(this, "chats");
  }

  @Override
  public void clearAllTables() {
    // Guards against running the blocking work below on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chats`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, checkpointing the write-ahead log and running VACUUM shrink
      // the file. VACUUM is skipped while an outer transaction is still open, because SQLite
      // refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatDAO chatDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock keeps two threads from building two DAOs.
    if (_chatDAO != null) {
      return _chatDAO;
    } else {
      synchronized(this) {
        if(_chatDAO == null) {
          _chatDAO = new ChatDAO_Impl(this);
        }
        return _chatDAO;
      }
    }
  }
}
