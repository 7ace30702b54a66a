/*
 * Result of a common transaction call: nullable posting date, posting id and status.
 */
package app.domain.blik

import com.calnono.one.pl.blik.domain.model.codev2.TransactionCommonStatusModel

data class TransactionCommonModel(
    val postingDate: String?,
    val postingId: Int,
    val status: TransactionCommonStatusModel
)
