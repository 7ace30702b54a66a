/*
 * Room type converter that stores a Date as epoch milliseconds. A null date is written as 0, which
 * reads back as the epoch, not as null.
 */
package app.cache.db

import androidx.room.TypeConverter
import java.util.Date

internal class DateConverter {
    @TypeConverter
    fun toTimestamp(date: Date?): Long = date?.time ?: 0

    @TypeConverter
    fun toDate(timestamp: Long): Date = Date().apply { time = timestamp }
}
