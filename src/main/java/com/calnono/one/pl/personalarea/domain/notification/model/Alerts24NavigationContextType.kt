/*
 * The three contexts whose key GetAlerts24ProductContextUseCase fetches from the service.
 */
package com.calnono.one.pl.personalarea.domain.notification.model

enum class Alerts24NavigationContextType {
    ACCOUNT,
    CARD,
    SAVING
}
