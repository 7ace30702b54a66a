/*
 * Builds the rows of a standing-order edit summary and its fixed footer from whatever edit event
 * the implementer holds in operationState. getData picks one of two builders by event type, and
 * both emit the same seven rows in the same order: origin, destination, amount, type, periodicity,
 * start date and end date. Account rows come from createAccountItem and the rest from createItem.
 * Nothing is cached, so every call reads the five interface properties afresh and reflects the
 * event held at that moment. formatIban and standingOrderTypeText are shared text helpers that the
 * builders and screen readers both use.
 */
package standingorder.edit.summary

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.annotation.StringRes
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import app.amount.format.AmountFormatter
import app.common.view.formatDayMonthYear
import app.common.view.toComposeAmountText
import app.figures.AccessibilityBuilder
import app.figures.AccessibilityConfig
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import app.figures.SummaryInfoItem
import app.figures.SummaryItemDecorationBuilder
import app.footer.FooterOperativeListItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.StandingOrderStatusProvider
import app.ui.wrapper.FlameImage
import standingorder3.BankLogo
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.StandingOrderEditData
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.EditStandingOrderTransferState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicityType
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.extension.orEmptyAnnotatedString
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.resources2.DrawableIds
import iban.format.IbanFormatting
import standingorder2.StandingOrderEditEvent

interface StandingOrderSummaryDelegate {
    val stringProvider: LocalizedStrings
    /**
     * Only the switches and transfers variants are handled; any other event gives null from
     * getData and a default AmountModel() from getAmount.
     */
    val operationState: StandingOrderEditEvent
    val bankImageProvider: StandingOrderStatusProvider
    val textFormatter: IbanFormatting
    val timeManager: TimeManager

    /**
     * Builds one account row with the localized label, the alias as main text, the
     * textFormatter-formatted IBAN as additional info and an optional bank logo. The IBAN's
     * content description goes through formatIban instead, so a screen reader hears single
     * characters or a masked last-four phrase rather than the visual grouping.
     */
    private fun createAccountItem(
        labelFocusRequester: FocusRequester? = null,
        @StringRes labelRes: Int,
        account: IbanModel,
        aliasAccount: String,
        testTag: String,
        providerLogo: BankLogo?
    ) = SummaryItemBuilder().apply {
        setLineVisibility(true)
        setDotVisibility(true)
        setContent { modifier ->
            FlameSummaryItem(
                modifier = modifier,
                accessibilityConfig = AccessibilityBuilder().apply {
                    setLabelFocusRequester(
                        focusRequester = labelFocusRequester
                    )
                    // The IBAN is concatenated from country code, check digits and BBAN, with a
                    // null BBAN becoming an empty string; for example "ES" + "12" + "3456" gives
                    // "ES123456", announced as "E S 1 2 3 4 5 6".
                    setAdditionalInfoContentDescription(
                        contentDescription = formatIban(
                            "${account.countryCode}${account.checkDigits}${account.codBban.orEmpty()}"
                        )
                    )
                }.build(),
                decoration = SummaryItemDecorationBuilder().apply {
                    setDigitSeparators(FiguresDecoration.DigitSeparators.SPACE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS)
                }.build(),
                testTag = testTag,
                content = SummaryDataBuilder().apply {
                    // Labels here are read through stringProvider, while createItem loads its
                    // labels through StringLoader.
                    setLabel(annotatedString = stringProvider.getString(labelRes).toAnnotatedString())
                    setText(annotatedString = aliasAccount.plainToAnnotatedString())
                    setAdditionalInfo(
                        annotatedString = AnnotatedString(
                            text = textFormatter.formatIban(
                                "${account.countryCode}${account.checkDigits}${account.codBban.orEmpty()}",
                            )
                        )
                    )

                    // The explicit type arguments let the lambda yield a nullable list. The result
                    // is null when providerLogo is null or when painterFromUrl returns null;
                    // otherwise it is a single image item whose description comes from the logo's
                    // resource id.
                    val infoList = providerLogo?.let<BankLogo, List<SummaryInfoItem.ImageItem>?> { logo ->
                        ImageLoader.painterFromUrl(
                            uriString = logo.logo.toString(),
                            resType = logo.resType,
                        )?.let { painter ->
                            listOf(
                                element = SummaryInfoItem.ImageItem(
                                    painter = painter,
                                    contentDescription = stringProvider.getString(logo.contentDescriptionResId).toString()
                                )
                            )
                        }
                    }

                    // A null list is passed straight through when no logo could be produced.
                    setInfoList(infoList)
                }.build()
            )
        }
    }.build()

