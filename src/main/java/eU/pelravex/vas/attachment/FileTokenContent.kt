package eu.pelravex.vas.attachment

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.model.json.Json

@Json
data class FileTokenContent(
        val id: String,
        val token: String,
        val extension : String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order id, token, extension, and createFromParcel must read them in
     * that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(token)
        dest.writeString(extension)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FileTokenContent> = object : Parcelable.Creator<FileTokenContent> {
            override fun newArray(size: Int): Array<FileTokenContent?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): FileTokenContent {
                // The non-null assertions hold because writeToParcel only ever writes these three
                // non-null fields.
                return FileTokenContent(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!)
            }
        }
    }
}
