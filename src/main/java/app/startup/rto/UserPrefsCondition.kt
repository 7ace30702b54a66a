/*
 * Start-up condition that returns isPgOnboardingCompleted from the GlobalPositionAlertManager on
 * each call.
 */
package app.startup.rto

import globalposition.alerts.GlobalPositionAlertManager
import startup.StartUpCondition

internal class UserPrefsCondition(private val globalUserPrefsRepository: GlobalPositionAlertManager) : StartUpCondition {
    override fun isAllowed(): Boolean = globalUserPrefsRepository.isPgOnboardingCompleted()
}
