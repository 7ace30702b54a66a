/*
 * Builds a bottom-sheet modal with an icon, a localized title and description, and one primary
 * accept button that runs the caller's callback. createModalData assembles the ModalData, and the
 * Fragment extension showAmlModal passes it to showModal with the fragment's child fragment
 * manager and a fixed tag, returning the shown FlameModal.
 */
package olp.modal

import androidx.fragment.app.Fragment
import app.activity.result.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal

/**
 * Strings are looked up through stringLoader each time this runs, and toString turns each result
 * into the plain String that ModalData takes.
 */
private fun createModalData(stringLoader: LocalizedStrings, acceptOnClick: () -> Unit): ModalData {
    val icon = ModalData.Icon(
        FlameImage.Resource(DrawableIds.drawable_payment_step_olp)
    )
    val modalData = ModalData(
        icon = icon,
        title = stringLoader.getString(ResourceIds2.aml_popup_attention).toString(),
        description = stringLoader.getString(ResourceIds2.aml_popup_description).toString(),
        clickableItems = ModalData.ClickableItems(
            ModalData.Orientation.Vertical(true),
            listOf(
                ModalData.ClickableItem.Button(
                    title = stringLoader.getString(ResourceIds2.aml_popup_accept).toString(),
                    onClick = acceptOnClick,
                    type = ModalData.ButtonType.PRIMARY
                )
            ),
        )
    )
    return modalData
}


/**
 * Using childFragmentManager puts the sheet under this fragment's own fragment manager rather than
 * the activity's.
 */
fun Fragment.showAmlModal(stringLoader: LocalizedStrings, acceptOnClick: () -> Unit): FlameModal {
    return FlameModal().showModal(
        childFragmentManager,
        createModalData(stringLoader, acceptOnClick),
        tag = BS_TAG
    )
}

/**
 * Fixed tag under which the sheet is added, so the fragment manager can find it by this name.
 */
private const val BS_TAG = "bottomSheet_aml"
