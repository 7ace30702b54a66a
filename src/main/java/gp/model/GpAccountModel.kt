/*
 * Immutable account snapshot keyed by id through Identifiable, with a separate displayId;
 * currentBalance is always present, while the pending-inclusive, overdraft and real balances may
 * be null.
 */
package gp.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel

data class GpAccountModel(
    override val id: String,
    val displayId: String,
    val iban: IbanModel,
    val alias: String,
    val currentBalance: AmountModel,
    val balanceIncludingPending: AmountModel?,
    val overdraftBalance: AmountModel?,
    val realBalance: AmountModel?,
    val isSavingsAccount: Boolean,
) : Identifiable
