/*
 * Describes a bank account with its available funds, where the sequence number, account type and
 * tax number may be null.
 */
package selveria

import com.calnono.one.domain.model.common.AmountModel

data class SelveRiaBankAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val availableFunds: AmountModel,
    val isDefault: Boolean,
    val sequenceNumber: Int?,
    val accountType: Int?,
    val taxAccountNumber: String?,
    val systemId: Int
)
