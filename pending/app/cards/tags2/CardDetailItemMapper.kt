/*
 * Turns a card summary into the ordered list of CardDetailItem rows for the card detail screen.
 * buildItems picks one of three builders based on the runtime type of the summary. Each builder
 * calls small per-field helpers that return null when their source field is null, and
 * listOfNotNull drops those nulls, so row order stays fixed while missing fields simply vanish.
 * Tappable rows hold closures that send CardDetailViewModel events through the caller's action
 * callback. PAN and IBAN text is formatted by the injected CardDetailMapper, which is reached
 * through the navigator property.
 */
package app.cards.tags2

import app.activity.result.DrawableIds
import app.cards.detail.CardDetailItem
import app.cards.model.BasicCardSummary
import app.cards.model.CardSummary
import app.cards.model.DetailedCardSummary
import app.cards.tags.TitleValueTag
import app.common.view.formatDecimal
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import cards.detail.items.CardDetailItemFactory
import cards.ui.mapping.CardViews
import card.details.CardDetails
import card.details.CreditCardDetails
import card.details.DebitCardDetails
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.detail.CardDetailViewModel
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import util.extensions.isDigitsOnly

/**
 * Bound through Anvil as the CardDetailItemFactory in Singleton scope; its only fields are the two
 * injected vals, so a single shared instance can serve every detail screen.
 */
