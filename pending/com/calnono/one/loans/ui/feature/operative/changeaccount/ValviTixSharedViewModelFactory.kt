/*
 * Builds ValviTixSharedViewModel instances for dagger from four providers. get() resolves every
 * provider at the moment it is called and passes the results to provideViewModel, so each get()
 * constructs a fresh view model from whatever the providers return at that time. create only wraps
 * the providers in a new factory and resolves nothing itself.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.loans.domain.usecase.operative.changeaccount.PreSetUpValviTixUseCase
import com.calnono.one.loans.domain.usecase.operative.changeaccount.SetUpValviTixUseCase
import dagger.internal.Factory
import annotations.MethodMarker
import javax.inject.Provider
import app.store.Store as SharedDataInterface

class ValviTixSharedViewModelFactory(
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val setUpUseCase: Provider<SetUpValviTixUseCase>,
    private val preSetUpUseCase: Provider<PreSetUpValviTixUseCase>,
    private val sharedDataInterface: Provider<SharedDataInterface>
) : Factory<ValviTixSharedViewModel> {

    /**
     * Providers are read lazily here, not at factory construction, so a dependency that is not yet
     * available is only needed once a view model is requested.
     */
    override fun get(): ValviTixSharedViewModel {
        return provideViewModel(
            errorMapper.get(),
            setUpUseCase.get(),
            preSetUpUseCase.get(),
            sharedDataInterface.get()
        )
    }

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            errorMapper: Provider<GlobalErrorMapper>,
            setUpUseCase: Provider<SetUpValviTixUseCase>,
            preSetUpUseCase: Provider<PreSetUpValviTixUseCase>,
            sharedDataInterface: Provider<SharedDataInterface>
        ): ValviTixSharedViewModelFactory {
            return ValviTixSharedViewModelFactory(
                errorMapper,
                setUpUseCase,
                preSetUpUseCase,
                sharedDataInterface
            )
        }

        /**
         * Plain constructor path that takes already-resolved dependencies, for callers that have
         * no Provider wrappers.
         */
        @MethodMarker
        fun provideViewModel(
            errorMapper: GlobalErrorMapper,
            setUpUseCase: SetUpValviTixUseCase,
            preSetUpUseCase: PreSetUpValviTixUseCase,
            sharedDataInterface: SharedDataInterface
        ): ValviTixSharedViewModel {
            return ValviTixSharedViewModel(
                errorMapper,
                setUpUseCase,
                preSetUpUseCase,
                sharedDataInterface
            )
        }
    }
}
