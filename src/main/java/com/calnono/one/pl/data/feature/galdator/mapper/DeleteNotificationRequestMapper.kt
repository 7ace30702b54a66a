/*
 * Builds the request body that marks one push notification as DELETED, with a header holding a new
 * request id and a formatted timestamp.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationStatusDto
import com.calnono.one.pl.data.remote.galdator.dto.PushStatusDataDto
import com.calnono.one.pl.data.remote.galdator.dto.RequestHeaderDto
import app.common.format.DateFormatter
import app.common.format.UuidGenerator
import javax.inject.Inject

class DeleteNotificationRequestMapper @Inject constructor(
    private val timestampProvider: DateFormatter,
    private val requestIdProvider: UuidGenerator,
) {

    /**
     * Wraps the id in a single-entry push list. Each call draws a fresh request id and timestamp,
     * so repeated calls for one id give distinct headers.
     */
    fun buildDeleteRequest(id: Long): MarkNotificationAsStatusRequestDto = MarkNotificationAsStatusRequestDto(
        requestHeader = RequestHeaderDto(
            requestId = requestIdProvider.generate(),
            timestamp = timestampProvider.formatCurrentDate(TIME_FORMAT)
        ),
        pushList = listOf(
            PushStatusDataDto(
                pushId = id,
                status = PushNotificationStatusDto.DELETED,
            ),
        ),
    )

    companion object {
        // Same format that the other request mappers in this package pass, which keeps header
        // timestamps alike.
        private val TIME_FORMAT = TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS_Z
    }
}
