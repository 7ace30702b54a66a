/*
 * Marks whether the cardholder is the owner; each value equals its name.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class CardOwner(val value: String) {
    OWNER("OWNER"),
    NOT_OWNER("NOT_OWNER");

    companion object
}
