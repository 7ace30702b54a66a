/*
 * Maps each element of the favourite detail view to a string identifier via screenTag, from the
 * avatar and account rows down to the send, delete and edit actions.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class FavouritesDetail(val screenTag: String) {
    AVATAR("oneAvatarView"),
    IBAN_CCC_LABEL("generic_label_iban"),
    FLAG_COUNTRY("detailContactImgFlagCountry"),
    ACCOUNT_NUMBER("detailContactLabelIban"),
    BANK_LOGO("detailContactImgBankLogo"),
    SHARE_ACCOUNT("detailContactIcnShareAccountNumber"),
    SEND_MONEY("sendMoney"),
    /**
     * This value and EDIT_CONTACT begin with an underscore, unlike every other string in this
     * enum.
     */
    DELETE_CONTACT("_deleteContact"),
    EDIT_CONTACT("_editContact")
}
