/*
 * Initializes environment state as a cold flow that emits one EnvironmentsState per collection. It
 * resets the environment manager and, when the Boolean input is true, reapplies a persisted
 * environment name. It then clears the config source and emits the config it returns.
 */
package com.calnono.one.domain.feature.environment.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import environment.EnvironmentSwitcher
import app.environment.ConfigSource
import app.environment.EnvironmentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import labels.EnvironmentsState

class InitEnvironmentsUseCase(
    private val environmentsRepository: EnvironmentManager,
    private val publicFilesEnvironmentsRepository: ConfigSource,
    private val persistedUserSharedRepository: EnvironmentSwitcher,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Boolean, EnvironmentsState>(dispatcherProvider) {

    override fun prepareFlow(input: Boolean): Flow<EnvironmentsState> {
        return flow {
            // Reset environments repository
            environmentsRepository.reset()

            // Restore the persisted environment, if any
            if (input) {
                // Both the persisted environment and its name may be null, and then nothing is set
                // and the manager keeps its reset state. This runs after reset() so the restored
                // name is not wiped.
                persistedUserSharedRepository.environment
                    ?.environmentName
                    ?.also { environmentName ->
                        environmentsRepository.setEnvironment(environmentName)
                    }
            }

            publicFilesEnvironmentsRepository.clear()

            // Read only after clear(), so the emitted state reflects the config source after
            // clearing.
            val state = publicFilesEnvironmentsRepository.getConfig()

            emit(state)
        }
    }
}
