/*
 * Holds the body of a split accept request: debit and credit amount and account data, a title,
 * optional type fields and signing data, all written by Gson under the annotated keys.
 */
package com.calnono.one.pl.data.remote.solteno.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAmountDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only type, transferType and valueDate are nullable; every other property must be supplied when
 * the request is built.
 */
@Keep
data class SplitAcceptRequestDto(
    @c_2("debitAmountData") val debitAmountData: TransferAmountDTO,
    @c_2("creditAmountData") val creditAmountData: TransferAmountDTO,
    @c_2("debitAccountData") val debitAccountData: TransferAccountDTO,
    @c_2("creditAccountData") val creditAccountData: TransferAccountDTO,
    @c_2("title") val title: String,
    @c_2("type") val type: String?,
    @c_2("transferType") val transferType: String?,
    @c_2("valueDate") val valueDate: String?,
    @c_2("signData") val signData: SignDataDTO,
)
