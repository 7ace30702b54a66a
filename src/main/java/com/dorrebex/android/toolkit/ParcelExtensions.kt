/*
 * Gives ParcelUtils' BigDecimal, Calendar and enum read and write calls Parcel extension syntax.
 * Values must be read back in the same order they were written.
 */
package com.dorrebex.android.toolkit

import android.os.Parcel
import com.dorrebex.android.parcel.ParcelUtils
import java.math.BigDecimal
import java.util.Calendar

fun Parcel.writeDecimal(decimal: BigDecimal) {
    ParcelUtils.writeBigDecimal(decimal, this)
}

fun Parcel.readDecimal(): BigDecimal = ParcelUtils.readBigDecimal(this)

fun Parcel.writeCalendar(calendar: Calendar) {
    ParcelUtils.writeCalendar(calendar, this)
}

fun Parcel.readCalendar(): Calendar = ParcelUtils.readCalendar(this)

/**
 * The reified E supplies the enum class that ParcelUtils needs to rebuild the constant.
 */
inline fun <reified E : Enum<E>> Parcel.readEnum(): E = ParcelUtils.readEnum(this, E::class.java)

fun Parcel.writeEnum(e: Enum<*>) {
    ParcelUtils.writeEnum(this, e)
}
