/*
 * Room-backed data access for the cache_items table, mapping each CacheFileDB to a row of url,
 * file name, optional content type and encoding, two dates stored as longs through DateConverter,
 * and an isDynamic flag stored as 0 or 1. The constructor prepares reusable statements bound to
 * the given database: insert-or-replace, delete by url, delete by flag and update of the access
 * date. Write methods call d and e first, do the work, call C only if the work returned, and call
 * i in a finally block, so C is skipped when the work throws. Read methods bind parameters into a
 * query, run it through DBUtil.query, map rows by column name and close the cursor and release the
 * query in finally. Lookups split on the flag: findFile matches any row for a url, requireFile
 * only dynamic rows and getFile only non-dynamic rows.
 */
package app.cache.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CacheDaoImpl implements CacheFileDao {
    /**
     * Every method calls d on this database before touching the table, and all statements are tied
     * to it.
     */
    private final RoomDatabase database;

    /**
     * Its statement is INSERT OR REPLACE, so a row that conflicts with a uniqueness constraint of
     * the table is replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<CacheFileDB> insertionAdapter;

    /**
     * Binds only the url, so every row with that url is deleted whatever its other fields hold.
     */
    private final EntityDeletionOrUpdateAdapter<CacheFileDB> deletionAdapter;

    /**
     * Used both when writing and when reading, so dates are stored and restored through the same
     * conversion.
     */
    private final DateConverter converter = new DateConverter();

    /**
     * Created once and reused for each deleteByDynamic call, with the flag value rebound every
     * time.
     */
    private final SharedSQLiteStatement deleteDynamicStatement;

    /**
     * Created once and reused for each updateLastAccessDate call.
     */
    private final SharedSQLiteStatement updateAccessStatement;

    public CacheDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CacheFileDB>(database) {
            @Override
            protected String e() {
                // The column order here must match bind indexes 1 to 7 below; reordering one
                // without the other writes values into the wrong columns.
                return "INSERT OR REPLACE INTO `cache_items` (`url`,`fileName`,`contentType`,`contentEncoding`,`creationDate`,`lastAccessDate`,`isDynamic`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                             CacheFileDB entity) {
                // url and fileName are bound with no null check, so the entity must supply both.
                statement.bindString(1, entity.getUrl());
                statement.bindString(2, entity.getFileName());
                // The two optional text columns get an explicit bindNull, so bindString is never
                // given null.
                if (entity.getContentType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getContentType());
                }
                if (entity.getContentEncoding() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getContentEncoding());
                }
                final long _tmp;
                // Both dates pass through the converter into long slots 5 and 6 with no null check
                // of their own.
                _tmp = converter.dateToTimestamp(entity.getCreationDate());
                statement.bindLong(5, _tmp);
                final long _tmp_1;
                _tmp_1 = converter.dateToTimestamp(entity.getLastAccessDate());
                statement.bindLong(6, _tmp_1);
                final int _tmp_2;
                // Stored as exactly 1 or 0; readers treat any nonzero value as true.
                _tmp_2 = entity.isDynamic() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CacheFileDB>(database) {
            @Override
            protected String e() {
                return "DELETE FROM `cache_items` WHERE `url` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                             CacheFileDB entity) {
                statement.bindString(1, entity.getUrl());
            }
        };
        this.deleteDynamicStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                // The placeholder takes 1 or 0 on each call, so one prepared statement serves both
                // cases of deleteByDynamic.
                final String _query = "DELETE FROM cache_items WHERE isDynamic = ?";
                return _query;
            }
        };
        this.updateAccessStatement = new SharedSQLiteStatement(database) {
            @Override
            public String e() {
                // Slot 1 is the new timestamp and slot 2 the url, the same order in which
                // updateLastAccessDate binds them.
                final String _query = "UPDATE cache_items SET lastAccessDate = ? WHERE url = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(CacheFileDB file) {
        // Order matters: d, then e, then the adapter work, then C only if that work returned, and
        // i in finally whatever happens.
        this.database.d();
        this.database.e();
        try {
            // k receives a single entity, while insertAll passes the whole list to j.
            this.insertionAdapter.k(file);
            this.database.C();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void insertAll(List<CacheFileDB> files) {
        this.database.d();
        this.database.e();
        try {
            // The whole list runs inside one transaction, so an exception partway through skips C
            // for the entire batch.
            this.insertionAdapter.j(files);
            this.database.C();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void replaceAll(List<CacheFileDB> files) {
        this.database.d();
        this.database.e();
        try {
            // Each file is matched only by its url through the delete adapter's statement; its
            // other fields are not bound.
            this.deletionAdapter.k(files);
            this.database.C();
        } finally {
            this.database.i();
        }
    }

    @Override
    public CacheFileDB findFile(String url) {
        final String _sql = "SELECT * FROM cache_items WHERE url = ?";
        // The second argument reserves one parameter slot; the release in finally hands the query
        // back once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, url);
        this.database.d();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are looked up by column name once, before reading, so the mapping does not
            // depend on the column order that SELECT * returns.
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_cursor, "contentType");
            final int _cursorIndexOfContentEncoding = CursorUtil.getColumnIndex(_cursor, "contentEncoding");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
            final int _cursorIndexOfLastAccessDate = CursorUtil.getColumnIndex(_cursor, "lastAccessDate");
            final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndex(_cursor, "isDynamic");
            final CacheFileDB _result;
            // Only the first row is read; when no row matches, the method returns null rather than
            // throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpContentType;
                // isNull keeps SQL NULL as Java null for the optional columns, mirroring the
                // bindNull calls in the insert adapter.
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpContentEncoding;
                if (_cursor.isNull(_cursorIndexOfContentEncoding)) {
                    _tmpContentEncoding = null;
                } else {
                    _tmpContentEncoding = _cursor.getString(_cursorIndexOfContentEncoding);
                }
                final Date _tmpCreationDate;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                // The stored long goes back through the same converter that produced it on insert,
                // so a date round-trips through that one conversion pair.
                _tmpCreationDate = converter.timestampToDate(_tmp);
                final Date _tmpLastAccessDate;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastAccessDate);
                _tmpLastAccessDate = converter.timestampToDate(_tmp_1);
                final boolean _tmpIsDynamic;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDynamic);
                // Any nonzero value counts as true, for example 1 or 2, and only 0 gives false.
                _tmpIsDynamic = _tmp_2 != 0;
                _result = new CacheFileDB(_tmpUrl, _tmpFileName, _tmpContentType, _tmpContentEncoding, _tmpCreationDate, _tmpLastAccessDate, _tmpIsDynamic);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CacheFileDB requireFile(String url) {
        // The mapping is the same as in findFile, but the filter requires isDynamic 1, so a url
        // stored only as non-dynamic yields null.
        final String _sql = "SELECT * FROM cache_items WHERE url = ? AND isDynamic = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, url);
        this.database.d();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_cursor, "contentType");
            final int _cursorIndexOfContentEncoding = CursorUtil.getColumnIndex(_cursor, "contentEncoding");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
            final int _cursorIndexOfLastAccessDate = CursorUtil.getColumnIndex(_cursor, "lastAccessDate");
            final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndex(_cursor, "isDynamic");
            final CacheFileDB _result;
            if (_cursor.moveToFirst()) {
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpContentEncoding;
                if (_cursor.isNull(_cursorIndexOfContentEncoding)) {
                    _tmpContentEncoding = null;
                } else {
                    _tmpContentEncoding = _cursor.getString(_cursorIndexOfContentEncoding);
                }
                final Date _tmpCreationDate;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                _tmpCreationDate = converter.timestampToDate(_tmp);
                final Date _tmpLastAccessDate;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastAccessDate);
                _tmpLastAccessDate = converter.timestampToDate(_tmp_1);
                final boolean _tmpIsDynamic;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDynamic);
                _tmpIsDynamic = _tmp_2 != 0;
                _result = new CacheFileDB(_tmpUrl, _tmpFileName, _tmpContentType, _tmpContentEncoding, _tmpCreationDate, _tmpLastAccessDate, _tmpIsDynamic);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CacheFileDB getFile(String url) {
        // The counterpart of requireFile: only rows with isDynamic 0 match, so a url stored as
        // dynamic returns null here.
        final String _sql = "SELECT * FROM cache_items WHERE url = ? AND isDynamic = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, url);
        this.database.d();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_cursor, "contentType");
            final int _cursorIndexOfContentEncoding = CursorUtil.getColumnIndex(_cursor, "contentEncoding");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
            final int _cursorIndexOfLastAccessDate = CursorUtil.getColumnIndex(_cursor, "lastAccessDate");
            final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndex(_cursor, "isDynamic");
            final CacheFileDB _result;
            if (_cursor.moveToFirst()) {
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpContentEncoding;
                if (_cursor.isNull(_cursorIndexOfContentEncoding)) {
                    _tmpContentEncoding = null;
                } else {
                    _tmpContentEncoding = _cursor.getString(_cursorIndexOfContentEncoding);
                }
                final Date _tmpCreationDate;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                _tmpCreationDate = converter.timestampToDate(_tmp);
                final Date _tmpLastAccessDate;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastAccessDate);
                _tmpLastAccessDate = converter.timestampToDate(_tmp_1);
                final boolean _tmpIsDynamic;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDynamic);
                _tmpIsDynamic = _tmp_2 != 0;
                _result = new CacheFileDB(_tmpUrl, _tmpFileName, _tmpContentType, _tmpContentEncoding, _tmpCreationDate, _tmpLastAccessDate, _tmpIsDynamic);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CacheFileDB> getFilesAccessedBefore(Date date) {
        // Only dynamic rows qualify, and the bound is inclusive: if the argument converts to 5000,
        // rows storing 4999 or 5000 match and a row storing 5001 does not.
        final String _sql = "SELECT * FROM cache_items WHERE isDynamic = 1 AND lastAccessDate <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final long _tmp;
        _tmp = converter.dateToTimestamp(date);
        // The argument goes through the same converter as stored dates, so the comparison is made
        // on like values.
        _statement.bindLong(_argIndex, _tmp);
        this.database.d();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_cursor, "contentType");
            final int _cursorIndexOfContentEncoding = CursorUtil.getColumnIndex(_cursor, "contentEncoding");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
            final int _cursorIndexOfLastAccessDate = CursorUtil.getColumnIndex(_cursor, "lastAccessDate");
            final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndex(_cursor, "isDynamic");
            // The list is sized to the row count up front; moveToNext starts before the first row,
            // so every row is visited, and no matches give an empty list, not null.
            final List<CacheFileDB> _result = new ArrayList<CacheFileDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheFileDB _item;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpContentEncoding;
                if (_cursor.isNull(_cursorIndexOfContentEncoding)) {
                    _tmpContentEncoding = null;
                } else {
                    _tmpContentEncoding = _cursor.getString(_cursorIndexOfContentEncoding);
                }
                final Date _tmpCreationDate;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
                _tmpCreationDate = converter.timestampToDate(_tmp_1);
                final Date _tmpLastAccessDate;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfLastAccessDate);
                _tmpLastAccessDate = converter.timestampToDate(_tmp_2);
                final boolean _tmpIsDynamic;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDynamic);
                _tmpIsDynamic = _tmp_3 != 0;
                _item = new CacheFileDB(_tmpUrl, _tmpFileName, _tmpContentType, _tmpContentEncoding, _tmpCreationDate, _tmpLastAccessDate, _tmpIsDynamic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CacheFileDB> getAllByDynamic(boolean isDynamic) {
        final String _sql = "SELECT * FROM cache_items WHERE isDynamic = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        // true binds 1 and false binds 0, the same encoding the insert adapter writes.
        _tmp = isDynamic ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.database.d();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_cursor, "contentType");
            final int _cursorIndexOfContentEncoding = CursorUtil.getColumnIndex(_cursor, "contentEncoding");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
            final int _cursorIndexOfLastAccessDate = CursorUtil.getColumnIndex(_cursor, "lastAccessDate");
            final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndex(_cursor, "isDynamic");
            // Every matching row becomes one list element, in the order the cursor returns them;
            // an empty table gives an empty list.
            final List<CacheFileDB> _result = new ArrayList<CacheFileDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheFileDB _item;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpContentType;
                if (_cursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                }
                final String _tmpContentEncoding;
                if (_cursor.isNull(_cursorIndexOfContentEncoding)) {
                    _tmpContentEncoding = null;
                } else {
                    _tmpContentEncoding = _cursor.getString(_cursorIndexOfContentEncoding);
                }
                final Date _tmpCreationDate;
                final long _tmp_1;
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
                _tmpCreationDate = converter.timestampToDate(_tmp_1);
                final Date _tmpLastAccessDate;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(_cursorIndexOfLastAccessDate);
                _tmpLastAccessDate = converter.timestampToDate(_tmp_2);
                final boolean _tmpIsDynamic;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDynamic);
                _tmpIsDynamic = _tmp_3 != 0;
                _item = new CacheFileDB(_tmpUrl, _tmpFileName, _tmpContentType, _tmpContentEncoding, _tmpCreationDate, _tmpLastAccessDate, _tmpIsDynamic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByDynamic(boolean isDynamic) {
        // The statement is obtained with b before binding and passed to h in the outer finally, so
        // h runs even when the transaction code throws.
        this.database.d();
        final SupportSQLiteStatement _stmt =
                this.deleteDynamicStatement.b();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isDynamic ? 1 : 0;
        // The flag is bound before the transaction opens, overwriting whatever value an earlier
        // call left in the reused statement.
        _stmt.bindLong(_argIndex, _tmp);
        try {
            this.database.e();
            try {
                // The count of affected rows is discarded, so deleting zero rows is not treated as
                // an error.
                _stmt.executeUpdateDelete();
                this.database.C();
            } finally {
                this.database.i();
            }
        } finally {
            this.deleteDynamicStatement.h(_stmt);
        }
    }

    @Override
    public void updateLastAccessDate(String url, Date accessDate) {
        this.database.d();
        final SupportSQLiteStatement _stmt =
                this.updateAccessStatement.b();
        int _argIndex = 1;
        final long _tmp;
        _tmp = converter.dateToTimestamp(accessDate);
        // The binding order follows the SQL text: the timestamp fills slot 1 and the url slot 2.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, url);
        try {
            this.database.e();
            try {
                // A url with no stored row updates nothing, and no row is created.
                _stmt.executeUpdateDelete();
                this.database.C();
            } finally {
                this.database.i();
            }
        } finally {
            this.updateAccessStatement.h(_stmt);
        }
    }

    /**
     * Always returns an empty list that cannot be modified.
     */
    public static List<Class<?>> getTypeList() {
        return Collections.emptyList();
    }
}
