/*
 * Gson-mapped count for one category, read from the JSON field "_count" together with its nested
 * category.
 */
package com.calnono.one.mailbox.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationCountDTO(
    @field:SerializedName("_count")
    val count: Int,
    @field:SerializedName("category")
    val category: NotificationCategoryDTO
)
