/*
 * A Gson-mapped flag with a name, an optional origin and an optional score, each under its own
 * JSON key.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import com.braladex.android.antimalware.callbacks.Z3_2
import model.JsonModel

data class ProbeFlag(
    @SerializedName("name")
    val name: String,
    @SerializedName("origin")
    val origin: Z3_2?,
    @SerializedName("score")
    val score: Int?
) : JsonModel
