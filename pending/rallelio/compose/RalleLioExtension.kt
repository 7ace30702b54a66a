package rallelio.compose

import accessibility.color
import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import app.bills.state.PaymentOption
import app.cards.model.CreditCardModel
import app.common.view.toAmountText
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import app.figures.SummaryItem
import app.footer.FooterOperativeListItem
import app.resources.StringIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import cards.ui.mapping.CardViews
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.flame.components.view.v2.list.summarylist.SummaryListItem
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.text.stringloader.StringLoader.getString
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import currency.format.defaultCurrencyFormat
import java.math.BigDecimal
import payment.selection.RalleLioSharedState
import payment.selection.ChangePaymentSelectionState
import payment.selection.PaymentMethodType
import ui.resources2.DrawableIds

/**
 * Convert the [PaymentOption] model into a [PaymentMethodType] used to change the
 * bottom sheet state for the specific [PaymentMethodType].
 */
internal fun PaymentOption.toPaymentMethodState(): PaymentMethodType {
    // MonthlyPayment maps to Idle, not to a monthly-specific type. Any PaymentOption subtype other
    // than these three throws IllegalArgumentException.
    return when (this) {
        is PaymentOption.MonthlyPayment -> PaymentMethodType.Idle
        is PaymentOption.DeferredPayment -> PaymentMethodType.Deferred
        is PaymentOption.FixedFee -> PaymentMethodType.FixedFeePayment
        else -> throw IllegalArgumentException()
    }
}

/**
 * The state for change payment method depends on the current selected payment method
 * by the user, saved into [selectedPaymentMethodModel] and the model of the payment methods
 * available. In this function, the [PaymentOption] is selected according to the specific
 * [PaymentMethodType.id] received in the selection state. In each case, if the state
 * is valid the selected payment method option is returned. Otherwise the available option
 * is become one to use.
 */
internal fun ChangePaymentSelectionState.selectPaymentMethod(id: String): PaymentOption {
    // The ids "1", "2" and "3" select the monthly, deferred and fixed fee options. Any other id
    // throws IllegalArgumentException, so callers must pass only these three.
    return when (id) {
        "1" -> {
            // The user's current selection is reused only if it is a MonthlyPayment. A selection
            // of another type is ignored for this id, and the state's monthly option is returned
            // instead.
            when (selectedPaymentMethodModel) {
                is PaymentOption.MonthlyPayment -> selectedPaymentMethodModel
                else -> null
            } ?: monthlyPaymentMethodOption
        }
        "2" -> {
            // The same rule as for "1": a current DeferredPayment selection is kept, and anything
            // else falls back to deferredPaymentMethodOption.
            when (selectedPaymentMethodModel) {
                is PaymentOption.DeferredPayment ->  selectedPaymentMethodModel
                else -> null
            } ?: deferredPaymentMethodOption
        }
        "3" -> {
            // The same rule again: only a FixedFee selection is kept, and anything else falls back
            // to fixedFeePaymentMethodOption.
            when (selectedPaymentMethodModel) {
                is PaymentOption.FixedFee ->  selectedPaymentMethodModel
                else -> null
            } ?: fixedFeePaymentMethodOption
        }
        else -> throw IllegalArgumentException()
    }
}

// Flame changes

