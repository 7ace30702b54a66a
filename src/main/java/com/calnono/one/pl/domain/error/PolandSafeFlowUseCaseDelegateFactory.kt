/*
 * Dagger Factory that builds PolandSafeFlowUseCaseDelegateImpl from a GlobalErrorMapper and a
 * GlobalErrorManager. An instance holds Providers and resolves both of them on every get() call,
 * so each call constructs a new delegate from whatever the providers return at that moment. The
 * static create wraps providers into a factory, while createDelegate builds a delegate directly
 * from dependencies that are already resolved, and get() routes through it.
 */
package com.calnono.one.pl.domain.error

import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class PolandSafeFlowUseCaseDelegateFactory(
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val errorManager: Provider<GlobalErrorManager>
) : Factory<PolandSafeFlowUseCaseDelegate.PolandSafeFlowUseCaseDelegateImpl> {
    override fun get(): PolandSafeFlowUseCaseDelegate.PolandSafeFlowUseCaseDelegateImpl =
        createDelegate(
            errorMapper = errorMapper.get(),
            errorManager = errorManager.get()
        )

    companion object {
        @JvmStatic
        fun create(
            errorMapper: Provider<GlobalErrorMapper>,
            errorManager: Provider<GlobalErrorManager>
        ): PolandSafeFlowUseCaseDelegateFactory = PolandSafeFlowUseCaseDelegateFactory(
            errorMapper = errorMapper,
            errorManager = errorManager
        )

        @JvmStatic
        fun createDelegate(
            errorMapper: GlobalErrorMapper,
            errorManager: GlobalErrorManager,
        ): PolandSafeFlowUseCaseDelegate.PolandSafeFlowUseCaseDelegateImpl =
            PolandSafeFlowUseCaseDelegate.PolandSafeFlowUseCaseDelegateImpl(
                errorMapper = errorMapper,
                errorManager = errorManager,
            )
    }
}
