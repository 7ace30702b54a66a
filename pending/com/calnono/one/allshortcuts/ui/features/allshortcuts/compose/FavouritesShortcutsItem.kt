/*
 * Adds one lazy-list item for the favourites section: a header whose edit icon opens favourites
 * editing, a wrapping row of favourite shortcut buttons, and a divider. The action model decides
 * whether the edit icon is visible and handles its click. Each shortcut routes its click through
 * its own onItemClick with its list position. With font scaling enabled, the buttons stack one per
 * row at full width; otherwise up to three share a row at a fixed width.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose

import accessibility.tag
import allshortcuts.AllShortcutsViewActionModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.common.view.isFontScalingEnabledComposable
import app.shortcut.toShortcutButtonModelWithDefaults
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment
import models.ShortcutItemModel
import theme.FlameTheme
import ui.resources.ColorIds
import ui.shortcut.CustomShortcutRoundedButton

fun LazyListScope.favouritesShortcutsItems(
    theme: FlameTheme,
    fragment: AllShortcutsFragment,
    favouritesShortcuts: List<ShortcutItemModel.AllShortcutsItemModel>,
    model: AllShortcutsViewActionModel
) {
    item(key = "favouritesHeader") {

        val isChangeFavouritesVisible: Boolean = model.changeFavouritesButtonAvailable()
        // Remembered per model, so the header gets the same lambda instance across recompositions
        // unless the model changes.
        val onHeaderIconClick: () -> Unit =
            remember(model) { { model.navigateToEditFavourites() } }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AllShortcutsHeaderView(theme, isChangeFavouritesVisible, onHeaderIconClick)
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isFontScalingEnabledComposable()) 0.dp else theme.spacing.small,
                        top = theme.spacing.medium,
                        end = theme.spacing.small
                    ).tag(
                        "OneTagViewContainer_favouritesShortcuts"
                    ),
                maxItemsInEachRow = if (isFontScalingEnabledComposable()) 1 else 3,
                horizontalArrangement = if (isFontScalingEnabledComposable()) Arrangement.Start
                else if (favouritesShortcuts.size > 2) Arrangement.SpaceEvenly
                else Arrangement.Center
            ) {
                favouritesShortcuts.forEachIndexed { index, item: ShortcutItemModel.AllShortcutsItemModel ->
                    if (item.commonOptionView != null && (item.isRTO || !item.isRtoNavigation)) {
                        Box(
                            modifier = Modifier
                                .padding(
                                    horizontal = FlameConfigState.config.spacing.large,
                                    vertical = if (!isFontScalingEnabledComposable()) FlameConfigState.config.spacing.medium else 0.dp
                                )
                                .then(
                                    if (!isFontScalingEnabledComposable()) Modifier.width(90.dp)
                                    else Modifier.fillMaxWidth()
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            CustomShortcutRoundedButton(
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
            }
            // The divider closes the favourites section inside the same lazy item, so it scrolls
            // together with the header and buttons.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = FlameConfigState.config.spacing.extraSmall,
                    )
                    .height(1.dp),
                color = colorResource(ColorIds.dividerColor)
            )

        }
    }
}
