/*
 * Supplies the edit-favourites screen with its collaborators and turns them into the callbacks and
 * item models its Compose UI consumes. An implementer exposes the container view model, string
 * loader, option decorator and the screen's view model. ComposeBindings reads only those members:
 * createActions builds the action model whose lambdas forward user events to the view model, and
 * createItemState builds one editable shortcut item. createItemState takes the same arguments as
 * buildShortcutItem plus the dependencies.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites

import ui.editfavourites.EditFavouritesViewActionModel
import androidx.fragment.app.Fragment
import com.calnono.one.allshortcuts.ui.features.AllShortcutsContainerViewModel
import com.calnono.one.domain.common.navigation.NavigationOption
import app.navigation7.NavigationOptions
import models.ShortcutItemModel
import app.navigation8.RtoOfferNavigation
import offers.isOfferNavigation
import app.shortcut.CommonOptionView
import app.resources5.LocalizedStrings
import strings.ResourceIds

interface EditFavouritesDependencies {
    val containerViewModel: AllShortcutsContainerViewModel
    val stringLoader: LocalizedStrings
    val decorator: NavigationOptions

    val viewModel: EditFavouritesViewModel

    /**
     * Builds the model for the entry at the given index. The onClick lambda is stored on the item
     * and invoked when the item is tapped.
     */
    fun buildShortcutItem(
        item: NavigationOption?,
        isShakeEnabled: Boolean,
        isAccessibilityEnabled: Boolean,
        index: Int,
        isFavourite: Boolean,
        contentDescriptionSuffix: String,
        onClick: () -> Unit
    ): ShortcutItemModel.EditableShortcutItemModel

    object ComposeBindings {

        fun createActions(
            dependencies: EditFavouritesDependencies,
            fragment: Fragment
        ): EditFavouritesViewActionModel {
            // Each lambda forwards straight to the view model or to the implementer, so behaviour
            // changes belong there. The title, unlike the lambdas, is read once here, so it
            // reflects the expanded state only at the moment this runs.
            return EditFavouritesViewActionModel(
                onItemClick = { item ->
                    dependencies.viewModel.deselectItem(item)
                },
                buildShortcutItem = { item, isShakeEnabled, isAccessibilityEnabled, index, isFavourite, contentDescriptionSuffix, onClick ->
                    dependencies.buildShortcutItem(item, isShakeEnabled, isAccessibilityEnabled, index, isFavourite, contentDescriptionSuffix, onClick)
                },
                onItemFavouriteToggled = { item ->
                    dependencies.viewModel.addToFavourites(item)
                },
                onSaveClicked = {
                    dependencies.viewModel.toggleExpanded()
                },
                title = resolveTitle(dependencies),
                onItemPositionChanged = { item, index ->
                    dependencies.viewModel.moveItem(item, index)
                }
            )
        }

        /**
         * Picks the title resource from the view model's expanded flag and resolves it to text
         * through the string loader.
         */
        private fun resolveTitle(dependencies: EditFavouritesDependencies): String {
            val viewModel = dependencies.viewModel
            val stringLoader = dependencies.stringLoader

            // When expanded is true the saveChanges id is used; when false the branch yields null
            // and the elvis falls back to menu_editEntry.
            return stringLoader.getString(
                (
                        if (viewModel.expanded.value) ResourceIds.saveChanges else null
                        )
                    ?: ResourceIds.menu_editEntry
            ).toString()
        }

        /**
         * A null option gives a null view, and ShortcutItem then draws nothing for that item.
         */
        private fun resolveNavigation(
            dependencies: EditFavouritesDependencies,
            navigationOption: NavigationOption?
        ): CommonOptionView? {
            return navigationOption?.let {
                dependencies.decorator.buildOptionView(it)
            }
        }

        fun createItemState(
            dependencies: EditFavouritesDependencies,
            item: NavigationOption?,
            isShakeEnabled: Boolean,
            isAccessibilityEnabled: Boolean,
            index: Int,
            isFavourite: Boolean,
            contentDescriptionSuffix: String,
            onClick: () -> Unit
        ): ShortcutItemModel.EditableShortcutItemModel {
            // getOfferForNavigation is called twice with the same item: once for offerConfig and
            // again to feed isOfferNavigation.
            return ShortcutItemModel.EditableShortcutItemModel(
                isShakeEnabled = isShakeEnabled && !isAccessibilityEnabled,
                offerConfig = dependencies.containerViewModel.getOfferForNavigation(item),
                isRTO = isOfferNavigation(
                    navigation = item?.navigation,
                    offer = dependencies.containerViewModel.getOfferForNavigation(item)?.offer
                ),
                isRtoNavigation = item?.navigation is RtoOfferNavigation,
                isFavourite = isFavourite,
                navigationOption = item,
                commonOptionView = resolveNavigation(dependencies, item),
                index = index,
                onItemClick = { onClick() },
                swapAction = { first, second, isFinished ->
                    dependencies.viewModel.reorderItems(first, second, isFinished)
                }
            )
        }
    }
}
