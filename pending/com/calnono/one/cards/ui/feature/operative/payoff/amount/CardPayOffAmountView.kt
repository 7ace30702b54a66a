/*
 * Renders the amount step of a card pay-off flow as a Compose screen. Local state for options,
 * amount, the selected account and the selected card is first seeded from payOffModel. After that,
 * every LoadedState coming through amountState overwrites it, so the view model's state drives
 * what is shown. The top section shows card and account info, and it is collapsible only when the
 * steps config has options. Below it, either an options-based input or a default deposit input
 * reports amount changes through onRender. The continue FlamePelmeTor in the bottom bar submits
 * the validated amount, and a remaining-balance label appears under the input when there are
 * several options or the field has focus.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.amount

import accessibility.automationId
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.card.payoff.CardPayOffStepsConfigModel
import app.common.view.toFormattedString
import app.resources.R
import app.theme.text.FlameComposeTextStyle
import app.theme2.AppColorPalette
import card.payoff.components.AccountInfo
import card.payoff.components.CardInfoHeader
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorModel
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.cards.ui.feature.operative.payoff.account.CardSelectedItem
import com.calnono.one.cards.ui.feature.operative.payoff.account.SelectionItem
import com.calnono.one.components.view.layout.ExpandableColumn
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorAction
import pelmetor.PelmeTorText
import theme.FlameTheme
import java.math.BigDecimal

/**
 * Draws the screen from amountState and forwards user actions to the caller. onRender is passed to
 * both amount inputs as their change callback, onSubmit receives the validated amount with the
 * current options, onClose is wired to the card header's click, and onSelectedCard goes only to
 * the options-based input. labelIdFor maps the signed remaining amount to a string resource id for
 * the balance label.
 */
