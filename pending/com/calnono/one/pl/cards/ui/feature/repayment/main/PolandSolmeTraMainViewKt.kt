/*
 * Shows the repayment form screen in Compose: either a skeleton placeholder, or a scrollable form
 * with a next button laid over its bottom edge. One RepaymentViewDataModel drives everything. Its
 * flags decide which alerts, cards and inputs appear, and its callbacks are passed straight to the
 * components, so user actions flow back out through the model. From top to bottom the form shows
 * an optional info alert, then the card, the account, the repayment type with its amount, an
 * optional custom amount input, an optional not-enough-funds warning and the date input. The only
 * state held here is the scroll position; everything else comes from the model on each
 * recomposition.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import amountformat.formatAmount
import analyticsui.LocalAnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import cardview.CardAction.ButtonSpec
import app.ui.card.CardVerticalSimple
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputData
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.one.pl.cards.ui.feature.repayment.tracker.PolandCreditSolmeTraTag
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import currencymapping.toCurrencyData
import app.currency.AmountFormatter
import inputformat.SeparatorConfig
import cards.repayment.RepaymentViewDataModel
import repaymentui.SolmeTraSkeletonView
import repaymentui.primaryAmountStyle
import repaymentui.secondaryAmountStyle
import resources.R
import accessibility.toAnnotatedString
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle
import app.validation.getFlameInputValidationBehaviours
import java.util.Calendar

/**
 * When showSkeleton is true only the skeleton is drawn and repaymentData is not read at all, so
 * the model may still hold placeholder values while loading.
 */
@Composable
fun PolandSolmeTraMainView(
    theme: FlameTheme,
    showSkeleton: Boolean,
    repaymentData: RepaymentViewDataModel,
) {
    when {
        showSkeleton -> SolmeTraSkeletonView()
        else -> MainView(theme, repaymentData)
    }
}

@Composable
private fun MainView(theme: FlameTheme, repaymentData: RepaymentViewDataModel) {
    // The horizontal padding is applied to the Box, so the scrolling form and the next button
    // share the same 16dp side margins.
    val modifier = Modifier.padding(horizontal = 16.dp)
    // Box children overlap rather than stack, so the form and the button occupy the same area and
    // the button is positioned with its own align modifier.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        RepaymentDataView(
            theme = theme,
            repaymentData = repaymentData,
        )
        // Placed after the form in the Box, so it is drawn on top of the form's lower part, 16dp
        // above the bottom edge.
        RepaymentNextButtonView(
            repaymentData,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp)
        )
    }
}

