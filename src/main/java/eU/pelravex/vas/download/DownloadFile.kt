/*
 * Holds a downloadable file's name, URL and type and carries them through a Parcel; writeToParcel
 * and DownloadFileCreator must keep the same field order.
 */
package eu.pelravex.vas.download

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.download.Downloadable.FileType

data class DownloadFile(private val fileName: String, private val fileUrl: String, private val mimeType: FileType)
    : Downloadable {

    override fun getFileName(): String
        = fileName

    override fun getUrl(): String
        = fileUrl

    override fun getFileType(): FileType
        = mimeType

    override fun describeContents(): Int
        = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
        out.writeString(fileUrl)
        // The type is stored by its enum constant name, not its ordinal.
        out.writeString(mimeType.name)
    }

    class DownloadFileCreator : Parcelable.Creator<DownloadFile> {
        override fun createFromParcel(parcel: Parcel): DownloadFile {
            // Reads the three strings in the order writeToParcel wrote them. A null string fails
            // its !! check, and a name with no matching constant makes FileType.valueOf throw
            // IllegalArgumentException.
            return DownloadFile(
                fileName = parcel.readString()!!,
                fileUrl = parcel.readString()!!,
                mimeType = FileType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DownloadFile?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadFile> = DownloadFileCreator()
    }
}
