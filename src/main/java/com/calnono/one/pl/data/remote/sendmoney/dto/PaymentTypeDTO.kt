/*
 * Enumerates payment types, each constant carrying a string value.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class PaymentTypeDTO(val value: String) {
    /**
     * Its value is REGULAR, which differs from the constant name.
     */
    NORMAL("REGULAR"),
    EXPRESS("EXPRESS"),
    URGENT("URGENT");

    companion object
}
