/*
 * Holds an optional map of invoice fields, stores it under "invoiceData", and parcels it with a
 * null marker.
 */
package eu.pelravex.vas.invoicedata

import android.os.Parcel
import android.os.Parcelable
import storage.StorageAccess
import storage.StorageConsumer

class InvoiceData(
        private val data: Map<String, Any>?
) : StorageConsumer, Parcelable {
    override fun accept(storage: StorageAccess?) {
        storage?.apply {
            putValue("invoiceData", data)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is 0 for a null map; otherwise it is 1, the entry count, and then each key and
     * value. For example, {"a" to 5} writes 1, 1, "a", 5. Values must be types that
     * Parcel.writeValue supports.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.entries.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeValue(value)
            }
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InvoiceData> = object : Parcelable.Creator<InvoiceData> {
            override fun newArray(size: Int): Array<InvoiceData?> {
                return arrayOfNulls(size)
            }

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(`in`: Parcel): InvoiceData {
                val map: LinkedHashMap<String?, Any?>?
                if (`in`.readInt() == 0) {
                    map = null
                } else {
                    val size = `in`.readInt()
                    // A LinkedHashMap keeps the entries in the order they were written.
                    map = LinkedHashMap(size)
                    for (i in 0 until size) {
                        // Values are read with this class's loader so that Parcelable values can
                        // be rebuilt.
                        map[`in`.readString()] = `in`.readValue(InvoiceData::class.java.classLoader)
                    }
                }
                return InvoiceData(map as Map<String, Any>?)
            }
        }
    }
}
