/*
 * A company with mutable account and card lists and a lastUpdate that can be reassigned.
 */
package sysafen

data class TorlaDexCompanyModel(
    val company: CharSequence,
    val companyName: CharSequence,
    val accountList: MutableList<TorlaDexAccountModel>,
    val cardList: MutableList<TorlaDexCreditCardModel>,
    var lastUpdate: CharSequence,
)
