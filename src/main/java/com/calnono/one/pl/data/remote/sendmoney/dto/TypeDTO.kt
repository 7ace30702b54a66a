/*
 * Lists account or product types; each constant's value equals its own name.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class TypeDTO(val value: String) {
    AVISTA("AVISTA"),

    SAVINGS("SAVINGS"),

    DEPOSIT("DEPOSIT"),

    CREDIT_CARD("CREDIT_CARD"),

    LOAN("LOAN"),

    INVESTMENT("INVESTMENT"),

    VAT("VAT"),

    SLINK("SLINK"),

    EFX("EFX"),

    OTHER("OTHER"),

    PERSONAL("PERSONAL");

    /**
     * The empty companion lets extension functions be called on TypeDTO itself.
     */
    companion object
}
