/*
 * Shows a two-button confirmation bottom sheet from a fragment. The title, description and button
 * labels come from the fragment's string resources. The sheet config takes its title from the
 * given LocalizedStrings. The secondary button ends the operative view with a Cancelled state.
 */
package app.modal

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import operative.flow.OperativeState

@SuppressLint("ModalDataDetector")
fun Fragment.showConfirmationModal(view: OperativeView, stringLoader: LocalizedStrings) {
    // The modal is shown through childFragmentManager, so this fragment hosts it rather than its
    // activity.
    FlameModal().showModal(
        childFragmentManager,
        data = ModalDataBuilder().apply {
            title = getString(ResourceIds2.confirmationModalTitle)
            description = getString(ResourceIds2.confirmationModalDescription)
            val orientation = ModalData.Orientation.Horizontal(true)
            val buttons = ClickableItemsBuilder()
            buttons.items.add(ButtonBuilder(ModalData.ButtonType.SECONDARY).apply {
                title = getString(ResourceIds2.confirmationModalSecondaryButton)
                // Cancelling ends the whole operative flow through the passed view, not just this
                // sheet.
                onClick = { view.endWith(OperativeState.Cancelled()) }
            }.build())
            buttons.items.add(ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
                title = getString(ResourceIds2.confirmationModalPrimaryButton)
                onClick = {}
            }.build())
            // The horizontal layout allows at most two items. Exactly two buttons are added above,
            // so this check does not throw here.
            if (buttons.items.size > 2) {
                throw IllegalArgumentException("Horizontal clickable items can have a maximum of 2 elements")
            }
            // Clickable items are set only when the list is non-empty, and here the list always
            // holds two buttons.
            if (buttons.items.isNotEmpty()) {
                clickableItems = ModalData.ClickableItems(orientation, buttons.items)
            }
        }.build(),
        config = BottomSheetConfig().withStringLoaderTitle(stringLoader),
    )
}
