/*
 * Builds MyBusinessHomeAllShortcutsViewModel instances for a Dagger Factory from seven Provider
 * handles. The constructor only stores the providers, and nothing is resolved until get runs. get
 * asks every provider for a value and hands all seven to createViewModel, which calls the view
 * model constructor. create is a static shortcut for the constructor, and createViewModel can be
 * called directly with ready-made dependencies, skipping the providers.
 */
package com.calnono.one.mybusiness.ui.feature.home.shortcuts

import app.store.Store

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessShortcutsUseCase
import com.calnono.one.mybusiness.domain.usecase.UpdateMyBusinessDataUseCase

import app.resources5.LocalizedStrings

import navigation.shortcuts2.NavigationOptionBinder

import javax.inject.Provider

import dagger.internal.Factory

public class MyBusinessHomeAllShortcutsViewModelProvider(
    private val getMyBusinessDataUseCase: Provider<GetMyBusinessShortcutsUseCase>,
    private val updateMyBusinessDataUseCase: Provider<UpdateMyBusinessDataUseCase>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val optionDecorator: Provider<NavigationOptionBinder>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
) : Factory<MyBusinessHomeAllShortcutsViewModel> {
    /**
     * Each call resolves all seven providers again and returns a new view model. Whether the
     * dependencies themselves are new or shared depends on how each Provider is bound.
     */
    public override fun `get`(): MyBusinessHomeAllShortcutsViewModel =
            createViewModel(getMyBusinessDataUseCase.`get`(), updateMyBusinessDataUseCase.`get`(),
            sharedDataInterface.`get`(), safeFlowUseCaseDelegate.`get`(),
            optionDecorator.`get`(), stringLoader.`get`(),
            loadingViewModelManager.`get`())

    public companion object {
        // Takes the providers in the same order as the constructor and only wraps them; no
        // provider is called here.
        @JvmStatic
        public fun create(getMyBusinessDataUseCase: Provider<GetMyBusinessShortcutsUseCase>,
                updateMyBusinessDataUseCase: Provider<UpdateMyBusinessDataUseCase>,
                sharedDataInterface: Provider<Store>,
                safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
                optionDecorator: Provider<NavigationOptionBinder>,
                stringLoader: Provider<LocalizedStrings>,
                loadingViewModelManager: Provider<LoadingViewModelManager>):
                MyBusinessHomeAllShortcutsViewModelProvider =
                MyBusinessHomeAllShortcutsViewModelProvider(getMyBusinessDataUseCase,
                updateMyBusinessDataUseCase, sharedDataInterface, safeFlowUseCaseDelegate,
                optionDecorator, stringLoader, loadingViewModelManager)

        // Arguments go to the view model constructor by position, in the order listed here. A
        // change to that constructor's parameter order has to be mirrored in this call.
        @JvmStatic
        public fun createViewModel(getMyBusinessDataUseCase: GetMyBusinessShortcutsUseCase,
                updateMyBusinessDataUseCase: UpdateMyBusinessDataUseCase,
                sharedDataInterface: Store, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
                optionDecorator: NavigationOptionBinder, stringLoader: LocalizedStrings,
                loadingViewModelManager: LoadingViewModelManager):
                MyBusinessHomeAllShortcutsViewModel =
                MyBusinessHomeAllShortcutsViewModel(getMyBusinessDataUseCase,
                updateMyBusinessDataUseCase, sharedDataInterface, safeFlowUseCaseDelegate,
                optionDecorator, stringLoader, loadingViewModelManager)
    }
}
