/*
 * Builds and shows a bottom-sheet modal with a 64dp icon, a title, a description and one primary
 * button, with all texts taken from the fragment's resources. ModalDataBuilder assembles the
 * content, BottomSheetConfig makes the sheet collapsed and not draggable, and showModal attaches
 * the FlameModal to the fragment's child fragment manager.
 */
package app.dialogs

import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import listeners.ModalCallbacks
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal

object ModalSheetHelper {

    fun showModalSheet(fragment: Fragment) {
        // A new FlameModal instance is built on each call.
        val flameModal = FlameModal()
        // Using the child fragment manager nests the modal under this fragment rather than under
        // the activity.
        val childFragmentManager = fragment.childFragmentManager

        val modalCallbacks = ModalCallbacks(true)

        val modalState = ModalDataBuilder().apply {
            setIcon(
                ModalData.Icon(
                    image = FlameImage.Resource(DrawableIds.modalIcon),
                    widthIcon = 64.dp,
                    heightIcon = 64.dp
                )
            )
            setTitle(fragment.getString(ResourceIds2.modalTitle))
            setDescription(fragment.getString(ResourceIds2.modalDescription))
            val orientation = ModalData.Orientation2.Vertical(fillWidth = true)
            val itemsBuilder = ClickableItemsBuilder()
            val primaryButton = ButtonBuilder(ModalData.ButtonType.PRIMARY)
            primaryButton.title = fragment.getString(ResourceIds2.modalButton)
            // The primary button is added just above, so the list is never empty at the check
            // below and clickable items are always set.
            itemsBuilder.items.add(primaryButton.build())
            // Clickable items are only attached when at least one was added
            if (itemsBuilder.items.isNotEmpty()) {
                setClickableItems(
                    ModalData.ClickableItems(
                        orientation = orientation,
                        items = itemsBuilder.items
                    )
                )
            }
        }.build()

        // The sheet is collapsed and cannot be dragged, and its close control gets a localized
        // content description.
        val bottomSheetConfig = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                close = fragment.getString(ResourceIds2.modalCloseDescription)
            ),
            isDraggable = false
        )

        flameModal.showModal(
            fragmentManager = childFragmentManager,
            modalState = modalState,
            accessibility = modalCallbacks,
            config = bottomSheetConfig
        )
    }
}
