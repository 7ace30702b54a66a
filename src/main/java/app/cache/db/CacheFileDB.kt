/*
 * Room entity for one cached file row in cache_items, keyed by url so each url has at most one
 * row.
 */
package app.cache.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "cache_items"
)
data class CacheFileDB(
    @PrimaryKey
    val url: String,
    val fileName: String,
    val contentType: String?,
    val contentEncoding: String?,
    val creationDate: Date,
    val lastAccessDate: Date,
    val isDynamic: Boolean
) {
    companion object
}
