/*
 * Builds a cold flow that does its work only when collected. It loads the blacklisted apps, sends
 * a copy of the request carrying them to checkBlacklist, and then emits one Unit.
 */
package com.calnono.one.pl.domain.security

import app.antifraud.AntyfraudBraladexRequest as AntifraudRequest
import app.antifraud.ListAppsType
import app.blacklist.BlacklistedAppRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

/**
 * Passes the request, completed with the blacklisted apps, to the antifraud repository.
 */
class FraudEventDetectedUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val antyfraudRepository: BlacklistedAppRepository
) : FlowUseCase<AntifraudRequest, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: AntifraudRequest) = flow {

        // Only appSign and packageName carry over. An empty result gives an empty list, and the
        // check still runs.
        val blacklistedAppsList = antyfraudRepository.getBlacklistedApps().map {
            ListAppsType(it.appSign, it.packageName)
        }

        // input.copy leaves the caller's request unchanged and replaces any blacklistedApps it
        // already held.
        antyfraudRepository.checkBlacklist(
            antifraudInfo = input.copy(blacklistedApps = blacklistedAppsList)
        )

        // This is reached only after checkBlacklist returns, so a thrown exception ends the flow
        // with nothing emitted.
        emit(Unit)
    }
}
