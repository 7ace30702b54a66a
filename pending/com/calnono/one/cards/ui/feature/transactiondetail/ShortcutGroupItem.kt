/*
 * A lazy-list item that renders navigation options as a horizontal rounded shortcut group. Each
 * option becomes a view through the fragment's offer navigator and then a shortcut item, and a
 * tapped shortcut is routed by its index to handleNavigationOption.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.one.domain.common.navigation.NavigationOption
import app.shortcut.toShortcutItem
import shortcutgroup.ShortcutsRoundedGroup
import theme.FlameTheme

internal class ShortcutGroupItem(
    private val theme: FlameTheme,
    private val options: List<NavigationOption>,
    private val fragment: NewTelbeRexFragment
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        renderShortcuts(p1)
    }

    @Composable
    private fun renderShortcuts(scope: LazyItemScope) {
        ShortcutsRoundedGroup(
            modifier = Modifier
                .padding(
                    start = theme.spacing.edgePadding,
                    top = theme.spacing.itemGap,
                    end = theme.spacing.edgePadding,
                    bottom = theme.spacing.itemGap
                ),
            type = ShortcutsRoundedGroupType.HORIZONTAL,
            items = fragment.getOfferNavigator().let { offerNavigator ->
                options
                    .map { option ->
                        offerNavigator.buildOptionView(option)
                    }
            }
                .mapIndexed { index, commonOptionView ->
                    commonOptionView.toShortcutItem(
                        context = LocalContext.current,
                        onSelected = { onShortcutClicked(fragment, options, index) }
                    )
                }
        )
    }

    private fun onShortcutClicked(
        fragment: NewTelbeRexFragment,
        options: List<NavigationOption>,
        index: Int
    ) {
        fragment.handleNavigationOption(options[index])
    }
}
