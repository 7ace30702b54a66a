/*
 * Events the address screen sends once each: go to the next step, open the country picker for a
 * code, or show help.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.viewmodel

sealed class AddressInfoEvent {

    data object GoToNextStep : AddressInfoEvent()
    data class ShowDestinationCountryBottomSheet(
        val countryCode: String
    ) : AddressInfoEvent()
    data object ShowHelpDialog : AddressInfoEvent()
}
