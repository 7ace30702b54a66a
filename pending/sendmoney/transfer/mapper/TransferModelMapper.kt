/*
 * Extension functions here turn a TransferOperativeModel, or a SwitchesOneSendForm, into the
 * request objects for the pre-confirm, confirm and recipient-saving steps, and resolve the labels
 * shown on summary screens. Private helpers are shared between them. buildTitle supplies the
 * recipient IBAN string for several requests, buildCurrencyChecks supplies the currency flags for
 * both pre-confirm requests, and finalFeeServiceId with resolveSpecialPriceType fills the fee
 * fields of the confirm request. filterIsoInfo trims the optional ISO address to what the user
 * chose to save. No function keeps state; each one reads its receiver and builds a new object.
 */
package sendmoney.transfer.mapper

import androidx.annotation.StringRes
import app.common.view.formatAmountText
import app.resources5.ResourceIds2
import app.resources5.LocalizedStrings as StringLoader
import app.summary.model.SendMoneyOptionalInfoItem
import app.summary.model.SendMoneyStep
import app.transfer.model.TransferAdditionalAddress
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.transfer.CostOptionTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.SpecialPricesTransactionType
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolandSpecialPriceType
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolandTransferProductIDType
import com.calnono.one.sendmoney.domain.model.operative.transfer.IsoInfoSaveType
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.strings.StringReplacement
import java.math.BigDecimal
import poland.transfer.ConfirmNoSepaRequest
import poland.transfer.ConfirmRequest
import poland.transfer.FavouriteRecipientRequest
import poland.transfer.FeeProductModel
import poland.transfer.PolandNewRecipientRequest
import poland.transfer.PolandPreConfirmNoSepaRequest
import poland.transfer.PolandPreConfirmRequest
import poland.transfer.PolandRecentRecipientRequest
import poland.transfer.PolandSpecialPricesInfoModel
import poland.transfer.SpecialPricesNoSepaResponse
import poland.transfer.SpecialPricesRequest
import poland.transfer.TransferModel
import sendmoney.utils.isRegularSendDate

/**
 * For SEPA destinations the IBAN is rebuilt from its parts with no separators, for example "PL" +
 * "61" + BBAN; a null recipientIban gives "". Non-SEPA destinations use rawIban with every
 * whitespace character removed, so "GB29 NWBK 6016" becomes "GB29NWBK6016".
 */
private fun TransferOperativeModel.buildTitle(): String {
    val ibanAsString = recipientIban?.let {
        it.countryCode + it.checkDigits + it.codBban.orEmpty()
    }.orEmpty()
    return if (destinationCountry.isSepa) ibanAsString else rawIban.orEmpty().filterNot { it.isWhitespace() }
}

/**
 * The branches are checked in order. An internal-account transfer on a regular date must be
 * matched first, because the plain regular-date branch would also match it. Non-regular dates take
 * the case from special-price data, or null when extraData is not PolandSpecialPricesInfoModel.
 */
private val TransferOperativeModel.finalFeeServiceId: FinalFeeServiceIdTypeModel?
    get() = when {
        isRegularSendDate && (transferCountry as? TransferModel)?.isInternalBankAccount == true ->
            FinalFeeServiceIdTypeModel.INTERNAL_CASE_0

        isRegularSendDate ->
            FinalFeeServiceIdTypeModel.PRZ_ELIXIR_CASE1

        else ->
            (extraData as? PolandSpecialPricesInfoModel)?.case
    }

val SwitchesOneSendForm.hasRegularSendDate: Boolean
    get() = sendDateType == TransferSendDateType.REGULAR

/**
 * Picks one of four labels. The confirm step and every other step each get a REGULAR label and a
 * non-regular label, and every non-REGULAR send date type shares the non-regular one.
 */
@StringRes
fun TransferSendDateType.getSendDateLabelRes(
    operativeListType: SendMoneyStep
): Int =
    if (operativeListType is SendMoneyStep.ConfirmStep) {
        if (this == TransferSendDateType.REGULAR) ResourceIds2.SEND_DATE_CONFIRM_REGULAR else ResourceIds2.SEND_DATE_CONFIRM_NOT_REGULAR
    } else {
        if (this == TransferSendDateType.REGULAR) ResourceIds2.SEND_DATE_REGULAR else ResourceIds2.SEND_DATE_NOT_REGULAR
    }

/**
 * The amount falls back from parsedAmount to amount and then to zero in the model's currency,
 * while settlementAmount skips parsedAmount. scheduleDate is sent only for SCHEDULED transfers,
 * and branchCode becomes 0 when no payee is selected.
 */
