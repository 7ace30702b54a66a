/*
 * Provides LorvaNoConditionsUseCase for dependency injection; its only dependency is the
 * dispatcher, fetched from the provider on each get() and passed to newInstance, which builds a
 * new instance every time.
 */
package com.calnono.one.gp.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class LorvaNoConditionsUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<LorvaNoConditionsUseCase> {
    override fun get(): LorvaNoConditionsUseCase {
        return newInstance(dispatcherProvider.get())
    }

    companion object Creator {
        @JvmStatic
        fun newInstance(dispatcherProvider: DispatcherProvider): LorvaNoConditionsUseCase {
            return LorvaNoConditionsUseCase(dispatcherProvider)
        }

        @JvmStatic
        fun create(dispatcherProvider: Provider<DispatcherProvider>): LorvaNoConditionsUseCaseFactory {
            // Wraps the provider without resolving it.
            return LorvaNoConditionsUseCaseFactory(dispatcherProvider)
        }
    }
}
