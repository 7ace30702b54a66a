/*
 * Carries a file id and type, writes them into a storage target under fixed keys, and carries them
 * across a Parcel as two strings.
 */
package eu.pelravex.vas.attachment

import android.os.Parcel
import android.os.Parcelable
import storage.StorageAccess
import storage.StorageConsumer

class FileTypeParams(
        private val fileId: String,
        private val fileType: String
) : StorageConsumer, Parcelable {
    /**
     * A null storage is skipped silently; otherwise the id goes under "fileId" and the type under
     * "type".
     */
    override fun accept(storage: StorageAccess?) {
        storage?.putValue("fileId", fileId)
        storage?.putValue("type", fileType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order, id then type, must match the two reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileId)
        dest.writeString(fileType)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FileTypeParams> = object : Parcelable.Creator<FileTypeParams> {
            override fun newArray(size: Int): Array<FileTypeParams?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): FileTypeParams {
                return FileTypeParams(`in`.readString()!!, `in`.readString()!!)
            }
        }
    }
}