    /**
     * Builds a generic label/value row with optional additional info. When no accessibilityConfig
     * is given, a freshly built empty config is used. The localized label text doubles as the
     * testTag, so the tag differs per locale.
     */
    private fun createItem(
        @StringRes labelRes: Int,
        content: AnnotatedString,
        additionalInfoContent: AnnotatedString? = null,
        accessibilityConfig: AccessibilityConfig = AccessibilityBuilder().build()
    ) = SummaryItemBuilder().apply {
        setLineVisibility(true)
        setDotVisibility(true)
        setContent { modifier ->
            FlameSummaryItem(
                modifier = modifier,
                accessibilityConfig = accessibilityConfig,
                content = SummaryDataBuilder().apply {
                    setLabel(annotatedString = StringLoader.getString(resId = labelRes).toAnnotatedString())
                    setText(annotatedString = content)
                    setAdditionalInfo(annotatedString = additionalInfoContent)
                }.build(),
                testTag = StringLoader.getString(resId = labelRes).toString()
            )
        }
    }.build()

    /**
     * For the two handled events this returns the stored amount, which may be null. Smart casts do
     * not apply to an interface property, so each branch casts operationState explicitly.
     */
    fun getAmount(): AmountModel? =
        when (operationState) {
            is StandingOrderEditEvent.StandingOrderEditEventSwitches -> {
                (operationState as StandingOrderEditEvent.StandingOrderEditEventSwitches).data.selectedAmount
            }

            is StandingOrderEditEvent.StandingOrderEditEventTransfers -> {
                (operationState as StandingOrderEditEvent.StandingOrderEditEventTransfers).data.currentAmount
            }

            else -> {
                // Unhandled events get a new default AmountModel() instead of null, so null here
                // only ever means a handled event with no amount set.
                AmountModel()
            }
        }

    fun getData(
        labelFocusRequester: FocusRequester? = null
    ): List<SummaryItem>? {
        // The order of the is-checks does not matter because the two variants are distinct types;
        // the casts repeat them for the same smart-cast reason as in getAmount.
        return when (operationState) {
            is StandingOrderEditEvent.StandingOrderEditEventTransfers -> {
                buildMultiTransferItems(
                    (operationState as StandingOrderEditEvent.StandingOrderEditEventTransfers).data,
                    labelFocusRequester
                )
            }
            is StandingOrderEditEvent.StandingOrderEditEventSwitches -> {
                buildSingleTransferItems(
                    (operationState as StandingOrderEditEvent.StandingOrderEditEventSwitches).data,
                    labelFocusRequester
                )
            }
            else -> null
        }
    }

    /**
     * Returns three footer entries, always in this order, that depend only on resources and never
     * on operationState.
     */
    fun getDefaultItems(): List<FooterOperativeListItem> = listOf(
        FooterOperativeListItem(
            imageResource = FlameImage.Resource(resId = DrawableIds.footerFirstIcon),
            showImage = true,
            content = stringProvider.getString(resourceId = ResourceIds2.footerFirstText).toAnnotatedString()
        ),
        FooterOperativeListItem(
            imageResource = FlameImage.Resource(resId = DrawableIds.footerSecondIcon),
            showImage = true,
            content = stringProvider.getString(resourceId = ResourceIds2.footerSecondText).toAnnotatedString()
        ),
        FooterOperativeListItem(
            imageResource = FlameImage.Resource(resId = DrawableIds.footerThirdIcon),
            showImage = true,
            content = stringProvider.getString(resourceId = ResourceIds2.footerThirdText).toAnnotatedString()
        )
    )

    /**
     * Input containing any '*' is treated as masked, and only its last four characters fill the
     * maskedAccountNumber template; for example "ES12****5678" supplies "5678". Unmasked input of
     * any length takes the other branch.
     */
    fun formatIban(iban: String): String =
        if (iban.contains("*")) {
            stringProvider.formatString(
                resourceId = ResourceIds2.maskedAccountNumber,
                StringReplacement.forNumber().withText(iban.takeLast(n = 4))
            ).toString()
        } else {
            // Separates every character with a space
            iban
                .chunked(size = 1)
                .joinToString(" ")
        }

    /**
     * Only SCHEDULED maps to the scheduled text, and every other type value gets the default text.
     * The default string is loaded first and then discarded when the type is SCHEDULED.
     */
    fun standingOrderTypeText(type: StandingOrderType): CharSequence =
        with(stringProvider) {
            getString(ResourceIds2.standingOrderTypeDefault)
                .takeUnless { type == StandingOrderType.SCHEDULED }
                ?: getString(ResourceIds2.standingOrderTypeScheduled)
        }

