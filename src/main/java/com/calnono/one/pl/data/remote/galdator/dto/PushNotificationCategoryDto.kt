package com.calnono.one.pl.data.remote.galdator.dto

/**
 * Constants carry no wire-name annotation, unlike those of PushNotificationStatusDto.
 */
enum class PushNotificationCategoryDto {
    ALERT,
    NOTICE,
    SALES,
    MAIL,
    OTHER
}
