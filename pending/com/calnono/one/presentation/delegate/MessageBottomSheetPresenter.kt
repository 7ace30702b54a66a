/*
 * Shows a simple collapsed bottom-sheet modal on whichever FragmentManager the caller supplies.
 * Its title comes from a string resource and its description is the given message. The
 * implementing class only has to provide stringLoader.
 */
package com.calnono.one.presentation.delegate

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import app.resources5.LocalizedStrings
import localization.Strings

interface MessageBottomSheetPresenter {

    val stringLoader: LocalizedStrings

    /**
     * messageResId supplies the title, not the body, and message becomes the description, so the
     * two arguments are easy to swap by mistake.
     */
    fun showMessageBottomSheet(fragmentManager: FragmentManager, @StringRes messageResId: Int, message: CharSequence) {
        val modal = FlameModal()
        modal.showModal(
            fragmentManager = fragmentManager,
            data = ModalData(
                title = stringLoader.getString(messageResId).toString(),
                description = message.toString()
            ),
            config = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    drag = stringLoader.getString(Strings.dragContentDescription).toString()
                ),
                type = SheetStateType.CollapsedState,
                isExpanded = false
            )
        )
    }
}
