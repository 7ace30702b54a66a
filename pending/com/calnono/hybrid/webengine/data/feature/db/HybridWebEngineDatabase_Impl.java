/*
 * Provides the Room database for a single cache_items table and the lazily created DAO that works
 * on it. getCacheFileDao builds one CacheDaoImpl on first use and shares it afterwards.
 * createOpenHelper wires a delegate into RoomOpenHelper that creates, drops, validates and opens
 * the schema at version 2. createInvalidationTracker registers cache_items for change tracking.
 * The remaining overrides report no auto migrations and one type-converter entry for the DAO.
 */
package com.calnono.hybrid.webengine.data.feature.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.db.CacheDaoImpl;
import app.cache.db.CacheFileDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HybridWebEngineDatabase_Impl extends HybridWebEngineDatabase {
    /**
     * volatile makes a DAO written inside the synchronized block visible to threads that take the
     * unlocked fast path in getCacheFileDao.
     */
    private volatile CacheFileDao cacheFileDao;

    @Override
    public CacheFileDao getCacheFileDao() {
        // Returns without locking once the DAO exists.
        if (this.cacheFileDao != null) {
            return this.cacheFileDao;
        }
        // Re-checks under the lock so that two threads which both saw null still create only one
        // CacheDaoImpl.
        synchronized (this) {
            if (this.cacheFileDao == null) {
                this.cacheFileDao = new CacheDaoImpl(this);
            }
            return this.cacheFileDao;
        }
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no table aliases and no view dependencies, leaving
        // cache_items as the only tracked table name.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "cache_items");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 given to the delegate is the schema version. RoomOpenHelper uses it with the two
        // hash strings after the delegate to choose between creating, migrating or just opening
        // the file; the first string equals the one written into room_master_table.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase database) {
                // url is the primary key, so two rows can never share a url; contentType and
                // contentEncoding are the only columns allowed to be NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `cache_items` (`url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `contentType` TEXT, `contentEncoding` TEXT, `creationDate` INTEGER NOT NULL, `lastAccessDate` INTEGER NOT NULL, `isDynamic` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in a fixed master row so a later open can compare it;
                // INSERT OR REPLACE keeps that row single on repeated runs.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63c6b7eb0778512e05a663151ca00bed')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Only cache_items is dropped, and then each registered callback is told of the
                // destructive migration; mCallbacks may be null when none were added, hence the
                // check.
                database.execSQL("DROP TABLE IF EXISTS `cache_items`");
                List list = HybridWebEngineDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase database) {
                List list = HybridWebEngineDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase and the invalidation tracker are set up before the callbacks run, so a
                // callback that queries or observes tables finds both ready.
                HybridWebEngineDatabase_Impl.this.mDatabase = database;
                HybridWebEngineDatabase_Impl.this.internalInitInvalidationTracker(database);
                List list = HybridWebEngineDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes any FTS sync triggers before a migration starts.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Builds the expected shape of cache_items: seven columns, url with primary-key
                // position 1 and every other column 0, nullability matching the CREATE statement,
                // and no foreign keys or indices (the two empty sets).
                HashMap hashMap = new HashMap(7);
                hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                hashMap.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                hashMap.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
                hashMap.put("contentEncoding", new TableInfo.Column("contentEncoding", "TEXT", false, 0, null, 1));
                hashMap.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
                hashMap.put("lastAccessDate", new TableInfo.Column("lastAccessDate", "INTEGER", true, 0, null, 1));
                hashMap.put("isDynamic", new TableInfo.Column("isDynamic", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("cache_items", hashMap, hashSet, hashSet2);
                // Reads what SQLite actually holds; any mismatch with the expected description
                // fails validation with a message that prints both.
                TableInfo found = TableInfo.read(database, "cache_items");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "cache_items(com.calnono.hybrid.webengine.data.feature.db.CacheFileDB).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "63c6b7eb0778512e05a663151ca00bed", "d05e784cec814633cf6c38d7d3dba33d");
        // Builds the helper configuration from the Room config's context and file name, with
        // openCallback as the SQLite callback, and lets the configured factory create the helper.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are supplied; a fresh empty list is returned on each call.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Declares that CacheFileDao needs the converter classes listed by CacheDaoImpl.getTypeList,
     * so Room can check that they were provided.
     */
    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(CacheFileDao.class, CacheDaoImpl.getTypeList());
        return hashMap;
    }
}
