/*
 * Holds the mutable state of a send-money form: origin and destination accounts, amounts,
 * scheduling and periodic dates, periodicity, and exchange-rate data. The account setters keep
 * amounts consistent with currency by clearing both amounts whenever either account changes to a
 * different currency. The amount getters pair each raw amount with the account currency, or with
 * defaultCurrency. Exchange data can only be set through setExchangeRates, and that call decides
 * whether getEffectiveAmount returns the origin or the destination amount.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.model

import app.transfer.model.ReceiverData
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.FaqModel as FaqModel2
import sendmoney.model.SendMoneyAccountModel
import transfer.model2.ExchangeRate
import transfer.model2.ExchangeRateInfoModel
import java.math.BigDecimal
import java.util.Calendar

class SwitchesOneSendForm(
    val originAccountsVisible: MutableList<SendMoneyAccountModel>,
    val originAccountsHidden: MutableList<SendMoneyAccountModel>,
    private val faqList: FaqModel2?,
    val currencyInfo: CurrencyInfoModel?,
    val countryInfo: CountryInfoModel?,
    val defaultCurrency: String,
    val periodicityTypes: List<PeriodicityType>,
    val descriptionPattern: String?,
    val regularMinStartDate: Calendar?,
    val regularMaxStartDate: Calendar?,
    var regularMinEndDate: Calendar?,
    val regularMaxEndDate: Calendar?,
    val scheduledMinDate: Calendar?,
    private val scheduledMaxDate: Calendar?
) {

    val maxScheduledDate: Calendar?
        get() = if (originAccount?.currencyCode == defaultCurrency) scheduledMaxDate else getNextMonthDate()

    /**
     * This is initialised once from the constructor minimum, so later changes to
     * regularMinStartDate or the bounds do not move it.
     */
    var regularStartDate = regularMinStartDate
    var selectedDate: Calendar? = null
    var scheduledStartDate: Calendar? = scheduledMinDate
    var sendDateType: TransferSendDateType? = null
    var selectedSendDateType: TransferSendDateType = TransferSendDateType.NOW
    var sendEnabled: Boolean = true
    var dateEnabled: Boolean = false

    var originAccount: SendMoneyAccountModel? = null
        set(value) {
            // Amounts are cleared only when a previous account exists with a non-null currency
            // that differs from the new one. Example: EUR to USD clears them, EUR to EUR keeps
            // them, and EUR to null clears them. The first assignment never clears.
            field?.apply {
                currencyCode?.let { currencyCode ->
                    if (currencyCode != value?.currencyCode) {
                        clearAmounts()
                    }
                }
            }
            // The new account is stored after clearing because clearAmounts touches only the
            // amounts, never the accounts.
            field = value
        }

    var destinationAccount: SendMoneyAccountModel? = null
        set(value) {
            // This follows the same rule as originAccount: a change of currency on either side
            // wipes both originAmount and destinationAmount.
            field?.apply {
                currencyCode?.let { currencyCode ->
                    if (currencyCode != value?.currencyCode) {
                        clearAmounts()
                    }
                }
            }
            field = value
        }

    private fun clearAmounts() {
        originAmount = null
        destinationAmount = null
    }

    var originAmount: BigDecimal? = null

    var destinationAmount: BigDecimal? = null

    var extraInfo: ReceiverData? = null

    var valid = false
    var destinationAccounts: List<SendMoneyAccountModel>? = emptyList()
    var filteredOriginAccounts: List<SendMoneyAccountModel>? = emptyList()
    var scaScenario: ScaScenarioModel? = null
    var maxDescriptionLength = 140

    var buyRate: ExchangeRateInfoModel? = null
        private set
    var sellRate: ExchangeRateInfoModel? = null
        private set
    var note: String? = null

    var exchangeRateType = ExchangeRateTypeModel.NO_EXCHANGE
        private set

    var selectedRecipient: ExchangeRate? = null

    var periodicity = PeriodicityType.MONTHLY
    var periodicDays: List<PeriodicDayType>? = null
    var periodicDay = PeriodicDayType.PREVIOUS_DAY

    val hasExchangeRate: Boolean get() = exchangeRateType != ExchangeRateTypeModel.NO_EXCHANGE

    /**
     * The private setters make this the only way to change the rates or the type. All three are
     * replaced together, so hasExchangeRate always matches the stored rates.
     */
    fun setExchangeRates(
        type: ExchangeRateTypeModel,
        buyRate: ExchangeRateInfoModel,
        sellRate: ExchangeRateInfoModel
    ) {
        this.buyRate = buyRate
        this.sellRate = sellRate
        this.exchangeRateType = type
    }

    private fun getNextMonthDate(): Calendar {
        val calendar = Calendar.getInstance()
        val currentDayOfMonth: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar is lenient by default, so an overflowing day rolls into later months. Example:
        // day 15 becomes day 75, which lands about 60 days later and keeps the current time of
        // day.
        calendar.set(Calendar.DAY_OF_MONTH, currentDayOfMonth + 60)
        return calendar
    }

    var useAccountCurrency = true

    var allowedSendDateTypes: List<TransferSendDateType> = emptyList()

    fun getOriginAmountModel(): AmountModel? {
        return originAmount?.let {
            // If useAccountCurrency is false, or the account or its currency is null,
            // defaultCurrency is used.
            val currencyCode = (if (useAccountCurrency) originAccount?.currencyCode else null)
                ?: defaultCurrency
            AmountModel(
                it,
                CurrencyModel.fromCode(currencyCode)
            )
        }
    }

    fun getDestinationAmountModel(): AmountModel? {
        return destinationAmount?.let {
            val currencyCode = (if (useAccountCurrency) destinationAccount?.currencyCode else null)
                ?: defaultCurrency
            AmountModel(
                it,
                CurrencyModel.fromCode(currencyCode)
            )
        }
    }
    //Con cambio de divisa devuelve el importe de origen; sin cambio, el de destino
    fun getEffectiveAmount(): AmountModel? {
        // When an exchange rate is present but originAmount is null, the result still falls back
        // to the destination amount.
        val originAmountModel = getOriginAmountModel()?.takeIf { hasExchangeRate }
        return originAmountModel ?: getDestinationAmountModel()
    }

    val minDaysAhead: Int  = 2

    var immediateEnabled = true
    var exchangeEnabled = true

}
