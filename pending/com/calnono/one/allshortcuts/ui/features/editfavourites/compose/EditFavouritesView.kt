/*
 * Renders the edit-favourites screen as a column: the shortcut lists on top and a save button
 * underneath. Every NavigationOption in the favourite and available lists becomes an item model
 * through actions.shortcutModel. Each model gets a tap handler that removes the option from the
 * favourites or adds it, using the action model. When isFontScalingEnabledComposable() is true, a
 * flat layout is built with dragging off. Otherwise the lists sit in a weighted ScreenContainer
 * and also get the animation and header-link callbacks. One LazyListState is shared by the lists,
 * the tap handlers and the save button's enabled check.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.ui.compose.layout.ScreenContainer
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.isAccessibilityEnabled
import app.common.view.isFontScalingEnabledComposable
import ui.editfavourites.EditFavouritesViewActionModel
import resources.R
import theme.FlameTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EditFavouritesView(
    theme: FlameTheme,
    availableOptions: List<NavigationOption>,
    favouriteOptions: List<NavigationOption>,
    isDraggable: Boolean,
    hasChanges: Boolean,
    fragment: EditFavouritesFragment,
    actions: EditFavouritesViewActionModel,
    onSave: () -> Unit,
    scope: CoroutineScope
) {
    // Remembered across recompositions. The same state object goes to FavouriteShortcutsContent,
    // to scrollToAndSelect and into the save button's enabled expression.
    val lazyListState = rememberLazyListState()

    Column(
        modifier = Modifier
            .background(theme.decisionColors.background())
            .fillMaxSize()
    ) {
        if (isFontScalingEnabledComposable()){
            // In this branch the drag argument is always false, whatever isDraggable holds. In
            // both branches the fifth argument is true for favourite entries and false for
            // available ones. Each index is the position within its own list, so both lists start
            // at 0.
            val favouriteShortcutItemModels = favouriteOptions.mapIndexed { index, option ->
                actions.shortcutModel.invoke(
                    option,
                    false,
                    isAccessibilityEnabled(LocalContext.current),
                    index,
                    true,
                    StringLoader.getString(R.string.remove_favourite_content_description).toString()
                ) {
                    selectOption(option, actions)
                }
            }
            val availableShortcutItemModels = availableOptions.mapIndexed { index, option ->
                actions.shortcutModel.invoke(
                    option,
                    false,
                    isAccessibilityEnabled(LocalContext.current),
                    index,
                    false,
                    StringLoader.getString(R.string.add_favourite_content_description).toString()
                ) {
                    // In this branch a tap on an available item goes through scrollToAndSelect
                    // rather than addToFavourites, so the shared list state is also acted on.
                    scrollToAndSelect(scope, actions, option, lazyListState)
                }
            }

            // This call gets the outer Column as its scope and omits updateAnimationState and
            // headerActionlinkText, which the other branch supplies.
            FavouriteShortcutsContent(
                columnScope = this,
                theme = theme,
                favouriteOptions = favouriteShortcutItemModels,
                otherOptions = availableShortcutItemModels,
                fragment = fragment,
                lazyListState = lazyListState,
                addItemToFavoriteEmptyPosition = actions.addItemToFavoriteEmptyPosition
            )
        } else{
            // weight(1f) gives the container only the column height left once ButtonSave is
            // measured, so the button keeps its space below the lists.
            ScreenContainer(
                Modifier.weight(1f)
            ) {
                // The background here comes from FlameConfigState.currentTheme, not the theme
                // parameter, so the two can differ when they hold different themes.
                Column(
                    modifier = Modifier
                        .background(FlameConfigState.currentTheme.decisionColors.background())
                        .fillMaxSize()
                ) {
                    // Unlike the flat layout, isDraggable is passed through here.
                    val favouriteShortcutItemModels = favouriteOptions.mapIndexed { index, option ->
                        actions.shortcutModel.invoke(
                            option,
                            isDraggable,
                            isAccessibilityEnabled(LocalContext.current),
                            index,
                            true,
                            StringLoader.getString(R.string.remove_favourite_content_description).toString()
                        ) {
                            selectOption(option, actions)
                        }
                    }
                    val availableShortcutItemModels = availableOptions.mapIndexed { index, option ->
                        actions.shortcutModel.invoke(
                            option,
                            isDraggable,
                            isAccessibilityEnabled(LocalContext.current),
                            index,
                            false,
                            StringLoader.getString(R.string.remove_favourite_content_description).toString()
                        ) {
                            // Adds straight away without touching the list state.
                            addToFavourites(actions, option)
                        }
                    }

                    FavouriteShortcutsContent(
                        columnScope = this,
                        theme = theme,
                        favouriteOptions = favouriteShortcutItemModels,
                        otherOptions = availableShortcutItemModels,
                        fragment = fragment,
                        lazyListState = lazyListState,
                        addItemToFavoriteEmptyPosition = actions.addItemToFavoriteEmptyPosition,
                        updateAnimationState = { updateAnimationState(actions) },
                        headerActionlinkText = actions.headerActionlinkText
                    )
                }
            }
        }
        // Enabled only when d() is false and f() is true on the shared list state; for example,
        // d() false with f() true gives true, and flipping either gives false. hasChanges is
        // passed on separately.
        ButtonSave(
            theme = theme,
            enabledAction = !lazyListState.d() && lazyListState.f(),
            hasChanges = hasChanges,
            accessibilityEnabled = isAccessibilityEnabled(LocalContext.current)
        ) { invokeAction { onSave() } }
    }
}

/**
 * A null option does nothing; otherwise it is passed to removeFromFavourites.
 */
private fun selectOption(option: NavigationOption?, actions: EditFavouritesViewActionModel) {
    option?.let {
        actions.removeFromFavourites.invoke(it)
    }
}

private fun addToFavourites(
    actions: EditFavouritesViewActionModel,
    option: NavigationOption
) {
    actions.addToFavourites.invoke(option)
}

private fun updateAnimationState(
    actions: EditFavouritesViewActionModel
) {
    actions.updateAnimationState.invoke()
}

// Scrolls the list back to its first item, then adds the option to the favourites.
private fun scrollToAndSelect(
    scope: CoroutineScope,
    actions: EditFavouritesViewActionModel,
    option: NavigationOption,
    listState: LazyListState,
){
     // launch returns at once, so addToFavourites below runs without waiting for the launched
     // block on listState to complete.
     scope.launch {
        listState.M(0)
    }
    actions.addToFavourites.invoke(option)
}

/**
 * Runs the given action synchronously on the caller's thread, adding nothing around it.
 */
private fun invokeAction(action: () -> Unit) {
    action()
}
