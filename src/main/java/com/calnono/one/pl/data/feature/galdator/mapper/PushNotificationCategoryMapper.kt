/*
 * Converts a CategoryListDto's categories into domain category models by matching constant names.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import app.notifications.inbox.model.CategoryListDto
import com.calnono.one.pl.data.remote.galdator.dto.PushNotificationCategoryDto
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import util.extensions.logTag
import javax.inject.Inject
import app.logging4.Logger2 as Logger

class PushNotificationCategoryMapper @Inject constructor() {

    /**
     * Keeps list order and duplicates. A category whose name the model enum lacks is logged and
     * skipped rather than mapped to a fallback.
     */
    fun map(dto: CategoryListDto): List<PushNotificationCategoryModel> = dto.categories
        .mapNotNull { it.toCategoryModel() }

    private fun PushNotificationCategoryDto.toCategoryModel(): PushNotificationCategoryModel? = try {
        PushNotificationCategoryModel.valueOf(name)
    } catch (e: Exception) {
        Logger.logError(logTag(), e.message, e)
        null
    }
}
