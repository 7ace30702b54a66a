/*
 * Maps the product block of the JSON: code, description and name as strings, plus a list of nested
 * group objects.
 */
package com.calnono.one.loans.data.feature.v2.detail.service.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductOmniV2DTO(
    @SerializedName("productCode")
    val productCode: String,
    @SerializedName("productDescription")
    val productDescription: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("groups")
    val groups: List<GroupOmniV2DTO>
)
