/*
 * One alias proposal, listed under proposal in BlikTransactionAliasesDto, holding the alias
 * together with its type and label strings.
 */
package com.calnono.one.pl.data.remote.blik.dto.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class BlikTransactionAliasesProposalDto(
    @JsonFieldName("alias")
    val alias: String,
    @JsonFieldName("type")
    val type: String,
    @JsonFieldName("label")
    val label: String
)
