/*
 * Finds local items by tag in LocalItemsStorage and keeps those whose "Validated" flag equals the
 * requested value, parcelling the tag and a nullable flag.
 */
package eu.pelravex.vas.localitems

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.impl.localitems.LocalItemsStorage
import eu.pelravex.vas.localitems.LocalItemFlags.getFlag
import storage2.StorageOperation

class ValidatedItemsQuery : StorageOperation<List<LocalItem>, LocalItemsStorage> {

    private val key: String
    private val validated: Boolean?

    constructor(key: String, validated: Boolean?) {
        this.key = key
        this.validated = validated
    }

    /**
     * Returns null when the storage or the tag lookup is null. A null validated keeps only items
     * whose flag compares equal to null.
     */
    override fun runOnStorage(storage: LocalItemsStorage?): List<LocalItem>? {
        storage?.findByTag(key)?.let {
            return it.filter { getFlag(it, "Validated") == validated }
        }
        return null
    }

    override fun getServiceClass(): Class<LocalItemsStorage> = LocalItemsStorage::class.java

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // a null flag is written as 0; otherwise a 1 marker precedes the value
        dest.writeInt(validated?.let {
            dest.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ValidatedItemsQuery> = object : Parcelable.Creator<ValidatedItemsQuery> {
            override fun newArray(size: Int): Array<ValidatedItemsQuery?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): ValidatedItemsQuery {
                // Reads follow that layout: the marker comes first, and the flag is read only when
                // the marker is nonzero.
                return ValidatedItemsQuery(`in`.readString()!!, if (`in`.readInt() == 0) null else `in`.readInt() != 0)
            }
        }
    }
}
