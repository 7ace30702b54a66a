/*
 * Holds the title and description text that Gson reads from an operation's "maintenanceMessage"
 * object.
 */
package com.calnono.one.pl.data.remote.productmatrix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaintenanceMessageDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
