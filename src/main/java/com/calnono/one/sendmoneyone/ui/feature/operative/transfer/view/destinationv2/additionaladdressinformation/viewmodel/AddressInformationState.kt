/*
 * Holds the immutable UI state of an address form with four text fields: street name, building and
 * apartment number, post code and city. Each field has a maximum length, an allowed-character
 * regex and its current value, and the state also holds the selected country and whether the
 * button is enabled.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.viewmodel

import sendmoney.model.CountryInfoModel

/**
 * Defaults describe an empty form with all four regexes sharing the view model's
 * allowedCharsRegex, all values blank, no country and the button disabled.
 */
data class AddressInformationState(
    val streetNameMaxLength: Int = 70,
    val streetNameRegex: Regex = TransferAdditionalAddressInformationViewModel.allowedCharsRegex,
    val streetNameFieldValue: String = "",

    val buildingAndApartmentNumberMaxLength: Int = 16,
    val buildingAndApartmentNumberRegex: Regex = TransferAdditionalAddressInformationViewModel.allowedCharsRegex,
    val buildingAndApartmentNumberFieldValue: String = "",

    val postCodeMaxLength: Int = 16,
    val postCodeRegex: Regex = TransferAdditionalAddressInformationViewModel.allowedCharsRegex,
    val postCodeFieldValue: String = "",

    val cityNameMaxLength: Int = 35,
    val cityNameRegex: Regex = TransferAdditionalAddressInformationViewModel.allowedCharsRegex,
    val cityNameFieldValue: String = "",

    val selectedCountry: CountryInfoModel? = null,

    val isButtonEnabled: Boolean = false
)
