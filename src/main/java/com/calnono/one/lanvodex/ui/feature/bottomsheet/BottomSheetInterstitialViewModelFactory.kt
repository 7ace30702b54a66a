/*
 * Builds BottomSheetInterstitialViewModel for the dependency graph in the Dagger Factory style.
 * create wraps three providers in a factory. get takes one value from each provider on every call
 * and passes them to newInstance, which calls the constructor directly, so each get returns a new
 * view model. Whether the providers return fresh or shared dependencies is up to the providers.
 */
package com.calnono.one.lanvodex.ui.feature.bottomsheet

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreSelectedInterstitialButtonUseCase
import javax.inject.Provider

class BottomSheetInterstitialViewModelFactory(
        private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
        private val getOfferByIdUseCaseProvider: Provider<GetOfferByIdUseCase>,
        private val storeSelectedInterstitialButtonUseCaseProvider: Provider<StoreSelectedInterstitialButtonUseCase>) : Factory<BottomSheetInterstitialViewModel> {
    override fun get(): BottomSheetInterstitialViewModel {
        // Provider values are read in constructor order: the delegate, then the offer lookup, then
        // the button store use case.
        return newInstance(safeFlowUseCaseDelegateProvider.get(), getOfferByIdUseCaseProvider.get(), storeSelectedInterstitialButtonUseCaseProvider.get())
    }
    companion object Companion {
        @JvmStatic
        @MethodMarker
        fun create(safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>, getOfferByIdUseCase: Provider<GetOfferByIdUseCase>, storeSelectedInterstitialButtonUseCase: Provider<StoreSelectedInterstitialButtonUseCase>): BottomSheetInterstitialViewModelFactory {
            return BottomSheetInterstitialViewModelFactory(safeFlowUseCaseDelegate, getOfferByIdUseCase, storeSelectedInterstitialButtonUseCase)
        }

        /**
         * Can also be called without providers when the three dependencies are already available.
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, getOfferByIdUseCase: GetOfferByIdUseCase, storeSelectedInterstitialButtonUseCase: StoreSelectedInterstitialButtonUseCase): BottomSheetInterstitialViewModel {
            return BottomSheetInterstitialViewModel(safeFlowUseCaseDelegate, getOfferByIdUseCase, storeSelectedInterstitialButtonUseCase)
        }
    }
}
