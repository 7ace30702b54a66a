/*
 * Shows the AML notice as a modal bottom sheet from a fragment. createAmlModalData turns localized
 * strings into ModalData with an icon, title, description and one accept button, and showAmlModal
 * hands that data to a new FlameModal.
 */
package ui.aml

import androidx.fragment.app.Fragment
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings
import resources.ResourceIds

/**
 * Title, description and button text are each fetched from stringLoader and turned into String;
 * acceptOnClick is attached unchanged to the only button, a primary one in a full-width vertical
 * layout.
 */
private fun createAmlModalData(stringLoader: LocalizedStrings, acceptOnClick: () -> Unit): ModalData {
    return ModalData(
        icon = ModalData.Icon(
            image = FlameImage.Resource(
                id = DrawableIds.amlIcon,
            ),
        ),
        title = stringLoader.getString(ResourceIds.amlModalTitle).toString(),
        description = stringLoader.getString(ResourceIds.amlModalDescription).toString(),
        clickableItems = ModalData.ClickableItems(
            orientation = ModalData.Orientation.Vertical(
                fillWidth = true,
            ),
            items = listOf(
                ModalData.ClickableItem.Button(
                    title = stringLoader.getString(ResourceIds.amlModalAccept).toString(),
                    onClick = acceptOnClick,
                    type = ModalData.ButtonType.PRIMARY,
                ),
            ),
        ),
    )
}

internal fun Fragment.showAmlModal(stringLoader: LocalizedStrings, acceptOnClick: () -> Unit): FlameModal {
    val modalData = createAmlModalData(stringLoader, acceptOnClick)
    // Uses the fragment's childFragmentManager and the fixed tag bottomSheet_aml, returning the
    // modal that showModal gives back.
    return FlameModal().showModal(
        fragmentManager = childFragmentManager,
        data = modalData,
        tag = "bottomSheet_aml",
    )
}
