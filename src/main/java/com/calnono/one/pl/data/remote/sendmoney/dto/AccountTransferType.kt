/*
 * Enumerates the kinds of money transfer; each constant carries a value string identical to its
 * own name, so both give the same text.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

/**************************************************************
 * Transfer type:
 * INTERNAL
 * ELIXIR
 * SYBIR
 * SWIFT
 * ZUS
 * SORBNET
 * US
 *************************************************************/
@Keep
enum class AccountTransferType(val value: String) {
    INTERNAL("INTERNAL"),

    ELIXIR("ELIXIR"),

    SYBIR("SYBIR"),

    SWIFT("SWIFT"),

    ZUS("ZUS"),

    SORBNET("SORBNET"),

    US("US"),

    EXPRESS_ELIXIR("EXPRESS_ELIXIR"),

    WESTERN_UNION("WESTERN_UNION"),

    BLUECASH("BLUECASH"),

    /**
     * The semicolon ends the constant list so the companion object can follow.
     */
    BLIK_P2P("BLIK_P2P");

    companion object
}
