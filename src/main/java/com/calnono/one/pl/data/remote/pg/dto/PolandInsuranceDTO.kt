/*
 * Insurance policy reference from remote JSON, where detailsUrl and policyName are non-nullable
 * and policyNumber may be absent.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PolandInsuranceDTO(
    @SerializedName("detailsUrl")
    val detailsUrl: String,
    @SerializedName("policyName")
    val policyName: String,
    @SerializedName("policyNumber")
    val policyNumber: String? = null
)
