/*
 * Converts a remote push notification DTO into the domain PushNotificationModel. toModel copies id
 * and title, maps status and category by name onto domain enums with logged fallbacks, and parses
 * the date through the injected TimeManager. A date that cannot be parsed makes toModel throw
 * IllegalArgumentException.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS_Z
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationCategoryDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationStatusDto
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel
import util.extensions.logTag
import logging.logAny
import galdator.PushNotificationModel
import java.util.Calendar

internal class NotificationMapper(
    private val timeManager: TimeManager
) {

    /**
     * Returns null when the string does not fit the fixed timestamp format, and toModel turns that
     * null into an exception.
     */
    private fun parseDate(date: String): Calendar? = timeManager.fromString(date, YYYY_MM_DD_T_HHmmssSSS_Z)

    /**
     * valueOf throws for a name with no model constant, so an unknown category is logged and
     * becomes OTHER rather than failing the whole mapping.
     */
    private fun toCategoryModel(categoryDto: PushNotificationCategoryDto) =
        try {
            PushNotificationCategoryModel.valueOf(categoryDto.name)
        } catch (exception: Exception) {
            logAny(categoryDto.logTag(), exception)
            PushNotificationCategoryModel.OTHER
        }

    /**
     * Uses the same fallback as the category mapping, with UNKNOWN as the default.
     */
    private fun toStatusModel(statusDto: PushNotificationStatusDto) =
        try {
            PushNotificationStatusModel.valueOf(statusDto.name)
        } catch (exception: Exception) {
            logAny(statusDto.logTag(), exception)
            PushNotificationStatusModel.UNKNOWN
        }

    fun toModel(dto: PushNotificationDto): PushNotificationModel =
        PushNotificationModel(
            id = dto.id,
            status = toStatusModel(dto.status),
            category = toCategoryModel(dto.category),
            date = requireNotNull(parseDate(dto.date)) { "parsing date ${dto.date} failed" },
            title = dto.title
        )
}
