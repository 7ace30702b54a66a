/*
 * Renders the home shortcuts as a horizontal rounded shortcut group inside a lazy list item, and
 * draws nothing while the state has no shortcut options. Each option view is mapped to a button
 * model. A button's click passes the option's position, together with the whole options data and
 * the fragment's home menu, to the shared shortcut selection handler.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.shortcut.ShortcutMapper
import shortcutselection.handleShortcutSelection
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.DecorationBuilder
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcutgroup.GroupBuilder

/**
 * LazyColumn item content for shortcuts.
 *
 * @param state Accounts home state.
 * @param fragment Parent fragment.
 */
private class ShortcutsContent(
        private val state: AccountsHomeComposeViewModel.AccountsHomeState,
        private val fragment: AccountsHomeComposeFragment,
) : @Composable LazyItemScope.() -> Unit
{
    @Composable
    override fun invoke(
        scope: LazyItemScope
    )
    {
        // When shortcutsOptions is null the let block is skipped, so the item composes to empty.
        state.shortcutsOptions?.let { options ->
            FlameShortcutsRoundedGroup(GroupBuilder().setItems(
                options.optionsView.mapIndexed { position, optionView ->
                    val context = fragment.requireContext()
                    // The click lambda captures the index from mapIndexed, so the first option
                    // reports 0, the second 1, and so on.
                    ShortcutMapper.toShortcutButtonModel(optionView, context) {
                        showShortcut(fragment, options, position)
                    }
                }).build(),
                decoration = DecorationBuilder().setType(FlameShortcutsRoundedGroupType.HORIZONTAL).build(),
                accessibility = AccessibilityBuilder().setImportantForAccessibility(true)
                    .setFontScaling(true).build()
            )
        }
    }

    private companion object
    {
        private fun showShortcut(
                fragment: AccountsHomeComposeFragment,
                options: AccountsHomeComposeViewModel.AccountsHomeState.OptionsData, index: Int,
        )
        {
            handleShortcutSelection(
                fragment, options, index, fragment.homeMenu
            )
        }
    }
}