fun TransferOperativeModel.toSummaryModel(): ConfirmNoSepaRequest =
    ConfirmNoSepaRequest(
        recipientIban = this.buildTitle(),
        creditor = displayName.orEmpty(),
        creditorIban = countryDetail?.iban ?: IbanModel(),
        amount = parsedAmount ?: amount ?: AmountModel(
            value = BigDecimal.ZERO,
            currency = CurrencyModel.of(currencyInfo.code, "")
        ),
        settlementAmount = amount ?: AmountModel(
            value = BigDecimal.ZERO,
            currency = CurrencyModel.of(currencyInfo.code, "")
        ),
        amountText = amountText.orEmpty(),
        pricesCase = (this.fxInfo as SpecialPricesNoSepaResponse).feeServiceIdType,
        specialPricesType = (fxInfo as? SpecialPricesNoSepaResponse)?.specialPricesType,
        scheduleDate = sendStart?.time.takeIf { sendDateType == TransferSendDateType.SCHEDULED },
        recipientNote = recipientNote.orEmpty(),
        branchCode = selectedPayee?.id?.toInt() ?: 0,
        formValidation = validationState,
        productInfo = extraData as FeeProductModel?,
        selectedPayee = selectedPayee,
        transactionSide = transactionSide,
        showSchedule = isEnabledFlag,
        isoAdditionalInfo = routeInfo?.filterIsoInfo(
            recipientName = displayName.orEmpty(),
            saveType = isoInfoSave
        )
    )

/**
 * favouriteName comes from the selected payee's accountDestination and is empty when no payee is
 * selected.
 */
fun TransferOperativeModel.toAccountSummary(): FavouriteRecipientRequest =
    FavouriteRecipientRequest(
        selectedPayee = selectedPayee,
        countryDetail = countryDetail,
        isTransferNational = isNationalTransfer,
        favouriteName = selectedPayee?.accountDestination.orEmpty(),
        isRegularSendDate = isRegularSendDate
    )

/**
 * Any '*' marks the IBAN as masked, and only its last four characters go into the format resource;
 * "PL** **** 1234" passes "1234". A shorter string is passed whole, and an unmasked value is
 * returned unchanged.
 */
fun String.formatMaskedIban(stringLoader: StringLoader): String =
    if (contains("*")) {
        stringLoader.formatString(
            ResourceIds2.MASKED_IBAN_FORMAT,
            StringReplacement.forNumber()
                .withText(takeLast(4))
        ).toString()
    } else {
        this
    }

/**
 * isTransferInternal is false both when transferCountry is not a TransferModel and when its
 * internal flag is null.
 */
fun TransferOperativeModel.toRecipientModel(): PolandNewRecipientRequest =
    PolandNewRecipientRequest(
        recipientIban = this.buildTitle(),
        name = displayName.orEmpty(),
        destinationCountry = destinationCountry,
        currencyInfo = currencyInfo,
        extraFieldsInfo = countryDetail,
        isTransferInternal = (transferCountry as? TransferModel)?.isInternalBankAccount ?: false,
        isTransferNational = isNationalTransfer,
        isRegularSendDate = isRegularSendDate
    )

/**
 * Returns null unless extraData is a FeeProductModel. The title joins the transfer type, payment
 * type, cost option value and formatted total fee as "transferType paymentType value - price". The
 * description is the cost option label from getCostOptionLabel.
 */
fun TransferOperativeModel.toProductDescription(stringLoader: StringLoader): SendMoneyOptionalInfoItem? =
    (extraData as? FeeProductModel)?.let { product ->

        val paymentType = stringLoader.getString(
            PolandTransferProductIDType.fromPaymentType(product.paymentType).typeName
        ).toString()

        val price = product.feeTotalAmount
            .formatAmountText(formatType = CurrencyFormat.TEXT)

        val transferType = stringLoader.getString(
            PolandTransferProductIDType.fromProductIdType(product.productIdType).typeName
        )

        val paymentTypeValue = product.costOptionType.value

        SendMoneyOptionalInfoItem(
            title = "$transferType $paymentType $paymentTypeValue - $price",
            description = stringLoader.getString(
                product.costOptionType.getCostOptionLabel()
            )
        )
    }

/**
 * Unlike toSummaryModel, this request receives the IBAN model itself rather than the joined string
 * from buildTitle. The origin currency flag is false when countryDetail is null. effectiveEnd is
 * sent only while isReviewPending is true, and scheduleDate only for SCHEDULED transfers.
 */
