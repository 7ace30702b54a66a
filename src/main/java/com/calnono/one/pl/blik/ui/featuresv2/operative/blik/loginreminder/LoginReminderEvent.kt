/*
 * One-off screen events; the ViewModel sends TransactionCancel once no time is left.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder

sealed interface LoginReminderEvent {
    data object TransactionCancel : LoginReminderEvent
}
