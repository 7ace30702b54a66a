/*
 * One-shot events the login reminder view model sends to its screen: an error, navigation to the
 * timeout screen, or closing the module.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder

import com.calnono.one.domain.error.GlobalErrorType

sealed interface BlikLoginReminderEvent {
    data class Error(val type: GlobalErrorType) : BlikLoginReminderEvent
    data object NavigateToTimeout : BlikLoginReminderEvent
    data object CloseModule : BlikLoginReminderEvent
}
