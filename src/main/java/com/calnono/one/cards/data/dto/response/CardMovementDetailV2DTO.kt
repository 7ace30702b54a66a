/*
 * Holds the full detail of one card transaction as an immutable data class, with amounts, dates,
 * categories, status flags, fees, location and payment options. Merchant, dispute status, network
 * reference, authorization, card and isDisputable may be null. When the constructor is called
 * without them, isDisputable defaults to false and card to null. isDisputable is still nullable,
 * so readers must handle null as well as false.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.data.omni.dto.StatusInfoOmniDTO

@Keep
data class CardMovementDetailV2DTO(
    val cardTransactionId: String,
    val description: String,
    val isCreditBooked: Boolean,
    val isRecurring: Boolean,
    val isClearingMatched: Boolean,
    val isFeeIncluded: Boolean,
    val fees: List<FeeDTO>,
    val geolocation: GeolocationDTO,
    val merchant: MerchantDTO?,
    val sign: String,
    val amount: AmountOmniDTO,
    val originalAmount: AmountOmniDTO,
    val taxAmount: AmountOmniDTO,
    val exchangeRate: Double,
    val orderDateTime: String,
    val processedDate: String,
    val accountingDate: String,
    val customizeCategoryCode: String,
    val customizeCategoryDescription: String,
    val customizeSubCategoryDescription: String,
    val customizeCategoryIconUrl: String,
    val categoryCode: String,
    val categoryIconUrl: String,
    val subCategoryCode: String,
    val subCategoryDescription: String,
    val subCategoryIconUrl: String,
    val transactionCode: String,
    val transactionDescription: String,
    val statusInfo: StatusInfoOmniDTO,
    val isSettled: Boolean,
    val disputesStatusInfo: StatusInfoOmniDTO?,
    val isRefundOfAnotherTransaction: Boolean,
    val isReversed: Boolean,
    val transactionNetworkReference: String?,
    val isReversalOfAnotherTransaction: Boolean,
    val isAnInstalment: Boolean,
    val isFinanceAllowed: Boolean,
    val easyPayment: EasyPaymentDTO,
    val authorization: AuthorizationDTO?,
    val isDisputable: Boolean? = false,
    val card: CardIdDTO? = null
)
