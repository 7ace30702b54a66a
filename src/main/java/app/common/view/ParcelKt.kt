/*
 * Boolean read and write on a Parcel, delegated to ParcelCompat.
 */
package app.common.view

import android.os.Parcel
import androidx.core.os.ParcelCompat

fun Parcel.writeBool(value: Boolean) = ParcelCompat.writeBoolean(this, value)

fun Parcel.readBool() = ParcelCompat.readBoolean(this)