@Composable
fun RalleLioSharedState.toFlameOperativeSummaryItems(focusRequester: FocusRequester? = null): List<SummaryListItem> {
    // Any card that is not a CreditCardModel becomes null. The alias then falls back to an empty
    // description, the PAN content description becomes null, and maskPan receives null.
    val card = selectedCard as? CreditCardModel
    return listOf(
        SummaryItemBuilder().apply {
            // The same tag is set on the builder and passed to the item below. The other rows
            // follow the same pattern, so keep each pair identical.
            setTag("summaryList_card")
            setContent {
                FlameSummaryItem(
                    data = SummaryDataBuilder()
                        .setLabel(getString(resId = ResourceIds.summaryCardLabel))
                        .setDescription((card?.alias ?: "").plainToAnnotatedString())
                        .setInfoList(
                            listOf(
                                SummaryItem.StyledTextItem(
                                    value = CardViews.maskPan(card).plainToAnnotatedString(),
                                    textStyle = { FlameComposeTextStyle.bodyMediumRegular(true) },
                                    contentDescription = card?.pan?.takeLast(4)?.let {
                                        getString(
                                            ResourceIds.summaryCardPanContentDescription,
                                            arrayOf(StringReplacement.value().setValue(it))
                                        ).toString()
                                    }
                                )
                            )
                        )
                        .build(),
                    modifier = it,
                    accessibility = AccessibilityBuilder()
                        .setLabelFocusRequester(focusRequester)
                        .build(),
                    tag = "summaryList_card"
                )
            }
        }.build(),
        SummaryItemBuilder().apply {
            setTag("summaryList_previousPayment")
            setContent {
                FlameSummaryItem(
                    data = SummaryDataBuilder()
                        .setLabel(getString(resId = ResourceIds.summaryPreviousPaymentLabel))
                        .setDescription(olderPaymentMethod.toPaymentMethodDisplayValue(doInUpperCase = true))
                        .build(),
                    modifier = it,
                    accessibility = AccessibilityBuilder()
                        .build(),
                    tag = "summaryList_previousPayment"
                )
            }
        }.build(),
        SummaryItemBuilder().apply {
            setTag("summaryList_newPayment")
            setContent {
                FlameSummaryItem(
                    data = SummaryDataBuilder()
                        .setLabel(getString(resId = ResourceIds.summaryNewPaymentLabel))
                        .setDescription(selectedPaymentMethod.toPaymentMethodDisplayValue(doInUpperCase = true))
                        .build(),
                    modifier = it,
                    accessibility = AccessibilityBuilder()
                        .build(),
                    tag = "summaryList_newPayment"
                )
            }
        }.build(),
        SummaryItemBuilder().apply {
            setTag("summaryList_changeDate")
            setContent {
                FlameSummaryItem(
                    data = SummaryDataBuilder()
                        .setLabel(getString(resId = ResourceIds.summaryChangeDateLabel))
                        .setDescription(getString(resId = ResourceIds.summaryChangeDateDescription).toAnnotatedString())
                        .setAdditionalText(getString(resId = ResourceIds.summaryChangeDateAdditionalText).toAnnotatedString())
                        .build(),
                    modifier = it,
                    accessibility = AccessibilityBuilder()
                        .setTalkBack("${getString(resId = ResourceIds.summaryChangeDateLabel)}. ${getString(resId = ResourceIds.summaryChangeDateDescription)} ${getString(resId = ResourceIds.summaryChangeDateAdditionalText)}")
                        .build(),
                    tag = "summaryList_changeDate"
                )
            }
        }.build(),
    )
}

/**
 * All three footer entries are enabled and share the same bold, secondary-highlight label style.
 * Only the icon and the label text differ.
 */
@Composable
fun getOperativeFooterItems(): List<FooterOperativeListItem> {
    return listOf(
        FooterOperativeListItem(
            leftIcon = FlameImage.Resource(StringIds.operativeFooterFirstItemIcon),
            isEnabled = true,
            label = getString(resId = ResourceIds.operativeFooterFirstItemLabel).toAnnotatedString(),
            labelStyle = { color(FlameComposeTextStyle.bodyMediumBold(true), FlameConfigState.config.brand().secondaryHighlight) },
        ),
        FooterOperativeListItem(
            leftIcon = FlameImage.Resource(DrawableIds.operativeFooterSecondItemIcon),
            isEnabled = true,
            label = getString(resId = ResourceIds.operativeFooterSecondItemLabel).toAnnotatedString(),
            labelStyle = { color(FlameComposeTextStyle.bodyMediumBold(true), FlameConfigState.config.brand().secondaryHighlight) },
        ),
        FooterOperativeListItem(
            leftIcon = FlameImage.Resource(DrawableIds.operativeFooterThirdItemIcon),
            isEnabled = true,
            label = getString(resId = ResourceIds.operativeFooterThirdItemLabel).toAnnotatedString(),
            labelStyle = { color(FlameComposeTextStyle.bodyMediumBold(true), FlameConfigState.config.brand().secondaryHighlight) }
        ),
    )
}

