/*
 * Storage contract for cache rows that mirrors CacheFileDao method for method. CacheFileStoreImpl
 * fulfils it by delegation, so all behaviour, such as the transaction in replaceAll, comes from
 * the DAO.
 */
package app.cache.db

import java.util.Date

internal interface CacheFileStore {
    fun insertAll(cacheFileDBList: List<CacheFileDB>)
    fun insert(cacheFileDB: CacheFileDB)
    fun getFile(url: String): CacheFileDB?
    fun findFile(url: String): CacheFileDB?
    fun requireFile(url: String): CacheFileDB
    fun getAllByDynamic(dynamic: Boolean): List<CacheFileDB>
    fun getFilesAccessedBefore(date: Date): List<CacheFileDB>
    fun updateLastAccessDate(url: String, newDate: Date)
    fun deleteByDynamic(dynamic: Boolean)
    fun replaceAll(list: List<CacheFileDB>)
}
