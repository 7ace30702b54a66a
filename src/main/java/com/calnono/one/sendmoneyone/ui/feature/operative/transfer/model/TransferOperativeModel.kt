/*
 * Holds the mutable state of a money transfer form: recipient, amounts, currency, dates, SEPA
 * type, fees and exchange rates. The nested Factory binding builds each instance through the
 * protected constructor, which merges a per-operation setup model with the injected form config
 * and copies the config's limits and flags into private-set fields. After that, setters keep
 * related fields consistent. Changing currency, changing to an account with another currency code,
 * or picking a payee clears the amounts. Picking a payee, a recent transfer or a typed IBAN each
 * sets recipientGroup. buildIban and buildParams read the stored IBAN parts back out.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import app.sendmoney.model.BankDataModel
import beneficiary.Beneficiary
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.model.CoreNewRecipientSourceType
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.IsoInfoSaveType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransactionSideTypeModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferNoSepaAutoFxType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.extension.toBigDecimalAmount
import com.squareup.anvil.annotations.ContributesBinding
import util.extensions.addYearsMonthsDays
import util.extensions.copy
import injection.config.AppScope
import transfer.model2.ExchangeRate
import transfer.model2.ExchangeRateInfoModel
import app.transfer.model.SpecialPricesInfo as SpecialPricesInfoModel
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.SendMoneyAccountModel
import sendmoney.model.SendMoneyMarker
import sendmoney.model.TransferTypeModel
import app.transfer.model.ReceiverData
import app.transfer.model.SpecialPricesInfo
import app.transfer.model.SpecialPricesNoSepaAutoFxResponse
import app.transfer.model.TransferAdditionalAddressModel as TransferAdditionalAddress
import app.transfer.model.TransferCountryModel
import app.transfer.model.TransferSetUpModel
import transferconfig.TransferFormConfig
import java.math.BigDecimal
import java.util.Calendar
import java.util.Collections
import java.util.Date
import javax.inject.Inject

/**
 * Mutable state of the transfer operative form.
 */
