/*
 * Renders a scrollable list of repayment-type selectors, one per RepaymentOptionModel, under a
 * title, and reports the chosen SolmeTraTypeModel through onTypeSelected.
 * SolmeTraTypeSelectionView walks the options and hands each one to SolmeTraTypeView. That
 * function maps the model to name and description resources, formats the amount, and combines
 * content, accessibility, decoration and interaction builders into a FlameSelectorVertical.
 * resolveAmountState picks the selector mode. A click first sends an analytics event through
 * trackTypeSelection when a tracker is present, and then calls the callback. No selection state is
 * kept here: each option's selected flag comes from the caller.
 */
package cards.repayment.typeselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.analytics.TrackerManager
import app.compose.LocalHeightProvider
import app.currency.AmountFormatter
import app.repayment2.AmountStyle
import app.resources.ResourceIds
import app.text.toAnnotatedString
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import com.calnono.one.pl.cards.ui.feature.repayment.main.PolandSolmeTraMainViewModel
import cards.repayment.model.RepaymentOptionModel
import com.calnono.one.pl.cards.ui.feature.repayment.tracker.PolandCreditSolmeTraTag
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.FlameSelectorContentBuilder
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorIndicator
import flame.selector.SelectorMode
import java.math.BigDecimal

@Composable
fun SolmeTraTypeSelectionView(
    types: List<RepaymentOptionModel>,
    onTypeSelected: (SolmeTraTypeModel) -> Unit,
) {
    // The column wraps its content height and scrolls vertically, so the title and all options can
    // be reached even when they exceed the available space.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        // The title stays visible, but invisibleToUser hides it from accessibility services, so
        // screen readers skip it.
        Text(
            text = StringLoader.getString(ResourceIds.repaymentTypeSelectionTitle),
            modifier = Modifier
                .padding(vertical = 24.dp)
                .semantics { invisibleToUser() },
            style = FlameConfigState.theme.typography.sheetTitle(true),
        )

        // Options render in list order, and the highlight depends only on each model's selected
        // flag, so clicking changes the display only once the caller supplies updated types.
        types.forEach {
            // The tracker is read from the LocalHeightProvider composition local and may be null;
            // when it is null, clicks still reach onTypeSelected but send no event.
            SolmeTraTypeView(
                model = it.type,
                amount = it.amount,
                selected = it.selected,
                onTypeSelected = onTypeSelected,
                tracker = LocalHeightProvider.current,
            )
        }
    }
}

@Composable
private fun SolmeTraTypeView(
    model: SolmeTraTypeModel,
    amount: AmountModel,
    selected: Boolean,
    onTypeSelected: (SolmeTraTypeModel) -> Unit,
    tracker: TrackerManager?,
) {
    val modifier = Modifier.padding(vertical = 4.dp)
    // Maps the domain type to a repayment type that carries the name and description resource ids
    // read on the next lines.
    val type =
        PolandSolmeTraMainViewModel.RepaymentTypeMapper.toRepaymentType(model)
    val selectorTitle =
        StringLoader.getString(type.typeNameRes).toAnnotatedString()
    val selectorDescription: String =
        StringLoader.getString(type.typeDescriptionRes).toString()
    // The OTHER type gets neither an amount nor a subtitle, because both values are null for it;
    // every other type shows its formatted amount with separate styles for the integer and decimal
    // parts.
    val amountText: AnnotatedString? = when (model != SolmeTraTypeModel.OTHER) {
        true ->
            AmountFormatter.formatAmount(
                amount = amount,
                integerTextStyle = AmountStyle.integerPart,
                decimalTextStyle = AmountStyle.decimalPart,
            )
        else -> null
    }
    val selectorSubtitle: String? = when (model != SolmeTraTypeModel.OTHER) {
        true -> StringLoader.getString(ResourceIds.repaymentTypeAmountSubtitle).toString()
        else -> null
    }

    val content = FlameSelectorContentBuilder().apply {
        setTitle(selectorTitle)
        setDescription(selectorDescription)
        setAmount(amountText)
        setSubtitle(selectorSubtitle)
    }.build()

    val accessibility = AnnotatedAccessibilityBuilder().apply {
        setDefaultContentDescription(StringLoader.getString(ResourceIds.selectorContentDescription).toString())
        setDefaultStateDescription(StringLoader.getString(ResourceIds.selectorStateDescription).toString())
        setDisabledStateDescription(StringLoader.getString(ResourceIds.selectorDisabledStateDescription).toString())
    }.build()

    val decoration = FlameSelectorDecorationBuilder().apply {
        // A zero amount on any type other than OTHER disables the selector, even when the option
        // is marked selected.
        setSelectorState(resolveAmountState(model, selected, amount.value))
        // The toggle indicator follows the raw selected flag, regardless of the disabled mode
        // computed above.
        setIndicator(SelectorIndicator.Toggle(selected))
    }.build()

    val interaction = FlameSelectorInteractionBuilder().apply {
        // Tracking runs before the callback, so the analytics event is recorded before
        // onTypeSelected acts on the choice.
        setOnClick {
            if (tracker != null) {
                trackTypeSelection(model, tracker)
            }
            onTypeSelected.invoke(model)
        }
    }.build()

    FlameSelectorVertical(
        content = content,
        modifier = modifier,
        decoration = decoration,
        interaction = interaction,
        accessibility = accessibility,
    )
}

/**
 * The checks are ordered so that the disable rule wins over selection. For example, MINIMAL with
 * amount 0 and isSelected true gives Disable, OTHER with amount 0 and isSelected true gives
 * Selected, and FULL with amount 12.50 and isSelected false gives Default.
 */
private fun resolveAmountState(
    type: SolmeTraTypeModel,
    isSelected: Boolean,
    amountValue: BigDecimal,
) = when {
    type != SolmeTraTypeModel.OTHER && amountValue.isZero() ->
        SelectorMode.Disable
    isSelected -> SelectorMode.Selected
    else -> SelectorMode.Default
}

private fun trackTypeSelection(type: SolmeTraTypeModel, trackerManager: TrackerManager) {
    // Each type maps to its own select event, and the when is exhaustive, so adding a type
    // requires a new branch here.
    val eventName = when (type) {
        SolmeTraTypeModel.MINIMAL -> PolandCreditSolmeTraTag.Home.Event.SELECT_AMOUNT_TYPE_MIN.eventName
        SolmeTraTypeModel.FULL -> PolandCreditSolmeTraTag.Home.Event.SELECT_AMOUNT_TYPE_TOTAL.eventName
        SolmeTraTypeModel.LIMIT -> PolandCreditSolmeTraTag.Home.Event.SELECT_AMOUNT_TYPE_USED_LIMIT.eventName
        SolmeTraTypeModel.OTHER -> PolandCreditSolmeTraTag.Home.Event.SELECT_AMOUNT_TYPE_CUSTOM.eventName
    }

    // All four events are sent under the same home page type tag.
    trackerManager.trackEvent(
        tagName = PolandCreditSolmeTraTag.Home.HOME.pageType,
        eventName = eventName,
    )
}
