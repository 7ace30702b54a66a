/*
 * Holds a ticket quota made of variant groups, a maximum count and a unit, carries the @Json
 * marker, and is passed between Android components as a Parcelable. Its fields are public JVM
 * fields that can also be set through setters. Parcelling writes tickets, maximum count and unit
 * in that order, and the Parcel constructor reads them back in the same order.
 */
package eu.pelravex.vas.events

import android.os.Parcel
import android.os.Parcelable
import com.dorrebex.android.parcel.ParcelUtils
import eu.pelravex.vas.amount2.UnitHolder
import eu.pelravex.vas.model.json.Json
import eu.pelravex.vas.product3.VariantGroup
import app.parcel.ParcelCreator
import eu.pelravex.vas.amount2.QuantityStep as QuotaUnit
import java.math.BigDecimal

@Json
class TicketQuota() : Parcelable, UnitHolder {

    @JvmField
    var tickets: List<VariantGroup>? = null
    @JvmField
    var maxCount: BigDecimal? = null
    @JvmField
    var unit: QuotaUnit? = null

    /**
     * Throws a NullPointerException when no unit has been set, because the stored unit is
     * nullable.
     */
    override fun getLabel3(): String = requireUnit()!!.label3

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the reads in the Parcel constructor; otherwise values land in
     * the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(getTickets())
        ParcelUtils.writeBigDecimal(getMaxCount(), dest)
        ParcelUtils.writeObject(requireUnit(), dest)
    }

    fun setTickets(tickets: List<VariantGroup>) {
        this.tickets = tickets
    }

    fun setMaxCount(maxCount: BigDecimal) {
        this.maxCount = maxCount
    }

    fun setUnit(unit: QuotaUnit) {
        this.unit = unit
    }

    fun getMaxCount(): BigDecimal? {
        return maxCount
    }

    fun getTickets(): List<VariantGroup>? {
        return tickets
    }

    override fun getUnit(): QuotaUnit? {
        return requireUnit()
    }

    fun requireUnit(): QuotaUnit? {
        return unit
    }

    constructor(source: Parcel) : this() {
        tickets = ParcelUtils.readTypedList(source, VariantGroup.CREATOR)
        maxCount = ParcelUtils.readBigDecimal(source)
        // The cast is checked at runtime, so an object of another type read here throws a
        // ClassCastException.
        unit = ParcelUtils.readObject(source) as QuotaUnit?
    }

    companion object {
        const val ticketsKey = "eventTickets"
        @JvmField
        val CREATOR = ParcelCreator(TicketQuota::class.java)
    }
}
