/*
 * Builds the favourites grid as a Surface holding an optional action link above a FlowRow of
 * shortcut tiles. When drag is disabled, each tile is a static view that only receives the theme,
 * item and fragment. Otherwise each tile is a draggable view that is given onItemNavigate, and its
 * modifier shakes according to the item's own flag. Font scaling changes the layout from up to
 * three fixed-width tiles per row to a single full-width tile per row.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose

import app.common.view.isFontScalingEnabledComposable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.ui.compose.extension.shakeModifier
import models.ShortcutItemModel.EditableShortcutItemModel
import tags.testTag
import theme.FlameTheme

@Composable
fun FavouritesList(
    theme: FlameTheme,
    list: List<EditableShortcutItemModel>,
    isEditing: Boolean,
    isDragDisabled: Boolean,
    fragment: EditFavouritesFragment,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    onItemNavigate: (NavigationOption, Int) -> Unit
) {
    // With drag disabled the surface gets no shadow, z-index or width. Otherwise it is elevated,
    // fills the width and sits at zIndex 1 outside editing and at 0 while editing.
    val finalModifier = if (isDragDisabled) {
        Modifier
    } else {
        Modifier.shadow(theme.elevation.card.level).zIndex(if (isEditing) 0f else 1f).fillMaxWidth()
    }
    val isFontScalingEnabled = isFontScalingEnabledComposable()

    Surface(
        modifier = finalModifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The link appears only outside editing. A null actionText becomes an empty label, and
            // a null onActionClick makes the click do nothing.
            if (isEditing.not()) {
                FlameActionLink(
                    data = ActionLinkDataBuilder().setText(text = AnnotatedString(actionText.orEmpty())).build(),
                    modifier = Modifier.align(Alignment.End).padding(end = theme.spacing.medium),
                    actionLink = ActionLinkInteractionBuilder().apply {
                        setOnClick { onActionClick?.invoke() }
                    }.build(),
                    accessibility = ActionLinkAccessibilityBuilder().setFontScaling(true).build(),
                    testTag = "generic_button_stopMotion"
                )
            }
            // With font scaling, the row uses medium start padding, small top padding and one item
            // per row. Without it, the row uses base start padding, no top padding and at most
            // three items per row.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isFontScalingEnabled) theme.spacing.medium else theme.spacing.base,
                        top = if (isFontScalingEnabled) theme.spacing.small else 0.dp,
                        end = theme.spacing.base,
                        bottom = theme.spacing.large
                    )
                    .testTag("OneTagViewContainer_favouritesShortcuts"),
                horizontalArrangement = if (isFontScalingEnabled) {
                    // Under font scaling each row holds one full-width tile, so the tiles are
                    // simply aligned to the start.
                    Arrangement.Start
                } else {
                    // Three or more items are spread evenly across the row. One or two items are
                    // centred instead, so two 90dp tiles sit together in the middle rather than
                    // being pushed apart.
                    if (list.size > 2) Arrangement.SpaceEvenly else Arrangement.Center
                },
                maxItemsInEachRow = if (isFontScalingEnabled) 1 else 3
            ) {
                // Every tile gets extraSmall horizontal padding. Without font scaling it also gets
                // small vertical padding and a fixed 90dp width. With font scaling it has no
                // vertical padding and fills the row.
                list.forEach { item ->
                    Box(
                        modifier = Modifier
                            .padding(
                                horizontal = FlameConfigState.config.spacing.extraSmall,
                                vertical = if (isFontScalingEnabled.not())
                                    FlameConfigState.config.spacing.small
                                else
                                    0.dp
                            )
                            .then(
                                if (isFontScalingEnabled.not()) Modifier.width(90.dp) else Modifier.fillMaxWidth()
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Static tiles never receive onItemNavigate, so navigation callbacks come
                        // only from draggable tiles.
                        if (isDragDisabled) {
                            NotDraggableFavouriteShortcutView(theme = theme, item = item, fragment = fragment)
                        } else {
                            val shake = item.isShakeEnabled
                            // The odd flag is true for even indices, so indices 0 and 2 pass true
                            // and index 1 passes false, which alternates the shake between
                            // neighbouring tiles. Each tile remembers its own infinite transition.
                            DraggableShortcutView(
                                modifier = item.modifier.shakeModifier(
                                    isShake = shake,
                                    odd = item.index % 2 == 0,
                                    infiniteTransition = rememberInfiniteTransition()
                                ),
                                theme = theme,
                                item = item,
                                fragment = fragment,
                                onItemNavigate = onItemNavigate
                            )
                        }
                    }
                }
            }
        }
    }
}
