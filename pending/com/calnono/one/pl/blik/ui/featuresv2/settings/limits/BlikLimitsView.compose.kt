/*
 * Renders the limits settings screen in Compose, plus a placeholder skeleton shown while the data
 * loads. The loaded view reads one BlikLimitsViewState and builds two editable daily limit
 * sections (cash and shop), a read-only cheque section, and a save button fixed below a scrolling
 * area. Each section shows its value and validation error from the state and reports edits upward
 * as BigDecimal through callbacks. The skeleton stacks placeholder blocks in the same order as the
 * loaded sections, so the layout moves little when the real content replaces it.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.limits

import amountformat.formatAmount
import amountformat.toFlameCurrency
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.heightadjusted.Skeleton
import skeleton.SkeletonItem
import skeleton.SkeletonScope
import app.validation.Validatable
import app.validation.getFlameInputValidationErrorBehaviours
import numberformat.decimalSeparator
import numberformat.groupingSeparator
import separators.AmountSeparators
import strings.BlikStrings
import pelmetor.PelmeTorAction
import pelmetor.PelmeTorContent
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.blik.domain.usecase.limitsv2.BlikLimitWarningLevel
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import java.math.BigDecimal

/**
 * Screen body once the limits are loaded. It holds no state of its own except scroll position, so
 * every value shown comes from state, and the caller must push edited amounts back into a new
 * state for the inputs to reflect them. onInvokeAction runs on each tap of the save button.
 */
@Composable
internal fun BlikLimitsLoadedView(
    state: BlikLimitsViewState,
    onDailyCashChanged: (BigDecimal) -> Unit,
    onDailyShopChanged: (BigDecimal) -> Unit,
    onInvokeAction: () -> Unit,
) {
    // Remembered across recompositions, so the scroll offset is kept while the user edits amounts
    // and the state is rebuilt.
    val scrollState = rememberScrollState()
    // The outer column fills the screen and splits it into the scrolling sections and the save
    // button beneath them.
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // weight(1f) gives this column only the height the button leaves over. The button
        // therefore stays visible at the bottom while the sections scroll, however tall they
        // become.
        Column(
            modifier = Modifier.padding(
                horizontal = FlameConfigState.config.spacing.medium,
            ).weight(1f).verticalScroll(scrollState),
        ) {
            // The cash and shop sections differ only in title, state fields and callback. Both
            // share state.currencyModel, so the two limits are formatted in the same currency.
            LimitSectionView(
                title = StringLoader.getString(BlikStrings.blik_limits_daily_cash_title).toString(),
                limit = state.dailyCashLimit,
                limitLeft = state.dailyCashLimitLeft,
                warningLevel = state.dailyCashState,
                currencyModel = state.currencyModel,
                onLimitChanged = { onDailyCashChanged(it) },
            )
            LimitSectionView(
                title = StringLoader.getString(BlikStrings.blik_limits_daily_shop_title).toString(),
                limit = state.dailyShopLimit,
                limitLeft = state.dailyShopLimitLeft,
                warningLevel = state.dailyShopState,
                currencyModel = state.currencyModel,
                onLimitChanged = { onDailyShopChanged(it) },
            )
            // The cheque limit is display-only, so no change callback is passed.
            ChequeSectionView(
                chequeLimit = state.chequeLimit,
                currencyModel = state.currencyModel,
            )
        }
        // The button sits outside the scrolling column. Its bottom padding is extraLarge rather
        // than medium, which leaves extra space under it at the screen edge.
        FlamePelmeTor(
            modifier = Modifier.fillMaxWidth().padding(
                start = FlameConfigState.config.spacing.medium,
                top = FlameConfigState.config.spacing.medium,
                end = FlameConfigState.config.spacing.medium,
                bottom = FlameConfigState.config.spacing.extraLarge,
            ),
            action = PelmeTorAction(onClick = { onInvokeAction() }),
            state = PelmeTorState(isEnabled = true),
            content = PelmeTorContent(text = stringResource(BlikStrings.blik_limits_save_button)),
            decoration = ButtonDecoration(
                type = PelmeTorType.Primary,
                layout = ButtonLayout.FullWidth(true),
            ),
        )
    }
}

/**
 * Loading placeholder listing two limit skeletons and one cheque skeleton, the same order as the
 * sections in BlikLimitsLoadedView.
 */
@Composable
internal fun BlikLimitsSkeletonLoader() {
    Skeleton(content = {
        LimitSectionSkeleton(modifier = Modifier)
        LimitSectionSkeleton(modifier = Modifier)
        LimitChequeSkeleton(modifier = Modifier)
    })
}

/**
 * Read-only cheque limit: a heading and a non-editable amount input. Its accessibility text is
 * built by hand.
 */
