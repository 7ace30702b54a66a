/*
 * Fulfils CacheFileStore by forwarding each call unchanged to the DAO passed in, with no caching,
 * threading or error handling of its own.
 */
package app.cache.db

import java.util.Date

internal class CacheFileStoreImpl(private val cacheFileDao: CacheFileDao) : CacheFileStore {
    override fun insertAll(cacheFileDBList: List<CacheFileDB>) = cacheFileDao.insertAll(cacheFileDBList)
    override fun insert(cacheFileDB: CacheFileDB) = cacheFileDao.insert(cacheFileDB)
    override fun getFile(url: String): CacheFileDB? = cacheFileDao.getFile(url)
    override fun findFile(url: String): CacheFileDB? = cacheFileDao.findFile(url)
    override fun requireFile(url: String): CacheFileDB = cacheFileDao.requireFile(url)
    override fun getAllByDynamic(dynamic: Boolean): List<CacheFileDB> =
        cacheFileDao.getAllByDynamic(dynamic)

    override fun getFilesAccessedBefore(date: Date): List<CacheFileDB> =
        cacheFileDao.getFilesAccessedBefore(date)

    override fun updateLastAccessDate(url: String, newDate: Date) =
        cacheFileDao.updateLastAccessDate(url, newDate)

    override fun deleteByDynamic(dynamic: Boolean) = cacheFileDao.deleteByDynamic(dynamic)
    override fun replaceAll(list: List<CacheFileDB>) = cacheFileDao.replaceAll(list)
}
