/*
 * Dagger factory for BlackListViewModel. It holds providers for both use cases, and on each get it
 * pulls instances from them and builds a new view model. create wraps the providers in a factory,
 * and newInstance builds a view model from use cases that are already resolved.
 */
package com.calnono.one.pl.login.ui.features.blacklist

import com.calnono.one.pl.domain.security.FraudEventDetectedUseCase
import com.calnono.one.pl.login.domain.usecase.CheckIsDeviceSecureUseCase
import javax.inject.Provider
import dagger.internal.Factory

class BlackListViewModelFactory(
    private val checkIsDeviceSecureUseCase: Provider<CheckIsDeviceSecureUseCase>,
    private val fraudEventDetectedUseCase: Provider<FraudEventDetectedUseCase>
) : Factory<BlackListViewModel> {

    /**
     * Providers are resolved here rather than at construction, so each view model gets whatever
     * instance the providers return at that moment.
     */
    override fun get(): BlackListViewModel {
        return newInstance(
            checkIsDeviceSecureUseCase = checkIsDeviceSecureUseCase.get(),
            fraudEventDetectedUseCase = fraudEventDetectedUseCase.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            checkIsDeviceSecureUseCase: Provider<CheckIsDeviceSecureUseCase>,
            fraudEventDetectedUseCase: Provider<FraudEventDetectedUseCase>,
        ): BlackListViewModelFactory {
            return BlackListViewModelFactory(
                checkIsDeviceSecureUseCase,
                fraudEventDetectedUseCase
            )
        }

        @JvmStatic
        fun newInstance(
            checkIsDeviceSecureUseCase: CheckIsDeviceSecureUseCase,
            fraudEventDetectedUseCase: FraudEventDetectedUseCase
        ): BlackListViewModel {
            return BlackListViewModel(
                checkIsDeviceSecureUseCase,
                fraudEventDetectedUseCase
            )
        }
    }
}
