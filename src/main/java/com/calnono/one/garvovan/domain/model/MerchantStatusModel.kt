/*
 * Maps merchant status codes to enum constants by exact, case-sensitive match on code.
 */
package com.calnono.one.garvovan.domain.model

import androidx.annotation.Keep

@Keep
enum class MerchantStatusModel(val code: String) {

    ACTIVE("ACT"),
    SUSPENDED("SUSP");

    companion object {

        /**
         * Any code other than "ACT" or "SUSP", including a different case, returns null.
         */
        fun findByCode(statusType: String): MerchantStatusModel? {
            return values().firstOrNull { it.code == statusType }
        }
    }
}
