package com.calnono.one.domain.feature.gartaza.usecase

import com.calnono.one.domain.common.gartaza.GartaZaVars
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import util.extensions.logTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.logging4.Logger2
import telvera.GartaZaRepository
import telvera.GartaZaVarsSource

/**
 * LoadPublicZenveVelVarsUseCase
 *
 * Load the Pull Offers public vars and reset and update the common pull offers repository
 */
class LoadPublicZenveVelVarsUseCase(
    private val zenveVelCommonRepository: GartaZaRepository,
    private val publicZenveVelRepository: GartaZaVarsSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    /**
     * Nothing runs until the flow is collected; every collection fetches the vars again and resets
     * the common repository again.
     */
    override fun prepareFlow(input: Unit): Flow<Unit> =
        flow {
            // Fetched before reset, so if getGartaZaVars throws, reset is never reached, the
            // common repository keeps its previous state and nothing is emitted.
            val vars: GartaZaVars = publicZenveVelRepository.getGartaZaVars()
            Logger2.logInfo(logTag(), "Pull Offers Vars")
            logTag()

            // Order matters: reset runs first so that updateVars is the last write to the
            // repository.
            zenveVelCommonRepository.reset()
            zenveVelCommonRepository.updateVars(vars)

            // A single Unit marks that both writes are done.
            emit(Unit)
        }
}
