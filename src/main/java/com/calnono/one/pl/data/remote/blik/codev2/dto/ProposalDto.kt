/*
 * Holds one alias proposal, the alias value with its label and type strings.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class ProposalDto(
    val alias: String,
    val label: String,
    val type: String
)
