/*
 * Holds the immutable screen state for entering a transfer: the chosen send-date type, origin and
 * destination accounts, amounts, description limits, scheduled and periodic date bounds, and
 * exchange-rate data. Updates are made by copying the data class. Two computed properties turn the
 * selected accounts into currency models each time they are read.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.one.components.view.exchangerate.OneExchangeRateConfiguration as ExchangeRateConfiguration
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import sendmoney.model.SendMoneyAccountModel
import java.math.BigDecimal
import java.util.Calendar

/**
 * When an instance is built without the date arguments, each default calls Calendar.getInstance()
 * and so holds the moment of creation. copy() reuses the same Calendar objects, so changing one in
 * place also changes it in every copy that shares it.
 */
data class ViewState(
    val selectedTransferSendDateType: TransferSendDateType = TransferSendDateType.NOW,
    val transferSendDateTypeList: List<TransferSendDateType> = emptyList(),
    val originAccountSelected: SendMoneyAccountModel? = null,
    val destinationAccountSelected: SendMoneyAccountModel? = null,
    val paymentAmountValue: BigDecimal? = null,
    val recipientAmountValue: BigDecimal? = null,
    val recipientDecimalLength: Int = 2,
    val enableExchangeDoubleConverter: Boolean = true,
    val defaultCurrencyCode: String = "EUR",
    val description: TextFieldValue = TextFieldValue(""),
    val descriptionPattern: Regex = "".toRegex(),
    val descriptionMaxLength: Int = 140,
    val isRequiredDescription: Boolean = false,
    val defaultMinDate: Calendar = Calendar.getInstance(),
    val scheduledDate: Calendar? = null,
    val scheduleMaxDate: Calendar? = null,
    val periodicityTypeOptions: List<PeriodicityType> = emptyList(),
    val selectedPeriodicity: PeriodicityType = PeriodicityType.MONTHLY,
    val regularDateFrom: Calendar = Calendar.getInstance(),
    val regularDateTo: Calendar? = Calendar.getInstance(),
    val regularMinStartDate: Calendar = Calendar.getInstance(),
    val regularMaxStartDate: Calendar? = Calendar.getInstance(),
    val regularMinEndDate: Calendar = Calendar.getInstance(),
    val regularMaxEndDate: Calendar? = Calendar.getInstance(),
    val isRegularWithoutDeadline: Boolean = false,
    val dayOfEmissionTypeList: List<PeriodicDayType> = emptyList(),
    val selectedDayOfEmission: PeriodicDayType = PeriodicDayType.PREVIOUS_DAY,
    val exchangeRateConfig: ExchangeRateConfiguration? = null,
    val exchangeRateTypeModel: ExchangeRateTypeModel = ExchangeRateTypeModel.NO_EXCHANGE,
    val buyRate: Pair<Double, Int> = Pair(0.0, 0),
    val sellRate: Pair<Double, Int> = Pair(0.0, 0),
    val hasCompleteData: Boolean = false
) {
    // Uses the account's currency only when double conversion is enabled, else the default currency
    val originCurrencyModel: CurrencyModel
        get() = CurrencyModel.of(
            if (enableExchangeDoubleConverter) originAccountSelected?.currencyCode ?: defaultCurrencyCode
            else defaultCurrencyCode, ""
        )

    // This follows the same rule as the origin side. With double conversion on and a USD account,
    // the code is USD. With no account, it falls back to defaultCurrencyCode, which is EUR by
    // default. With conversion off, it is the default even for a USD account.
    val destinationCurrencyModel: CurrencyModel
        get() = CurrencyModel.of(
            if (enableExchangeDoubleConverter) destinationAccountSelected?.currencyCode ?: defaultCurrencyCode
            else defaultCurrencyCode, ""
        )
}
