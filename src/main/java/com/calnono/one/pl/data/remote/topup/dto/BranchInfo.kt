/*
 * Gson model pairing a branch code with its branch name, both read as strings.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BranchInfo(
    @SerializedName("branchCode")
    val branchCode: String,
    @SerializedName("branchName")
    val branchName: String
)