/**
 * The current bottom sheet description in Compose changes according to its [PaymentMethodType].
 * The function returns a non null [AnnotatedString] with the text displayed in the bottom sheet
 * or case the current [PaymentMethodType] is not a known model, an empty [AnnotatedString].
 */
@Composable
internal fun ChangePaymentSelectionState.toBottomSheetDescription(): AnnotatedString {
    // Info types and selection types share one description. FixedFeeInfo and FixedFeePayment both
    // use the fixed fee text, and DeferredInfo and Deferred both use the deferred text. Any other
    // state, Idle included, gives an empty AnnotatedString.
    return when (bottomSheetInfo) {
        is PaymentMethodType.MonthlyInfo -> {
            // The explicit cast is needed because bottomSheetInfo is read as a property, so the
            // is-check above does not smart-cast it inside the branch.
            getString((bottomSheetInfo as PaymentMethodType.MonthlyInfo).descriptionResource)
        }
        is PaymentMethodType.FixedFeeInfo, PaymentMethodType.FixedFeePayment -> {
            toFixedFeeInfoDescription()
        }
        is PaymentMethodType.DeferredInfo, PaymentMethodType.Deferred -> {
            toDeferredInfoDescription()
        }
        else -> AnnotatedString("")
    }
}

/**
 * In the bottom sheet there are different models for [PaymentOption]. [PaymentMethodType]
 * is in charge of change the state of the bottom sheet when it is shown. In some cased,
 * an amount model is used in the bottom sheet to display the payment method text option.
 * To display it in the view, the amount model needs to be formatter according with the
 * specific configuration to obtain the [CharSequence] format expected by the view.
 */
@Composable
private fun ChangePaymentSelectionState.toFixedFeeInfoDescription(): AnnotatedString {
    val description = fixedFeePaymentMethodOption?.minAmortAmount

    // When bottomSheetInfo is null, resource id 0 is passed. When the fixed fee option or its
    // minAmortAmount is null, the placeholder gets null text. The amount is formatted without
    // decimals and without a currency symbol.
    return getString(
        bottomSheetInfo?.descriptionResource ?: 0,
        arrayOf(StringReplacement.value().setValue(description?.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.NO_CURRENCY)))
    )
}

/**
 * In the bottom sheet there are different models for [PaymentOption]. [PaymentMethodType]
 * is in charge of change the state of the bottom sheet when it is shown. In some cased,
 * an amount model is used in the bottom sheet to display the payment method text option.
 * To display it in the view, the amount model needs to be formatter according with the
 * specific configuration to obtain the [CharSequence] format expected by the view.
 */
@Composable
private fun ChangePaymentSelectionState.toDeferredInfoDescription(): AnnotatedString {
    val firstDescription = deferredPaymentMethodOption?.start
    val secondDescription = deferredPaymentMethodOption?.minAmortAmount

    // The number placeholder takes the deferred start, and the value placeholder takes
    // minAmortAmount. Both are formatted without decimals or currency, and both receive null text
    // when deferredPaymentMethodOption is null.
    return getString(
        bottomSheetInfo?.descriptionResource ?: 0,
        arrayOf(StringReplacement.number().setValue(firstDescription?.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.NO_CURRENCY)),
        StringReplacement.value().setValue(secondDescription?.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.NO_CURRENCY))),
    )
}

/**
 * Loads the amount text of the current bottom sheet state with the given [amount] and the
 * minimum amort amount of the deferred payment option.
 */
