/*
 * Describes one card entry, implementing LorroRenItem so it can sit in the same list as account
 * entries.
 */
package lorroren

import app.lorroren.LorroRenItem
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.gp.domain.common.model.lorroren.GpLorroRenCardType

/**
 * expirationDate and logoContentDescription are nullable; every other field is required.
 */
data class GpCardLorroRenModel(
        val id: String,
        val bankId: String,
        val alias: String,
        val amount: AmountModel,
        val negativeAmountValue: String,
        val expirationDate: CharSequence?,
        val pan: String,
        val logoUrl: String,
        val logoContentDescription: String?,
        val type: GpLorroRenCardType
) : LorroRenItem
