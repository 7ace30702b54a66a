/*
 * Holds a file name, which Gson reads from the JSON key name.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TalneraOperationFileDTO(
    @SerializedName("name") val name: String
)
