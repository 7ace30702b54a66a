/*
 * Carries the parameter map of a login action tagged with ActionType.LOGIN. The map is serialized
 * to JSON through MapAdapter and is written to parcels after the superclass fields.
 */
package eu.pelravex.vas.auth

import android.os.Parcel
import com.dorrebex.android.parcel.ParcelUtils
import eu.pelravex.vas.action2.ActionType
import eu.pelravex.vas.action2.TypedJsonModel
import eu.pelravex.vas.model.json.Json
import app.json.MapAdapter
import app.parcel.ParcelCreator
import com.google.gson.annotations.JsonAdapter as Serialize

/**
 * This class represents objects that hold all data required to authenticate the user
 */
@Json
class LoginRequest : TypedJsonModel {

    /**
     * Encapsulates parameters required to authenticate the user
     */
    @Serialize(MapAdapter::class)
    val parameters: Map<String, Any>

    /**
     * The no-argument form yields an empty parameter map.
     */
    constructor() : this(emptyMap())

    /**
     * Encapsulates parameters required to authenticate the user
     */
    constructor(parameters: Map<String, Any>) : super(ActionType.LOGIN) {
        this.parameters = parameters
    }

    /**
     * Beyond the type check, equality is delegated to the superclass, so the parameter maps are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return true
    }

    override fun hashCode() = super.hashCode()

    /**
     * The map follows the superclass fields, and the parcel constructor reads them in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelUtils.writeStringMap(parameters, dest)
    }

    private constructor(source: Parcel) : super(source) {
        this.parameters = ParcelUtils.readStringMap(source)
    }

    companion object {

        @JvmField
        val CREATOR = ParcelCreator(LoginRequest::class.java)
    }
}
