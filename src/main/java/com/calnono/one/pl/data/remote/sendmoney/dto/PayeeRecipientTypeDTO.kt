/*
 * Lists the recipient kinds a payee can have, and each value string equals its constant's name.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

/**
 * The constants have no SerializedName, so Gson matches JSON text to the constant names, not to
 * value.
 */
@Keep
enum class PayeeRecipientTypeDTO(val value: String) {
    DOMESTIC_BENEFICIARY("DOMESTIC_BENEFICIARY"),
    TAX_OFFICE("TAX_OFFICE"),
    INDIVIDUAL_TAX_ACCOUNT("INDIVIDUAL_TAX_ACCOUNT"),
    INDIVIDUAL_ZUS_ACCOUNT("INDIVIDUAL_ZUS_ACCOUNT"),
    KRUS_ACCOUNT("KRUS_ACCOUNT"),
    FOREIGN_BENEFICIARY("FOREIGN_BENEFICIARY");

    companion object
}
