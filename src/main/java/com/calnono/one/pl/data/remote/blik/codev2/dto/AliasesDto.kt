/*
 * Holds an optional AuthDto and a list of ProposalDto alias proposals.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class AliasesDto(
    val auth: AuthDto?,
    val proposal: List<ProposalDto>
)