@Suppress("LongParameterList", "ComplexMethod", "LongMethod")
@Composable
fun CardPayOffAmountView(
        modifier: Modifier = Modifier,
        theme: FlameTheme = FlameConfigState.config,
        payOffModel: CardPayOffComposeModel?,
        amountState: State<CardPayOffAmountViewModel.UiState>,
        labelIdFor: (remainingAmount: BigDecimal) -> Int,
        onRender: (amount: AmountModel, options: List<ButtonOptionItem>?) -> Unit,
        isCardChangeEnabled: Boolean,
        onSubmit: (amount: AmountModel, options: List<ButtonOptionItem>?) -> Unit,
        stepsConfig: CardPayOffStepsConfigModel,
        currency: CurrencyModel,
        onClose: () -> Unit,
        onSelectedCard: (position: Int, isDroppedDownActive: Boolean) -> Unit
) {
    // Captured during composition because the click lambda below runs outside composition and
    // cannot read LocalFocusManager itself.
    val focusManager = LocalFocusManager.current
    val continueText = StringLoader.getString(R.string.cardPayOff_amount_button_continue)
    // remember keeps only the first payOffModel, so a later change of that parameter does not
    // reset these values; a null payOffModel starts both as null.
    var options by remember { mutableStateOf<List<ButtonOptionItem>?>(payOffModel?.options) }
    var amount by remember { mutableStateOf<AmountModel?>(payOffModel?.amount) }
    // Both stay null until a LoadedState arrives; while selectedItem is null the card header and
    // its divider are not drawn.
    var selectedAccount by remember { mutableStateOf<SelectionItem?>(null) }
    var selectedItem by remember { mutableStateOf<CardSelectedItem?>(null) }
    // Set by the onFocusChanged modifier on whichever amount input is shown; it feeds
    // showRemainingAmount.
    var isAmountFocused by remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()
    // These writes happen on every recomposition with a LoadedState, not only on change, so any
    // local value is replaced by the loaded one. For example, a null amountState makes amount
    // null. Other UiState types leave the previous values in place.
    if (amountState.value is CardPayOffAmountViewModel.UiState.LoadedState) {
        val loadedUiState = amountState.value as CardPayOffAmountViewModel.UiState.LoadedState
        // This options value is also what the click handler sends with onSubmit, so the submitted
        // options follow the loaded state.
        options = loadedUiState.selectedOptions
        amount = loadedUiState.amountState?.amount
        selectedAccount = loadedUiState.selectedAccount
        selectedItem = loadedUiState.selectedCard
    }
    Scaffold(
            modifier = modifier
                    .fillMaxSize()
                    .background(color = AppColorPalette.color06)
                    .padding(
                            start = theme.spacing.fullHorizontal(),
                            end = theme.spacing.fullHorizontal(),
                            top = theme.spacing.top()
                    ),
            contentColor = Color.Transparent,
            containerColor = Color.Transparent,
            bottomBar = {
                var buttonState by remember { mutableStateOf(PelmeTorState.ENABLED) }
                if (amountState.value is CardPayOffAmountViewModel.UiState.LoadedState) {
                    // buttonState starts ENABLED and changes only once a LoadedState is seen; from
                    // then on any result other than ValidAmount, including a null amountState,
                    // disables it.
                    buttonState = if ((amountState.value as CardPayOffAmountViewModel.UiState.LoadedState).amountState
                                    is CardPayOffAmountViewModel.AmountValidationResult.ValidAmount
                    ) {
                        PelmeTorState.ENABLED
                    } else {
                        PelmeTorState.DISABLED
                    }
                }
                FlamePelmeTor(
                        modifier = Modifier
                                .padding(
                                        vertical = theme.spacing.fullHorizontal(),
                                        horizontal = theme.spacing.horizontal
                                ),
                        accessibility = PelmeTorAccessibility(
                                true,
                                stringResource(R.string.cardPayOff_amount_button_continue_accessibility)
                        ),
                        model = PelmeTorModel(
                                layout = ButtonLayout.Fill,
                                type = PelmeTorType.Filled(true),
                                state = buttonState
                        ),
                        text = PelmeTorText(continueText.toString()),
                        action = PelmeTorAction({
                            // The validation is read again from the current state at click time
                            // rather than from buttonState, so the submitted amount always comes
                            // from a ValidAmount result.
                            if ((amountState.value as CardPayOffAmountViewModel.UiState.LoadedState).amountState
                                            is CardPayOffAmountViewModel.AmountValidationResult.ValidAmount
                            ) {
                                // Clearing focus first makes the amount field lose focus, which
                                // also sets isAmountFocused back to false.
                                focusManager.clearFocus()
                                // Sends the amount held by the ValidAmount result, not the local
                                // amount variable, together with the options from the last
                                // LoadedState.
                                onSubmit(
                                        ((amountState.value as CardPayOffAmountViewModel.UiState.LoadedState).amountState
                                                as CardPayOffAmountViewModel.AmountValidationResult.ValidAmount).amount,
                                        options
                                )
                            }
                        })
                )
            }
    ) { paddingValues ->
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = paddingValues.calculateBottomPadding())
                        .verticalScroll(scrollState)
                        .imePadding()
        ) {
            // With options the section can collapse and starts collapsed; without options it is
            // always expanded. The lambda's isExpanded is handed to both the card header and
            // AccountInfo so they follow the same toggle.
            ExpandableColumn(
                    modifier = Modifier.fillMaxWidth(),
                    isCollapsible = stepsConfig.hasOptions,
                    isExpanded = !stepsConfig.hasOptions
            ) { isExpanded, _ ->
                selectedItem?.let { card ->
                    CardInfoHeader(
                            card = card,
                            headerModel = stepsConfig.cardHeaderModel,
                            isExpanded = isExpanded,
                            onClick = onClose,
                            isChangeEnabled = isCardChangeEnabled
                    )
                    // Drawn only together with the card header, so no divider sits above
                    // AccountInfo when no card is selected.
                    HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
                }
                // selectedAccount may still be null here, for example before the first
                // LoadedState.
                AccountInfo(
                        Modifier.padding(theme.spacing.fullHorizontal()),
                        isExpanded,
                        selectedAccount
                )
            }
            // The Spacer is empty and only contributes its top padding as a gap above the amount
            // input.
            Spacer(modifier = Modifier.padding(top = theme.spacing.vertical))
            // Both branches get onRender as their change callback, so edits flow back to the
            // caller, which is expected to produce a new UiState that then refills the local state
            // above.
            if (stepsConfig.hasOptions) {
                IntroduceImportWithOptions(
                        currency = currency,
                        amount = amount,
                        options = options,
                        uiState = amountState,
                        onAmountChanged = onRender,
                        onSelectedCard = onSelectedCard,
                        modifier = Modifier.onFocusChanged { isAmountFocused = it.hasFocus }
                )
            } else {
                // Arguments are positional: amount, state, currency, change callback, then the
                // focus-tracking modifier.
                CardPayOffDefaultDeposit(
                        amount,
                        amountState,
                        currency,
                        onRender,
                        Modifier.onFocusChanged { isAmountFocused = it.hasFocus }
                )
            }
            // The remaining balance shows with several options or while the amount field has focus
            val showRemainingAmount = (options?.size ?: 0) > 1 || isAmountFocused
            // For example, with one option and an unfocused field the label is hidden, and
            // focusing the field shows it; null options count as zero. With two or more options it
            // is always shown once loaded and a remainingAmount exists. labelIdFor receives the
            // signed value, while the text shows its absolute value, so -150 is displayed as 150
            // in the formatted currency.
            if (amountState.value is CardPayOffAmountViewModel.UiState.LoadedState && showRemainingAmount) {
                (amountState.value as CardPayOffAmountViewModel.UiState.LoadedState).remainingAmount?.let { remainingAmount ->
                    Text(
                            modifier = Modifier
                                    .padding(top = theme.spacing.top())
                                    .automationId("depositCard_label_remainingBalance"),
                            text = StringLoader.getString(
                                    labelIdFor(remainingAmount.value),
                                    arrayOf(
                                            StringReplacement.value().setValue(
                                                    AmountModel(
                                                            remainingAmount.value.abs(),
                                                            remainingAmount.currency
                                                    ).toFormattedString()
                                            )
                                    )
                            ),
                            style = FlameComposeTextStyle.body(true)
                                    .copy(color = AppColorPalette.color02)
                    )
                }
            }
        }
    }
}
