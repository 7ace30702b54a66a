/*
 * Builds challenge request data from a BlikConfirmationModel, copying the amount and merchant id
 * and turning the Date into a string through the injected TimeManager.
 */
package app.blik.mapper

import blik2.BlikConfirmationModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import java.util.Date

class ChallengeRequestMapper(private val timeManager: TimeManager) {

    fun toChallengeRequest(requestModel: BlikConfirmationModel): BlikGetChallengeRequestData =
        with(requestModel) {
            BlikGetChallengeRequestData(
                amount = amount,
                time = formatTime(time),
                merchantId = merchantId,
            )
        }

    /**
     * Formats through the formatDateOrEmpty extension on TimeManager with the
     * YYYY_MM_DD_T_HHmmssSSS pattern.
     */
    fun formatTime(time: Date) =
        timeManager.formatDateOrEmpty(time, TimeFormat.YYYY_MM_DD_T_HHmmssSSS)
}
