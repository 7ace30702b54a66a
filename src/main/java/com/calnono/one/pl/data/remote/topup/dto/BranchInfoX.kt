/*
 * Same JSON shape as BranchInfo; SwiftData.branchInfo is typed with this class rather than
 * BranchInfo.
 */
package com.calnono.one.pl.data.remote.topup.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BranchInfoX(
    @SerializedName("branchCode")
    val branchCode: String,
    @SerializedName("branchName")
    val branchName: String
)
