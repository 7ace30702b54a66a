/*
 * Gson maps a JSON object about a software token into this record: its name, state, type and a
 * flag for awaiting confirmation.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson builds by reflection.
 */
@Keep
data class SoftwareTokenHeaderDTO(
    @SerializedName("name")
    val name: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("awaitingSoftwareTokenConfirmation")
    val awaitingSoftwareTokenConfirmation: Boolean,
    @SerializedName("type")
    val type: String
)
