/*
 * A dagger Factory for UserPrefsCondition: get resolves a GlobalPositionAlertManager from the
 * Provider on each call and wraps it in a new condition. create builds the factory, and
 * newInstance builds the condition from an existing manager.
 */
package app.startup.rto

import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider

internal class UserPrefsConditionProvider(
    private val globalUserPrefsRepository: Provider<GlobalPositionAlertManager>
) : Factory<UserPrefsCondition> {

    override fun get() = newInstance(globalUserPrefsRepository.get())

    companion object {

        @JvmStatic
        fun create(globalUserPrefsRepository: Provider<GlobalPositionAlertManager>) =
            UserPrefsConditionProvider(globalUserPrefsRepository)

        @JvmStatic
        fun newInstance(globalUserPrefsRepository: GlobalPositionAlertManager) =
            UserPrefsCondition(globalUserPrefsRepository)
    }
}
