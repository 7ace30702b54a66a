/*
 * Branch code and name pair that Gson maps from the branchCode and branchName JSON keys.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BranchInfoDTO(
    @SerializedName("branchCode")
    val branchCode: String,
    @SerializedName("branchName")
    val branchName: String
)
