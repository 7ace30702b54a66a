/*
 * Paging block Gson reads from the "page" object of BankDetailsListDTO: operation count, next-page
 * flag and navigation key.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankDetailsPageDTO(
    @SerializedName("operationCount")
    val operationCount: Int,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean,
    @SerializedName("navigationKey")
    val navigationKey: String
)
