/*
 * Builds PolandLoadSessionUseCase in the Dagger factory shape. Each dependency arrives as a
 * Provider. get() asks every provider for a value at call time and hands the seven results to
 * createPolandLoadSessionUseCase, which passes them to the constructor in the same order. The
 * companion's create only wraps providers into a factory without resolving them, so nothing is
 * built until get() runs.
 */
package com.calnono.one.pl.session.domain

import javax.inject.Provider
import actions.ActionCallback
import dagger.internal.Factory
import blik3.BlikService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.zennotor.util.nio.Action3
import packages.gateway.PackageResultProvider
import packages.gateway.PackageResultSource
import app.services.SessionManager2

/**
 * Holds one Provider per constructor parameter of the use case, including the dispatcher passed on
 * to the UserKidStateUseCase base.
 */
class PolandLoadSessionUseCaseFactory(
    private val sessionDataRepositoryProvider: Provider<SessionManager2>,
    private val globalPositionRepositoryProvider: Provider<PackageResultSource>,
    private val polandSessionDataRepositoryProvider: Provider<PackageResultProvider>,
    private val productMatrixRepositoryProvider: Provider<ActionCallback>,
    private val blikBeforeLoginStateRepositoryProvider: Provider<BlikService>,
    private val blikContactlessLoadSessionEventHandlerProvider: Provider<Action3>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PolandLoadSessionUseCase> {
    /**
     * Each call resolves all seven providers again and constructs a new use case. Whether the
     * dependencies themselves are shared depends on how each provider is bound.
     */
    override fun get(): PolandLoadSessionUseCase {
        return createPolandLoadSessionUseCase(
            sessionDataRepositoryProvider.get(),
            globalPositionRepositoryProvider.get(),
            polandSessionDataRepositoryProvider.get(),
            productMatrixRepositoryProvider.get(),
            blikBeforeLoginStateRepositoryProvider.get(),
            blikContactlessLoadSessionEventHandlerProvider.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        /**
         * Only stores the providers and calls no get(), so resolution waits until the factory's
         * get().
         */
        @JvmStatic
        fun create(
            sessionDataRepository: Provider<SessionManager2>,
            globalPositionRepository: Provider<PackageResultSource>,
            polandSessionDataRepository: Provider<PackageResultProvider>,
            productMatrixRepository: Provider<ActionCallback>,
            blikBeforeLoginStateRepository: Provider<BlikService>,
            blikContactlessLoadSessionEventHandler: Provider<Action3>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PolandLoadSessionUseCaseFactory {
            return PolandLoadSessionUseCaseFactory(
                sessionDataRepository,
                globalPositionRepository,
                polandSessionDataRepository,
                productMatrixRepository,
                blikBeforeLoginStateRepository,
                blikContactlessLoadSessionEventHandler,
                dispatcherProvider
            )
        }

        /**
         * This is the direct construction path used by get(), and its arguments must stay in the
         * constructor's positional order.
         */
        @JvmStatic
        fun createPolandLoadSessionUseCase(
            sessionDataRepository: SessionManager2,
            globalPositionRepository: PackageResultSource,
            polandSessionDataRepository: PackageResultProvider,
            productMatrixRepository: ActionCallback,
            blikBeforeLoginStateRepository: BlikService,
            blikContactlessLoadSessionEventHandler: Action3,
            dispatcherProvider: DispatcherProvider
        ): PolandLoadSessionUseCase {
            return PolandLoadSessionUseCase(
                sessionDataRepository,
                globalPositionRepository,
                polandSessionDataRepository,
                productMatrixRepository,
                blikBeforeLoginStateRepository,
                blikContactlessLoadSessionEventHandler,
                dispatcherProvider
            )
        }
    }
}
