/*
 * Keeps at most one agreements list dialog and updates it in place as the agreements state
 * changes. The first call builds the dialog through the popup component. Later calls only refresh
 * its checkbox items and whether the accept button is enabled.
 */
package com.zennotor.vcc.android.view.kyc

import android.content.Context
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.dialogs.material.dialog.list.ListDialogBase
import kyc.KycState2 as KycState

class DemoKycTermsDialogManager(private val popupRenderingComponent: PopupRenderingComponent) {

    /**
     * Null while no dialog is held. It is cleared on dismissal, so the next call builds a new
     * dialog.
     */
    private var dialog: ListDialogBase? = null

    fun dismissDialog(){
        dialog?.dismiss()
        dialog = null
    }

    fun showTermsDialog(
        context: Context,
        viewState: KycState.AgreementsState,
        listItemAction: ((Int, Boolean) -> Unit)?,
        acceptButtonAction: (() -> Unit)?,
        denyButtonAction: (() -> Unit)?) {

        if(dialog != null) {
            // Rebuilds every checkbox from the state. Each toggle reports the agreement's index
            // and its new checked value, for example (2, true).
            var list = viewState.agreements.map { item -> item.toCheckboxItem { isChecked ->
                listItemAction?.invoke(item.index, isChecked)
            } }.toMutableList()
            dialog?.setItems(list)
            // When acceptButtonEnabled is false, accept stays disabled until a state with true
            // arrives.
            dialog?.positiveButton?.isEnabled = viewState.acceptButtonEnabled
        } else {
            // The result is cast with as, so a popup that is not a ListDialogBase throws here.
            dialog = popupRenderingComponent.showSelectionPopup(
                context,
                viewState,
                listItemAction,
                {
                    // Dismissing before the callback clears the reference, so a showTermsDialog
                    // call made from the callback starts a fresh dialog.
                    dismissDialog()
                    acceptButtonAction?.invoke()
                },
                {
                    dismissDialog()
                    denyButtonAction?.invoke()
                }
            ) as ListDialogBase?
        }
        // Runs on both paths, so an existing dialog is shown again with its updated items.
        dialog?.show()

    }
}
