/*
 * Pairs an app context with a location base as a Parcelable value. Writing and reading must keep
 * the same order, contextId first and town second, because createFromParcel reads the two
 * parcelables back in sequence and throws a NullPointerException if either one comes back null.
 */
package eu.pelravex.vas.fraudcase

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.context.AppContext
import eu.pelravex.vas.location3.LocationBase

data class FraudCase(val contextId: AppContext, val town: LocationBase) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FraudCase> {
        override fun createFromParcel(parcel: Parcel) = FraudCase(parcel.readParcelable(FraudCase::class.java.classLoader)!!, parcel.readParcelable(FraudCase::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<FraudCase?> = arrayOfNulls(size)

        @JvmStatic
        fun create(appContext: AppContext?, locationBase: LocationBase?) : FraudCase? {
            return if(appContext!=null && locationBase!=null) {
                FraudCase(appContext, locationBase)
            } else null
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(contextId, flags)
        parcel.writeParcelable(town, flags)
    }
}
