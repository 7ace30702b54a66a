/*
 * Request body with source account, currency and destination amount, which Gson writes under the
 * fixed JSON keys given by each SerializedName annotation.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing or renaming the class; trnDate is the only optional
 * field and defaults to null.
 */
@Keep
data class FeeProductListRequestDTO(
    @c_2("swiftSystemId") val swiftSystemId: Int,
    @c_2("resident") val resident: Boolean,
    @c_2("customerStatus") val customerStatus: String,
    @c_2("swiftId") val swiftId: Int,
    @c_2("accountNo") val accountNo: String,
    @c_2("dstAmount") val dstAmount: MoneyDTO,
    @c_2("srcAccount") val srcAccount: String,
    @c_2("srcCurrency") val srcCurrency: String,
    @c_2("trnDate") val trnDate: String? = null
)