@Composable
internal fun ChequeSectionView(
    chequeLimit: BigDecimal,
    currencyModel: CurrencyModel,
) {
    // The amount is formatted once with CurrencyFormat.TEXT and used only for the spoken
    // description. The visible field gets the raw BigDecimal and formats it itself with the
    // separators below.
    val chequeLimitString = AmountModel(chequeLimit, currencyModel).formatAmount(currencyFormat = CurrencyFormat.TEXT)
    // The label text and the formatted amount are joined with one space, so a screen reader speaks
    // both as a single phrase.
    val chequeDescription = "${StringLoader.getString(BlikStrings.blik_limits_cheque_limit_label)} $chequeLimitString"
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentWidth(),
    ) {
        Text(
            text = StringLoader.getString(BlikStrings.blik_limits_cheque_title),
            modifier = Modifier.padding(top = FlameConfigState.config.spacing.medium).semantics { heading() },
            textAlign = TextAlign.Start,
            style = FlameConfigState.config.typography.titleSmall(true),
        )
        // clearAndSetSemantics drops the input's own semantics and replaces them with
        // chequeDescription. Accessibility services therefore hear only the label and amount, not
        // the field's internal structure. TextInputType.ReadOnly stops the user from editing the
        // value.
        FlameAmountInput(
            modifier = Modifier.padding(
                top = FlameConfigState.config.spacing.medium,
            ).clearAndSetSemantics { contentDescription = chequeDescription },
            type = FlameConfigState.config,
            data = AmountInputData(
                labelText = StringLoader.getString(BlikStrings.blik_limits_cheque_limit_label).toString(),
                amountValue = chequeLimit,
                decimalSeparator = decimalSeparator().symbol,
                groupingSeparator = groupingSeparator().symbol,
                currencyData = currencyModel.toFlameCurrency(),
            ),
            decoration = AmountInputDecoration(
                currencyType = CurrencyType.ISO,
                textInputType = TextInputType.ReadOnly,
                separators = AmountSeparators(decimalSeparator().symbol, groupingSeparator().symbol),
            ),
            config = AmountInputConfig(),
            accessibility = AmountInputAccessibility(
                isRow = true,
                isClickable = true,
                cdTitle = stringResource(BlikStrings.amount_input_accessibility_title),
            ),
        )
    }
}

/**
 * One editable daily limit. It shows a heading, an amount input carrying the current value and any
 * validation error, a coloured "limit left" line and a divider. Edits go out through
 * onLimitChanged, and the value shown is always limit.value from the caller's state.
 */
@Composable
internal fun LimitSectionView(
    title: String,
    limit: Validatable<BigDecimal, BlikLimitErrorState>,
    limitLeft: BigDecimal,
    warningLevel: BlikLimitWarningLevel,
    currencyModel: CurrencyModel,
    onLimitChanged: (BigDecimal) -> Unit,
) {
    // Turns limit.error into the input's error behaviours. The when has no else branch, so it must
    // cover every BlikLimitErrorState value, and a new enum value will not compile until it gets a
    // message here.
    val behaviours = getFlameInputValidationErrorBehaviours(
        error = limit.error,
        errorToString = { error: BlikLimitErrorState ->
            when (error) {
                BlikLimitErrorState.ZERO -> StringLoader.getString(BlikStrings.blik_limit_error_zero).toString()
                BlikLimitErrorState.BELOW_TEN -> StringLoader.getString(BlikStrings.blik_limit_error_below_ten).toString()
                BlikLimitErrorState.CANT_CHANGE -> StringLoader.getString(BlikStrings.blik_limit_error_cant_change).toString()
                BlikLimitErrorState.TOO_LARGE -> StringLoader.getString(BlikStrings.blik_limit_error_too_large).toString()
            }
        },
    )
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentWidth(),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(top = FlameConfigState.config.spacing.medium).semantics { heading() },
            textAlign = TextAlign.Start,
            style = FlameConfigState.config.typography.titleSmall(true),
        )
        // Unlike the cheque field, this input is editable and keeps its own semantics. An extra
        // cdLabel is supplied for accessibility. onAmountChanged maps a null amount, such as a
        // cleared field, to BigDecimal.ZERO, so the caller never receives null.
        FlameAmountInput(
            modifier = Modifier.padding(top = FlameConfigState.config.spacing.medium),
            type = FlameConfigState.config,
            data = AmountInputData(
                labelText = StringLoader.getString(BlikStrings.blik_limits_limit_label).toString(),
                amountValue = limit.value,
                decimalSeparator = decimalSeparator().symbol,
                groupingSeparator = groupingSeparator().symbol,
                currencyData = currencyModel.toFlameCurrency(),
            ),
            decoration = AmountInputDecoration(
                currencyType = CurrencyType.ISO,
                separators = AmountSeparators(decimalSeparator().symbol, groupingSeparator().symbol),
            ),
            config = AmountInputConfig(
                onAmountChanged = { onLimitChanged(it ?: BigDecimal.ZERO) },
                validationErrorBehaviours = behaviours,
            ),
            accessibility = AmountInputAccessibility(
                isRow = true,
                isClickable = true,
                cdTitle = stringResource(BlikStrings.amount_input_accessibility_title),
                cdLabel = StringLoader.getString(BlikStrings.blik_limits_limit_label).toString(),
            ),
        )
        // Picks the text colour for the remaining-amount line from the warning level. NONE and LOW
        // take theme colours. HIGH uses a fixed colour literal, so a theme change does not alter
        // it.
        val contentColor = when (warningLevel) {
            BlikLimitWarningLevel.NONE -> FlameConfigState.config.colors.neutralText
            BlikLimitWarningLevel.LOW -> FlameConfigState.config.colors.warningText
            BlikLimitWarningLevel.HIGH -> Color(0xFFEC0000)
        }
        // limitLeft is formatted with the same currency as the limit, and the result feeds both
        // the visible text and the spoken description.
        val left = AmountModel(limitLeft, currencyModel).formatAmount(currencyFormat = CurrencyFormat.TEXT)
        val leftDescription = "${StringLoader.getString(BlikStrings.blik_limits_limit_left_label)} $left"
        // Label and amount are read as a single element
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentWidth().clearAndSetSemantics {
                // The outer column's semantics replace those of both Text children. TalkBack reads
                // "label amount" once instead of focusing each line on its own.
                contentDescription = leftDescription
            },
        ) {
            Text(
                text = StringLoader.getString(BlikStrings.blik_limits_limit_left_label),
                modifier = Modifier.padding(top = FlameConfigState.config.spacing.medium),
                textAlign = TextAlign.Start,
                style = FlameConfigState.config.typography.bodySmall(true).copy(color = contentColor),
            )
            // The formatted amount gets the larger bodyMedium style, while the label above uses
            // bodySmall. Both take contentColor, so the warning colour applies to the label and
            // the number alike.
            Text(
                text = left.toString(),
                modifier = Modifier.padding(bottom = FlameConfigState.config.spacing.medium),
                textAlign = TextAlign.Start,
                style = FlameConfigState.config.typography.bodyMedium(true).copy(color = contentColor),
            )
        }
        // A 1dp full-width box drawn in the theme divider colour separates this section from the
        // next one.
        Box(
            modifier = Modifier.fillMaxWidth().height(1.dp).background(
                color = FlameConfigState.config.colors.divider,
            ),
        )
    }
}

