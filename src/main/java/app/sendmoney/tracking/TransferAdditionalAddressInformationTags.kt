/*
 * Holds fixed tag strings for the recipient's additional address form, covering labels, text
 * inputs and the country dropdown. Every field has a default, so a no-argument instance carries
 * the full set.
 */
package app.sendmoney.tracking

data class TransferAdditionalAddressInformationTags(
    val sendMoneyLabelAdditionalDataRecipient: String = "sendMoney_label_additionalDataRecipient",
    val sendMoneyLabelFieldsMandatory: String = "sendMoney_label_fieldsMandatory",
    val textInputStreetName: String = "textInput_streetName",
    val textInputBuildingNumber: String = "textInput_buildingNumber",
    val textInputPostCode: String = "textInput_postCode",
    val textInputTownCity: String = "textInput_townCity",
    val dropDownCountry: String = "dropdown_country",
    val textInputCountrySubdivision: String = "textInput_countrySubdivision",
)
