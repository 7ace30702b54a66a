package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.common.gartaza.GartaZaVars
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import di.noop.RobinsonUserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository
import telvera.GartaZaVarsProvider
import telvera.GartaZaVarsSource

/**
 * Loads the pull-offer vars after login: the public vars plus, unless the user is a Robinson user,
 * the private ones; then resets the common pull-offer repository and updates it with them.
 */
class LoadPrivateZenveVelVarsUseCase(
    private val zenveVelCommonRepository: GartaZaRepository,
    private val robinsonUserRepository: RobinsonUserRepository,
    private val publicZenveVelRepository: GartaZaVarsSource,
    private val privateZenveVelRepository: GartaZaVarsProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        val vars = GartaZaVars().apply {
            putAll(publicZenveVelRepository.getGartaZaVars())
            if (!robinsonUserRepository.isRobinsonUser()) {
                putAll(privateZenveVelRepository.getGartaZaVars())
            }
        }
        zenveVelCommonRepository.reset()
        zenveVelCommonRepository.updateVars(vars)
        emit(Unit)
    }
}
