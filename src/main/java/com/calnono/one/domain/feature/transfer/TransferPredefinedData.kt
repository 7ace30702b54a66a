/*
 * Holds preset values for starting a transfer and is passed as both NavigationData and
 * AmlRequirementData; every field has a default, so callers set only what they know.
 */
package com.calnono.one.domain.feature.transfer

import app.transfer.model.SpecialPricesInfo
import com.calnono.one.domain.common.navigation.AmlRequirementData
import com.calnono.one.domain.common.navigation.NavigationData
import java.math.BigDecimal

/**
 * As a data class, equal fields give equal instances, and amount uses BigDecimal equality, so 1.0
 * and 1.00 differ.
 */
data class TransferPredefinedData(
    val recipientAccount: String? = null,
    val countryCode: String? = null,
    val currencyCode: String? = null,
    val recipientName: String? = null,
    val amount: BigDecimal? = null,
    val title: String? = null,
    val originAccountId: String? = null,
    val taxIdentifier: String? = null,
    val transferSendType: TransferSendType = TransferSendType.NEW_SEND,
    val restrictedTransferSendDateType: TransferSendDateType? = null,
    val specialPricesInfoModel: SpecialPricesInfo? = null,
    override val requiresAmlCheck: Boolean = false,
    val isFromSeparatedFlow: Boolean = false
) : NavigationData, AmlRequirementData
