/*
 * Enumerates payee contract sub-types; OTHERS_TOP_UP is the only constant.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep

@Keep
enum class OmniPayeeContractSubType(val value: String) {
    OTHERS_TOP_UP("OTHERS_TOP_UP");

    companion object
}
