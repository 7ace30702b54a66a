/*
 * Request body that moves the listed movement ids to a target category and subcategory, scoped by
 * product type and product id. It also carries an optional flag sent as updateOnlyCurrent.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexRecategorizeRequestDTO (
        @SerializedName("movementId")
        val movementId: List<String>,
        @SerializedName("targetCategoryId")
        val targetCategoryId: String,
        @SerializedName("targetSubcategoryId")
        val targetSubcategoryId: String,
        @SerializedName("updateOnlyCurrent")
        val updateOnlyCurrent: Boolean?,
        @SerializedName("productType")
        val productType: String,
        @SerializedName("productId")
        val productId: String
)
