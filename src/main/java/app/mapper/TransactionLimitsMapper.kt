/*
 * Copies the remaining daily limit and the used limit from the DTO into the domain limits model.
 */
package app.mapper

import blik.domain.BlikTransactionLimitsModel
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.TransactionLimitsDto

internal fun TransactionLimitsDto.toTransactionLimits() = BlikTransactionLimitsModel(
    dailyLimitRemaining = dailyLimitRemaining,
    limitUsed = limitUsed
)