@Singleton
@ContributesBinding(scope = Singleton::class)
class CardDetailItemMapper @Inject constructor(
    private val cardDecorator: CardDetailMapper,
    private val stringLoader: LocalizedStrings
) : CardDetailItemFactory {

    /**
     * Returns the injected cardDecorator itself; every formatting call in this class reads it
     * through this property.
     */
    override val navigator: CardDetailMapper
        get() = cardDecorator

    /**
     * A null accountNumber yields null, so the row is left out of the list. The IBAN is formatted
     * once for display and again inside the tap closure, so the shared text is built at tap time
     * from the same input string.
     */
    @Suppress("LongMethod")
    private fun buildAccountNumberItem(accountNumber: String?, action: (CardDetailViewModel.Event?) -> Unit) =
        accountNumber?.let {
            CardDetailItem.CardDetailActionItem(
                titleStringId = ResourceIds2.creditCardAccountTitle,
                value =  navigator.formatIban(accountNumber),
                tag = TitleValueTag(
                    testTagTitle = "cardDetail_label_creditCardAccount",
                    testTagValue = "cardsDetailsCreditCardAccountNumber"
                ),
                drawableResId = DrawableIds.shareIcon,
                iconContentDescription = "icnShare",
                iconTestTag = ResourceIds2.shareLabel,
                contentDescription = ResourceIds2.shareAccountNumberDescription,
                onItemSelected = {
                    action(CardDetailViewModel.Event.ShareData(navigator.formatIban(accountNumber).toString()))
                }
            )
        }

    /**
     * Builder for plain CardDetails: PAN, alias, holder, related account, expiration, currency and
     * insurance, always in this order, with null entries dropped.
     */
    @Suppress("LongMethod")
    private fun buildCardItems(
        cardModel: CardDetails,
        action: (CardDetailViewModel.Event?) -> Unit,
        isEnabledPan: Boolean
    ): List<CardDetailItem> {
        return listOfNotNull(
            buildPanItem(cardModel.pan, action, isEnabledPan, stringLoader),
            createAliasItem(cardModel.alias?.removeExtraSpacing(), action),
            createHolderItem(cardModel.productName),
            createAccountItem(cardModel.relatedAccount),
            expirationDateItem(cardModel.expirationDate),
            currencyItem(cardModel.currency),
            insuranceItem(cardModel.insurance)
        )
    }

    /**
     * Builder for detailed summaries; currency, account number and withholding exist only on
     * CreditCardDetails and are read through safe casts, so any other DetailedCardSummary produces
     * no rows for them.
     */
    @Suppress("LongMethod")
    private fun buildCreditCardItems(
        cardModel: DetailedCardSummary,
        action: (CardDetailViewModel.Event?) -> Unit,
        isEnabledPan: Boolean
    ): List<CardDetailItem> {
        val pan = buildPanItem(cardModel.pan, action, isEnabledPan, stringLoader)
        // The alias is trimmed of extra spacing before display; a null alias stays null and its
        // row is omitted.
        val alias = createAliasItem(cardModel.alias?.removeExtraSpacing(), action)
        val creditLimit = createAmountItem(
            ResourceIds2.creditLimitTitle,
            cardModel.creditLimit,
            TitleValueTag(
                "cardDetail_label_creditLimit",
                "cardsDetailsCreditLimit"
            )
        )
        val availableBalance = createAmountItem(
            ResourceIds2.availableBalanceTitle,
            cardModel.minimumPayment,
            TitleValueTag(
                "cardDetail_label_availableBalance",
                "cardsDetailsAvailableBalanceAmount"
            )
        )
        val debitBalance = createAmountItem(
            ResourceIds2.debitBalanceTitle,
            cardModel.currentBalance,
            TitleValueTag(
                "cardDetail_label_debitBalance",
                "cardsDetailsDebitBalanceAmount"
            )
        )
        val holder = createHolderItem(cardModel.productName)
        // For a summary that is not CreditCardDetails, as? yields null, so currencyItem returns
        // null and no currency row appears.
        val currency = currencyItem((cardModel as? CreditCardDetails)?.currency)
        val accountNumber = buildAccountNumberItem((cardModel as? CreditCardDetails)?.accountNumber, action)
        val expiration = expirationDateItem(cardModel.expirationDate)
        val interestRate = interestRateItem(cardModel.interestRate)
        val withholding = createAmountItem(
            ResourceIds2.withholdingTitle,
            (cardModel as? CreditCardDetails)?.withHolding,
            TitleValueTag(
                "productDetail_label_withholding",
                "cardsDetailsWithholding"
            )
        )

        // Each amount row pairs a title resource with one summary field and a test-tag pair;
        // changing either side changes what the screen labels that amount, and UI tests locate
        // rows by these tags.
        val previousPeriod = createAmountItem(
            ResourceIds2.previousPeriodInterestTitle,
            cardModel.paymentLimit,
            TitleValueTag(
                "cardDetail_label_previousPeriodInterest",
                "cardsDetailsPreviousPeriodValue"
            )
        )
        val minimumOutstandingDue = createAmountItem(
            ResourceIds2.minimumOutstandingDueTitle,
            cardModel.statementBalance,
            TitleValueTag(
                "cardDetail_label_minimumOutstandingDue",
                "cardsDetailsMinimumOutstandingDueValue"
            )
        )
        val currentMinimumDue = createAmountItem(
            ResourceIds2.currentMinimumDueTitle,
            cardModel.revolvingLimit,
            TitleValueTag(
                "cardDetail_label_currentMinimumDue",
                "cardsDetailsCurrentMinimumDueValue"
            )
        )
        val totalMinimumRepaymentAmount = createAmountItem(
            ResourceIds2.totalMinimumRepaymentAmountTitle,
            cardModel.cashLimit,
            TitleValueTag(
                "cardDetail_label_totalMinimumRepaymentAmount",
                "cardsDetailsCurrentTotalMinimumRepaymentAmount"
            )
        )
        // The argument order is the row order on screen; the three statement dates come last, and
        // all of them use the DD7MM7YYYY pattern.
        return listOfNotNull(
            pan,
            alias,
            creditLimit,
            availableBalance,
            debitBalance,
            holder,
            currency,
            accountNumber,
            expiration,
            interestRate,
            withholding,
            previousPeriod,
            minimumOutstandingDue,
            currentMinimumDue,
            totalMinimumRepaymentAmount,
            createDateItem(
                resourceId = ResourceIds2.lastStatementDateTitle,
                date = cardModel.updateDate,
                titleTag = TitleValueTag(
                    "cardDetail_label_lastStatementDate",
                    "cardsDetailLastStatementDate"
                ),
                pattern = TimeManager.TimeFormat.DD7MM7YYYY
            ),
            createDateItem(
                resourceId = ResourceIds2.nextStatementDateTitle,
                date = cardModel.dueDate,
                titleTag = TitleValueTag(
                    "cardDetail_label_nextStatementDate",
                    "cardsDetailNextStatementDate"
                ),
                pattern = TimeManager.TimeFormat.DD7MM7YYYY
            ),
            createDateItem(
                resourceId = ResourceIds2.actualPaymentDateTitle,
                date = cardModel.closingDate,
                titleTag = TitleValueTag(
                    "cardDetail_label_actualPaymentDate",
                    "cardsDetailActualPaymentDate"
                ),
                pattern = TimeManager.TimeFormat.DD7MM7YYYY
            )
        )
    }

    /**
     * Shows the currency code as plain text; for example, a CurrencyModel whose code is EUR gives
     * the value "EUR". A null currency gives no row.
     */
    private fun currencyItem(currency: CurrencyModel?) = currency?.let {
        CardDetailItem.CardDetailInfoItem(
            titleStringId = ResourceIds2.currencyTitle,
            value = currency.code,
            tag = TitleValueTag(
                "productDetail_label_currency",
                "cardsDetailsCurrencyValue"
            )
        )
    }

    /**
     * Builder for basic summaries: the account row shows productCode, and currency and insurance
     * appear only when the summary is a DebitCardDetails.
     */
    private fun buildDebitCardItems(
        cardModel: BasicCardSummary,
        action: (CardDetailViewModel.Event?) -> Unit,
        isEnabledPan: Boolean
    ): List<CardDetailItem> {
        return listOfNotNull(
            buildPanItem(cardModel.pan, action, isEnabledPan, stringLoader),
            createAliasItem(cardModel.alias?.removeExtraSpacing(), action),
            createHolderItem(cardModel.productName),
            createAccountItem(cardModel.productCode),
            expirationDateItem(cardModel.expirationDate),
            currencyItem((cardModel as? DebitCardDetails)?.currency),
            insuranceItem((cardModel as? DebitCardDetails)?.insurance)
        )
    }

    /**
     * MMYY is used both for the visible value and for the description pattern, so the spoken form
     * matches the displayed month and year.
     */
    private fun expirationDateItem(expirationDate: Date?) =
        expirationDate?.let {
            createDateItem(
                resourceId = ResourceIds2.expirationDateTitle,
                date = expirationDate,
                pattern = TimeManager.TimeFormat.MMYY,
                descriptionPattern = TimeManager.TimeFormat.MMYY,
                titleTag = TitleValueTag(
                    "cardDetail_label_expirationDate",
                    "cardsDetailsExpiryDate"
                )
            )
        }

    /**
     * Only a null insurance flag omits the row; false still produces one, with the "no" label as
     * secondaryTitle in place of a value.
     */
    private fun insuranceItem(insurance: Boolean?) =
        insurance?.let {
            CardDetailItem.CardDetailInfoItem(
                titleStringId = ResourceIds2.insuranceTitle,
                secondaryTitle = if (insurance) ResourceIds2.yesLabel else ResourceIds2.noLabel,
                tag = TitleValueTag(
                    "productDetail_label_insurance",
                    "cardsDetailsInsuranceValue"
                )
            )
        }

    /**
     * The rate is first formatted with formatDecimal in DEFAULT mode, then inserted into the
     * percentageFormat resource, so the percent sign and its placement come from localized
     * strings.
     */
    private fun interestRateItem(interestRate: BigDecimal?) =
        interestRate?.let {
            CardDetailItem.CardDetailInfoItem(
                titleStringId = ResourceIds2.interestRateTitle,
                value = stringLoader.formatString(
                    ResourceIds2.percentageFormat,
                    StringReplacement.forValue().withText(formatDecimal(interestRate, TypeFormat.DEFAULT))
                ),
                tag = TitleValueTag(
                    "productDetail_label_interestRate",
                    "cardsDetailsInterestRatePercentage"
                )
            )
        }

    /**
     * Has three outcomes. A null or blank pan gives null. A formatted PAN made only of digits once
     * spaces are removed gives a share row; for example, "1234 5678" is treated as numeric.
     * Anything else, such as "**** 5678", gives a reveal row if isOperativeAvailable is true and a
     * plain info row if it is false.
     */
    @Suppress("LongMethod")
    override fun buildPanItem(
        pan: String?,
        action: (CardDetailViewModel.Event?) -> Unit,
        isOperativeAvailable: Boolean,
        stringLoader: LocalizedStrings
    ): CardDetailItem? {
        val item = if (pan.isNullOrBlank().not()) {
            // Here pan is known to be neither null nor blank, so the empty-string fallback exists
            // only to satisfy the type.
            val rawPan = navigator.formatPan(pan ?: "").toString()
            // Spaces are stripped before the check so that digit groups separated by spaces still
            // count as numeric.
            val isNumeric = rawPan.replace(" ", "").isDigitsOnly()
            if (isNumeric) {
                CardDetailItem.CardDetailActionItem(
                    titleStringId = ResourceIds2.cardNumberTitle,
                    value = rawPan,
                    tag = TitleValueTag(
                        "cardDetail_label_cardNumber",
                        "cardsDetailsCardNumberValue"
                    ),
                    drawableResId = DrawableIds.shareIcon,
                    iconContentDescription = "icnShare",
                    iconTestTag = ResourceIds2.shareLabel,
                    contentDescription = ResourceIds2.shareCardNumberDescription,
                    onItemSelected = {
                        action(
                            when {
                                // The tap checks rawPan as displayed: empty sends null, digits
                                // only sends ShareData with that text, and a value containing any
                                // other character, such as a space, sends Confirm.
                                rawPan.isEmpty() -> null
                                rawPan.isDigitsOnly() -> CardDetailViewModel.Event.ShareData(rawPan)
                                else -> CardDetailViewModel.Event.Confirm
                            }
                        )
                    },
                    accessibilityText = null
                )
            } else {
                // For a masked PAN with operations available, the eye icon and Confirm event ask
                // the view model to reveal the number; the accessibility text is built from the
                // unformatted pan split into groups by CardViews.
                if (isOperativeAvailable) {
                    CardDetailItem.CardDetailActionItem(
                        titleStringId = ResourceIds2.cardNumberTitle,
                        value = rawPan,
                        tag = TitleValueTag(
                            "cardDetail_label_cardNumber",
                            "cardsDetailsCardNumberValue"
                        ),
                        drawableResId = DrawableIds.eyeIcon,
                        iconContentDescription = "oneIcnEye",
                        iconTestTag = ResourceIds2.showLabel,
                        contentDescription = ResourceIds2.showCardNumberDescription,
                        onItemSelected = {
                            action(CardDetailViewModel.Event.Confirm)
                        },
                        accessibilityText = stringLoader.formatString(
                            ResourceIds2.cardNumberAccessibilityFormat,
                            StringReplacement.forValue().withText(pan?.let { CardViews.formatPanGroups(it) })
                        ).toString()
                    )
                } else {
                    // Without operative availability, the masked number is shown as a
                    // non-interactive info row.
                    CardDetailItem.CardDetailInfoItem(
                        titleStringId = ResourceIds2.cardNumberTitle,
                        value = rawPan,
                        tag = TitleValueTag(
                            "cardDetail_label_cardNumber",
                            "cardsDetailsCardNumberValue"
                        )
                    )
                }
            }
        } else {
            null
        }
        return item
    }

    /**
     * The when branches are checked in order, so a summary matching more than one type goes to the
     * first matching builder. A type that matches none gives an empty list, not an error.
     */
    override fun buildItems(
        cardModel: CardSummary,
        action: (CardDetailViewModel.Event?) -> Unit,
        isEnabledPan: Boolean
    ): List<CardDetailItem> = when (cardModel) {
        is BasicCardSummary -> {
            buildDebitCardItems(cardModel, action, isEnabledPan)
        }

        is DetailedCardSummary -> {
            buildCreditCardItems(cardModel, action, isEnabledPan)
        }

        is CardDetails -> {
            buildCardItems(cardModel, action, isEnabledPan)
        }

        else -> emptyList()
    }
}
