/*
 * Records a posting's integer id and TransactionCommonStatusDto status, with postingDate optional.
 */
package com.calnono.one.pl.data.remote.blik.codev2.dto

import androidx.annotation.Keep

@Keep
data class TransactionCommonDto(
    val postingDate: String?,
    val postingId: Int,
    val status: TransactionCommonStatusDto
)
