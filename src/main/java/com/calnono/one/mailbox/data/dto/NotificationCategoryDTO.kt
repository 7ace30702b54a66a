/*
 * Gson-mapped notification category with a code and a description, which @Keep keeps from
 * shrinking.
 */
package com.calnono.one.mailbox.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationCategoryDTO(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("description")
    val description: String
)
