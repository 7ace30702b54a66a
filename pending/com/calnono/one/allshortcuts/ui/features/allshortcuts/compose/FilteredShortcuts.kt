/*
 * Adds the filtered-shortcuts section to a lazy list: a title item, then the shortcuts in rows of
 * up to four through the flowItems extension. Each button is a quarter of the supplied list width.
 * With font scaling on, each button fills the width and the items are laid out vertically.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose

import accessibility.tag
import allshortcuts.AllShortcutsViewActionModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.common.view.isFontScalingEnabled
import app.common.view.isFontScalingEnabledComposable
import app.shortcut.toShortcutButtonModelWithDefaults
import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment
import com.calnono.one.components.extension.flowItems
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.resources2.StringIds
import models.ShortcutItemModel
import theme.FlameTheme
import ui.shortcut.CustomShortcutRoundedButton
import ui.shortcut.SectionTitle

fun LazyListScope.filteredShortcutsItems(
    theme: FlameTheme,
    filteredShortcuts: List<ShortcutItemModel.AllShortcutsItemModel>,
    fragment: AllShortcutsFragment,
    listWidth: Float
) {
    item(key = "FilteredHeader") {
        SectionTitle(
            StringLoader.getString(StringIds.shortcutsTitle).toString(),
            modifier = Modifier
                .wrapContentWidth()
                .padding(vertical = theme.spacing.extraLarge)
                .tag("operate_title_shortcuts")
        )
    }
    flowItems(
        isVertical = isFontScalingEnabled(fragment.requireContext()),
        items = filteredShortcuts,
        maxItemsInEachRow = 4,
        modifier = Modifier
            .padding(
                vertical = theme.spacing.medium,
            )
            .tag("OneTagViewContainer_categorizedShortcuts"),
        key = { index: Int -> index.toString() },
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium)
    ) { index, item: ShortcutItemModel.AllShortcutsItemModel ->
        if (item.isRTO || !item.isRtoNavigation) {
            // listWidth is used as a dp value and split into four, so a listWidth of 360 gives
            // 90.dp per button.
            val itemWidth = listWidth / 4
            CustomShortcutRoundedButton(
                modifier = item.modifier
                    .then(
                        if (!isFontScalingEnabledComposable()) Modifier.width(
                            itemWidth.dp
                        )
                        else Modifier.fillMaxWidth()

                    ),
                offer = item.offerConfig,
                shortcutItem = item.commonOptionView.toShortcutButtonModelWithDefaults(
                    LocalContext.current,
                    onClick = remember(item, index) {
                        { item.onItemClick.invoke(index) }
                    },
                ),
                fragment = fragment,
                fragmentManager = fragment.childFragmentManager
            )
        }
    }
}
