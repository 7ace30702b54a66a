/*
 * Builds and shows a modal that offers a choice to stay or to quit, with an icon, a localized
 * title and two stacked buttons. buildConfirmBackModal turns localized strings and the caller's
 * two callbacks into a ModalData. showConfirmBackDialog shows that data in a new FlameModal. The
 * callbacks go to the buttons unchanged.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets

import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import strings.StringIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData

/**
 * Stays private, so callers reach the modal only through showConfirmBackDialog.
 */
private fun buildConfirmBackModal(
    stringLoader: LocalizedStrings,
    stayClickListener: () -> Unit,
    quitClickListener: () -> Unit,
): ModalData {
    // The icon is fixed at 64 by 64 dp, whatever the drawable's own size.
    val icon = ModalData.Icon(
        drawable = FlameImage.Resource(
            res = DrawableIds.confirmBackIcon
        ),
        width = 64.dp,
        height = 64.dp,
    )
    val title = stringLoader.getString(
        stringId = StringIds.confirmBackTitle
    ).toString()
    val stayButton = ModalData.ClickableItem.Button(
        text = stringLoader.getString(
            stringId = StringIds.confirmBackStayButton
        ).toString(),
        isEnabled = true,
        onClick = stayClickListener,
        type = ModalData.ButtonType.PRIMARY,
    )
    val quitButton = ModalData.ClickableItem.Button(
        text = stringLoader.getString(
            stringId = StringIds.confirmBackQuitButton
        ).toString(),
        isEnabled = true,
        onClick = quitClickListener,
        type = ModalData.ButtonType.SECONDARY,
    )
    // Stay comes first and is PRIMARY, and quit is SECONDARY. In the vertical layout,
    // shouldFillAllWidth makes both buttons span the sheet.
    val buttons = ModalData.ClickableItems(
        orientation = ModalData.Orientation.Vertical(
            shouldFillAllWidth = true,
        ),
        items = listOf(
            stayButton,
            quitButton,
        ),
    )

    return ModalData(
        iconSection = icon,
        title = title,
        clickableItems = buttons,
    )
}

/**
 * Each call creates a new FlameModal and returns it from showModal. Using childFragmentManager
 * ties the modal to this fragment, and the fixed tag identifies it in that manager.
 */
fun Fragment.showConfirmBackDialog(
    stringLoader: LocalizedStrings,
    stayClickListener: () -> Unit,
    quitClickListener: () -> Unit,
): FlameModal = FlameModal().showModal(
    fragmentManager = childFragmentManager,
    data = buildConfirmBackModal(
        stringLoader = stringLoader,
        stayClickListener = stayClickListener,
        quitClickListener = quitClickListener,
    ),
    tag = "ConfirmBackDialogTag",
)
