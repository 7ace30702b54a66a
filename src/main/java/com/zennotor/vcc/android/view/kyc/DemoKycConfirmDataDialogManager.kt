/*
 * Holds a single list dialog for confirming KYC client data. showDialog either builds that dialog
 * through the popup component or, if one is already held, replaces its items, and then shows it.
 * Either button dismisses and forgets the dialog before running the caller's action.
 */
package com.zennotor.vcc.android.view.kyc

import android.content.Context
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.dialogs.material.dialog.list.ListDialogBase
import kyc.ClientData
import kyc.KycState2.ConfirmDataState
import app.ui.option.CheckableItem

class DemoKycConfirmDataDialogManager(
    private val popupRenderingComponent: PopupRenderingComponent
) {

    /**
     * Null until the first showDialog and again after dismissDialog; whether it is null decides if
     * showDialog reuses or creates the dialog.
     */
    private var listDialog: ListDialogBase? = null

    fun dismissDialog() {
        listDialog?.dismiss()
        listDialog = null
    }

    /**
     * Each client row starts unchecked, and the row's value goes into the item's dataLabel.
     */
    private fun toListItem(item: ClientData): CheckableItem {
        return CheckableItem(
            label = item.dataLabel,
            dataLabel = item.dataValue,
            checked = false
        )
    }

    fun showDialog(
        context: Context,
        viewState: ConfirmDataState,
        acceptButtonAction: (() -> Unit)?,
        denyButtonAction: (() -> Unit)?
    ) {
        if (listDialog != null) {
            listDialog?.setItems(viewState.clientData.map { toListItem(it) }.toMutableList())
        } else {
            // The wrapped actions clear the reference before the caller's action runs, so calling
            // showDialog from inside that action builds a new dialog.
            listDialog = popupRenderingComponent.showStatusPopup(
                context = context,
                viewState = viewState,
                acceptButtonAction = {
                    dismissDialog()
                    acceptButtonAction?.invoke()
                },
                denyButtonAction = {
                    dismissDialog()
                    denyButtonAction?.invoke()
                }
            ) as ListDialogBase
        }

        listDialog?.show()
    }
}
