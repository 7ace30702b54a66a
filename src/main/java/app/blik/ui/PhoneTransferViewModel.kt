/*
 * Holds the chosen BLIK contact and the form model for a phone transfer, both as delegated
 * properties built by savedStateDelegate(); Factory lets callers supply the SavedStateHandle.
 */
package app.blik.ui

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.HandleBackedViewModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts.model.BlikContactSelection

class PhoneTransferViewModel(savedStateHandle: SavedStateHandle) : HandleBackedViewModel(savedStateHandle) {

    /**
     * Nullable, so no selected contact is a valid state.
     */
    var selectedContact: BlikContactSelection? by savedStateDelegate()
    var formModel: BlikFormModel by savedStateDelegate()

    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): PhoneTransferViewModel
    }
}