    /**
     * Maps switch-edit data to rows. Only the origin row receives labelFocusRequester, and both
     * account rows ask bankImageProvider for a logo by account.
     */
    private fun buildSingleTransferItems(
        data: StandingOrderEditData,
        labelFocusRequester: FocusRequester?
    ): List<SummaryItem> {
        // For the end-date row, the formatted selectedEndDate is computed first and then replaced
        // by the no-deadline text whenever isSelectedNoDeadline is true.
        return listOf(
            createAccountItem(
                labelFocusRequester = labelFocusRequester,
                labelRes = ResourceIds2.summaryOriginLabel,
                account = data.originAccount,
                aliasAccount = data.originAliasAccount,
                testTag = "summary_origin",
                providerLogo = bankImageProvider.getAccountDetails(accountNumber = data.originAccount)
            ),
            createAccountItem(
                labelRes = ResourceIds2.summaryDestinationLabel,
                account = data.destinationAccount,
                aliasAccount = data.destinationAliasAccount,
                testTag = "summary_destination",
                providerLogo = bankImageProvider.getAccountDetails(accountNumber = data.destinationAccount)
            ),
            // amount
            createItem(
                labelRes = ResourceIds2.summaryAmountLabel,
                content = data.selectedAmount?.let {
                    // A null selectedAmount falls back to formatting a default AmountModel(), so
                    // this row always shows an amount. The multi-transfer builder instead shows
                    // empty text in that case.
                    it.toComposeAmountText()
                } ?: AmountModel().toComposeAmountText(),
                additionalInfoContent = data.selectedDescription.plainToAnnotatedString(),
                accessibilityConfig = AccessibilityBuilder().apply {
                    // The content description stays null when there is no amount, even though a
                    // default amount is displayed visually.
                    this.setTextContentDescription(contentDescription = data.selectedAmount?.let {
                        AmountFormatter.formatAmount(amount = it)
                    })
                }.build()
            ),
            createItem(
                labelRes = ResourceIds2.summaryTypeLabel,
                content = standingOrderTypeText(data.type).toAnnotatedString(),
            ),
            createItem(
                labelRes = ResourceIds2.summaryPeriodicityLabel,
                content = stringProvider.getString(
                    resourceId = TransferOnePeriodicityType.fromType(
                        periodicityType = data.selectedPeriodicity
                    ).value
                ).toAnnotatedString(),
            ),
            createItem(
                labelRes = ResourceIds2.summaryStartDateLabel,
                content = data.selectedStartDate.formatDayMonthYear(
                    stringProvider = stringProvider,
                    timeManager = timeManager
                ).plainToAnnotatedString(),
            ),
            createItem(
                labelRes = ResourceIds2.summaryEndDateLabel,
                content = data.selectedEndDate.formatDayMonthYear(
                    stringProvider = stringProvider,
                    timeManager = timeManager
                ).plainToAnnotatedString().takeUnless { data.isSelectedNoDeadline }
                    ?: stringProvider.getString(resourceId = ResourceIds2.summaryNoDeadline).toAnnotatedString()
            )
        )
    }

    /**
     * Produces the same seven rows from transfer-edit state. The destination alias is
     * recipientName and the amount row's extra text is concept. A null currentAmount yields empty
     * text via orEmptyAnnotatedString, and the end date gives way to the no-deadline text when
     * isNoDeadlineSelected is true.
     */
    private fun buildMultiTransferItems(
        data: EditStandingOrderTransferState,
        labelFocusRequester: FocusRequester?
    ): List<SummaryItem> = listOf(
        createAccountItem(
            labelFocusRequester = labelFocusRequester,
            labelRes = ResourceIds2.summaryOriginLabel,
            account = data.originAccount,
            aliasAccount = data.aliasAccount,
            testTag = "summary_origin",
            providerLogo = bankImageProvider.getAccountDetails(accountNumber = data.originAccount)
        ),
        createAccountItem(
            labelRes = ResourceIds2.summaryDestinationLabel,
            account = data.destinationAccount,
            aliasAccount = data.recipientName,
            testTag = "summary_destination",
            providerLogo = bankImageProvider.getAccountDetails(accountNumber = data.destinationAccount)
        ),
        createItem(
            labelRes = ResourceIds2.summaryAmountLabel,
            content = data.currentAmount?.toComposeAmountText().orEmptyAnnotatedString(),
            additionalInfoContent = data.concept.plainToAnnotatedString(),
            accessibilityConfig = AccessibilityBuilder().apply {
                // As in the single builder, there is no spoken amount when currentAmount is null.
                this.setTextContentDescription(contentDescription = data.currentAmount?.let {
                    AmountFormatter.formatAmount(amount = it)
                })
            }.build()
        ),
        createItem(
            labelRes = ResourceIds2.summaryTypeLabel,
            content = standingOrderTypeText(data.type).toAnnotatedString(),
        ),
        createItem(
            labelRes = ResourceIds2.summaryPeriodicityLabel,
            content = stringProvider
                .getString(resourceId = TransferOnePeriodicityType.fromType(data.selectedPeriodicity).value)
                .toAnnotatedString(),
        ),
        createItem(
            labelRes = ResourceIds2.summaryStartDateLabel,
            content = data.startDate.formatDayMonthYear(
                stringProvider = stringProvider,
                timeManager = timeManager
            ).plainToAnnotatedString(),
        ),
        createItem(
            labelRes = ResourceIds2.summaryEndDateLabel,
            content = data.endDate.formatDayMonthYear(
                stringProvider = stringProvider,
                timeManager = timeManager
            ).plainToAnnotatedString().takeUnless { data.isNoDeadlineSelected }
                ?: stringProvider.getString(resourceId = ResourceIds2.summaryNoDeadline).toAnnotatedString()
        )
    )
}
