/*
 * Holds bank address fields and a length bound for each one. All seven are nullable but have no
 * defaults, so every caller must pass each one.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

data class TransferBankDetailsModel(
    val bankAddress: String?,
    val bankName: String?,
    val bankCity: String?,
    val bankStreetAndNumber: String?,
    val bankNameMaxLength: Int?,
    val bankCityMaxLength: Int?,
    val bankStreetAndNumberMaxLength: Int?,
)
