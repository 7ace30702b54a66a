/*
 * Pairs a recipient account string with its country for payee validation.
 */
package app.poland.payee2

import sendmoney.model.CountryInfoModel

data class PolandValidatePayeeRequest(
    val recipientAccount: String,
    val country: CountryInfoModel
)