/**
 * Placeholder for one LimitSectionView: five blocks stacked from the top, all left-aligned.
 * Full-width blocks stand where the full-width input goes, and fixed widths stand for the text
 * lines. It is an extension on SkeletonScope because SkeletonItem is only reachable inside that
 * scope.
 */
@Composable
private fun SkeletonScope.LimitSectionSkeleton(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each block sets its size before its padding, so the top padding falls inside the fixed
        // height rather than adding to it.
        SkeletonItem(
            modifier = Modifier.width(
                width = 200.dp,
            ).height(height = 38.dp).padding(top = FlameConfigState.config.spacing.medium),
        )
        SkeletonItem(
            modifier = Modifier.width(
                width = 100.dp,
            ).height(height = 34.dp).align(Alignment.Start).padding(
                top = FlameConfigState.config.spacing.medium,
            ),
        )
        // Full width because it stands in for the amount input, which also spans the section. The
        // gap above it is smaller (spacing.small).
        SkeletonItem(
            modifier = Modifier.fillMaxWidth().height(
                height = 66.dp,
            ).padding(top = FlameConfigState.config.spacing.small),
        )
        // The large top spacing and the shorter block after it stand in for the label and amount
        // of the remaining-limit area.
        SkeletonItem(
            modifier = Modifier.width(
                width = 200.dp,
            ).height(height = 38.dp).padding(top = FlameConfigState.config.spacing.large),
        )
        SkeletonItem(
            modifier = Modifier.width(
                width = 100.dp,
            ).height(height = 26.dp).align(Alignment.Start).padding(
                top = FlameConfigState.config.spacing.small,
            ),
        )
    }
}

/**
 * Placeholder for the cheque section. It repeats the first three blocks of LimitSectionSkeleton
 * and leaves out the remaining-limit blocks, because ChequeSectionView has no remaining-limit
 * area.
 */
@Composable
private fun SkeletonScope.LimitChequeSkeleton(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SkeletonItem(
            modifier = Modifier.width(
                width = 200.dp,
            ).height(height = 38.dp).padding(top = FlameConfigState.config.spacing.medium),
        )
        SkeletonItem(
            modifier = Modifier.width(
                width = 100.dp,
            ).height(height = 34.dp).align(Alignment.Start).padding(
                top = FlameConfigState.config.spacing.medium,
            ),
        )
        // Last block, full width like the read-only cheque input it stands for. No divider
        // placeholder follows, because the cheque section draws none.
        SkeletonItem(
            modifier = Modifier.fillMaxWidth().height(
                height = 66.dp,
            ).padding(top = FlameConfigState.config.spacing.small),
        )
    }
}
