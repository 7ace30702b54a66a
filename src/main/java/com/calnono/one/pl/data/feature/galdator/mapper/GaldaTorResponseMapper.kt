/*
 * Turns the paged notification response DTO into its model, mapping each notification through
 * NotificationMapper and copying the paging totals unchanged.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import com.calnono.one.pl.data.remote.galdator.dto.GaldaTorResponseDto
import javax.inject.Inject
import galdator.GaldaTorResponseModel

internal class GaldaTorResponseMapper @Inject constructor(
    private val pushNotificationMapper: NotificationMapper
) {

    /**
     * Any exception from toModel propagates, so no partially mapped page is returned. An empty
     * notification list still yields a model with the totals.
     */
    @Throws(IllegalArgumentException::class)
    fun map(dto: GaldaTorResponseDto): GaldaTorResponseModel = dto.notifications
        .map(pushNotificationMapper::toModel)
        .let { pushNotifications ->
            GaldaTorResponseModel(
                notifications = pushNotifications,
                totalElements = dto.totalElements,
                totalPages = dto.totalPages,
            )
        }
}
