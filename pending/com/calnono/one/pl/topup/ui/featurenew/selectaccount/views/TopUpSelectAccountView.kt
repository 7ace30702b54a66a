/*
 * Draws a full-screen scrolling list of bank accounts as single-select cards, each showing the
 * account's name, formatted number and available funds. A tap only logs and passes
 * OnAccountSelected to handleEvent. The view keeps no selection of its own, so the check mark
 * moves only when the caller recomposes it with a new selectedBankAccount.
 */
package com.calnono.one.pl.topup.ui.featurenew.selectaccount.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.pl.topup.ui.featurenew.selectaccount.SelectAccountEvent
import app.logging3.Logger2 as Logger
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import selector.FlameSelectorContentBuilder
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.AccessibilityBuilder
import flame.selector.CheckStyle
import text.plainToAnnotatedString
import text.toAnnotatedString
import icons.SelectorIcon
import app.ui.wrapper.FlameImage
import localization.localizedString
import resources.ResourceIds
import amount.formatAmount
import formatter.BankAccountFormatter
import topup.TopupBankAccountModel

@Composable
fun TopUpSelectAccountView(
    handleEvent: (SelectAccountEvent) -> Unit,
    accounts: List<TopupBankAccountModel>,
    bankAccountFormatter: BankAccountFormatter,
    selectedBankAccount: TopupBankAccountModel?,
) {
    // Remembered so the scroll position survives recomposition, for example after a tap changes
    // selectedBankAccount.
    val listState = rememberLazyListState()

    // The interop nested-scroll connection lets this Compose list pass scroll deltas to an
    // enclosing View-based scrolling parent.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(FlameConfigState.config.colors.background)
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(
                    horizontal = FlameConfigState.config.spacing.regular,
                    vertical = paddingValues.calculateTopPadding(),
                ),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.regular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Adds a single spacer item first. Because spacedBy also puts a gap after it, the
            // first card sits twice the regular spacing below the top padding.
            header()
            // Items are keyed by account id so they keep their identity when the list changes.
            // LazyColumn rejects duplicate keys, so ids must be unique.
            itemsIndexed(
                items = accounts,
                key = { _, account -> account.id },
            ) { _, account ->
                val flameConfig = FlameConfigState.config
                val interaction = FlameSelectorInteractionBuilder().apply {
                    onClick {
                        Logger.logInfo("[TOP_UP] Select account button")
                        // Sends the whole account model, not just its id.
                        handleEvent(SelectAccountEvent.OnAccountSelected(account))
                    }
                }.build()
                val content = FlameSelectorContentBuilder().apply {
                    title(account.name.plainToAnnotatedString())
                    subtitle(bankAccountFormatter.formatNumber(account.number))
                    amountLabel(localizedString(ResourceIds.accountAmountLabel))
                    // Available funds are formatted with the three-quarters type scale and the
                    // text currency format, then wrapped as annotated text for the amount slot.
                    amount(
                        account.availableFunds.formatAmount(
                            typeScale = TypeScale.THREE_QUARTERS_SCALED,
                            currencyFormat = CurrencyFormat.TEXT,
                        ).toAnnotatedString()
                    )
                }.build()
                val decoration = FlameSelectorDecorationBuilder().apply {
                    icon(FlameImage.Asset(SelectorIcon))
                    mode(SelectorMode.SingleSelect())
                    // A card is Selected only when the ids match: with selected id 7, only the
                    // card with id 7 is checked. A null selectedBankAccount yields a null id, so
                    // no card with a non-null id is checked.
                    checkStyle(
                        if (account.id == selectedBankAccount?.id) {
                            CheckStyle.Selected
                        } else {
                            CheckStyle.Default
                        }
                    )
                }.build()
                val accessibility = AccessibilityBuilder().apply {
                    text(null)
                    // Every card gets the same localized label and hint, so neither names the
                    // account.
                    label(localizedString(ResourceIds.accountSelectorLabel))
                    hint(localizedString(ResourceIds.accountSelectorHint))
                }.build()
                FlameSelectorVertical(
                    content = content,
                    decoration = decoration,
                    interaction = interaction,
                    accessibility = accessibility,
                    config = flameConfig,
                )
            }
        }
    }
}

/**
 * Adds one leading list item whose height is the regular spacing.
 */
private fun LazyListScope.header() {
    item {
        Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.regular))
    }
}
