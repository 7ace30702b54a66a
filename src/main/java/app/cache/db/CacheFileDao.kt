/*
 * Room data access for cache_items: lookups by url, filters by the isDynamic flag or by access
 * date, and bulk writes.
 */
package app.cache.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.Date

@Dao
interface CacheFileDao {
    /**
     * With REPLACE, inserting a row whose url already exists overwrites that row instead of
     * failing with a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheFileDB: List<CacheFileDB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheFileDB: CacheFileDB)

    @Query("SELECT * FROM cache_items WHERE url = :url")
    fun getFile(url: String): CacheFileDB?

    @Query("SELECT * FROM cache_items WHERE url = :url")
    fun findFile(url: String): CacheFileDB?

    @Query("SELECT * FROM cache_items WHERE url = :url")
    fun requireFile(url: String): CacheFileDB

    @Query("SELECT * FROM cache_items WHERE isDynamic = :dynamic")
    fun getAllByDynamic(dynamic: Boolean): List<CacheFileDB>

    /**
     * The comparison is strict, so a row whose lastAccessDate equals date is not returned.
     */
    @Query("SELECT * FROM cache_items WHERE lastAccessDate < :date")
    fun getFilesAccessedBefore(date: Date): List<CacheFileDB>

    @Query("UPDATE cache_items SET lastAccessDate = :newDate WHERE url = :url")
    fun updateLastAccessDate(url: String, newDate: Date)

    @Query("DELETE FROM cache_items WHERE isDynamic = :dynamic")
    fun deleteByDynamic(dynamic: Boolean)

    /**
     * Deletes only the rows with isDynamic false, then inserts the list, all in one transaction so
     * that a failure rolls back both steps. Dynamic rows are kept unless the list holds the same
     * url, in which case REPLACE overwrites them.
     */
    @Transaction
    fun replaceAll(list: List<CacheFileDB>) {
        deleteByDynamic(false)
        insertAll(list)
    }
}
