/*
 * Shows an account's details as a lazily built list: a gap sized by the theme, then a column whose
 * first entry is the account card and whose remaining entries are one row per list item. The
 * public composable reads the theme spacing and hands the column's scope to a private builder.
 * That builder assembles the card's accessibility strings and toggle decoration before adding the
 * rows.
 */
package com.calnono.one.accounts.ui.feature.compose

import accountdetails.AccountCardDetailsAccessibility
import accountdetails.AccountCardDetailsDecoration
import accountdetails.AccountCardDetailsInteraction
import accountdetails.AccountDetailVO
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.accounts.ui.feature.detail.AccountDetailListItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement

/**
 * Callers supply the card data and the rows already prepared; the separators and the toggle
 * visibility flag pass through unchanged into the card's decoration.
 */
@Composable
fun AccountDetailsView(
    accountDetail: AccountDetailVO,
    listItems: List<AccountDetailListItem>,
    isToggleSwitchVisible: Boolean,
    interaction: AccountCardDetailsInteraction,
    separators : FiguresDecoration.DigitSeparators
) {
    val config = FlameConfigState.config
    val spacing = config.spacing

    // The gap is placed before the column rather than inside it, and its height comes from the
    // theme's item spacing.
    Spacer(modifier = Modifier.height(spacing.itemSpacing()))
    LazyColumn {
        // Passing this as the scope lets the builder add entries to the same column; the card is
        // added first, so it sits at index 0, above every row.
        buildAccountDetailsList(listItems, accountDetail, isToggleSwitchVisible, separators, interaction, this)
    }
}

private fun buildAccountDetailsList(
    listItems: List<AccountDetailListItem>,
    accountDetail: AccountDetailVO,
    isToggleSwitchVisible: Boolean,
    separators: FiguresDecoration.DigitSeparators,
    interaction: AccountCardDetailsInteraction,
    scope: LazyListScope,
) {
    // All strings are loaded inside this entry's content, so they are resolved when the card entry
    // is composed.
    scope.item {
        // The account number description puts the unformatted IBAN into the resource; the toggle
        // switch description is two resources joined by plain concatenation.
        val accessibility = AccountCardDetailsAccessibility(
            accountNumberContentDescription = StringLoader.getString(
                ResourceIds2.accountNumberDescription,
                arrayOf(StringReplacement.value().setValue(accountDetail.getAccountNumber().getNoFormattedIban()))
            ).toString(),
            toggleSwitchContentDescription = StringLoader.getString(ResourceIds2.toggleSwitchDescriptionStart).toString() + StringLoader.getString(
                ResourceIds2.toggleSwitchDescriptionEnd
            ),
            toggleStateOnDescription = StringLoader.getString(ResourceIds2.toggleStateOnDescription).toString(),
            toggleStateOffDescription = StringLoader.getString(ResourceIds2.toggleStateOffDescription).toString(),
            toggleDescriptionOn = StringLoader.getString(ResourceIds2.toggleOnDescription).toString(),
            toggleDescriptionOff = StringLoader.getString(ResourceIds2.toggleOffDescription).toString(),
        )

        // A main account gets a read-only toggle and any other account gets a disabled one; for
        // example, isMainItem = false with isToggleSwitchVisible = true shows a disabled switch.
        val decoration = AccountCardDetailsDecoration(
            isToggleSwitchVisible = isToggleSwitchVisible,
            toggleDecoration = if (accountDetail.isMainItem) ToggleSwitchDecoration.ReadyOnly else ToggleSwitchDecoration.Disable,
            digitSeparators = separators
        )

        AccountCardDetails(
            theme = FlameConfigState.config,
            accessibility = accessibility,
            accountDetail = accountDetail,
            decoration = decoration,
            interaction = interaction
        )
    }

    // Row k renders listItems[k]; with an empty list the column holds only the card.
    scope.items(
        count = listItems.size,
        itemContent = {
            AccountDetailsItemsList(item = listItems[it])
        }
    )
}