fun TransferOperativeModel.toTransferModel(isTrustedTransfer: Boolean): ConfirmRequest =
    ConfirmRequest(
        recipientIban = recipientIban ?: IbanModel(),
        creditor = displayName.orEmpty(),
        creditorIban = countryDetail?.iban ?: IbanModel(),
        amount = parsedAmount ?: amount ?: AmountModel(
            value = BigDecimal.ZERO,
            currency = CurrencyModel.of(currencyInfo.code, "")
        ),
        settlementAmount = amount ?: AmountModel(
            value = BigDecimal.ZERO,
            currency = CurrencyModel.of(currencyInfo.code, "")
        ),
        amountText = amountText.orEmpty(),
        feeServiceIdType = this.finalFeeServiceId,
        pricesCase = resolveSpecialPriceType(
            isOriginAccountPolishCurrency =
            countryDetail?.currencyCode == defaultCurrency.code
        ),
        scheduleDate = sendStart.time
            .takeIf { sendDateType == TransferSendDateType.SCHEDULED },
        selectedPayee = selectedPayee,
        sepaType = currentSepaType,
        transactionSide = transactionSide,
        isTrustedTransfer = isTrustedTransfer,
        selectedRecent = selectedRecent,
        isSameMilleniumTransfer = (transferCountry as? TransferModel)?.isInternalBankAccount
            ?: false,
        sendOnRegularDate = isRegularSendDate,
        effectiveStart = startDate,
        effectiveEnd = effectiveEnd.takeIf { isReviewPending },
        periodicity = periodicity,
        isoAdditionalInfo = routeInfo?.filterIsoInfo(
            recipientName = displayName.orEmpty(),
            saveType = isoInfoSave
        )
    )

/**
 * Returns "" when extraData is not PolandSpecialPricesInfoModel. Otherwise the first
 * PolandSpecialPriceType whose fee service id equals the data's case is used, falling back to
 * INDEX0_CASE1.
 */
@Suppress("CyclomaticComplexMethod")
fun TransferOperativeModel.getSpecialPriceText(stringLoader: StringLoader): CharSequence =
    (extraData as? PolandSpecialPricesInfoModel)?.let { specialPriceData ->
        val specialPricesType = PolandSpecialPriceType.entries
            .firstOrNull { it.finalFeeServiceIdTypeModel == specialPriceData.case }
            ?: PolandSpecialPriceType.INDEX0_CASE1

        val stringRes = specialPricesType.specialPriceName
        // A missing taxes amount is shown as zero in the default currency, so the price suffix is
        // always present for accounts that show it.
        val finalPrice = (specialPriceData.taxesAmount
            ?: AmountModel(
                value = BigDecimal.ZERO,
                currency = CurrencyModel.of(defaultCurrency.code, "")
            ))

        // A null account type counts as PERSONAL, so it gets "name - formatted amount". Savings
        // and credit card accounts show only the name.
        when (countryDetail?.accountModelType ?: PolandAccountModelType.PERSONAL) {
            PolandAccountModelType.SAVINGS, PolandAccountModelType.CREDIT_CARD -> {
                stringLoader.getString(stringRes).toString()
            }

            else -> {
                "${stringLoader.getString(stringRes)} - " +
                        finalPrice.formatAmountText(formatType = CurrencyFormat.TEXT)
            }
        }
    } ?: ""

/**
 * ALL keeps every address field but replaces the stored recipient name with the one passed in.
 * ONLY_CREDITOR_NAME sends only that name with no address, and ONLY_ACCOUNT sends no ISO info. The
 * when has no else branch, so a new IsoInfoSaveType value will not compile until it is handled
 * here.
 */
private fun TransferAdditionalAddress.filterIsoInfo(
    recipientName: String,
    saveType: IsoInfoSaveType
): TransferAdditionalAddress? {
    return when (saveType) {
        IsoInfoSaveType.ALL ->
            TransferAdditionalAddress(
                cityName = cityName,
                country = country,
                streetName = streetName,
                buildingAndApartmentNumber = buildingAndApartmentNumber,
                postCode = postCode,
                recipientName = recipientName
            )

        IsoInfoSaveType.ONLY_CREDITOR_NAME ->
            TransferAdditionalAddress(recipientName = recipientName)

        IsoInfoSaveType.ONLY_ACCOUNT -> null
    }
}

/**
 * branchCode comes from the validation state and defaults to 0. currencyCode is empty when
 * countryDetail is null, and scheduleDate is set only for SCHEDULED transfers.
 */
fun TransferOperativeModel.toOperationModel(): PolandPreConfirmNoSepaRequest {
    return PolandPreConfirmNoSepaRequest(
        branchCode = validationState.branchCode ?: 0,
        destinationIban = countryDetail?.iban ?: IbanModel(),
        currencyCode = countryDetail?.currencyCode.orEmpty(),
        amount = amount,
        recipientIban = this.buildTitle(),
        currencyChecks = buildCurrencyChecks(),
        scheduleDate = sendStart.time.takeIf { sendDateType == TransferSendDateType.SCHEDULED }
    )
}

/**
 * isTransferInPln and isMainAccountPolishCurrency are always false here. isMainCurrencyPLN is true
 * only when the recipient IBAN's country code is Poland's, and a null countryDetail makes the
 * first flag false.
 */
