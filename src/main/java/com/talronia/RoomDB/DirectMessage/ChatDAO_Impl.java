/*
 * Reads and writes the chats table for ChatAppDatabase. The three write methods return
 * Completables that do nothing until subscribed; each then runs its statement in a transaction.
 * The two reads share queryChats, which binds the apartment and recipient IDs and returns a
 * Flowable. That Flowable runs the query on subscription and again whenever Room reports a change
 * to chats, mapping every row back to a Chat.
 */
package com.talronia.RoomDB.DirectMessage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.lang.Boolean;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's implementation of ChatDAO (written as room-compiler writes it, on the room 2.0.0 runtime).
 */
@SuppressWarnings("unchecked")
public final class ChatDAO_Impl implements ChatDAO {
  private final RoomDatabase __db;

  /**
   * Builds the INSERT statement once and binds each Chat's fields in the column order of its
   * query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChat;

  /**
   * Used in both directions for the created_at and updated_at columns.
   */
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  /**
   * A reused DELETE statement; acquire and release keep one compiled copy for calls that do not
   * overlap.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChat;

  public ChatDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a Chat whose uid already exists overwrites that row instead
        // of failing, so saving a fetched message again updates it.
        return "INSERT OR REPLACE INTO `chats`(`uid`,`object_ID`,`msg_title`,`msg_content`,`display_date_only`,`created_at`,`updated_at`,`time_in_am_pm_only`,`is_response`,`msg_image`,`user_who_posted_fullname`,`user_photo`,`recipient`,`apartment_ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        // Indices 1 to 14 follow the column list in createQuery; reordering only one side stores
        // values in the wrong columns.
        bindString(stmt, 1, value.getUid());
        bindString(stmt, 2, value.getObjectID());
        bindString(stmt, 3, value.getMsgTitle());
        bindString(stmt, 4, value.getMsgContent());
        bindString(stmt, 5, value.getDisplayDateOnly());
        bindLong(stmt, 6, __dateTypeConverter.toLong(value.getCreatedAt()));
        bindLong(stmt, 7, __dateTypeConverter.toLong(value.getUpdatedAt()));
        bindString(stmt, 8, value.getTimeInAMPMOnly());
        // Converts the Boolean to a number: true binds 1, false binds 0 and null binds NULL.
        final Integer _tmp = value.isResponse() == null ? null : (value.isResponse() ? 1 : 0);
        bindLong(stmt, 9, _tmp == null ? null : _tmp.longValue());
        bindString(stmt, 10, value.getMsgImage());
        bindString(stmt, 11, value.getUserWhoPostedFullname());
        bindString(stmt, 12, value.getUserPhoto());
        bindString(stmt, 13, value.getRecipient());
        bindString(stmt, 14, value.getApartmentID());
      }
    };
    this.__preparedStmtOfDeleteAllChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats";
        return _query;
      }
    };
  }

  /**
   * A null field is bound as SQL NULL rather than passed to bindString.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Applies the same null handling to the date and flag columns.
   */
  private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public Completable insertChat(final Chat chat) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert runs inside a transaction that commits only if it returns normally; an
        // exception ends it without setTransactionSuccessful, which rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChat.insert(chat);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAllChat(final List<Chat> chatList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so one failing row rolls back every row of the
          // call.
          __insertionAdapterOfChat.insert(chatList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllChat() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released in finally, so the shared statement is
        // handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChat.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllChat.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<Chat>> getAllChat(final String apartmentID, final String recipientID) {
    // Returns every stored chat of this apartment and recipient, in whatever order SQLite returns
    // them, since the query has no ORDER BY.
    return queryChats("SELECT * FROM chats WHERE apartment_ID = ? AND recipient = ?", apartmentID, recipientID);
  }

  @Override
  public Flowable<List<Chat>> getLatestChat(final String apartmentID, final String recipientID) {
    // Returns at most one row, the chat with the largest updated_at, or an empty list when none
    // match.
    return queryChats("SELECT * FROM chats WHERE apartment_ID = ? AND recipient = ? ORDER BY updated_at DESC LIMIT 1", apartmentID, recipientID);
  }

  private Flowable<List<Chat>> queryChats(final String _sql, final String apartmentID, final String recipientID) {
    // Two placeholders, both bound here once; the same bound statement serves every re-run of the
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null ID binds NULL, and since apartment_ID = NULL is never true in SQL, the result is then
    // an empty list.
    if (apartmentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, apartmentID);
    }
    _argIndex = 2;
    if (recipientID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recipientID);
    }
    // Room re-runs the callable when the chats table changes and emits a fresh list to
    // subscribers.
    return RxRoom.createFlowable(__db, new String[]{"chats"}, new Callable<List<Chat>>() {
      @Override
      public List<Chat> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong one.
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfObjectID = _cursor.getColumnIndexOrThrow("object_ID");
          final int _cursorIndexOfMsgTitle = _cursor.getColumnIndexOrThrow("msg_title");
          final int _cursorIndexOfMsgContent = _cursor.getColumnIndexOrThrow("msg_content");
          final int _cursorIndexOfDisplayDateOnly = _cursor.getColumnIndexOrThrow("display_date_only");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfTimeInAMPMOnly = _cursor.getColumnIndexOrThrow("time_in_am_pm_only");
          final int _cursorIndexOfIsResponse = _cursor.getColumnIndexOrThrow("is_response");
          final int _cursorIndexOfMsgImage = _cursor.getColumnIndexOrThrow("msg_image");
          final int _cursorIndexOfUserWhoPostedFullname = _cursor.getColumnIndexOrThrow("user_who_posted_fullname");
          final int _cursorIndexOfUserPhoto = _cursor.getColumnIndexOrThrow("user_photo");
          final int _cursorIndexOfRecipient = _cursor.getColumnIndexOrThrow("recipient");
          final int _cursorIndexOfApartmentID = _cursor.getColumnIndexOrThrow("apartment_ID");
          final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Date _tmpCreatedAt = __dateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
            final Date _tmpUpdatedAt = __dateTypeConverter.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
            // Any non-zero value reads as true, 0 as false and NULL as null, mirroring how bind
            // stored the flag.
            final Boolean _tmpIsResponse = _cursor.isNull(_cursorIndexOfIsResponse) ? null : _cursor.getInt(_cursorIndexOfIsResponse) != 0;
            // Arguments go in the Chat constructor's order, which matches the table's column
            // order.
            final Chat _item = new Chat(_cursor.getString(_cursorIndexOfUid),
                _cursor.getString(_cursorIndexOfObjectID),
                _cursor.getString(_cursorIndexOfMsgTitle),
                _cursor.getString(_cursorIndexOfMsgContent),
                _cursor.getString(_cursorIndexOfDisplayDateOnly),
                _tmpCreatedAt, _tmpUpdatedAt,
                _cursor.getString(_cursorIndexOfTimeInAMPMOnly),
                _tmpIsResponse,
                _cursor.getString(_cursorIndexOfMsgImage),
                _cursor.getString(_cursorIndexOfUserWhoPostedFullname),
                _cursor.getString(_cursorIndexOfUserPhoto),
                _cursor.getString(_cursorIndexOfRecipient),
                _cursor.getString(_cursorIndexOfApartmentID));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when the callable is garbage-collected, because the
        // Flowable may run it again at any time until then.
        _statement.release();
      }
    });
  }
}
