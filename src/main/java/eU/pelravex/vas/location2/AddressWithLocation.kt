/*
 * Pairs a required Location with an optional Address and carries both through a Parcel, writing
 * and reading them in the same order.
 */
package eu.pelravex.vas.location2

import android.location.Address
import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class AddressWithLocation(val location: Location, val address: Address?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(location, flags)
        // A null address is allowed here and comes back as null on read.
        out.writeParcelable(address, flags)
    }

    class AddressWithLocationCreator : Parcelable.Creator<AddressWithLocation> {
        override fun newArray(size: Int): Array<AddressWithLocation?> {
            return arrayOfNulls(size)
        }

        /**
         * Location is read first and must be present, or the !! throws. Both reads resolve the
         * parcelled types with this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): AddressWithLocation {
            return AddressWithLocation(
                parcel.readParcelable(AddressWithLocation::class.java.classLoader)!!,
                parcel.readParcelable(AddressWithLocation::class.java.classLoader)
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressWithLocation> = AddressWithLocationCreator()
    }

}
