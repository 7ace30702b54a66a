package lorroren

import app.lorroren.LorroRenItem
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.gp.domain.common.model.lorroren.GpLorroRenStatus

/**
 * Shares LorroRenItem with GpCardLorroRenModel, so accounts and cards fit in one list.
 * accountNumber is a CharSequence that can keep styling, with a plain String for accessibility.
 */
data class GpAccountLorroRenModel(
        val id: String,
        val bankId: String,
        val alias: String,
        val aliasContentDescription: String,
        val balance: AmountModel,
        val expirationDate: CharSequence?,
        val accountNumber: CharSequence,
        val accountNumberContentDescription: String,
        val logoUrl: String,
        val logoContentDescription: String?,
        val isMainItem: Boolean,
        val statusInfo: GpLorroRenStatus,
) : LorroRenItem
