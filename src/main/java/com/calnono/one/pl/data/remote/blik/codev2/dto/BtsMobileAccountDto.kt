/*
 * Describes an account by its number, name and available funds, and whether it is the default for
 * Blik payments.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * The explicit c_2 keys keep each JSON name fixed even if a property is renamed.
 */
@Keep
data class BtsMobileAccountDto(
    @c_2("number") val number: String,
    @c_2("name") val name: NameDTO,
    @c_2("availableFunds") val availableFunds: PolandAmountDTO,
    @c_2("defaultForBlikPayments") val defaultForBlikPayments: Boolean
)
