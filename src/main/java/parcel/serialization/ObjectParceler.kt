/*
 * Reads and writes arbitrary nullable values through a Parcel, delegating both directions to the
 * ParcelUtils object helpers.
 */
package parcel.serialization

import android.os.Parcel
import com.dorrebex.android.parcel.ParcelUtils

object ObjectParceler {

    fun readValue(parcel: Parcel): Any? {
        return ParcelUtils.readObject(parcel)
    }

    fun writeValue(value: Any?, parcel: Parcel, flags: Int) {
        ParcelUtils.writeObject(value, parcel)
    }
}
