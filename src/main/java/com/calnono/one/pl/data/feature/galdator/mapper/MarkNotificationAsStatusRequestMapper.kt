/*
 * Builds request bodies that mark a single push notification as READ, in a plain form and in a
 * form that also carries a loginId. Both use the same header recipe: a new request id from the
 * generator plus a timestamp formatted with TIME_FORMAT.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusUnauthorizedRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationStatusDto
import com.calnono.one.pl.data.remote.galdator.dto.PushStatusDataDto
import com.calnono.one.pl.data.remote.galdator.dto.RequestHeaderDto
import app.common.format.DateFormatter
import app.common.format.UuidGenerator
import javax.inject.Inject

class MarkNotificationAsStatusRequestMapper @Inject constructor(
    private val timestampProvider: DateFormatter,
    private val requestIdProvider: UuidGenerator,
) {

    /**
     * The push list always holds one entry with READ status. Each call creates a new request id
     * and timestamp.
     */
    fun buildReadRequest(id: Long): MarkNotificationAsStatusRequestDto = MarkNotificationAsStatusRequestDto(
        requestHeader = RequestHeaderDto(
            requestId = requestIdProvider.generate(),
            timestamp = timestampProvider.formatCurrentDate(TIME_FORMAT)
        ),
        pushList = listOf(
            PushStatusDataDto(
                pushId = id,
                status = PushNotificationStatusDto.READ,
            ),
        ),
    )

    /**
     * Same single READ entry as buildReadRequest, plus the loginId. The two methods draw their
     * headers independently, so building both for one id gives two different request ids.
     */
    fun buildUnauthorizedReadRequest(id: Long, loginId: Long): MarkNotificationAsStatusUnauthorizedRequestDto = MarkNotificationAsStatusUnauthorizedRequestDto(
        requestHeader = RequestHeaderDto(
            requestId = requestIdProvider.generate(),
            timestamp = timestampProvider.formatCurrentDate(TIME_FORMAT)
        ),
        pushList = listOf(
            PushStatusDataDto(
                pushId = id,
                status = PushNotificationStatusDto.READ,
            ),
        ),
        loginId = loginId
    )


    companion object {
        // Same format value that the delete and mark-all mappers use, so all request headers share
        // one layout.
        private val TIME_FORMAT = TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS_Z
    }
}
