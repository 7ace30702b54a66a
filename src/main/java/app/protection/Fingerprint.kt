/*
 * A provider-and-value pair that Gson writes under the keys provider and value.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import model.JsonModel

public data class Fingerprint(
    @SerializedName("provider")
    val provider: String,

    @SerializedName("value")
    val value: String
) : JsonModel
