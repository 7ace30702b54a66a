/*
 * Builds the request body that confirms an accepted BLIK transaction, formatting the transaction
 * date through the injected TimeManager as YYYYMMDD and fixing the confirm flag to "ACCEPTED".
 */
package app.blik.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD
import com.calnono.one.pl.data.remote.blik.dto.BlikConfirmRequestDto
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import java.util.Date

class BlikAcceptedConfirmMapper(private val timeManager: TimeManager) {

    fun toAcceptedRequest(
        transactionDate: Date,
        loginId: String
    ): BlikConfirmRequestDto {
        // The login id is copied through unchanged.
        return BlikConfirmRequestDto(
            transactionDate = timeManager.formatDateOrEmpty(transactionDate, YYYYMMDD),
            confirmFlag = "ACCEPTED",
            loginId = loginId
        )
    }

}
