/*
 * Renders a centered heading above a lazy column of radio-style account selectors, always showing
 * the first three accounts and putting the rest behind an action link that toggles them. Selection
 * is not held here: the caller passes selectedAccount, each row is marked selected by equality
 * with it, and clicks go back through onAccountSelected. Only the expanded flag is local state,
 * and the column animates its size when hidden rows appear or disappear.
 */
package com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.CommonLocalizeStringKeys
import app.ids3.FlameIcons
import accessibility.toAnnotatedString
import accessibility.toTitleAnnotatedString
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.CheckStyle
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import app.ui.wrapper.FlameImage

/**
 * With five accounts, three rows are shown and two are hidden behind the link.
 */
private const val MAX_ACCOUNTS_IN_THE_LIST = 3

@Composable
fun BlikBankAccountsView(
    title: String,
    accounts: List<BlikBankAccountItem>,
    selectedAccount: BlikBankAccountItem,
    onAccountSelected: (BlikBankAccountItem) -> Unit,
) {
    // take returns the whole list when it has three or fewer items, so hiddenAccounts is empty and
    // neither the link nor extra rows are emitted.
    val displayedAccounts = accounts.take(MAX_ACCOUNTS_IN_THE_LIST)
    // List minus drops every element equal to any displayed item, so an account equal to a
    // displayed one never shows up among the hidden rows.
    val hiddenAccounts = accounts - displayedAccounts
    // Starts collapsed, and remember keeps the flag across recompositions so a toggle survives the
    // next redraw.
    var expanded by remember { mutableStateOf(false) }

    // animateContentSize smooths the height change when hidden rows are added or removed.
    Column(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier.semantics { heading() },
            textAlign = TextAlign.Center,
            style = FlameConfigState.getConfig().getTypographyGuideline().getSectionTitle().invoke(true),
        )

        LazyColumn(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Visible rows come first, then the link, then the hidden rows, so when expanded the
            // link stays between the first three and the rest.
            bankAccountItems(
                accounts = displayedAccounts,
                selectedAccount = selectedAccount,
                onAccountSelected = onAccountSelected,
            )

            if (hiddenAccounts.isNotEmpty()) {
                // Toggles the visibility of the accounts beyond the first ones
                item {
                    HiddenAccountsActionLink(
                        showAll = expanded,
                        hiddenCount = hiddenAccounts.size,
                        onClick = { expanded = !expanded },
                    )
                }

                // Hidden rows are emitted only while expanded, so collapsing removes them from the
                // lazy list rather than just hiding them.
                if (expanded) {
                    bankAccountItems(
                        accounts = hiddenAccounts,
                        selectedAccount = selectedAccount,
                        onAccountSelected = onAccountSelected,
                    )
                }
            }
        }
    }
}

/**
 * Emits one selector per account, keyed by id so Compose keeps each row's identity when the list
 * changes. LazyColumn requires keys to be unique, so ids must not repeat across the displayed and
 * hidden lists.
 */
private fun LazyListScope.bankAccountItems(
    accounts: List<BlikBankAccountItem>,
    selectedAccount: BlikBankAccountItem,
    onAccountSelected: (BlikBankAccountItem) -> Unit,
) {
    items(
        items = accounts,
        key = { it.id },
    ) { item ->
        BankAccountItem(
            item = item,
            selected = item == selectedAccount,
            onAccountClicked = onAccountSelected,
        )
    }
}

/**
 * Label and icon both follow showAll: when expanded it shows the hide text with the collapse icon,
 * and when collapsed it shows the count text with the expand icon.
 */
@Composable
private fun HiddenAccountsActionLink(
    showAll: Boolean,
    hiddenCount: Int,
    onClick: () -> Unit,
) {
    FlameActionLink(
        data = ActionLinkDataBuilder()
            .apply {
                text = if (showAll) {
                    StringLoader.getString(
                        CommonLocalizeStringKeys.hideAccounts,
                    )
                } else {
                    StringLoader.getString(
                        CommonLocalizeStringKeys.showHiddenAccounts,
                        arrayOf(StringReplacement.number().withInt(hiddenCount)),
                    )
                }
                icon = ActionLinkIconBuilder().apply {
                    icon = FlameImage.Resource(
                        if (showAll) {
                            FlameIcons.collapseIcon
                        } else {
                            FlameIcons.expandIcon
                        },
                    )
                    position = IconPosition.RIGHT
                }.build()
            }
            .build(),
        interaction = ActionLinkInteractionBuilder()
            .apply {
                // The explicit this is needed because inside apply the parameter named onClick
                // would otherwise shadow the builder property, and the assignment would target the
                // read-only parameter.
                this.onClick = onClick
            }
            .build(),
    )
}

/**
 * Draws one account as a selector whose selected look and radio check both come from the same
 * selected flag.
 */
@Composable
private fun BankAccountItem(
    item: BlikBankAccountItem,
    selected: Boolean,
    onAccountClicked: (BlikBankAccountItem) -> Unit,
) {
    FlameSelectorVertical(
        accessibilityData = AnnotatedAccessibilityBuilder()
            .apply {
                // Converted to a plain String because selectedDescription takes text, not the
                // loader's result type.
                selectedDescription = StringLoader.getString(
                    CommonLocalizeStringKeys.accountSelectionDescription,
                ).toString()

                annotatedDescription = item.formattedAvailableFunds.toAnnotatedString()
                title = item.name.toTitleAnnotatedString()
                // Gives accessibility services the full formatted number as the row's state
                // description.
                stateDescription = item.fullNumber
            }
            .build(),
        decoration = FlameSelectorDecorationBuilder()
            .apply {
                decorationIcon = FlameImage.Resource(
                    FlameIcons.accountIcon,
                )
                // Mode and radio check are set from the same flag so that they always agree.
                selectorState = if (selected) SelectorMode.Selected else SelectorMode.Default
                selectorType = CheckStyle.RadioButton(checked = selected)
            }
            .build(),
        interaction = FlameSelectorInteractionBuilder()
            .apply {
                // The selector's click argument is ignored, and the row reports its own item to
                // the caller instead.
                onClick = { _ -> onAccountClicked(item) }
            }
            .build(),
    )
}
