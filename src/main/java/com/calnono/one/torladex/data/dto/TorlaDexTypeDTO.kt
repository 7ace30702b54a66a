/*
 * Names the transaction types and maps raw integer codes onto them.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep

@Keep
enum class TorlaDexTypeDTO {
    SPENT,
    PAID,
    INCOME,
    UNACCOUNTED_TRANSACTIONS;

    companion object {
        /**
         * Never throws: unlisted codes such as 3 or 5 fall back to SPENT, the same result as 0.
         */
        fun fromType(type: Int): TorlaDexTypeDTO =
            when (type) {
                0 -> SPENT
                1 -> PAID
                2 -> INCOME
                6 -> UNACCOUNTED_TRANSACTIONS
                else -> SPENT
            }
    }
}
