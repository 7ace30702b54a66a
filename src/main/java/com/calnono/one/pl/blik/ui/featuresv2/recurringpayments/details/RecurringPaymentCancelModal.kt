/*
 * Shows a confirmation bottom sheet for cancelling a recurring payment, with a title, a
 * description and two vertically stacked buttons. The modal content is assembled with builders.
 * The primary button calls onConfirm, while no click handler is set for the secondary one here.
 * The sheet is attached to the fragment's childFragmentManager under a fixed tag, and
 * cancelability is left at the BottomSheetConfig default.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details

import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

/**
 * Modal with cancel option
 *
 * @receiver [Fragment] used to get childFragmentManager
 * @param stringLoader localized strings provider
 * @param onConfirm invoked when the user presses confirmation button
 */
fun Fragment.showCancelModal(
    stringLoader: LocalizedStrings,
    onConfirm: () -> Unit,
) {
    // Unlike the alias modal, this config does not set isCancelable, so its default decides
    // whether the sheet can be dismissed.
    FlameModal().showModal(
        fragmentManager = childFragmentManager,
        data = ModalDataBuilder()
            .apply {
                title = getString(ResourceIds2.recurring_payment_cancel_modal_title)
                description = getString(ResourceIds2.recurring_payment_cancel_modal_description)
                // The vertical orientation is kept in a local and only takes effect when
                // clickableItems is built below.
                val orientation = ModalData.Orientation.Vertical(true)
                val clickableItemsBuilder = ClickableItemsBuilder()
                // Main button
                clickableItemsBuilder.items.add(
                    ButtonBuilder(
                        ModalData.ButtonType.PRIMARY
                    ).apply {
                        title = stringLoader.getString(ResourceIds2.recurring_payment_cancel_modal_confirm).toString()
                        // Wrapped in a lambda so onConfirm runs only when the button is pressed,
                        // not while the modal is being built.
                        onClick = { onConfirm() }
                    }.build()
                )

                // Secondary button
                clickableItemsBuilder.items.add(
                    ButtonBuilder(
                        ModalData.ButtonType.SECONDARY
                    ).apply {
                        // No onClick is assigned to this button, so pressing it calls nothing from
                        // this code.
                        title = getString(ResourceIds2.recurring_payment_cancel_modal_dismiss)
                    }.build()
                )
                // The list holds the two buttons added just above, so with this code
                // clickableItems is always set.
                if (clickableItemsBuilder.items.isNotEmpty()) {
                    clickableItems = ModalData.ClickableItems(
                        orientation = orientation,
                        items = clickableItemsBuilder.items
                    )
                }
            }.build(),
        config = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                closeContentDescription = stringLoader.getString(
                    ResourceIds2.common_talkback_icon_close
                ).toString()
            )
        ),
        tag = "recurring_payment_cancel_modal_tag"
    )
}
