/*
 * Enumerates the payee contract kinds, each paired with a value string; SMU's value is upper case,
 * while the others are lower case.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep

@Keep
enum class OmniPayeeContractType(val value: String) {
    ACCOUNT("account"),
    CARD("card"),
    SMU("SMU"),
    PAYMENTS("payments"),
    PHONE("phone"),
    OTHER("other");

    companion object
}
