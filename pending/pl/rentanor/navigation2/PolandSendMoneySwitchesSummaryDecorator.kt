/*
 * Builds the rows of the confirmation summary for a Polish switches send-money transfer, from a
 * SwitchesOneInfoWrapper read out of the shared Store on every access. getSummaryData is the entry
 * point: it returns an empty model when nothing is stored, otherwise picks a periodic (REGULAR)
 * layout or a one-off layout from the selected send-date type, fills it through the private
 * create* helpers, and can append a warning alert that depends on the origin account type. Each
 * row is a SummaryItem whose content lambda reads strings, formatters and the wrapper when it
 * runs. The result bundles the rows with the effective amount and a label resource.
 */
package pl.rentanor.navigation2

import accessibility.toAnnotatedString
import androidx.compose.ui.focus.FocusRequester
import app.activity.result.DrawableIds
import app.common.view.toComposeAmountText
import app.common.view.toFiguresModel
import app.common.view.toStringOrEmpty
import app.common.view.typeFormatForCode
import app.datetime.formatCalendar
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import app.figures.SummaryInfoItem
import app.figures.SummaryItemDecorationBuilder
import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SummaryDataProvider
import app.stepper.Step
import app.stepper.StepImpl
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneyOptionalInfoItem
import app.summary.model.SendMoneyStep
import app.summary.model.SummaryDataModel
import app.transfer.periodicity.PeriodicityDescriptionProvider
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneInfoWrapper
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import ui.resources2.DrawableIds as UiDrawableIds
import send.date.SendDateInfo
import sendmoney.common.getAmountLabelRes
import sendmoney.common.getIbanContentDescription
import sendmoney.transfer.mapper.getSendDateLabelRes
import sendmoney.model.SendMoneyAccountModel
import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Anvil contributes this class as the SummaryDataProvider binding in AppScope. The class also
 * implements StoreHolder so that the companion delegate can reach the store, plus two provider
 * interfaces that supply getExchangeRateSummary and createPeriodicityItem.
 */
