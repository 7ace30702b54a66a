/*
 * Holds one immutable snapshot of a money transfer's amount-and-recipient step: the description,
 * amounts in origin and recipient currency, exchange rates, bank and BIC/SWIFT details, send type,
 * date limits for scheduled and regular sends, and loading flags. Being a data class, it gets
 * value equality, and a changed state is made with copy() rather than by setting fields. Both
 * loading flags start true, and no exchange is shown by default.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import transfer.model2.ExchangeRate
import java.math.BigDecimal
import java.util.Calendar
import kotlin.text.Regex

/**
 * Each Calendar default is evaluated when an instance is built without that argument, so
 * TransferState() takes the current moment while copy() keeps the existing Calendar objects.
 * Calendar is mutable, so changing one in place also changes every copy that shares it. The start
 * dates and minimum dates always have a value, but the maximum dates and regularDateTo default to
 * null. Both decimal-length limits default to 2.
 */
data class TransferState(
    val description: String? = null,
    val descriptionMaxLength: Int = 0,
    val scheduledDate: Calendar = Calendar.getInstance(),
    val regularDateFrom: Calendar = Calendar.getInstance(),
    val regularDateTo: Calendar? = null,
    val isRegularWithDeadline: Boolean = true,
    val selectedPeriodicityType: PeriodicityType? = null,
    val selectedDayOfEmission: PeriodicDayType? = null,
    val showPeriodicityDayType: Boolean = true,
    val showPeriodicityType: Boolean = true,
    val defaultCurrencySymbol: String? = null,
    val originCurrencyCode: String? = null,
    val recipientCurrencyInfoModel: CurrencyInfoModel? = null,
    val countryInfoModel: CountryInfoModel? = null,
    val isInternationalTransferAvailable: Boolean = true,
    val bicOrSwiftRegex: Regex = "".toRegex(),
    val bicOrSwiftError: Int? = null,
    val bicOrSwift: String = "",
    val bankFullAddress: String? = null,
    val bankName: String? = null,
    val bankLocality: String? = null,
    val bankStreetAndNumber: String? = null,
    val bankNameMaxLength: Int? = null,
    val bankCityMaxLength: Int? = null,
    val bankStreetAndNumberLength: Int? = null,
    val paymentOption: TransferOneNoSepaPaymentType = TransferOneNoSepaPaymentType.SHARED,
    val transferSepaTypeModel: TransferSepaTypeModel = TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER,
    val exchangeRateListModel: ExchangeRate? = null,
    val buyRate: Pair<Double, Int>? = null,
    val sellRate: Pair<Double, Int>? = null,
    val showExchangeRate: Boolean = false,
    val exchangeRateType: OneExchangeRateAmountView.ExchangeRateType = OneExchangeRateAmountView.ExchangeRateType.NO_EXCHANGE,
    val originDecimalMaxLength: Int = 2,
    val recipientDecimalMaxLength: Int = 2,
    val sepaLoading: Boolean = true,
    val preValidateNewRecipientLoading: Boolean = true,
    val recipientAmount: BigDecimal? = null,
    val originAmount: BigDecimal? = null,
    val selectedSendType: TransferOneSendType = TransferOneSendType.NOW,
    val scheduledMinDate: Calendar = Calendar.getInstance(),
    val scheduledMaxDate: Calendar? = null,
    val regularMinStartDate: Calendar = Calendar.getInstance(),
    val regularMaxStartDate: Calendar? = null,
    val regularMinEndDate: Calendar = Calendar.getInstance(),
    val regularMaxEndDate: Calendar? = null,
    val regularAlertTextResId: Int? = null,
)
