/*
 * Builds HomeViewModel instances from providers for its two dependencies. get() resolves both
 * providers and passes the results to newHomeViewModel, so every get() returns a new view model.
 * create only wraps the two providers.
 */
package com.calnono.one.helloworld.ui.feature.home

import dagger.internal.Factory
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.helloworld.ui.feature.home.usecase.GetGreetingsUseCase
import javax.inject.Provider

class HomeViewModel_Factory(
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val getGreetingsUseCase: Provider<GetGreetingsUseCase>
) : Factory<HomeViewModel> {
    /**
     * Both providers are read again on every call, so each view model gets whatever those
     * providers return at that moment.
     */
    override fun get(): HomeViewModel {
        return newHomeViewModel(errorMapper.get(), getGreetingsUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(errorMapper: Provider<GlobalErrorMapper>, getGreetingsUseCase: Provider<GetGreetingsUseCase>): HomeViewModel_Factory {
            return HomeViewModel_Factory(errorMapper, getGreetingsUseCase)
        }

        /**
         * Constructs the view model directly from dependencies that have already been resolved,
         * with no provider involved.
         */
        @JvmStatic
        fun newHomeViewModel(errorMapper: GlobalErrorMapper, getGreetingsUseCase: GetGreetingsUseCase): HomeViewModel {
            return HomeViewModel(errorMapper, getGreetingsUseCase)
        }
    }
}
