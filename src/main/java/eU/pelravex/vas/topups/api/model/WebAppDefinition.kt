/*
 * WebAppDefinition holds a URL, an auth code purpose and an optional list of accepted certificate
 * fingerprints. It is read from JSON through Moshi and passed between Android components as a
 * Parcelable.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebAppDefinition(
        @Json(name = "url") val url: String,
        @Json(name = "authCodePurpose") val authCodePurpose: String,
        @Json(name = "acceptedCertificateFingerprints") val acceptedCertificateFingerprints: List<String>? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in constructor order. writeStringList records a null list differently
     * from an empty one, so createStringArrayList gives back null rather than an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(authCodePurpose)
        dest.writeStringList(acceptedCertificateFingerprints)
    }

    class WebAppDefinitionCreator : Parcelable.Creator<WebAppDefinition> {
        /**
         * Reads the fields in the same order writeToParcel wrote them, and the two !! assume the
         * required strings were written non-null.
         */
        override fun createFromParcel(source: Parcel): WebAppDefinition = WebAppDefinition(
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList()
        )

        override fun newArray(size: Int): Array<WebAppDefinition?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebAppDefinition> = WebAppDefinitionCreator()
    }
}
