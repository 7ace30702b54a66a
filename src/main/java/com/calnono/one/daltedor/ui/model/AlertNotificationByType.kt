/*
 * Enumerates three alert delivery channels, push, email and SMS, with no data per constant.
 */
package com.calnono.one.daltedor.ui.model

enum class AlertNotificationByType {
    BY_PUSH_NOTIFICATIONS,
    BY_EMAIL,
    BY_SMS
}
