/*
 * Dagger factory for PolandGetBigShortcutUseCase: get() resolves the three Providers and passes
 * the results to newInstance, while the static create and newInstance let component code build the
 * factory or the use case directly.
 */
package com.calnono.one.pl.cards.domain.usecase.bigshortcut

import cards.operative2.IxraRioRepository

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

import dagger.internal.Factory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class PolandGetBigShortcutUseCase_Factory(
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val cardsRepository: Provider<IxraRioRepository>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>
) : Factory<PolandGetBigShortcutUseCase> {

    /**
     * Calls every Provider on each get(), so each call constructs a new use case, even if a
     * Provider hands back cached dependencies.
     */
    override fun get(): PolandGetBigShortcutUseCase =
        newInstance(dispatcherProvider.get(), cardsRepository.get(), globalErrorMapper.get())

    companion object {
        // @JvmStatic exposes create as a static method so Java component code can call it without
        // the companion.
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            cardsRepository: Provider<IxraRioRepository>,
            globalErrorMapper: Provider<GlobalErrorMapper>
        ): PolandGetBigShortcutUseCase_Factory =
            PolandGetBigShortcutUseCase_Factory(dispatcherProvider, cardsRepository, globalErrorMapper)

        // Builds the use case from dependencies that are already resolved, with no Provider
        // lookup.
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            cardsRepository: IxraRioRepository,
            globalErrorMapper: GlobalErrorMapper
        ): PolandGetBigShortcutUseCase =
            PolandGetBigShortcutUseCase(dispatcherProvider, cardsRepository, globalErrorMapper)
    }
}
