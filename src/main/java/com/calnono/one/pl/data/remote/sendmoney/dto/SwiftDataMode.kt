/*
 * Transfer modes for SWIFT data; NORMAL stands where the account mode enum has REGULAR.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class SwiftDataMode(val value: String) {
    NORMAL("NORMAL"),
    URGENT("URGENT"),
    EXPRESS("EXPRESS");

    companion object
}