open class TransferOperativeModel(
    val defaultCurrency: CurrencyInfoModel,
    val defaultCountry: CountryInfoModel,
    val periodicities: List<PeriodicityType>,
    private val transferType: TransferTypeModel,
    val operativePattern: String,
    val bicSwiftRegex: Regex,
    val regularMinStart: Calendar,
    val regularMaxStart: Calendar,
    var regularMinEnd: Calendar?,
    val regularMaxEnd: Calendar?,
    val scheduledMin: Calendar,
    val scheduledMax: Calendar,
    var transferCountry: TransferCountryModel,
    var destinationCountry: CountryInfoModel,
    currencyInfo: CurrencyInfoModel,
    var currencyForced: Boolean = false
) {
    /**
     * Changed only through updateCurrency, which skips same-code currencies, and resetAll, which
     * restores defaultCurrency.
     */
    var currencyInfo: CurrencyInfoModel = currencyInfo
        private set
    var enabledFlag: Boolean = false
    var payeeName: String? = null
    var purposeText: String? = null
    var previousCountry: CountryInfoModel? = null
    var routeInfo: TransferAdditionalAddress? = null
    var selectedRecent: GarvaRenModel? = null
        private set
    private var recipientInput: String? = null
    var saveFavourite: Boolean = false
    var reviewPending: Boolean = false
    var cachedEnd: Calendar? = null
    var exchangeInfo: SpecialPricesInfo? = null
    var buyRate: ExchangeRateInfoModel? = null
        private set
    var sellRate: ExchangeRateInfoModel? = null
        private set
    var parsedAmount: AmountModel? = null
        private set
    var feeAmount: AmountModel? = null
    var totalAmount: AmountModel? = null
    var scaScenario: ScaScenarioModel? = null
    var rawIban: String? = null
    var ratesInfo: ReceiverData? = null
    var favouriteAlias: String? = null
    var recipientNote: String? = null
    var customerReference: String? = null
    var recipientIban: IbanModel? = null
    var quoteInfo: ExchangeRate? = null
    /**
     * Starts as a mutable list because moveToFront reorders it in place with Collections.swap.
     */
    var payees: List<Beneficiary> = mutableListOf()
    var selectedPayee: Beneficiary? = null
        private set
    var garvaRen: List<GarvaRenModel> = emptyList()
    /**
     * currentSepaType is rewritten by applyResponse and resetFxType and drives instant
     * availability and isCurrentSepaEnabled; selectedSepaType drives isNationalTransfer.
     */
    var transferSepaType: TransferSepaTypeModel = TransferSepaTypeModel.NATIONAL_TRANSFER
    var currentSepaType: TransferSepaTypeModel = TransferSepaTypeModel.NATIONAL_TRANSFER
    var selectedSepaType: TransferSepaTypeModel = TransferSepaTypeModel.NATIONAL_TRANSFER
    var language: Language? = null
        private set
    var exchangeRateType: ExchangeRateTypeModel = ExchangeRateTypeModel.NO_EXCHANGE
        private set
    var transactionSide: TransactionSideTypeModel = TransactionSideTypeModel.SOURCE
    var maxReferenceLength: Int = 140
        private set
    var maxMessageLength: Int = 70
        private set
    /**
     * Looked up by isCurrentSepaEnabled; a SEPA type missing from the map counts as unavailable.
     */
    private var sepaAvailability: Map<TransferSepaTypeModel, Boolean> = emptyMap()
    var sepaDefaults: Map<TransferSepaTypeModel, Boolean> = emptyMap()
        private set
    var feesVisible: Boolean = false
        private set
    var sendDateTypes: List<TransferSendDateType> = emptyList()
        private set
    var recentLimit: Int = 20
        private set
    var instantOnly: Boolean = true
        private set
    var bankAllowed: Boolean = true
        private set
    var instantAllowed: Boolean = false
        private set
    var bicRequired: Boolean = false
    var sameDayAllowed: Boolean = false
        private set
    var isoInfoSave: IsoInfoSaveType = IsoInfoSaveType.ONLY_ACCOUNT
        private set
    var amount: AmountModel? = null
        private set
    var displayName: String? = null
    var amountText: String? = null
    var validationState: BankDataModel = BankDataModel()
    var extraData: SpecialPricesInfoModel? = null
    var periodicDays: List<PeriodicDayType>? = null
        private set
    var periodicDay: PeriodicDayType = PeriodicDayType.PREVIOUS_DAY
    var periodicity: PeriodicityType = PeriodicityType.MONTHLY
    var sendDateOption: TransferSendDateType? = null
    var sendDateType: TransferSendDateType = TransferSendDateType.NOW
    var creationDate: Date = Date()
        private set
    /**
     * Date defaults come from the constructor's calendar bounds, so a new form starts at the
     * earliest scheduled date and the earliest regular start.
     */
    var sendStart: Calendar = scheduledMin
    var startDate: Calendar = regularMinStart
    var decimalScale: Int = 2
    var rateScale: Int = 2
    var bankIdentifierType: BankIdentifierModelType = BankIdentifierModelType.BIC_SWIFT_DATA_BANK
        private set
    var paymentType: TransferOneNoSepaPaymentType = TransferOneNoSepaPaymentType.SHARED
    var autoFxType: TransferNoSepaAutoFxType = TransferNoSepaAutoFxType.NONE
        private set
    var recipientGroup: TransferRecipientGroupType = TransferRecipientGroupType.NEW_RECIPIENT
    var newRecipientSource: SendMoneyMarker = CoreNewRecipientSourceType.IBAN

    /**
     * Field mapping is positional by config name, so each private-set limit or flag below takes
     * exactly the config property on its right.
     */
    protected constructor(
        setUpModel: TransferSetUpModel,
        sendMoneyConfig: TransferFormConfig
    ) : this(
        defaultCurrency = setUpModel.currencyInfoModel,
        defaultCountry = setUpModel.countryInfoModel,
        periodicities = sendMoneyConfig.periodicities,
        transferType = sendMoneyConfig.accountSelectorModel,
        operativePattern = sendMoneyConfig.currencyCode,
        bicSwiftRegex = sendMoneyConfig.noSepaConfiguration.bicOrSwiftRegex,
        regularMinStart = sendMoneyConfig.defaultDate,
        regularMaxStart = sendMoneyConfig.startDate,
        regularMinEnd = sendMoneyConfig.lastDate,
        regularMaxEnd = sendMoneyConfig.firstAvailableDate,
        scheduledMin = sendMoneyConfig.minDate,
        scheduledMax = sendMoneyConfig.maxDate,
        transferCountry = setUpModel.transferCountryModel,
        destinationCountry = setUpModel.countryInfoModel,
        currencyInfo = setUpModel.currencyInfoModel
    ) {
        this.currentSepaType = setUpModel.transferSepaTypeModel
        this.selectedSepaType = setUpModel.transferSepaTypeModel
        // Goes through the countryDetail setter. The backing field is still null here, so no
        // amounts are cleared, but a non-international account resets destinationCountry to
        // defaultCountry.
        this.countryDetail = setUpModel.originAccountModel
        this.language = setUpModel.currentLanguage
        this.amount = setUpModel.amount
        this.displayName = setUpModel.recipientName
        this.amountText = setUpModel.concept
        this.selectedPayee = setUpModel.favouriteSelected
        this.recipientGroup = TransferRecipientGroupType.fromSendType(setUpModel.transferSendType)
        this.extraData = setUpModel.specialPricesInfoModel
        // Runs after the recipientGroup assignment above, so a non-null recipientAccount overrides
        // the group with NEW_RECIPIENT.
        this.setRecipientIbanText(setUpModel.recipientAccount)
        this.periodicDays = sendMoneyConfig.periodicDays
        this.feesVisible = sendMoneyConfig.isFeesEnabled
        this.sendDateTypes = sendMoneyConfig.sendDateOptions
        this.sameDayAllowed = sendMoneyConfig.isNoSepaEnabled
        this.instantAllowed = sendMoneyConfig.isSepaRequired
        this.bicRequired = sendMoneyConfig.isInstantEnabled
        this.sepaAvailability = sendMoneyConfig.sepaTypeAvailability
        this.sepaDefaults = sendMoneyConfig.sepaTypeEnabledMap
        this.recentLimit = sendMoneyConfig.feeLimit
        this.maxReferenceLength = sendMoneyConfig.minPeriodDays
        this.maxMessageLength = sendMoneyConfig.maxPeriodDays
        this.instantOnly = sendMoneyConfig.isDefaultAccountSelected
        this.bankAllowed = sendMoneyConfig.isRecurrenceEnabled
        // A null config periodicity keeps the MONTHLY default.
        this.periodicity = sendMoneyConfig.periodicity ?: this.periodicity
        this.sendDateOption = setUpModel.restrictedTransferSendDateType
    }

    /**
     * Shared by selectPayee and selectRecent so that switching recipient source drops any pending
     * favourite save, alias and typed name.
     */
    private fun resetTransferState() {
        saveFavourite = false
        favouriteAlias = null
        displayName = null
    }

    /**
     * Turning the flag off also drops the alias; turning it on keeps whatever alias is already
     * set.
     */
    fun setSaveFavouriteAndClearAlias(value: Boolean) {
        if (!value) favouriteAlias = null
        saveFavourite = value
    }

    fun isCurrentSepaEnabled(): Boolean = sepaAvailability[currentSepaType] ?: false

    /**
     * The IBAN is rebuilt as country code + check digits + BBAN, with a null BBAN treated as
     * empty. This rebuilt value is used only when the destination country is SEPA and a parsed
     * IBAN exists. Otherwise the raw typed text is returned, which may be null.
     */
    fun buildIban(): String? {
        val raw = recipientIban?.let { model ->
            model.countryCode + model.checkDigits + (model.codBban ?: "")
        }
        return (if (destinationCountry.isSepa) raw else null) ?: rawIban
    }

    fun isNationalTransfer(): Boolean =
        selectedSepaType == TransferSepaTypeModel.NATIONAL_TRANSFER

    /**
     * All three conditions must hold: the config flag, sending now, and a transfer type other than
     * international non-SEPA.
     */
    fun isInstantTransferAvailable(): Boolean {
        return instantAllowed &&
            sendDateType == TransferSendDateType.NOW &&
            currentSepaType != TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER
    }

    /**
     * Reads the account's international-transfer flag and is false when no account is set.
     */
    fun isNationalCountry(): Boolean = countryDetail?.isValidForInternationalTransfer ?: false

    fun isExchangeActive(): Boolean =
        exchangeRateType != ExchangeRateTypeModel.NO_EXCHANGE

    /**
     * Rotates the target to the front while keeping the others in order. For example, with
     * [a,b,c,d] and target c, swaps (0,0), (0,1) and (0,2) give [c,a,b,d]. A payee that is absent
     * gives index -1, an empty range, and no change. With duplicates, only the first match moves.
     */
    fun moveToFront(payee: Beneficiary?) {
        payee?.let { target ->
            val lastIdx = payees.indexOf(target)
            for (i in 0..lastIdx) {
                Collections.swap(payees, 0, i)
            }
        }
    }

    /**
     * Copies the auto-FX lookup result into the form. recipientNote receives the BIC/SWIFT, and
     * the new currentSepaType changes what isInstantTransferAvailable and isCurrentSepaEnabled
     * report.
     */
    fun applyResponse(response: SpecialPricesNoSepaAutoFxResponse) {
        recipientNote = response.bicSwift
        currentSepaType = response.transferType
        bankIdentifierType = response.bankIdentifierModelType
        autoFxType = response.autoFxType
        previousCountry = response.recipientCountry
    }

    /**
     * A new destination makes the earlier BIC note and bank validation stale, so both are reset.
     */
    fun updateCountryInfo(countryInfo: CountryInfoModel) {
        destinationCountry = countryInfo
        recipientNote = null
        validationState = BankDataModel()
    }

    /**
     * Favourite selection clears amounts and any recent transfer, unlike selectRecent, which fills
     * amounts in.
     */
    open fun selectPayee(payeeModel: Beneficiary?) {
        resetTransferState()
        clearAmounts()
        recipientGroup = TransferRecipientGroupType.FAVOURITE
        selectedPayee = payeeModel
        selectedRecent = null
    }

    /**
     * Compares only currency codes, so an equal code with other differing fields leaves everything
     * as is. With cleanFees false, the currency changes but amounts stay.
     */
    fun updateCurrency(newCurrency: CurrencyInfoModel, cleanFees: Boolean = true) {
        if (newCurrency.code != currencyInfo.code) {
            currencyInfo = newCurrency
            if (cleanFees) clearAmounts()
        }
    }

    /**
     * Maps the two flags to a save type: ISO enabled with an address gives ALL, ISO enabled alone
     * gives ONLY_CREDITOR_NAME, and ISO disabled gives ONLY_ACCOUNT whatever the address flag
     * says.
     */
    fun setIsoInfoSave(isoEnabled: Boolean, addressRequired: Boolean) {
        isoInfoSave = if (isoEnabled) {
            (if (addressRequired) IsoInfoSaveType.ALL else null)
                ?: IsoInfoSaveType.ONLY_CREDITOR_NAME
        } else {
            IsoInfoSaveType.ONLY_ACCOUNT
        }
    }

    fun selectRecent(recentPosition: Int) {
        resetTransferState()
        recipientGroup = TransferRecipientGroupType.RECENT
        // recentPosition must be a valid index into garvaRen, or this throws. Subject and
        // amount are copied from the recent transfer, while selectPayee clears amounts.
        selectedRecent = garvaRen[recentPosition]
        amountText = selectedRecent?.subject
        amount = selectedRecent?.amount
        selectedPayee = null
    }

    /**
     * On null it only records the input; group, parsed IBAN and rawIban keep their values. That is
     * why resetRecipientState and resetAll null rawIban and recipientIban explicitly after calling
     * it.
     */
    fun setRecipientIbanText(value: String?) {
        recipientInput = value
        value?.let {
            recipientGroup = TransferRecipientGroupType.NEW_RECIPIENT
            recipientIban = IbanModel.createFromString(it)
            rawIban = it
        }
    }

    // Amounts are cleared when the new account has a different currency.
    var countryDetail: SendMoneyAccountModel? = null
        set(value) {
            // Non-null values are handled by the block below. The previous account's currency is
            // compared before the field is overwritten, so the first assignment never clears
            // amounts.
            if (value == null) field = null
            value?.also { detail ->
                if (!detail.isValidForInternationalTransfer) {
                    destinationCountry = defaultCountry
                }
                field?.currencyCode?.let { existing ->
                    if (existing != detail.currencyCode) clearAmounts()
                }
                field = detail
            }
        }

    /**
     * parsedAmount is tagged with the account's currency code, while amount uses currencyInfo, so
     * the two can carry different currencies.
     */
    fun setParsedAmountFromString(amountString: String) {
        parsedAmount = AmountModel(
            amountString.toBigDecimalAmount(),
            CurrencyModel.fromCodeOptional(countryDetail?.currencyCode)
        )
    }

    fun setParsedAmount(amount: BigDecimal?) {
        parsedAmount = amount?.let {
            AmountModel(it, CurrencyModel.fromCodeOptional(countryDetail?.currencyCode))
        }
    }

    /**
     * The rate type is stored with both rates, so isExchangeActive turns true as soon as any type
     * other than NO_EXCHANGE is set.
     */
    fun setRates(
        type: ExchangeRateTypeModel,
        buy: ExchangeRateInfoModel,
        sell: ExchangeRateInfoModel
    ) {
        buyRate = buy
        sellRate = sell
        exchangeRateType = type
    }

    /**
     * A null string leaves the current amount unchanged, whereas setAmount(null) clears it.
     */
    fun setAmountFromString(amountString: String?) {
        amountString?.let {
            amount = AmountModel(
                it.toBigDecimalAmount(),
                CurrencyModel.of(currencyInfo.code, "")
            )
        }
    }

    fun setAmount(value: BigDecimal?) {
        amount = value?.let {
            AmountModel(it, CurrencyModel.of(currencyInfo.code, ""))
        }
    }

    // Returns the end date as read before it is reset to the default one.
    fun getEffectiveEnd(): Calendar? {
        // A null cachedEnd is returned as null and left unset. A stored end on or before startDate
        // is replaced for later calls: a start on the 10th with an end on the 10th resets the
        // cache to the default end.
        val stored = cachedEnd
        stored?.let {
            val start = startDate.time
            val end = it.time
            if (start >= end) cachedEnd = computeDefaultEnd()
        }
        return stored
    }

    /**
     * Builds the default end from startDate.copy() with addYearsMonthsDays(days = 1).
     */
    fun computeDefaultEnd(): Calendar =
        startDate.copy().addYearsMonthsDays(days = 1)

    fun resetRecipientState() {
        setRecipientIbanText(null)
        recipientNote = null
        rawIban = null
        recipientIban = null
        validationState = BankDataModel()
    }

    /**
     * Only acts when an auto-FX type is set. It restores the international SEPA defaults and
     * clears the recipient details that the auto-FX response had filled in.
     */
    fun resetFxType() {
        if (autoFxType != TransferNoSepaAutoFxType.NONE) {
            autoFxType = TransferNoSepaAutoFxType.NONE
            bankIdentifierType = BankIdentifierModelType.BIC_SWIFT_DATA_BANK
            currentSepaType = TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER
            previousCountry = null
            payeeName = null
            purposeText = null
            recipientNote = null
        }
    }

    /**
     * Clears the special-price data along with both amounts, so a later quote must be fetched
     * again.
     */
    fun clearAmounts() {
        extraData = null
        amount = null
        parsedAmount = null
    }

    /**
     * Resets recipient, country, currency and validation to defaults but leaves amounts, rates,
     * dates, SEPA types and favourite flags as they are.
     */
    fun resetAll() {
        selectedPayee = null
        selectedRecent = null
        displayName = null
        amountText = null
        setRecipientIbanText(null)
        recipientNote = null
        rawIban = null
        recipientIban = null
        destinationCountry = defaultCountry
        currencyInfo = defaultCurrency
        validationState = BankDataModel()
    }

    /**
     * Produces string parameters from the parsed IBAN parts, with an empty IBAN when none is
     * parsed. A null amount yields the text "null" through Kotlin's nullable toString, and the
     * timestamp is taken per call, so two calls differ.
     */
    fun buildParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val iban = recipientIban?.let { model ->
            model.countryCode + model.checkDigits + (model.codBban ?: "")
        } ?: ""
        result["iban"] = iban
        result["amount"] = amount?.value.toString()
        result["currency"] = amount?.currency?.code ?: ""
        result["timestamp"] = System.currentTimeMillis().toString()
        return result
    }

    /**
     * Functional interface so callers can create a model from just a setup model.
     */
    fun interface Factory {
        fun create(setUpModel: TransferSetUpModel): TransferOperativeModel

        /**
         * Anvil binds this implementation into AppScope; each create call returns a new model
         * built with the single injected form config.
         */
        @ContributesBinding(AppScope::class)
        class Binding @Inject constructor(
            private val sendMoneyConfig: TransferFormConfig
        ) : Factory {
            override fun create(setUpModel: TransferSetUpModel): TransferOperativeModel =
                TransferOperativeModel(setUpModel, sendMoneyConfig)
        }
    }
}
