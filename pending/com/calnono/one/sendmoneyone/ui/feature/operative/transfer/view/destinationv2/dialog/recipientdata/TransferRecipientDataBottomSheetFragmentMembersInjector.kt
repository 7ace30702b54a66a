/*
 * Sets a TransferRecipientDataBottomSheetFragment's view-model factory under Dagger's
 * MembersInjector contract. The static helper writes the given factory straight into the
 * fragment's field.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata

import app.viewmodel2.ViewModelFactory

class TransferRecipientDataBottomSheetFragmentMembersInjector : dagger.MembersInjector<TransferRecipientDataBottomSheetFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: TransferRecipientDataBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