fun LocalizedStrings.getDeferredAmountText(amount: AmountModel, state: ChangePaymentSelectionState): CharSequence {
    val minAmortAmount = state.deferredPaymentMethodOption?.minAmortAmount
    // Here the amount has no currency, but minAmortAmount uses defaultCurrencyFormat(). In
    // getDeferredAmountSecondaryText both have no currency. Keep this difference in mind when
    // changing either one.
    return getText(
        state.bottomSheetInfo?.amountTextResource ?: 0,
        com.calnono.one.strings.StringReplacement.forNumber().withText(amount.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.NO_CURRENCY)),
        com.calnono.one.strings.StringReplacement.forValue().withText(minAmortAmount?.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = defaultCurrencyFormat()))
    )
}

/**
 * Loads the secondary amount text of the current bottom sheet state with the given [amount] and
 * the minimum amort amount of the deferred payment option, both without currency.
 */
fun LocalizedStrings.getDeferredAmountSecondaryText(amount: AmountModel, state: ChangePaymentSelectionState): CharSequence {
    val minAmortAmount = state.deferredPaymentMethodOption?.minAmortAmount
    // This uses secondaryAmountTextResource instead of amountTextResource, and falls back to 0
    // when bottomSheetInfo is null.
    return getText(
        state.bottomSheetInfo?.secondaryAmountTextResource ?: 0,
        com.calnono.one.strings.StringReplacement.forNumber().withText(amount.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.NO_CURRENCY)),
        com.calnono.one.strings.StringReplacement.forValue().withText(minAmortAmount?.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.NO_CURRENCY))
    )
}

/**
 * Loads the amount text of the current bottom sheet state with the given [amount].
 */
fun LocalizedStrings.getAmountText(amount: AmountModel, state: ChangePaymentSelectionState): CharSequence {
    // There is only one placeholder: the given amount, with no decimals and in the default
    // currency format.
    return getText(
        state.bottomSheetInfo?.amountTextResource ?: 0,
        com.calnono.one.strings.StringReplacement.forValue().withText(amount.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = defaultCurrencyFormat()))
    )
}

/**
 * Loads the secondary amount text of the current bottom sheet state with the given [amount].
 */
fun LocalizedStrings.getAmountSecondaryText(amount: AmountModel, state: ChangePaymentSelectionState): CharSequence {
    // This matches getAmountText but reads secondaryAmountTextResource.
    return getText(
        state.bottomSheetInfo?.secondaryAmountTextResource ?: 0,
        com.calnono.one.strings.StringReplacement.forValue().withText(amount.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = defaultCurrencyFormat()))
    )
}

/**
 * [AmountModel] is directly comparable and as it is done with a regular integer value.
 * In some cases, a different behavior is released when the amount model value is equals to zero.
 * For this purpose, the function below sets a [null] value in case the amount has a value equals
 * to zero and keeps the amount model available for the valid amounts, different from zero.
 */
fun AmountModel.nullIfZeroAmount(): AmountModel? {
    // compareTo is used instead of equals because BigDecimal.equals also compares scale: 0.00
    // equals 0 is false, but 0.00 compareTo 0 is 0. So both 0 and 0.00 give null here, and any
    // non-zero value, negative included, returns this same model.
    return this.takeIf { it.value.compareTo(BigDecimal.ZERO) != 0 }
}

/**
 * The payment method displayed value when the option selected is [DeferredPayment] requires the
 * value and the minimum amort amount to be inserted there. In this case, the models are formatted
 * using the value loaded from translations and inserted in the resource.
 * In Compose the returned value is an [AnnotatedString] to be appended in text components.
 * The function returns an empty text in case the [DeferredPayment.value] is not defined.
 */
@Composable
private fun PaymentOption.DeferredPayment.toDeferredPaymentMethodDisplayValue(doInUpperCase: Boolean = false): AnnotatedString {
    // The deferred value is inserted without currency and minAmortAmount with the currency symbol.
    // doInUpperCase only switches between the two resource ids. A null value gives empty text, and
    // a null minAmortAmount gives a null replacement.
    return value?.let {
        getString(
            resId = if (doInUpperCase) ResourceIds.deferredPaymentMethodUpperCaseValue else ResourceIds.deferredPaymentMethodValue,
            arrayOf(StringReplacement.number().setValue(it.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.NO_CURRENCY)),
            StringReplacement.value().setValue(minAmortAmount?.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.SYMBOL)))
        )
    } ?: AnnotatedString("")
}

