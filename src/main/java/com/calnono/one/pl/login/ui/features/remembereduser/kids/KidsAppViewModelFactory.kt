/*
 * Dagger-style factory for KidsAppViewModel. get() pulls one use case and one delegate from the
 * providers on each call and builds a new ViewModel through newViewModel. create wraps the
 * providers into a factory.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.kids

import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import javax.inject.Provider
import dagger.internal.Factory

class KidsAppViewModelFactory(
    private val isUserUnder13UseCaseProvider: Provider<GetIsUserUnder13UseCase>,
    private val safeFlowDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>,
) : Factory<KidsAppViewModel> {
    /**
     * Every call asks both providers again, so each ViewModel gets whatever instances they return
     * at that moment.
     */
    override fun get() =
        newViewModel(
            isUserUnder13UseCaseProvider.get(),
            safeFlowDelegateProvider.get(),
        )
    
    companion object {
        
        @JvmStatic
        fun create(
            getIsUserUnder13UseCase: Provider<GetIsUserUnder13UseCase>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>,
        ): KidsAppViewModelFactory {
            return KidsAppViewModelFactory(
                getIsUserUnder13UseCase,
                safeFlowUseCaseDelegate,
            )
        }
        
        @JvmStatic
        fun newViewModel(
            getIsUserUnder13UseCase: GetIsUserUnder13UseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
        ): KidsAppViewModel {
            return KidsAppViewModel(
                getIsUserUnder13UseCase,
                safeFlowUseCaseDelegate,
            )
        }
    }
}
