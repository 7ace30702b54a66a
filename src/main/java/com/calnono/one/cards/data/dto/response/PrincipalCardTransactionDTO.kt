/*
 * Holds the identifier of a principal card transaction as a single immutable string value.
 */
package com.calnono.one.cards.data.dto.response

import androidx.annotation.Keep

@Keep
data class PrincipalCardTransactionDTO(val cardTransactionId: String)
