/*
 * TRANSACTION holds only ALERT and INFORMATION holds the other four categories, so each category
 * falls in exactly one filter.
 */
package com.calnono.one.pl.galdator.domain.model

enum class PushNotificationFilters(val categories: List<PushNotificationCategoryModel>) {
    TRANSACTION(listOf(PushNotificationCategoryModel.ALERT)),
    INFORMATION(listOf(PushNotificationCategoryModel.NOTICE, PushNotificationCategoryModel.SALES, PushNotificationCategoryModel.MAIL, PushNotificationCategoryModel.OTHER))
}