@Composable
private fun RepaymentDataView(
    theme: FlameTheme,
    repaymentData: RepaymentViewDataModel,
) {
    // May be null; the warning below is still shown without a tracker, only the analytics event is
    // skipped.
    val analyticsTracker = LocalAnalyticsTracker.current
    // Remembered, so the scroll position survives recompositions caused by model changes such as
    // typing an amount.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The alert stays visible as long as the flag is true; closing it only calls the model
        // callback, so the model must clear showRepaymentAlert for it to disappear.
        if (repaymentData.showRepaymentAlert) {
            val data = AlertDataBuilder().apply {
                setText(StringLoader.getString(R.string.repayment_alert_title))
                setExtraInfo(StringLoader.getString(R.string.repayment_alert_text))
            }.build()

            val interaction = AlertInteractionBuilder().apply {
                setCloseAction(repaymentData.onCloseRepaymentAlertClicked)
            }.build()

            val decoration = AlertDecoration.Info

            val accessibilityItems = AlertAccessibilityBuilder().apply {
                setContentDescriptionText(StringLoader.getString(R.string.alert_close_description).toString())
            }.build()

            FlameAlert(
                data = data,
                decoration = decoration,
                interaction = interaction,
                accessibilityItems = accessibilityItems
            )
        }

        // The first section title uses 27dp top padding and every later section title uses 18dp.
        CardTitleView(text = StringLoader.getString(R.string.repayment_card_section_title).toString(), topPadding = 27)

        // The subtitle is built by substituting the card number into a string resource, whereas
        // the account card below uses its number as is.
        VerticalCardView(
            title = repaymentData.cardData.name.toAnnotatedString(),
            subtitle = StringLoader.getString(
                R.string.repayment_card_subtitle,
                arrayOf(StringReplacement.value().setValue(repaymentData.cardData.number))
            ),
            value = StringLoader.getString(R.string.repayment_card_value_label).toString(),
            extra = formatAmount(repaymentData.cardData.amount, primaryAmountStyle(), secondaryAmountStyle()),
            onClick = repaymentData.onCardClicked,
        )

        CardTitleView(text = StringLoader.getString(R.string.repayment_account_section_title).toString(), topPadding = 18)

        VerticalCardView(
            title = repaymentData.accountData.name.toAnnotatedString(),
            subtitle = repaymentData.accountData.number.toAnnotatedString(),
            value = StringLoader.getString(R.string.repayment_account_value_label).toString(),
            extra = formatAmount(repaymentData.accountData.balance, primaryAmountStyle(), secondaryAmountStyle()),
            onClick = if (repaymentData.accountData.isActionAvailable) repaymentData.onAccountClicked else null,
        )

        CardTitleView(text = StringLoader.getString(R.string.repayment_type_section_title).toString(), topPadding = 18)

        // The title is the string resource tied to whichever repayment type is currently selected.
        val repaymentTypeName = StringLoader.getString(repaymentData.amountSelection.type.typeNameRes)
        // Any non-custom type shows its fixed amount under the amount title; the custom type gets
        // a different label because its amount is entered below instead.
        val amountLabel = StringLoader.getString(
            if (repaymentData.amountSelection.type != RepaymentType.CUSTOM) R.string.repayment_amount_title
            else R.string.repayment_custom_amount_label
        ).toString()
        // A custom amount is typed into the input below instead of being shown on the card
        val amountText = if (repaymentData.amountSelection.type != RepaymentType.CUSTOM) {
            formatAmount(repaymentData.amountSelection.amountField.value, primaryAmountStyle(), secondaryAmountStyle())
        } else {
            "".toAnnotatedString()
        }

        VerticalCardView(
            title = repaymentTypeName,
            value = amountLabel,
            extra = amountText,
            onClick = repaymentData.onRepaymentTypeClicked,
        )

        // The amount input appears only for the custom type, so switching to a fixed type removes
        // it from the form.
        if (repaymentData.amountSelection.type == RepaymentType.CUSTOM) {
            TextInputView(repaymentData)
        }

        if (repaymentData.showWarning) {
            // The event is reported against the home page type, with the event's content sent as
            // the alert_message parameter.
            if (analyticsTracker != null) {
                val pageType = PolandCreditSolmeTraTag.Home.HOME.pageType
                val event = PolandCreditSolmeTraTag.Home.Event.WARNING_NOT_ENOUGH_FUNDS
                analyticsTracker.trackEvent(pageType, event.eventName, mapOf("alert_message" to event.content))
            }
            // Closing the warning calls a model callback; the warning remains until the model
            // clears showWarning.
            NotEnoughFundsWarningView(repaymentData.onCloseNotEnoughFundsClicked)
        }

        DateView(
            theme = theme,
            calendar = repaymentData.repaymentDate,
            onDateSelected = repaymentData.onDateSelected,
        )

        // Keeps empty space at the end of the scrolling column so the date input can scroll clear
        // of the next button drawn over the bottom of the Box.
        Spacer(Modifier.height(80.dp))
    }
}

/**
 * Builds a warning-styled alert whose close action is the given callback; the small side and top
 * padding separate it from the cards above.
 */
@Composable
private fun NotEnoughFundsWarningView(onClose: () -> Unit) {

    val data = AlertDataBuilder().apply {
        setText(StringLoader.getString(R.string.repayment_not_enough_funds_title))
        setExtraInfo(StringLoader.getString(R.string.repayment_not_enough_funds_text))
    }.build()

    val decoration = AlertDecoration.Warning

    val interaction = AlertInteractionBuilder().apply {
        setCloseAction(onClose)
    }.build()

    val accessibilityItems = AlertAccessibilityBuilder().apply {
        setContentDescriptionText(StringLoader.getString(R.string.alert_close_description).toString())
    }.build()

    val modifier = Modifier
        .padding(
            start = 4.dp,
            top = 18.dp,
            end = 4.dp
        )
    FlameAlert(
        data = data,
        modifier = modifier,
        decoration = decoration,
        interaction = interaction,
        accessibilityItems = accessibilityItems
    )
}

@Composable
private fun DateView(
    theme: FlameTheme,
    calendar: Calendar,
    onDateSelected: (Calendar) -> Unit,
) {
    // The date input gets its own section title, matching the spacing of the other sections.
    CardTitleView(text = StringLoader.getString(R.string.repayment_date_title).toString(), topPadding = 18)
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 4.dp)
    // The selectable range starts at the current moment and ends one year later. For example, a
    // current date of 10 March gives a maximum of 10 March the following year. Both bounds are
    // fresh Calendar instances created on every recomposition.
    FlameDateInput(
        modifier = modifier,
        theme = theme,
        data = DateInputData(
            labelText = StringLoader.getString(R.string.repayment_date_label).toString(),
            minDate = Calendar.getInstance(),
            maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, 1) },
            selectedDate = calendar
        ),
        interaction = DateInputInteraction(onSelectDate = onDateSelected),
        accessibility = DateInputAccessibility(isHelpEnabled = true)
    )
}