@ContributesBinding(AppScope::class, SummaryDataProvider::class)
@AppScope
class PolandSendMoneySwitchesSummaryDecorator(
    override val timeManager: TimeManager,
    private val accountDecorator: AccountTextFormatter,
    override val stringLoader: LocalizedStrings,
    private val globalNavigator: NavigationCommands,
    private val ibanFormatter: IbanFormatter,
    private val sharedDataInterface: Store
) : SummaryDataProvider, StoreHolder, ExchangeRateInfoProvider,
    PeriodicityDescriptionProvider {

    /**
     * Satisfies StoreHolder by exposing the injected Store. SwitchesInfoWrapperDelegate reads
     * through thisRef.store, so every infoWrapper access goes to this instance.
     */
    override val store: Store = sharedDataInterface

    /**
     * Holds no copy of its own. Each read calls the delegate's getValue, which looks the wrapper
     * up in the store again. Because this is a val, only getValue is ever used here.
     */
    private val infoWrapper: SwitchesOneInfoWrapper? by SwitchesInfoWrapperDelegate(
        SwitchesOneInfoWrapper::class.java
    )

    /**
     * Builds the ordered row list. In REGULAR mode the order is origin, destination, amount, type,
     * periodicity, start date, end date. In every other mode it is origin, amount, transfer date,
     * send type, destination. In both modes an optional warning alert is added last.
     */
    override fun getSummaryData(
        operativeListType: SendMoneyStep,
        labelFocusRequester: FocusRequester,
        showPdf: (String) -> Unit,
        goToSelectionStep: () -> Unit,
        goToStep: (StepImpl<out Step>) -> Unit
    ): SummaryDataModel {
        // Takes one snapshot of the stored wrapper. When the store has no entry, the whole
        // function returns a default SummaryDataModel with no rows. Later code reads some fields
        // from this snapshot and others from fresh infoWrapper reads.
        val sendDateInfo =
            infoWrapper
                ?: return run {
                    return@run SummaryDataModel()
                }
        // The header label resource depends on both the chosen send-date type and the current
        // operative step.
        val labelResourceId = getSendDateLabelRes(
            selectedSendDateType = sendDateInfo.selectedSendDateType,
            operativeStep = operativeListType
        )
        // The amount in the returned model is the wrapper's effectiveAmount as it stands at this
        // point, not a value computed from the rows.
        val summaryTotalAmount = sendDateInfo.effectiveAmount
        val itemList: MutableList<SummaryItem> = mutableListOf()

        // This compares a fresh store read, not the sendDateInfo snapshot. Any value other than
        // REGULAR, including NOW and SCHEDULED, takes the else branch.
        if (infoWrapper?.selectedSendDateType == TransferSendDateType.REGULAR) {
            // In periodic mode the origin row uses the summary_origin_account label and
            // removeCountryCode = true. Each account row is added only when that account is
            // present.
            sendDateInfo.originAccount?.let { account ->
                val originAccountItem = createOriginAccountItem(
                    form = account,
                    label = stringLoader.getString(ResourceIds2.summary_origin_account),
                    labelFocusRequester = labelFocusRequester,
                    removeCountryCode = true
                )
                itemList.add(originAccountItem)
            }

            // Sets lineVisibility to true here. The destination row in the one-off branch keeps
            // the default of false.
            sendDateInfo.destinationAccount?.let { account ->
                val destinationAccountItem = createDestinationAccountSelectedItem(
                    form = account,
                    label = stringLoader.getString(ResourceIds2.account_destination_title),
                    lineVisibility = true,
                    removeCountryCode = true
                )
                itemList.add(destinationAccountItem)
            }

            // The amount row appears only when a destination amount model exists. Its label is the
            // periodicity amount label rather than an exchange-rate dependent one.
            sendDateInfo.destinationAmountModel?.let { model ->
                val rateItem = createRecipientAmountItem(
                    model = model,
                    label = stringLoader.getString(ResourceIds2.periodicity_amount_label)
                )
                itemList.add(rateItem)
            }

            // This row shows the periodic transfer type and is built only from fixed string
            // resources, so it has no data dependency.
            val sendType = SummaryItemBuilder().apply {
                setContent { modifier ->
                    val accessibilityInfo = AccessibilityBuilder().build()
                    FlameSummaryItem(
                        data = SummaryDataBuilder().apply {
                            setLabel(stringLoader.getString(ResourceIds2.periodicity_type_label).toAnnotatedString())
                            setDescription(stringLoader.getString(ResourceIds2.periodicity_type_left_description_label).toAnnotatedString())
                        }.build(),
                        modifier = modifier,
                        accessibilityInfo = accessibilityInfo,
                        elementIdentifier = "summary_type"
                    )
                }
            }.build()

            itemList.add(sendType)

            // The description comes from buildDateSummary, which in REGULAR mode delegates to
            // createPeriodicityItem. Only its subTitle is shown here.
            val periodicityItem = SummaryItemBuilder().apply {
                setContent { modifier ->
                    val accessibilityInfo = AccessibilityBuilder().build()
                    FlameSummaryItem(
                        data = SummaryDataBuilder().apply {
                            setLabel(stringLoader.getString(ResourceIds2.periodicity_time_label).toAnnotatedString())
                            setDescription(
                                buildDateSummary(sendDateInfo).subTitle.toAnnotatedString()
                            )
                        }.build(),
                        modifier = modifier,
                        accessibilityInfo = accessibilityInfo,
                        elementIdentifier = "summary_periodicity"
                    )
                }
            }.build()

            itemList.add(periodicityItem)

            // Shows regularStartDate in the DD7MM7YYYY format through formatDate. The value is
            // read from the store when the content lambda runs.
            val sendDateStartItem = SummaryItemBuilder().apply {
                setContent { modifier ->
                    val accessibilityInfo = AccessibilityBuilder().build()
                    FlameSummaryItem(
                        data = SummaryDataBuilder().apply {
                            setLabel(stringLoader.getString(ResourceIds2.periodicity_send_day_label).toAnnotatedString())
                            setDescription(formatDate(infoWrapper?.regularStartDate).toAnnotatedString())
                        }.build(),
                        modifier = modifier,
                        accessibilityInfo = accessibilityInfo,
                        elementIdentifier = "summary_date_start"
                    )
                }
            }.build()

            itemList.add(sendDateStartItem)

            val sendDateEndItem = SummaryItemBuilder().apply {
                // The line is hidden because this is the last row of the periodic branch. Only the
                // optional warning alert can follow it, and that alert hides its line as well.
                lineVisible = false
                setContent { modifier ->
                    val accessibilityInfo = AccessibilityBuilder().build()
                    FlameSummaryItem(
                        data = SummaryDataBuilder().apply {
                            setLabel(stringLoader.getString(ResourceIds2.periodicity_send_date_end_label).toAnnotatedString())
                            // With an end date, the max end date is formatted. Otherwise the
                            // "never" end-type text is shown. When hasEndDate() cannot be called
                            // because the wrapper is missing, the comparison with true fails and
                            // the "never" text is used.
                            val displayDate = if (infoWrapper?.hasEndDate() == true) {
                                formatDate(infoWrapper?.regularMaxEndDate)
                            } else {
                                stringLoader.getString(ResourceIds2.periodicity_end_type_never_send_description)
                            }
                            setDescription(displayDate.toAnnotatedString())

                        }.build(),
                        modifier = modifier,
                        accessibilityInfo = accessibilityInfo,
                        elementIdentifier = "summary_date_end"
                    )
                }
            }.build()

            itemList.add(sendDateEndItem)
        } else {
            // Built before any row so the send-type row's lambda can capture it. Its tag comes
            // from getAccountSubtitle, which is null for credit-card and savings origins.
            val sendTypeInfo = createSendTypeInfo()

            // One-off origin row: it uses a different label and keeps the full IBAN, since
            // removeCountryCode keeps its default of false.
            sendDateInfo.originAccount?.let { account ->
                val originAccountItem = createOriginAccountItem(
                    form = account,
                    label = stringLoader.getString(ResourceIds2.account_select_origin_title),
                    labelFocusRequester = labelFocusRequester
                )
                itemList.add(originAccountItem)
            }

            // The label resource is chosen by getAmountLabelRes from hasExchangeRate(). A missing
            // wrapper passes null to that call.
            sendDateInfo.destinationAmountModel?.let { model ->
                val rateItem = createRecipientAmountItem(
                    model = model,
                    label = stringLoader.getString(getAmountLabelRes(infoWrapper?.hasExchangeRate()))
                )
                itemList.add(rateItem)
            }

            // Unlike the periodic branch, this row shows both parts of the date summary: subTitle
            // as the description and description as additional info. For NOW the subtitle is the
            // send_today string; for SCHEDULED it is scheduledStartDate as DD7MM7YYYY.
            val transferDateItem = SummaryItemBuilder().apply {
                setContent { modifier ->
                    val accessibilityInfo = AccessibilityBuilder().build()
                    FlameSummaryItem(
                        data = with(
                            buildDateSummary(sendDateInfo)
                        ) {
                            SummaryDataBuilder().apply {
                                setLabel(stringLoader.getString(ResourceIds2.transfer_date_title).toAnnotatedString())
                                setDescription(subTitle.toAnnotatedString())
                                setAdditionalInfo(description?.toAnnotatedString())
                            }.build()
                        }, modifier = modifier,
                        accessibilityInfo = accessibilityInfo,
                        elementIdentifier = "summary_date"
                    )
                }
            }.build()

            itemList.add(transferDateItem)

            val sendTypeItem = SummaryItemBuilder().apply {
                setContent { modifier ->
                    val accessibilityInfo = AccessibilityBuilder().build()
                    FlameSummaryItem(
                        data = SummaryDataBuilder().apply {
                            setLabel(sendTypeInfo.title.toStringOrEmpty().toAnnotatedString())
                            setDescription(sendTypeInfo.description?.toAnnotatedString())
                            // Gives one text chip holding the tag when one exists, otherwise a
                            // null list. For example, a PERSONAL origin gets the personal popup
                            // description as its chip, while a SAVINGS origin gets no chip.
                            setInfoList(
                                sendTypeInfo.tag?.let {
                                    listOf(
                                        SummaryInfoItem.TextItem(
                                            text = it
                                        )
                                    )
                                }
                            )
                        }.build(),
                        modifier = modifier,
                        accessibilityInfo = accessibilityInfo,
                        elementIdentifier = "summary_send_type"
                    )
                }
            }.build()

            itemList.add(sendTypeItem)

            // In the one-off layout the destination row comes last, after the send-type row, and
            // keeps its separator line hidden by default.
            sendDateInfo.destinationAccount?.let { account ->
                val destinationAccountItem = createDestinationAccountSelectedItem(
                    form = account,
                    label = stringLoader.getString(ResourceIds2.account_destination_title)
                )
                itemList.add(destinationAccountItem)
            }
        }

        // Only CREDIT_CARD and SAVINGS origins produce info, and both set a title. The alert is
        // therefore appended in either layout for those account types.
        getAccountTypeInfo()?.let {
            it.title?.let { title ->
                itemList.add(createOptionalInfoTitle(it, title))
            }
        }

        // toList hands out a read-only copy, so later changes to the local mutable list cannot
        // reach the model.
        return SummaryDataModel(
            itemList = itemList.toList(),
            amount = summaryTotalAmount,
            labelRes = labelResourceId
        )
    }

    /**
     * Pairs the fixed send-date title and subtitle with a tag that depends on the account type.
     * This is the data source for the one-off send-type row.
     */
    private fun createSendTypeInfo(): SendMoneyOptionalInfoItem {
        return SendMoneyOptionalInfoItem(
            title = stringLoader.getString(ResourceIds2.switches_one_send_date_title),
            description = stringLoader.getString(ResourceIds2.switches_one_send_date_subtitle),
            tag = this.getAccountSubtitle()
        )
    }

    /**
     * A missing origin account, or an accountModelType that is not a PolandAccountModelType, falls
     * back to PERSONAL. PERSONAL and every other case yield null, which means no alert.
     */
    private fun getAccountTypeInfo(): SendMoneyOptionalInfoItem? {
        val accountModelType = (infoWrapper?.originAccount?.accountModelType as? PolandAccountModelType
            ?: PolandAccountModelType.PERSONAL)
        return when (accountModelType) {
            // The credit-card warning has only a title. With no description, the alert built from
            // it has no link text.
            PolandAccountModelType.CREDIT_CARD -> SendMoneyOptionalInfoItem(
                title = stringLoader.getString(ResourceIds2.warning_card_instant_switches),
                navigation = PolandWebViewNavigation.FEE_AND_CHARGES
            )

            // For savings the description becomes the alert's link text. Tapping it navigates to
            // the fee-and-charges web view.
            PolandAccountModelType.SAVINGS -> SendMoneyOptionalInfoItem(
                title = stringLoader.getString(ResourceIds2.save_account_send_now_title),
                description = stringLoader.getString(ResourceIds2.save_account_send_now_description),
                navigation = PolandWebViewNavigation.FEE_AND_CHARGES
            )

            else -> null
        }
    }

    /**
     * Renders the optional info as a warning FlameAlert with its dot and line hidden. The title is
     * passed in separately as text, while the link text, extra info and navigation target all come
     * from info.
     */
    private fun createOptionalInfoTitle(info: SendMoneyOptionalInfoItem, text: CharSequence): SummaryItem {
        return SummaryItemBuilder().apply {
            dotVisible = false
            lineVisible = false
            setContent {
                FlameAlert(
                    data = AlertDataBuilder().apply {
                        title = text.toAnnotatedString()
                        linkText = info.description?.toAnnotatedString()
                        extraInfo = info.extraInfo?.toAnnotatedString()
                    }.build(),
                    decoration = AlertDecoration.Warning,
                    interaction = AlertInteractionBuilder().apply {
                        // The link action navigates through the global navigator only when info
                        // carries a destination. Otherwise a tap does nothing.
                        linkAction = {
                            info.navigation?.let { destination ->
                                globalNavigator.goTo(
                                    destination
                                )
                            }
                        }
                    }.build()
                )
            }
        }.build()
    }

    /**
     * Exactly one of the plain description and the figures model is shown. Plain text appears when
     * hasExchangeRate() is false, figures when it is true. With no stored wrapper, both
     * comparisons fail and neither is shown.
     */
    private fun createRecipientAmountItem(model: AmountModel, label: CharSequence): SummaryItem {
        return SummaryItemBuilder().apply {
            setContent { modifier ->
                val accessibilityInfo = AccessibilityBuilder().build()
                val itemDecoration = SummaryItemDecorationBuilder().apply {
                    // Amounts use spaces for thousands and a comma for decimals, so 1234.5
                    // displays as 1 234,5.
                    digitSeparators = FiguresDecoration.DigitSeparators.SPACE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS
                }.build()
                val dataModel = SummaryDataBuilder().apply {
                    setLabel(label.toAnnotatedString())
                    // The number format comes from typeFormatForCode of the wrapper's
                    // sendDateType, with TypeFormat.DEFAULT when the wrapper is absent. The
                    // currency is shown as text and is not scaled.
                    setDescription(
                        model.toComposeAmountText(
                            numberType = infoWrapper?.let { typeFormatForCode(it.sendDateType) }
                                ?: TypeFormat.DEFAULT,
                            currency = CurrencyFormat.TEXT,
                            typeScale = TypeScale.NO_SCALED
                        ).toAnnotatedString().takeIf {
                            infoWrapper?.hasExchangeRate() == false
                        }
                    )
                    setAmountFigures(
                        if (infoWrapper?.hasExchangeRate() == true) model.toFiguresModel() else null
                    )
                    // The user's note takes precedence. Without one, the generic operative amount
                    // title is shown instead.
                    setAdditionalInfo(
                        (infoWrapper?.note
                            ?: stringLoader.getString(ResourceIds2.operative_amount_title)).toAnnotatedString()
                    )
                    // Missing values are replaced before the call: the exchange type becomes
                    // NO_EXCHANGE, and an absent account currency code becomes the empty string.
                    setInfoList(
                        getExchangeRateSummary(
                            exchangeRateType = infoWrapper?.exchangeRateType
                                ?: ExchangeRateTypeModel.NO_EXCHANGE,
                            buyRate = infoWrapper?.buyRate,
                            sellRate = infoWrapper?.sellRate,
                            originAmountModel = infoWrapper?.originAmountModel,
                            destinationCurrencyCode = infoWrapper?.destinationAccount?.currencyCode
                                ?: "",
                            originCurrencyCode = infoWrapper?.originAccount?.currencyCode
                                ?: ""
                        )
                    )
                }.build()
                FlameSummaryItem(
                    data = dataModel,
                    modifier = modifier,
                    accessibilityInfo = accessibilityInfo,
                    itemDecoration = itemDecoration,
                    elementIdentifier = "summary_amount"
                )
            }
        }.build()
    }

    /**
     * lineVisibility and removeCountryCode default to false, and the periodic branch is the only
     * caller that sets both to true.
     */
    private fun createDestinationAccountSelectedItem(
        form: SendMoneyAccountModel,
        label: CharSequence,
        lineVisibility: Boolean = false,
        removeCountryCode: Boolean = false
    ): SummaryItem {
        return SummaryItemBuilder().apply {
            lineVisible = lineVisibility
            setContent { modifier ->
                val accessibilityInfo = AccessibilityBuilder().apply {
                    // The spoken description is built from the same concatenated IBAN as the
                    // visible text. For example, country "PL", check digits "12" and BBAN "3456"
                    // give "PL123456". A null BBAN contributes nothing.
                    additionalInfoContentDescription = getIbanContentDescription(
                        form.iban.countryCode + form.iban.checkDigits + (form.iban.codBban ?: ""),
                        stringLoader
                    )
                }.build()
                // The destination row carries a lock icon together with the locked-destinations
                // note.
                val icon = SummaryInfoItem.ImageItem(
                    icon = FlameImage.Drawable(DrawableIds.ic_icons_lock),
                    text = stringLoader.getString(ResourceIds2.transfer_account_locked_destinations_note).toString()
                )
                FlameSummaryItem(
                    data = SummaryDataBuilder().apply {
                        setLabel(label.toAnnotatedString())
                        setText(accountDecorator.getAccountDisplayName(form).toAnnotatedString())
                        setDescription(form.holder?.toAnnotatedString())
                        // When removeCountryCode is set, Poland's country code is passed to
                        // formatIban as its second argument. Otherwise that argument is null.
                        setAdditionalInfo(
                            ibanFormatter.formatIban(
                                form.iban.countryCode + form.iban.checkDigits + (form.iban.codBban ?: ""),
                                if (removeCountryCode) IbanConstants.Countries.POLAND.code else null
                            ).toAnnotatedString()
                        )
                        setInfoList(listOf(icon))
                    }.build(),
                    modifier = modifier,
                    accessibilityInfo = accessibilityInfo,
                    elementIdentifier = "summary_destination"
                )
            }
        }.build()
    }

    /**
     * Differs from the destination row in three ways: it receives the label focus requester,
     * applies the space/comma digit decoration, and uses a different icon with the same note.
     */
    private fun createOriginAccountItem(
        form: SendMoneyAccountModel,
        label: CharSequence,
        labelFocusRequester: FocusRequester,
        removeCountryCode: Boolean = false
    ): SummaryItem {
        return SummaryItemBuilder().apply {
            setContent { modifier ->
                val accessibilityInfo = AccessibilityBuilder().apply {
                    // The focus requester comes from the caller, so the summary screen can move
                    // accessibility focus to this row's label.
                    this.labelFocusRequester = labelFocusRequester
                    additionalInfoContentDescription = getIbanContentDescription(
                        form.iban.countryCode + form.iban.checkDigits + (form.iban.codBban ?: ""),
                        stringLoader
                    )
                }.build()
                val itemDecoration = SummaryItemDecorationBuilder().apply {
                    digitSeparators = FiguresDecoration.DigitSeparators.SPACE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS
                }.build()
                FlameSummaryItem(
                    data = SummaryDataBuilder().apply {
                        setLabel(label.toAnnotatedString())
                        setText(accountDecorator.getAccountDisplayName(form).toAnnotatedString())
                        setDescription(form.holder?.toAnnotatedString())
                        setAdditionalInfo(
                            ibanFormatter.formatIban(
                                form.iban.countryCode + form.iban.checkDigits + (form.iban.codBban ?: ""),
                                if (removeCountryCode) {
                                    IbanConstants.Countries.POLAND.code
                                } else {
                                    null
                                }
                            ).toAnnotatedString()
                        )
                        setInfoList(
                            listOf(
                                SummaryInfoItem.ImageItem(
                                    icon = FlameImage.Drawable(UiDrawableIds.ic_square_d),
                                    text = stringLoader.getString(ResourceIds2.transfer_account_locked_destinations_note).toString()
                                )
                            )
                        )
                    }.build(),
                    modifier = modifier,
                    accessibilityInfo = accessibilityInfo,
                    itemDecoration = itemDecoration,
                    elementIdentifier = "summary_origin"
                )
            }
        }.build()
    }

    /**
     * Every date on this screen goes through here, or through formatCalendar directly, with the
     * DD7MM7YYYY format and the localized string loader. The calendar is passed on as given,
     * including null.
     */
    private fun formatDate(calendar: Calendar?): String {
        return timeManager.formatCalendar(calendar, TimeFormat.DD7MM7YYYY, stringLoader)
    }

    /**
     * Origins that are missing or not PolandAccountModelType default to PERSONAL and get the
     * personal popup description. Unknown types get the same text through else, and CREDIT_CARD
     * and SAVINGS get null.
     */
    private fun getAccountSubtitle(): CharSequence? {
        val accountType = (infoWrapper?.originAccount?.accountModelType as? PolandAccountModelType
            ?: PolandAccountModelType.PERSONAL)
        return when (accountType) {
            PolandAccountModelType.PERSONAL -> stringLoader.getString(ResourceIds2.poland_personal_popup_description)
            PolandAccountModelType.CREDIT_CARD -> null
            PolandAccountModelType.SAVINGS -> null
            else -> stringLoader.getString(ResourceIds2.poland_personal_popup_description)
        }
    }

    /**
     * Maps the send-date type to a SendDateInfo. For REGULAR, the periodicity, start date, max end
     * date and the hasEndDate() result are read from the store rather than from request.
     */
    private fun buildDateSummary(
        request: SwitchesOneInfoWrapper
    ) =
        when (request.selectedSendDateType) {
            // SendDateInfo is constructed from the send_today string alone here and for SCHEDULED;
            // only those two cases build it directly.
            TransferSendDateType.NOW -> SendDateInfo(stringLoader.getString(ResourceIds2.send_today))
            TransferSendDateType.SCHEDULED -> SendDateInfo(
                timeManager.formatCalendar(
                    request.scheduledStartDate,
                    TimeFormat.DD7MM7YYYY,
                    stringLoader
                )
            )

            TransferSendDateType.REGULAR -> createPeriodicityItem(
                periodicityType = infoWrapper?.periodicity,
                startDate = infoWrapper?.regularStartDate,
                maxEndDate = infoWrapper?.regularMaxEndDate,
                doesNotHaveMax = infoWrapper?.hasEndDate()
            )
        }

    companion object {
        // Reads and writes the value in the shared store, keyed by the class name.
        private class SwitchesInfoWrapperDelegate<T : Any>(
            private val clazz: Class<T>
        ) : ReadWriteProperty<StoreHolder, T?> {

            /**
             * The lookup key is the canonical name. It falls back to the binary name for classes
             * without one, such as local or anonymous classes. The cast is unchecked, so a value
             * of another type stored under this key fails only where it is used.
             */
            override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T? {
                return thisRef.store[clazz.canonicalName ?: clazz.name] as T?
            }

            override fun setValue(
                thisRef: StoreHolder,
                property: KProperty<*>,
                value: T?
            ) {
                // Writes under the same key that getValue reads, so a value stored here is the one
                // the next read returns. Null is passed through to put unchanged.
                thisRef.store.put(clazz.canonicalName ?: clazz.name, value)
            }
        }

    }
}