/**
 * The payment method content description when the option selected is [DeferredPayment] requires the
 * value and the minimum amort amount to be inserted there. In this case, the models are formatted
 * using the value loaded from translations and inserted in the resource.
 * In Compose the returned value is an [AnnotatedString] to be appended in text components.
 * The function returns an empty text in case the [DeferredPayment.value] is not defined.
 */
@Composable
private fun PaymentOption.DeferredPayment.toDeferredPaymentMethodContentDescriptionValue(): AnnotatedString {
    // This uses the same replacements as the display value, but always with the content
    // description resource and never the upper-case one.
    return value?.let {
        getString(
            resId = ResourceIds.deferredPaymentMethodContentDescription,
            arrayOf(StringReplacement.number().setValue(it.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.NO_CURRENCY)),
            StringReplacement.value().setValue(minAmortAmount?.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.SYMBOL)))
        )
    } ?: AnnotatedString("")
}


/**
 * The payment method displayed value when the option selected is [FixedFee] requires the
 * amount to be inserted there. In this case, the model is formatter using the value
 * loaded from translations and inserted in the resource. The result is return as a [CharSequence]
 * to the view.
 * In Compose the returned value is an [AnnotatedString] to be appended in text components.
 * The function returns an empty text in case the [FixedFee.value] is not defined between the
 * available options.
 */
@Composable
private fun PaymentOption.FixedFee.getFixedFeePaymentMethodDisplayValue(): AnnotatedString {
    // When value is null, no string is loaded and empty text is returned.
    return value?.toAmountText(typeFormat = TypeFormat.WITHOUT_DECIMAL, currencyFormat = CurrencyFormat.SYMBOL)?.let {
        getString(ResourceIds.fixedFeePaymentMethodValue, arrayOf(StringReplacement.value().setValue(it)))
    } ?: AnnotatedString("")
}

/**
 * In the Card Detail screen the single detail for the payment is displayed indicating the
 * [PaymentOption] selected at this time. According to which option, the display value
 * is selected following the model received for the specific one and its formatter if needed.
 * The input parameter [doInUpperCase] is ised to display or not the text which describes the
 * [DeferredPayment] payment method option in upper case or not.
 */
@Composable
internal fun PaymentOption.toPaymentMethodDisplayValue(doInUpperCase: Boolean = false): AnnotatedString {
    // doInUpperCase only affects DeferredPayment; MonthlyPayment and FixedFee ignore it. Any other
    // subtype throws, and this also throws for the summary rows that call it.
    return when (this) {
        is PaymentOption.MonthlyPayment -> getString(ResourceIds.monthlyPaymentMethodValue)
        is PaymentOption.DeferredPayment -> this.toDeferredPaymentMethodDisplayValue(doInUpperCase)
        is PaymentOption.FixedFee -> this.getFixedFeePaymentMethodDisplayValue()
        else -> throw IllegalArgumentException()
    }
}

/**
 * In the Card Detail screen the single detail for the payment is displayed indicating the
 * [PaymentOption] selected at this time. According to which option, the content description
 * is selected following the model received for the specific one and its formatter if needed.
 */
@Composable
internal fun PaymentOption.toPaymentMethodContentDescriptionValue(): String? {
    // MonthlyPayment has no content description. FixedFee reuses its display text, and
    // DeferredPayment uses its own description resource.
    return when (this) {
        is PaymentOption.MonthlyPayment -> null
        is PaymentOption.DeferredPayment -> this.toDeferredPaymentMethodContentDescriptionValue().toString()
        is PaymentOption.FixedFee -> this.getFixedFeePaymentMethodDisplayValue().toString()
        else -> throw IllegalArgumentException()
    }
}
