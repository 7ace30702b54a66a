/*
 * Holds a fixed set of string tag values as read-only properties of one data class, so callers
 * read each tag from an instance instead of repeating the literal. Every property has a default,
 * so a no-argument constructor yields the standard set. Any single tag can be replaced by a named
 * argument while the rest keep their defaults. There is no behaviour, no shared mutable state and
 * no required call order; instances are compared and copied through the members Kotlin generates
 * for data classes.
 */
package app.sendmoney.tracking

/**
 * As a data class, equality and hashCode cover all 38 properties. Two default-built instances are
 * equal, while TransferInformationRecipientTags(avatar = "x") differs from the default only in
 * that one component. Calling copy(avatar = "x") on an existing instance produces the same result.
 */
data class TransferInformationRecipientTags(
    val sendMoneyLabelForWho: String = "sendMoney_label_forWho",
    val actionLinkContactList: String = "actionLink_contactList",
    val segmentedControlRecipientDataType: String = "segmentedControl_recipientDataType",
    val segmentedControlIban: String = "segmentedControl_iban",
    val segmentedControlMobilePhone: String = "segmentedControl_mobilePhone",
    val segmentedControlNipc: String = "segmentedControl_nipc",
    val phoneInputMobilePhoneNumber: String = "phoneInput_mobilePhoneNumber",
    val sendMoneyLabelMobilPhone: String = "sendMoney_label_mobilPhone",
    val phoneInputPrefixField: String = "phoneInput_prefixField",
    val phoneInputNumber: String = "phoneInput_number",
    val sendMoneyLabelHelpContactList: String = "sendMoney_label_helpContactList",
    val genericLabelContactList: String = "generic_label_contactList",
    val sendMoneyLabelNipc: String = "sendMoney_label_nipc",
    val textInputNipcText: String = "textInput_nipc_text",
    val transferInformationCardContactSelected: String = "transferInformationCardContactSelected",
    val transferInformationCardContactSelectedTitle: String = "transferInformationCardContactSelectedTitle",
    val actionLinkClear: String = "actionLink_clear",
    val transferInformationCardContactSelectedDescription: String = "transferInformationCardContactSelectedDescription",
    val bankIcon: String = "bank_icon",
    val avatar: String = "avatar",
    val sendMoneyLabelRecipients: String = "sendMoney_label_recipients",
    val textInputRecipientNameText: String = "textInput_recipientName_text",
    val textInputRecipientNameLabelCounter: String = "textInput_recipientName_labelCounter",
    val velriNiaText: String = "velriNia_text",
    val sendMoneyLabelCheckFavouriteRecipient: String = "sendMoney_label_checkFavouriteRecipient",
    val checkboxCheckFavouriteRecipientCheck: String = "checkbox_checkFavouriteRecipient_check",
    val sendMoneyLabelAlias: String = "sendMoney_label_alias",
    val aliasHelpInACircle: String = "alias_help_in_a_circle",
    val textInputAliasText: String = "textInput_alias_text",
    val textInputAliasLabelCounter: String = "textInput_alias_labelCounter",
    val sendMoneyLabelIban: String = "sendMoney_label_iban",
    val ibanHelpInACircle: String = "iban_help_in_a_circle",
    val amountInputAmountText: String = "amountInput_amount_text",
    val sendMoneyLabelDestinationCountry: String = "sendMoney_label_destinationCountry",
    val sendMoneyLabelSelectCountry: String = "sendMoney_label_selectCountry",
    val dropdownDestinationCountryText: String = "dropdown_destinationCountry_text",
    val alertDigitalBank: String = "alert_digitalBank",
    val miteVikContactList: String = "miteVik_contactList"
)
