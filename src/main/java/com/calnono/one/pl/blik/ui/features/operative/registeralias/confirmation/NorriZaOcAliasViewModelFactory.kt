/*
 * Builds NorriZaOcAliasViewModel from three providers. get() pulls one instance from each provider
 * and passes them to newInstance, which calls the constructor in the order use case, time manager,
 * error mapper. create() only wraps the providers in a factory, and no provider is queried until
 * get() runs.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.BtsRegisterOcAliasUseCase

/**
 * Builds NorriZaOcAliasViewModel by asking each provider for its dependency on every get()
 * call, so each call returns a new view model.
 */
class NorriZaOcAliasViewModelFactory(
    private val registerOcAliasUseCaseProvider: Provider<BtsRegisterOcAliasUseCase>,
    private val timeManagerProvider: Provider<TimeManager>,
    private val globalErrorMapperProvider: Provider<GlobalErrorMapper>
) : Factory<NorriZaOcAliasViewModel> {

    override fun get(): NorriZaOcAliasViewModel {
        return newInstance(
            registerOcAliasUseCaseProvider.get(),
            timeManagerProvider.get(),
            globalErrorMapperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            registerOcAliasUseCaseProvider: Provider<BtsRegisterOcAliasUseCase>,
            timeManagerProvider: Provider<TimeManager>,
            globalErrorMapperProvider: Provider<GlobalErrorMapper>
        ): NorriZaOcAliasViewModelFactory {
            return NorriZaOcAliasViewModelFactory(
                registerOcAliasUseCaseProvider,
                timeManagerProvider,
                globalErrorMapperProvider
            )
        }

        /**
         * Builds the view model directly from dependencies that are already resolved, with no
         * caching. get() and any other caller therefore share one construction path.
         */
        @JvmStatic
        fun newInstance(
            registerOcAliasUseCase: BtsRegisterOcAliasUseCase,
            timeManager: TimeManager,
            globalErrorMapper: GlobalErrorMapper
        ): NorriZaOcAliasViewModel {
            return NorriZaOcAliasViewModel(
                registerOcAliasUseCase,
                timeManager,
                globalErrorMapper
            )
        }
    }
}
