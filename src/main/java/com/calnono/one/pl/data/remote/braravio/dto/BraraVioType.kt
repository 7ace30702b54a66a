/*
 * Two kinds of value, which Gson matches to the constant names exactly.
 */
package com.calnono.one.pl.data.remote.braravio.dto

import androidx.annotation.Keep

@Keep
enum class BraraVioType {
    EXACT_AMOUNT,
    PERCENTAGE
}
