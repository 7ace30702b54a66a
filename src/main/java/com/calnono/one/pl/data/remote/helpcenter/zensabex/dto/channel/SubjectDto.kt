/*
 * A subject offered within a channel, with its display name, entry type, id, icon and whether
 * logging in is required.
 */
package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.channel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson may skip the constructor, so the false default never runs; a missing key still leaves the
 * primitive Boolean false.
 */
@Keep
data class SubjectDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("entry-type")
    val entryType: String,
    @SerializedName("subject-id")
    val subjectId: String,
    @SerializedName("ico")
    val iconName: String,
    @SerializedName("required-logging-in")
    val requireLogIn: Boolean = false
)
