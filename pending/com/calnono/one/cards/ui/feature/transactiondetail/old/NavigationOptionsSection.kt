/*
 * Turns a list of navigation options into a horizontal row of rounded shortcuts inside the shared
 * app theme. The fragment's handler converts each option into a shortcut model, which then becomes
 * a shortcut item. Its click looks the option up by position and asks the fragment to navigate
 * with that option's target and data, plus the current transaction.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import apptheme.OneAppTheme
import card.model2.CardTransactionModel
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.one.domain.common.navigation.NavigationOption
import app.ui.shortcutgroup.ShortcutsRoundedGroup
import shortcuts.toShortcutItem

class NavigationOptionsSection(
    private val options: List<NavigationOption>,
    private val fragment: OldTelbeRexFragment,
    private val transaction: CardTransactionModel
) {
    @Composable
    fun RenderSection() {
        OneAppTheme {
            RenderNavigationOptions()
        }
    }

    @Composable
    private fun RenderNavigationOptions() {
        val types = ShortcutsRoundedGroupType.HORIZONTAL
        val modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp)

        val navigationOptionHandler = fragment.navigationOptionHandler
        // map keeps the options' order and size, so each shortcut's position in mapIndexed matches
        // its option's index.
        val shortcuts = options.map { option ->
            navigationOptionHandler.toShortcutModel(option)
        }

        ShortcutsRoundedGroup(
            modifier = modifier,
            shortcuts = shortcuts.mapIndexed { index, shortcutItemModel ->
                val context = LocalContext.current
                // Keyed on all four inputs, so the click lambda is rebuilt only when one of them
                // changes.
                val onClick = remember(options, index, fragment, transaction) {
                    { onNavigationOptionClicked(options, index, fragment, transaction) }
                }
                shortcutItemModel.toShortcutItem(context = context, onClick = onClick)
            },
            style = types
        )
    }

    private fun onNavigationOptionClicked(options: List<NavigationOption>, index: Int, fragment: OldTelbeRexFragment, transaction: CardTransactionModel) {
        // The index comes from mapIndexed over a list as long as options, so it is always in
        // range.
        val option = options[index]
        fragment.navigateTo(
            navigation = option.navigation,
            data = option.navigationData,
            transactionModel = transaction
        )
    }
}
