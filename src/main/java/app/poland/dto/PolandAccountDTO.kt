/*
 * Describes an account record read from JSON by Gson, with each property bound to the key given in
 * its SerializedName annotation, imported here under a short alias.
 */
package app.poland.dto

import com.calnono.one.pl.data.remote.pg.dto.AccountIdDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.google.gson.annotations.SerializedName as c_2

/**
 * availableFunds is the only nullable property. Gson still does not enforce Kotlin nullability, so
 * a key missing from the JSON leaves even a non-null property such as balance or overDraftLimit
 * null at runtime.
 */
data class PolandAccountDTO(

    @c_2("number")
    val number: String,

    @c_2("accountId")
    val accountId: AccountIdDTO,

    @c_2("productId")
    val productId: AccountIdDTO,

    @c_2("currencyCode")
    val currencyCode: String,

    @c_2("name")
    val name: NameDTO,

    @c_2("role")
    val role: RoleType,

    @c_2("type")
    val type: AccountType,

    @c_2("balance")
    val balance: PolandAmountDTO,

    @c_2("availableFunds")
    val availableFunds: PolandAmountDTO?,

    @c_2("withholdingBalance")
    val withholdingBalance: PolandAmountDTO,

    @c_2("overDraftLimit")
    val overDraftLimit: PolandAmountDTO,

    @c_2("lastUpdate")
    val lastUpdate: String,

    @c_2("bankId")
    val bankId: Int,

    @c_2("defaultForPayments")
    val defaultForPayments: Boolean,
)