/**
 * Each card gets the same action link text. The link's click is wrapped so a null handler does
 * nothing, and the link is shown only when a handler exists.
 */
@Composable
private fun VerticalCardView(
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    value: String,
    extra: AnnotatedString,
    onClick: (() -> Unit)? = null,
) {
    // The spec is built even when onClick is null; it is simply not passed to the card in that
    // case.
    val action = ButtonSpec(
        type = ActionLinkType.NoImageAltType(true),
        text = StringLoader.getString(R.string.repayment_card_action),
        onClick = { onClick?.invoke() },
    )
    // extra is converted with toString, so the card receives only the text of the formatted
    // amount, not the styles applied by formatAmount. The card is marked clickable whether or not
    // there is an action.
    CardVerticalSimple(
        modifier = Modifier.padding(top = 4.dp),
        title = title,
        subtitle = subtitle,
        value = value,
        extra = extra.toString(),
        // The action link is only shown when there is a click handler
        action = if (onClick != null) action else null,
        description = "",
        isClickable = true,
    )
}

/**
 * The label and the content description use the same string. Clicks go straight to
 * onNextButtonClicked, and the model's isNextButtonEnabled chooses between the enabled and
 * disabled states.
 */
@Composable
private fun RepaymentNextButtonView(repaymentData: RepaymentViewDataModel, modifier: Modifier) {
    val title = StringLoader.getString(R.string.repayment_next_button).toString()

    val endingData = PelmeTorData(
        title = title
    )

    val endingInteraction = PelmeTorInteraction(
        onClick = repaymentData.onNextButtonClicked
    )

    // A large primary button whose enabled state is recomputed from the model on every
    // recomposition.
    val endingDecoration = ButtonDecoration(
        layout = ButtonLayout.Large(true),
        type = PelmeTorType.Primary,
        state = if (repaymentData.isNextButtonEnabled) PelmeTorState.ENABLED
        else PelmeTorState.DISABLED,
    )
    val accesibilityContent =
        PelmeTorAccessibility(contentDescription = StringLoader.getString(R.string.repayment_next_button).toString())

    FlamePelmeTor(
        modifier = modifier,
        accessibility = accesibilityContent,
        data = endingData,
        decoration = endingDecoration,
        interaction = endingInteraction
    )
}

@Composable
private fun CardTitleView(text: String, topPadding: Int = 0) {
    // The padding is given as an Int and converted to dp here; the default of 0 places the title
    // directly below the previous element.
    Text(
		modifier= Modifier.padding(top = topPadding.dp),
        text = text,
        color = AppColorPalette.color02,
        style = FlameComposeTextStyle.h4Bold(true)
    )
}

/**
 * Edits the custom amount. The current value and its currency come from the model's amount field,
 * and each change is reported back through onAmountChanged rather than kept locally.
 */
@Composable
private fun TextInputView(repaymentData: RepaymentViewDataModel) {

    CardTitleView(StringLoader.getString(R.string.repayment_amount_title).toString(), topPadding = 18)
    // The entry is capped at 5 integer digits and 2 decimal digits, so the largest value that can
    // be typed is 99999.99.
    val amountInputData = AmountInputData(
        currencyData = repaymentData.amountSelection.amountField.value.toCurrencyData(),
        amountValue = repaymentData.amountSelection.amountField.value.value,
        maxIntegerLength = 5,
        maxDecimalLength = 2,
        decimalSeparator = AmountFormatter.getDecimalSeparator().symbol,
        groupingSeparator = AmountFormatter.getGroupingSeparator().symbol
    )
    // The separators come from AmountFormatter here as well as in the data above, so grouping and
    // decimal symbols match between parsing and display.
    val amountInputDecoration = AmountInputDecoration(
        currencyType = CurrencyType.ISO,
        separatorConfig = SeparatorConfig(
            AmountFormatter.getGroupingSeparator().symbol,
            AmountFormatter.getDecimalSeparator().symbol
        )
    )

    // Every focus change the input reports calls onCloseWarningClicked.
    val amountInputInteraction = AmountInputConfig(
        onAmountChanged = { decimal -> repaymentData.onAmountChanged.invoke(decimal) },
        onFocusChanged = { repaymentData.onCloseWarningClicked.invoke() },
        textInputController = getFlameInputValidationBehaviours(
            repaymentData.amountSelection.amountField,
            { _: Boolean -> StringLoader.getString(R.string.repayment_amount_error).toString() }
        )
    )

    FlameAmountInput(
        accessibility = AmountInputAccessibility(isHelpEnabled = true),
        data = amountInputData,
        decoration = amountInputDecoration,
        interaction = amountInputInteraction,
    )
}
