/*
 * Wraps the one boolean read from or written to the isAmlRequirement JSON key.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmlRequirementsDTO(
    @SerializedName("isAmlRequirement")
    val isAmlRequirement: Boolean
)
