/*
 * Gson model of one page of bank branch results: the branch list plus its paging data.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankDetailsListDTO(
    @SerializedName("swiftBranchList")
    val bankDetailsListDTO: List<BankDetailsDTO>?,
    @SerializedName("page")
    val bankDetailsPageDTO: BankDetailsPageDTO
)
