/*
 * Shows a Compose bottom sheet that asks the user to confirm unregistering a phone number passed
 * in through fragment arguments. show() stores the number under "account_number" and displays the
 * sheet through showDialogSafely. onAttach sets the close-button description, and ui renders
 * BlikPhoneNumberUnregisterView. Confirm reports to the parent fragment when it implements
 * BlikPhoneNumberUnregisterActions and then dismisses, while cancel only dismisses.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.bottomsheet

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.common.view.showDialogSafely
import app.resources5.ResourceIds2
import blik.unregister.ui.BlikPhoneNumberUnregisterActions
import blik.unregister.ui.BlikPhoneNumberUnregisterView
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import app.bottomsheet2.BottomSheetConfig
import app.bottomsheet2.BottomSheetConfig.BottomSheetContentDescription

internal class BlikPhoneNumberUnregisterBottomSheet : BottomSheet() {

    /**
     * Read lazily on first composition; if the argument is missing, the parent's onCancel runs,
     * the sheet dismisses and an empty placeholder is returned so the view still gets a String.
     */
    private val accountNumber: String by lazy {
        requireArguments().getString("account_number") ?: run {
            (requireParentFragment() as? BlikPhoneNumberUnregisterActions)?.onCancel()
            dismiss()
            ""
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set here because getString needs the fragment to be attached to a context.
        config = (
            BottomSheetConfig(
                contentDescription = BottomSheetContentDescription(closeContentDescription = getString(ResourceIds2.bottomSheetCloseDescription)),
            )
        )
    }

    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose {
            BlikPhoneNumberUnregisterView(
                phoneNumber = accountNumber,
                onConfirm = {
                    (requireParentFragment() as? BlikPhoneNumberUnregisterActions)?.onConfirm()
                    dismiss()
                },
                onCancel = {
                    dismiss()
                }
            )
        }

    companion object {
        internal fun show(fragmentManager: FragmentManager, accountNumber: String) {
            BlikPhoneNumberUnregisterBottomSheet().apply {
                arguments = Bundle().apply {
                    // This key must match the one read by accountNumber.
                    putString("account_number", accountNumber)
                }
            }.showDialogSafely(fragmentManager)
        }
    }

}
