/*
 * Filter for a schedule query that holds category ids and a start date, can travel in a Parcel and
 * can be turned into a plain map.
 */
package app.schedule

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.dorrebex.android.parcel.ParcelUtils
import com.dorrebex.android.toolkit.collections.copy
import java.util.Calendar
import java.util.HashMap

class ScheduleFilter() : Parcelable {

    private var categories: MutableMap<String, List<String>>? = null
    private var startDate: Calendar? = null

    fun setStartDate(calendar: Calendar?) {
        startDate = calendar
    }

    fun setCategories(categoryIds: List<String>) {
        // The map is created on first use; the list is always stored under "type", replacing any
        // earlier list.
        if (categories == null) { categories = HashMap() }
        categories?.put("type", categoryIds)
    }

    fun getStartDate(): Calendar? = startDate

    /**
     * Returns an empty list, not null, when categories were never set.
     */
    fun getCategories(): List<String> = categories?.get("type") ?: emptyList()

    fun toMap(): Map<String, Any?> {
        return mapOf(
                "related_categories" to categories?.copy(),
                "start_date" to startDate
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The write order (categories, then date) must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeStringMap(categories, dest)
        ParcelUtils.writeCalendar(startDate, dest)
    }

    companion object {

        @JvmField
        val CREATOR = ParcelCreator(ScheduleFilter::class.java)
    }

    constructor(parcel: Parcel) : this() {
        categories = ParcelUtils.readStringMap(parcel)
        startDate = ParcelUtils.readCalendar(parcel)
    }
}
