/*
 * Holds one transaction as Gson reads it from JSON, each field bound to its key through c_2, the
 * import alias for SerializedName; amounts and dates stay unparsed Strings, and child movements
 * nest as ChildrenMovementDTO lists.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import financial.health.ChildrenMovementDTO

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave even a non-null String
 * property null at runtime.
 */
@Keep
data class TorlaDexCategoryTransactionDTO(
    @c_2("id") val id: String,
    @c_2("type") val type: String,
    @c_2("productNumber") val productNumber: String?,
    @c_2("date") val date: String,
    @c_2("processedDate") val processedDate: String?,
    @c_2("total") val total: String,
    @c_2("description") val description: String,
    @c_2("currency") val currency: String,
    @c_2("subCategory") val subCategory: String,
    @c_2("category") val category: String,
    @c_2("productType") val productType: String,
    @c_2("parentId") val parentId: String,
    @c_2("editable") val editable: List<Int>?,
    @c_2("isChild") val isChild: Boolean?,
    @c_2("parentMovementId") val parentMovementId: String?,
    @c_2("childrenMovements") val childrenMovements: List<ChildrenMovementDTO>?
)
