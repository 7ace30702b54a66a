/*
 * Holds identifiers and balances; only currentBalance is non-null, while the counter-value
 * balance, pending-inclusive balance and subType may be null.
 */
package gp.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

data class GpQuavaVioModel(
    override val id: String,
    val alias: String,
    val displayId: String,
    val currentBalance: AmountModel,
    val counterValueCurrentBalance: AmountModel?,
    val balanceIncludingPending: AmountModel?,
    val subType: String?,
) : Identifiable
