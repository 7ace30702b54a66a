/*
 * Branch record read by Gson; name and external are nullable, so absent keys stay null rather than
 * failing.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BranchDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("external")
    val external: Boolean?
)
