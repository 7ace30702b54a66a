/*
 * Carries a host and its pinned certificate fingerprints between Android components through
 * hand-written Parcelable code.
 */
package app.webview.pinning

import android.os.Parcel
import android.os.Parcelable

data class CertsPinningConfig(
    val host: String,
    val pinnedCertFingerprints: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        parcel.writeStringList(pinnedCertFingerprints)
    }

    companion object CREATOR : Parcelable.Creator<CertsPinningConfig> {
        /**
         * Reads the fields in the same order writeToParcel writes them, host then list. A null
         * from the parcel throws here through !!.
         */
        override fun createFromParcel(parcel: Parcel): CertsPinningConfig {
            return CertsPinningConfig(
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<CertsPinningConfig?> {
            return arrayOfNulls(size)
        }
    }
}
