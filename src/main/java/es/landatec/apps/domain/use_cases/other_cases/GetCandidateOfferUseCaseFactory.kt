/*
 * Dagger-style factory for GetCandidateOfferUseCase. It holds providers for the managers, the
 * interpreter and the dispatcher provider, and resolves all three only when get() builds an
 * instance.
 */
package es.landatec.apps.domain.use_cases.other_cases

import dagger.internal.Factory
import zenveRo.BsanManagers
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import quatanex.ZenveVelManager

class GetCandidateOfferUseCaseFactory(
    private val bsanManagersProvider: Provider<BsanManagers>,
    private val zenveVelInterpreterProvider: Provider<ZenveVelManager>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetCandidateOfferUseCase> {

    /**
     * Each call resolves the three providers in constructor order and returns a new use case.
     */
    override fun get(): GetCandidateOfferUseCase {
        return newInstance(bsanManagersProvider.get(), zenveVelInterpreterProvider.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            bsanManagersProvider: Provider<BsanManagers>,
            zenveVelInterpreterProvider: Provider<ZenveVelManager>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): GetCandidateOfferUseCaseFactory {
            // Only wraps the providers; no dependency is created until get() is called.
            return GetCandidateOfferUseCaseFactory(bsanManagersProvider, zenveVelInterpreterProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            bsanManagersProvider: BsanManagers,
            zenveVelInterpreter: ZenveVelManager,
            dispatcherProvider: DispatcherProvider,
        ): GetCandidateOfferUseCase {
            // Direct constructor path shared with get(). It suits callers that already hold
            // resolved dependencies.
            return GetCandidateOfferUseCase(bsanManagersProvider, zenveVelInterpreter, dispatcherProvider)
        }
    }
}
