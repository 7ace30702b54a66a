/*
 * Response model that pairs a principal card transaction with its list of instalments.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class EasyPaymentDTO(
    val principalCardTransaction: PrincipalCardTransactionDTO,
    val instalments: List<InstalmentDTO>
)
