/*
 * Holds the prefix sheet's country list and the selected country, which is null when none is
 * chosen. empty() returns one shared default instance, which works because every property is a
 * val.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix

import sendmoney.model.TransferPhoneCountryModel

data class SendMoneyPrefixBottomSheetViewState(
    val prefixes: List<TransferPhoneCountryModel> = emptyList(),
    val countrySelected: String? = null
) {
    companion object {
        private val EMPTY = SendMoneyPrefixBottomSheetViewState()

        fun empty(): SendMoneyPrefixBottomSheetViewState {
            return EMPTY
        }
    }
}
