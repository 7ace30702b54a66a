/*
 * Holds one account operation read by Gson from JSON, with its identifier, extra details and CSR
 * data in nested DTOs. Balance, amount and interest are BigDecimal, so decimal money values keep
 * their exact digits. Receipt id and other-customer name are the only nullable fields.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

@Keep
data class PolandQuavaVioOperationDTO(
    @field:c_2("balance") val balance: BigDecimal,
    @field:c_2("operationId") val operationId: PolandQuavaVioOperationIdDTO,
    @field:c_2("valueDate") val valueDate: String,
    @field:c_2("amount") val amount: BigDecimal,
    @field:c_2("interestAmount") val interestAmount: BigDecimal,
    @field:c_2("title") val title: String,
    @field:c_2("psCode") val psCode: String,
    @field:c_2("statementNo") val statementNo: Int,
    @field:c_2("extraData") val extraData: PolandQuavaVioOperationExtraDataDTO,
    @field:c_2("csrData") val csrData: PolandQuavaVioOperationCsrDataDTO,
    @field:c_2("receiptId") val receiptId: String?,
    @field:c_2("othCustName") val othCustName: String?
)
