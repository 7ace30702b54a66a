/*
 * Builds the request body that marks a device's notifications as READ across every category, with
 * a header carrying a new request id and a formatted timestamp.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.galdator.dto.MarkAllNotificationsAsReadRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationCategoryDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationStatusDto
import com.calnono.one.pl.data.remote.galdator.dto.RequestHeaderDto
import app.common.format.DateFormatter
import app.common.format.UuidGenerator
import javax.inject.Inject

class MarkAllNotificationsAsReadRequestMapper @Inject constructor(
    private val timestampProvider: DateFormatter,
    private val requestIdProvider: UuidGenerator,
) {

    /**
     * Categories come from every constant of PushNotificationCategoryDto in declaration order, so
     * adding a constant to that enum widens this request with no change here. deviceId is passed
     * through as is.
     */
    fun buildRequest(deviceId: Int): MarkAllNotificationsAsReadRequestDto = MarkAllNotificationsAsReadRequestDto(
        requestHeader = RequestHeaderDto(
            requestId = requestIdProvider.generate(),
            timestamp = timestampProvider.formatCurrentDate(TIME_FORMAT)
        ),
        categories = PushNotificationCategoryDto.values().toList(),
        status = PushNotificationStatusDto.READ,
        deviceId = deviceId,
    )

    companion object {
        private val TIME_FORMAT = TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS_Z
    }
}
