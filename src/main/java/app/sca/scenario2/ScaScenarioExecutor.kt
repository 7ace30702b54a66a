/*
 * Declares two calls, execute and getScenarioResult, both returning Result2 of ScaScenarioModel
 * and DomainError. Impl is the binding Anvil contributes for this interface in AppScope, and
 * @AppScope keeps one instance per that scope.
 */
package app.sca.scenario2

import injection.config.AppScope
import app.core.result.Result2
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesBinding
import domain.error.DomainError

interface ScaScenarioExecutor {

    fun execute(): Result2<ScaScenarioModel, DomainError>

    fun getScenarioResult(): Result2<ScaScenarioModel, DomainError>

    @AppScope
    @ContributesBinding(AppScope::class)
    class Impl : ScaScenarioExecutor {

        override fun execute(): Result2<ScaScenarioModel, DomainError> {
            TODO("Not yet implemented")
        }

        override fun getScenarioResult(): Result2<ScaScenarioModel, DomainError> {
            TODO("Not yet implemented")
        }

    }
}
