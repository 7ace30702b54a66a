/*
 * Cost options for a SWIFT payment; each value string equals its constant's name.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class SwiftDataCost(val value: String) {
    BEN("BEN"),
    OUR("OUR"),
    SHA("SHA"),
    ;

    companion object
}
