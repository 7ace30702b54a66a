/*
 * Bundles the ticket time, name and amount used when creating a check.
 */
package blik2

import com.calnono.one.domain.model.common.AmountModel

data class BlikCreateCheckRequestModel(
    val ticketTime: Int,
    val ticketName: String,
    val ticketAmount: AmountModel
)
