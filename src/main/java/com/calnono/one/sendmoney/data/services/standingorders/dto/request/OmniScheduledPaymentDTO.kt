/*
 * Request body for one scheduled payment, with each property mapped by Gson under its
 * SerializedName key. Payee, amount info, urgency indicator and subject are non-null, while
 * destination country, payer, payment path and charge bearer may be null.
 */
package com.calnono.one.sendmoney.data.services.standingorders.dto.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.sendmoney.data.services.standingorders.dto.OmniPaymentAmountInfoDTO

/**
 * Keep stops code shrinking from removing the class or the members that Gson reaches only through
 * reflection.
 */
@Keep
data class OmniScheduledPaymentDTO(
    @SerializedName("payee")
    val payee: OmniPayeeDTO,
    @SerializedName("countryDestinationFunds")
    val countryDestinationFunds: OmniCountryDestinationFundsDTO?,
    @SerializedName("payer")
    val payer: OmniPayerDTO?,
    @SerializedName("paymentAmountInfo")
    val paymentAmountInfo: OmniPaymentAmountInfoDTO,
    @SerializedName("paymentPath")
    val paymentPath: List<OmniAgentDTO>?,
    @SerializedName("urgencyIndicator")
    val urgencyIndicator: String,
    @SerializedName("chargeBearer")
    val chargeBearer: String?,
    @SerializedName("subject")
    val subject: String,
)
