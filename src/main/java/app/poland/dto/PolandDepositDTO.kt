/*
 * Describes a deposit record read from JSON by Gson under the SerializedName keys; in place of the
 * account's several amounts, it carries a DepositType and a single currentBalance.
 */
package app.poland.dto

import com.calnono.one.pl.data.remote.pg.dto.AccountIdDTO
import com.calnono.one.pl.data.remote.pg.dto.DepositType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is declared non-null, yet a key absent from the JSON would still be left null
 * after Gson parsing.
 */
data class PolandDepositDTO(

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
    val type: DepositType,

    @c_2("currentBalance")
    val currentBalance: PolandAmountDTO,

    @c_2("lastUpdate")
    val lastUpdate: String,
)
