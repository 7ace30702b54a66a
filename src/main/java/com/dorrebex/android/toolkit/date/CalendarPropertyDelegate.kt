/*
 * Backs Calendar extension properties with one Calendar field constant, reading through get and
 * writing through set, so every write changes the receiving calendar.
 */
package com.dorrebex.android.toolkit.date

import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CalendarPropertyDelegate(private val field: Int) : ReadWriteProperty<Calendar, Int> {
    override fun getValue(thisRef: Calendar, property: KProperty<*>) = thisRef.get(field)

    override fun setValue(thisRef: Calendar, property: KProperty<*>, value: Int) {
        thisRef.set(field, value)
    }
}
