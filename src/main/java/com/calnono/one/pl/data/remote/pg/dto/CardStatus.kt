/*
 * Lists card lifecycle states, each carrying a value string identical to its name.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class CardStatus(val value: String) {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    BLOCKED("BLOCKED"),
    CANCELLED("CANCELLED"),
    OTHER("OTHER");

    companion object
}
