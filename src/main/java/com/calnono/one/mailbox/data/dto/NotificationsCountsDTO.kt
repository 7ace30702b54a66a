/*
 * Gson-mapped notification totals, with "_totalCount" plus per-category counts, and nothing here
 * checks the total against the list's sum.
 */
package com.calnono.one.mailbox.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationsCountsDTO(
    @field:SerializedName("_totalCount")
    val totalCount: Int,
    @field:SerializedName("notificationCount")
    val notificationCount: List<NotificationCountDTO>
)
