/*
 * Renders the business home screen's horizontal row of shortcut buttons. getCoreShortcutsItem adds
 * one lazy-list item that keeps the available navigation options, turns each into button data with
 * an info icon and a click callback, then hands the list to ShortcutsHomeView, which draws a
 * rounded group padded by the theme's horizontal spacing.
 */
package app.mybusiness.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mybusiness.aggregation.toShortcutRoundedButtonData
import app.navigation14.NavigationRepository
import app.ui.shortcutgroup.ShortcutsRoundedGroup
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonData
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.mybusiness.ui.feature.home.MyBusinessHomeViewModel
import navigation.shortcuts2.NavigationOptionBinder
import ui.businessadvantage.getInfoIcon

@Composable
fun ShortcutsHomeView(list: List<ShortcutRoundedButtonData>) {
    ShortcutsRoundedGroup(
        Modifier.padding(horizontal = FlameConfigState.getConfig().spacing.horizontalPadding),
        list,
        ShortcutsRoundedGroupType.HORIZONTAL,
        "myBusinessHomeShortcutsView"
    )
}

fun LazyListScope.getCoreShortcutsItem(shortcutsState: MyBusinessHomeViewModel.ShortcutsState, navigationOptionBinder: NavigationOptionBinder, navigationRepository: NavigationRepository, onOptionClick: (NavigationOption) -> Unit) {
    item {
        // Unavailable options are dropped, but the item is still added, so an all-unavailable list
        // reaches the group empty.
        val options = shortcutsState.shortcuts.filter { it.isAvailable }
        val shortcuts = options.map {
            val infoIcon = getInfoIcon(navigationRepository, it)

            // The callback is remembered with the option and onOptionClick as keys, so it is
            // rebuilt only when one of them changes.
            toShortcutRoundedButtonData(
                it,
                navigationOptionBinder,
                null,
                infoIcon,
                remember(onOptionClick, it) { { onOptionClick(it) } })
        }

        ShortcutsHomeView(
            shortcuts
        )
    }
}
