/*
 * Three product kinds; ordinals follow declaration order, so ACCOUNT is 0, SAVING is 1 and
 * CREDIT_CARD is 2.
 */
package com.calnono.one.pl.personalarea.domain.notification.model

enum class Alerts24ProductTypeModel {
    ACCOUNT,
    SAVING,
    CREDIT_CARD,
}
