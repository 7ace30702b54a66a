/*
 * Gson-mapped server reply with nullable avUid, code and message fields, of which only avUid can
 * be read from outside. Equality and hashing compare all three fields, treat two nulls as equal,
 * and count a null as 0 in the hash.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import model.JsonModel

class ResponseObject : JsonModel {
    @SerializedName("avUid")
    var avUid: String? = null

    @SerializedName("code")
    private var code: String? = null

    @SerializedName("message")
    private var message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseObject) return false

        if (avUid != other.avUid) return false
        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = avUid?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResponseObject(avUid=$avUid, code=$code, message=$message)"
    }
}
