package com.calnono.one.mailbox.data.dto

import androidx.annotation.Keep
import h5.SerializedName

@Keep
data class NotificationCategoryDTO(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("description")
    val description: String
)
