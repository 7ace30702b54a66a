/*
 * A Parcelable AuthType holding a name and a string-keyed parameter map.
 */
package eu.pelravex.vas.auth2

import android.os.Parcel
import auth.AuthType
import com.dorrebex.android.parcel.ParcelUtils
import app.parcel.ParcelCreator

internal class ParcelableParams: AuthType {

    override val name: String
    override val parameters: Map<String, Any>

    constructor(name: String, parameters: Map<String, Any>) {
        this.name = name
        this.parameters = parameters
    }

    /**
     * Reads the name and then the map, in the order writeToParcel writes them; a null name throws
     * at the !! check.
     */
    private constructor(source: Parcel): this(source.readString()!!, ParcelUtils.readStringMap(source))

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            ParcelUtils.writeStringMap(parameters, this)
        }
    }

    companion object {
        @JvmField
        val CREATOR: ParcelCreator<ParcelableParams> = ParcelCreator(ParcelableParams::class.java)
    }
}
