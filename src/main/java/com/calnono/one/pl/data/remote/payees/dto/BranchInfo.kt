/*
 * Pairs a branch code with its branch name; either may be null.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BranchInfo (
    @SerializedName("branchCode")
    val branchCode: String?,
    @SerializedName("branchName")
    val branchName: String?
)
