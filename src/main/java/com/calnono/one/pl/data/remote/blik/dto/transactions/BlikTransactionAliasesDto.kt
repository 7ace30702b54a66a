/*
 * Gson response combining an optional list of alias proposals with an optional auth entry; either
 * is null when its key is absent.
 */
package com.calnono.one.pl.data.remote.blik.dto.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class BlikTransactionAliasesDto(
    @JsonFieldName("proposal")
    val proposal: List<BlikTransactionAliasesProposalDto>?,
    @JsonFieldName("auth")
    val auth: BlikTransactionAliasesAuthDto?
)
