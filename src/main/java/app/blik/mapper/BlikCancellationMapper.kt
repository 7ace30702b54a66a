/*
 * Builds the confirmation request for a BLIK transaction that was rejected or timed out, reusing
 * the DTO of the accepted case but taking the flag from the cancellation type; the date is
 * formatted as YYYYMMDD and loginId defaults to null.
 */
package app.blik.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD
import com.calnono.one.pl.blik.domain.model.BlikCancellationTypeModel
import com.calnono.one.pl.data.remote.blik.dto.BlikConfirmRequestDto
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import java.util.Date

class BlikCancellationMapper(private val timeManager: TimeManager) {
    fun toRequest(
        transactionDate: Date,
        cancellationType: BlikCancellationTypeModel,
        loginId: String? = null
    ) = BlikConfirmRequestDto(
        transactionDate = timeManager.formatDateOrEmpty(transactionDate, YYYYMMDD),
        confirmFlag = cancellationType.toStatus(),
        loginId = loginId
    )

    /**
     * This when is used as an expression, so a new enum value breaks compilation until it is given
     * a flag.
     */
    private fun BlikCancellationTypeModel.toStatus() = when (this) {
        BlikCancellationTypeModel.REJECT -> "REJECTED"
        BlikCancellationTypeModel.TIMEOUT -> "TIMEOUT"
    }
}