fun TransferOperativeModel.buildCurrencyChecks(): SpecialPricesRequest = SpecialPricesRequest(
    isDestinationAccountPolishCurrency = countryDetail?.currencyCode == defaultCurrency.code,
    isDestinationCurrencyForeign = amount?.currency?.code == defaultCurrency.code,
    isTransferInPln = false,
    isMainAccountPolishCurrency = false,
    isMainCurrencyPLN = recipientIban?.countryCode == IbanConstants.Countries.POLAND.code
)

/**
 * When no exchange is active, amount is preferred and parsedAmount only fills a null amount; the
 * currency follows the same order.
 */
fun TransferOperativeModel.toCreditCardModel(): PolandPreConfirmRequest = PolandPreConfirmRequest(
    isCreditCard = countryDetail?.accountModelType == PolandAccountModelType.CREDIT_CARD,
    currencyChecks = this.buildCurrencyChecks(),
    recipientIban = recipientIban,
    countryDetail = countryDetail,
    // While the exchange is active only the parsed amount and its currency are used
    amount = if (isExchangeActive) amount?.let { null } ?: parsedAmount else amount ?: parsedAmount,
    currency = if (isExchangeActive) amount?.currency?.let { null } ?: parsedAmount?.currency else amount?.currency ?: parsedAmount?.currency,
    isTransferInternal = (transferCountry as? TransferModel)?.isInternalBankAccount ?: false,
    isTransferNational = isRegularSendDate
)

/**
 * Joins the selected recent recipient's IBAN parts in the same way as the SEPA branch of
 * buildTitle, giving "" when no recent recipient is selected.
 */
fun TransferOperativeModel.toRecentTransferModel(): PolandRecentRecipientRequest =
    PolandRecentRecipientRequest(
        selectedRecent = selectedRecent,
        countryDetail = countryDetail,
        isTransferNational = isNationalTransfer,
        recipientIban = selectedRecent?.iban?.let {
            it.countryCode + it.checkDigits + it.codBban.orEmpty()
        }.orEmpty(),
        isRegularSendDate = isRegularSendDate
    )

/**
 * Here the account currency codes are compared with defaultCurrency directly, while
 * isDestinationCurrencyPolish, isTransferInPln and isMainCurrencyPLN are fixed to true.
 */
fun SwitchesOneSendForm.buildSwitchesState(): SpecialPricesRequest = SpecialPricesRequest(
    isDestinationAccountPolishCurrency =
    originAccount?.currencyCode == defaultCurrency,
    isDestinationCurrencyPolish =
    true,
    isDestinationCurrencyForeign =
    destinationAccount?.currencyCode == defaultCurrency,
    isTransferInPln =
    true,
    isMainAccountPolishCurrency = false,
    isMainCurrencyPLN = true
)

/**
 * The special price type from extraData is used only while isEnabledFlag is false. If it is
 * missing or the flag is set, the origin currency flag picks FIFTY_NINE when true and SEVENTY_SIX
 * when false.
 */
private fun TransferOperativeModel.resolveSpecialPriceType(
    isOriginAccountPolishCurrency: Boolean
): SpecialPricesTransactionType? =
    (extraData as? PolandSpecialPricesInfoModel)?.specialPricesType?.takeIf {
        !isEnabledFlag
    }
        ?: if (isOriginAccountPolishCurrency) SpecialPricesTransactionType.FIFTY_NINE else SpecialPricesTransactionType.SEVENTY_SIX

/**
 * Maps each cost option to the label shown as the product description in toProductDescription.
 */
@StringRes
fun CostOptionTypeModel.getCostOptionLabel() = when (this) {
    CostOptionTypeModel.BEN -> ResourceIds2.IDS_TRS_SUM_AMOUNT_GROSS
    CostOptionTypeModel.SHA -> ResourceIds2.IDS_TRS_SUM_PAID_SHA
    CostOptionTypeModel.OUR -> ResourceIds2.IDS_TRS_SUM_PAID_OUR
}

/**
 * Both null and false map to the NO label.
 */
@StringRes
fun Boolean?.getYesNoLabel() = if (this == true) ResourceIds2.LABEL_YES else ResourceIds2.LABEL_NO

/**
 * Maps each cost option to its matching non-SEPA payment type.
 */
fun CostOptionTypeModel.toNoSepaPaymentType() = when (this) {
    CostOptionTypeModel.BEN -> TransferOneNoSepaPaymentType.BY_YOUR_SIDE
    CostOptionTypeModel.SHA -> TransferOneNoSepaPaymentType.SHARED
    CostOptionTypeModel.OUR -> TransferOneNoSepaPaymentType.BY_THE_PAYER
}
