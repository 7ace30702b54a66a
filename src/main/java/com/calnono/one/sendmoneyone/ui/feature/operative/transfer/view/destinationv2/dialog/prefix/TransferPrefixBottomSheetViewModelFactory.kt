/*
 * Acts as a Dagger Factory that builds the prefix bottom-sheet view model. get() asks the Provider
 * for a PhoneModelState on every call and passes it to newInstance. newInstance constructs a new
 * view model each time.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import ui.state.PhoneModelState

internal class TransferPrefixBottomSheetViewModelFactory(
    private val mobilePhoneManager: Provider<PhoneModelState>,
) : Factory<TransferPrefixBottomSheetViewModel> {
    override fun get() = newInstance(mobilePhoneManager.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(mobilePhoneManager: Provider<PhoneModelState>) = TransferPrefixBottomSheetViewModelFactory(
            mobilePhoneManager,
        )

        @MethodMarker
        fun newInstance(mobilePhoneManager: PhoneModelState) = TransferPrefixBottomSheetViewModel(
           mobilePhoneManager,
        )
    }
}
