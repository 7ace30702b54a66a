/*
 * Turns the domain paging parameters for the notification inbox into a filter request. It converts
 * the device id to text and the category and status models to DTO constant names.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationCategoryDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationStatusDto
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel
import util.extensions.logTag
import app.notifications.inbox.model.NotificationsFilterRequest
import javax.inject.Inject
import app.logging4.Logger2 as Logger
import galdator.GaldaTorPageParamsModel

class NotificationsFilterRequestMapper @Inject constructor() {

    /**
     * pushId and pageSize are copied unchanged from params.
     */
    fun buildRequest(deviceId: Int, params: GaldaTorPageParamsModel): NotificationsFilterRequest = NotificationsFilterRequest(
        deviceId = deviceId.toString(),
        categories = params.categories.toCategoryNames(),
        statuses = params.statuses.toStatusNames(),
        pushId = params.pushId,
        pageSize = params.pageSize
    )

    /**
     * Unmatched categories all become OTHER before distinct, so two categories whose names the DTO
     * enum lacks yield one "OTHER". Order follows first appearance.
     */
    private fun List<PushNotificationCategoryModel>.toCategoryNames(): List<String> = map { it.toCategoryDto() }
        .distinct()
        .map { it.name }

    /**
     * Unlike categories, statuses that the DTO enum lacks are logged and dropped rather than
     * replaced, so an all-unmatched list becomes empty.
     */
    private fun List<PushNotificationStatusModel>.toStatusNames(): List<String> = mapNotNull { it.toStatusDto() }
        .distinct()
        .map { it.name }

    private fun PushNotificationCategoryModel.toCategoryDto(): PushNotificationCategoryDto = try {
        PushNotificationCategoryDto.valueOf(name)
    } catch (e: Exception) {
        Logger.logError(logTag(), e.message, e)
        PushNotificationCategoryDto.OTHER
    }

    private fun PushNotificationStatusModel.toStatusDto(): PushNotificationStatusDto? = try {
        PushNotificationStatusDto.valueOf(name)
    } catch (e: Exception) {
        Logger.logError(logTag(), e.message, e)
        null
    }
}
