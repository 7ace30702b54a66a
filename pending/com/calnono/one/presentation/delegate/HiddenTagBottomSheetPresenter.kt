/*
 * Shows a bottom-sheet modal about a hidden tag, with a 64dp icon, a localized title and
 * description, and one primary button that calls back to the caller. It is an extension on
 * Fragment, so any fragment that implements the interface can call it. The modal is attached to
 * that fragment's child fragment manager.
 */
package com.calnono.one.presentation.delegate

import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import localization.Strings
import tags.OneOperateDialogCloseTags
import app.common.view.toStringOrEmpty
import app.ui.wrapper.FlameImage

interface HiddenTagBottomSheetPresenter {

    fun Fragment.showHiddenTagBottomSheet(
        stringLoader: LocalizedStrings,
        tag: String = "VerificationSheet",
        onClick: () -> Unit
    ) {
        val modal = FlameModal()
        // The sheet opens collapsed and not expanded under the ONE_OPERATE_HIDDEN_TAG close tag,
        // with the localized drag label as its accessibility description.
        modal.showModal(
            fragmentManager = childFragmentManager,
            data = ModalDataBuilder().apply {
                icon = ModalData.Icon(
                    icon = FlameImage.Resource(IconKeys.hiddenTagIcon),
                    width = 64.dp,
                    height = 64.dp
                )
                // Strings from the loader are converted with toString(), which drops any styling
                // spans they carry.
                title = stringLoader.getString(Strings.hiddenTagTitle).toString()
                description = stringLoader.getString(Strings.hiddenTagDescription).toString()
                val orientation = ModalData.Orientation.Vertical(isFullSize = true)
                val clickableItemsBuilder = ClickableItemsBuilder()
                clickableItemsBuilder.items.add(
                    ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
                        title = stringLoader.getString(Strings.hiddenTagButton).toString()
                        // The lambda wraps the caller's callback, so a click runs exactly what was
                        // passed to showHiddenTagBottomSheet.
                        this.onClick = { onClick() }
                    }.build()
                )
                // Clickable items are only set when at least one button was added
                if (clickableItemsBuilder.items.isNotEmpty()) {
                    clickableItems = ModalData.ClickableItems(orientation, clickableItemsBuilder.items)
                }
            }.build(),
            config = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    drag = stringLoader.getString(Strings.dragContentDescription).toStringOrEmpty()
                ),
                type = SheetStateType.CollapsedState,
                isExpanded = false
            ),
            tag = OneOperateDialogCloseTags.Tag.ONE_OPERATE_HIDDEN_TAG.value
        )
    }
}
