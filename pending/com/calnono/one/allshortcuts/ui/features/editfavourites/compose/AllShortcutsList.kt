/*
 * Builds the edit-favourites screen as one vertical lazy list: a favourites strip at the top, then
 * a titled section of further shortcuts handed to addItems with itemsAmount 4. AllShortcutsList
 * measures the list's on-screen size into shared state and passes it, with its inputs, to
 * buildLazyListContent. That function chooses non-draggable views when accessibility is on, and
 * pinned, shaking, draggable views otherwise. Cell widths are computed from the measured size, so
 * they are only correct after the list has been positioned at least once.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose

import accessibility.tag
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment
import com.calnono.one.components.extension.addItems
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.ui.compose.extension.shake
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import models.ShortcutItemModel.EditableShortcutItemModel
import app.resources5.ResourceIds2
import theme.FlameTheme
import ui.shortcut.SectionTitle
import app.common.view.isAccessibilityEnabled
import app.common.view.isFontScalingEnabled
import app.common.view.isFontScalingEnabledComposable

@Composable
internal fun ColumnScope.AllShortcutsList(
    theme: FlameTheme,
    shortcutActions: List<EditableShortcutItemModel>,
    tabsData: List<EditableShortcutItemModel>,
    fragment: EditFavouritesFragment,
    state: LazyListState,
    onDragAllFavouritesShortcutListener: (NavigationOption, startPosition: Int) -> Unit,
    onBackArrowClick: (() -> Unit)? = null,
    toolbarTitle: String? = null
) {
    // Read once per composition from the fragment's context; because it is also a key of the
    // remembered content lambda, toggling accessibility rebuilds the list content.
    val accessibility = fragment.requireContext().isAccessibilityEnabled
    // Starts at IntSize.Zero, so cells composed before the first layout pass get zero width. The
    // MutableState itself is passed down rather than its value, so item content reads size.value
    // and picks up new sizes without rebuilding the content lambda.
    val size = remember { mutableStateOf(IntSize.Zero) }

    LazyColumn(
        modifier =
        Modifier
            .weight(1F)
            .background(theme.decisionColors.background())
            .onGloballyPositioned {
                // Stores the measured size after every layout pass, which feeds the quarter-width
                // calculation of each shortcut cell.
                size.value = it.size
            },
        state = state,
        content =
        remember<LazyListScope.() -> Unit>(
            accessibility,
            theme,
            shortcutActions,
            fragment,
            onDragAllFavouritesShortcutListener,
            state,
            toolbarTitle,
            onBackArrowClick,
            tabsData
        ) {
            {
                // The content lambda is remembered with every input as a key, so LazyColumn keeps
                // receiving the same lambda instance until any of them changes. size is not a key
                // because its updates reach the items through state reads.
                buildLazyListContent(
                    isAccessibilityEnabled = accessibility,
                    fragment = fragment,
                    theme = theme,
                    editableShortcutItemModelsLeft = shortcutActions,
                    editableShortcutItemModelsRight = tabsData,
                    onDragFavouritesShortcutListener = onDragAllFavouritesShortcutListener,
                    state = state,
                    toolbarTitle = toolbarTitle,
                    onBackArrowClick = onBackArrowClick,
                    size = size
                )
            }
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.buildLazyListContent(
    isAccessibilityEnabled: Boolean,
    fragment: EditFavouritesFragment,
    theme: FlameTheme,
    editableShortcutItemModelsLeft: List<EditableShortcutItemModel>,
    editableShortcutItemModelsRight: List<EditableShortcutItemModel>,
    onDragFavouritesShortcutListener: (NavigationOption, Int) -> Unit,
    state: LazyListState,
    toolbarTitle: String?,
    onBackArrowClick: (() -> Unit)?,
    size: MutableState<IntSize>
) {
    // With accessibility on, the favourites strip scrolls away as a plain item and always shows
    // both the delete and OK buttons. Toolbar title and back arrow are not passed in this branch.
    if (isAccessibilityEnabled) {
        item {
            FavouritesList(
                theme = theme,
                shortcutActions = editableShortcutItemModelsLeft,
                deleteButton = true,
                okButton = true,
                fragment = fragment,
                onDragFavouritesShortcutListener = onDragFavouritesShortcutListener
            )
        }
    } else {
        // Otherwise the strip stays pinned as a sticky header. The OK button is hidden while the
        // list is scrolling because state.isScrollInProgress is read inside the header composable.
        stickyHeader {
            FavouritesList(
                theme = theme,
                shortcutActions = editableShortcutItemModelsLeft,
                deleteButton = false,
                okButton = !state.isScrollInProgress,
                fragment = fragment,
                toolbarTitle = toolbarTitle,
                onBackArrowClick = onBackArrowClick,
                onDragFavouritesShortcutListener = onDragFavouritesShortcutListener
            )
        }
    }

    item {
        // The title is loaded once for the tag and again for display. A title such as "My Apps"
        // would give the tag "operate_title_shortcutsmy_apps".
        val operateTitle = StringLoader.getString(ResourceIds2.operateShortcutsTitle).toString()
        SectionTitle(
            title = StringLoader.getString(ResourceIds2.operateShortcutsTitle).toString(),
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = theme.spacing.screenMargin,
                    top = theme.spacing.titleTop,
                    bottom = theme.spacing.titleBottom
                )
                .tag("operate_title_shortcuts" + operateTitle.replace(" ", "_").lowercase())
        )
    }

    // Grid mode and the vertical padding both follow the context's font-scaling flag. With font
    // scaling on, vertical padding drops to 0.dp, and spacing comes only from verticalArrangement.
    addItems(
        items = editableShortcutItemModelsRight,
        gridMode = fragment.requireContext().isFontScalingEnabled,
        itemsAmount = 4,
        mainPadding = Modifier.padding(
            horizontal = theme.spacing.screenMargin,
            vertical = when {
                fragment.requireContext().isFontScalingEnabled -> 0.dp
                else -> theme.spacing.itemSpacing
            }
        ),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
        onItemContent = { _, shortcutItem ->
            if (!shortcutItem.isRTO && shortcutItem.isRtoNavigation) {
                // This item is left out of the list.
            } else {
                // Reached by every item except those flagged as RTO navigation without being RTO.
                // For those, the callback emits nothing.
                when {
                    isAccessibilityEnabled -> {
                        NotDraggableFavouriteShortcutView(
                            modifier = shortcutItem.modifier
                                .then(
                                    if (isFontScalingEnabledComposable()) {
                                        Modifier.fillMaxWidth()
                                    } else {
                                        // A quarter of the measured list width, converted with
                                        // .dp. A measured width of 1080 gives 1080.dp / 4 =
                                        // 270.dp; before measurement it gives 0.dp.
                                        Modifier.width(size.value.width.dp / 4)
                                    }
                                ),
                            theme = theme,
                            shortcutItem = shortcutItem,
                            fragment = fragment
                        )
                    }
                    else -> {
                        // Each cell gets its own infinite transition. startAnimationWithRepeated
                        // alternates by index parity, so index 4 passes true and index 5 passes
                        // false. This offsets neighbouring cells' shake animations.
                        DraggableShortcutView(
                            modifier = shortcutItem.modifier
                                .shake(
                                    enabled = shortcutItem.isShakeEnabled,
                                    startAnimationWithRepeated = shortcutItem.index % 2 == 0,
                                    infiniteTransition = rememberInfiniteTransition()
                                ).width(size.value.width.dp / 4),
                            theme = theme,
                            shortcutItem = shortcutItem,
                            fragment = fragment,
                            onDragAllFavouritesShortcutListener = onDragFavouritesShortcutListener
                        )
                    }
                }
            }
        }
    )
}
