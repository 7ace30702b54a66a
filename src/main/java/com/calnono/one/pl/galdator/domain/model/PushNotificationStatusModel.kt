/*
 * Enumerates the states a push notification can be in, including UNKNOWN.
 */
package com.calnono.one.pl.galdator.domain.model

enum class PushNotificationStatusModel {
    CREATED,
    SENT,
    FAILED_TO_SEND,
    DELIVERED,
    REJECTED,
    READ,
    DELETED,
    EXPIRED,
    UNKNOWN
}
