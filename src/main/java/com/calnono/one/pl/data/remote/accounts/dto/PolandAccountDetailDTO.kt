/*
 * Describes one account's data: number, identifiers, currency, balance and available funds,
 * permissions, role and optional extra attributes, with @Keep holding the class through shrinking.
 */
package com.calnono.one.pl.data.remote.accounts.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.common.dto.PolandAccountDetailsAttributeDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType

/**
 * Only name and accountDetails may be null; every other property is non-null and must be given to
 * construct an instance.
 */
@Keep
data class PolandAccountDetailDTO(
    val number: String,
    val id: String,
    val taxAccountId: String,
    val currencyCode: String,
    val name: NameDTO?,
    val type: AccountType,
    val balance: PolandAmountDTO,
    val availableFunds: PolandAmountDTO,
    val lastUpdate: String,
    val systemId: Int,
    val permissions: List<AccountPermission>,
    val defaultForPayments: Boolean,
    val role: RoleType,
    val accountDetails: PolandAccountDetailsAttributeDTO?
)
