/*
 * Describes one package as received in JSON: its name, certificate signature, suggested threat
 * index as text, mitigations and flags. Name defaults to an empty string and flags to an empty
 * list.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import model.JsonModel

data class PackageInfoResponse(

    @SerializedName("packageName")
    val packageName: String = "",

    @SerializedName("certificateSignature")
    val certificateSignature: String? = null,

    @SerializedName("suggestedThreatIndex")
    val suggestedThreatIndex: String? = null,

    @SerializedName("mitigations")
    val mitigations: List<ApiService>? = null,

    @SerializedName("flags")
    val flags: List<PackageFlag> = emptyList()

) : JsonModel
