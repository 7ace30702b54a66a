/*
 * Request body for validating a shop transaction, where Gson writes the BigDecimal amounts as JSON
 * numbers. trnType is BigDecimal here but Long in ShopInfoDTO, and only shopReturnUrl may be null.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class ValidateShopRequestDTO(
    @SerializedName("shopTrnId") val shopTrnId: String,
    @SerializedName("shopSign") val shopSign: String,
    @SerializedName("trnAmount") val trnAmount: BigDecimal,
    @SerializedName("loginId") val loginId: String,
    @SerializedName("shopReturnUrl") val shopReturnUrl: String?,
    @SerializedName("trnType") val trnType: BigDecimal
)
