/*
 * Lists the push notification categories that PushNotificationFilters groups into filters.
 */
package com.calnono.one.pl.galdator.domain.model

enum class PushNotificationCategoryModel {
    ALERT,
    NOTICE,
    SALES,
    MAIL,
    OTHER
}
