/*
 * Fills the ten dependency properties of a HelloWorldHomeFragment from providers. The constructor
 * only stores one Provider per dependency. injectMembers then calls get() on each provider in a
 * fixed order and hands the value to a static setter in the companion object, which assigns the
 * matching property on the fragment. Every call to injectMembers asks each provider again, so
 * whether the fragment receives a shared or a new object depends on the provider, not on this
 * class. The static setters can also be called on their own to set a single property without
 * touching the others.
 */
package com.calnono.one.helloworld.ui.feature.home

import app.helloworld.navigation.HelloWorldNavigator
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import intent.IntentManager
import javax.inject.Provider
import pdf.print.PdfGenerator
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Injects into an already constructed fragment, so property values arrive only after the
 * fragment's constructor has run.
 */
class HelloWorldHomeFragment_MembersInjector : MembersInjector<HelloWorldHomeFragment> {
    /**
     * Each provider field is read only inside injectMembers, so its get() runs once per injection
     * call.
     */
    private val loadingFragmentManagerProvider: Provider<LoadingFragmentManager>
    private val helloWorldNavigatorProvider: Provider<HelloWorldNavigator>
    private val externalNavigatorProvider: Provider<NavigationCommands>
    private val toolbarManagerProvider: Provider<OneTopBarManager>
    private val intentManagerProvider: Provider<IntentManager>
    private val pdfGeneratorManagerProvider: Provider<PdfGenerator>
    private val stepBarManagerProvider: Provider<CustomProgressBarHolder>
    /**
     * ErrorHandler is an import alias for GlobalErrorHandler, and this field and its setter both
     * use the alias.
     */
    private val errorHandlerProvider: Provider<ErrorHandler>
    private val stringLoaderProvider: Provider<LocalizedStrings>
    private val viewModelFactoryProvider: Provider<ViewModelFactory>

    /**
     * Storing the providers calls no get(), so no dependency is resolved until injectMembers runs.
     */
    constructor(
        loadingFragmentManagerProvider: Provider<LoadingFragmentManager>,
        helloWorldNavigatorProvider: Provider<HelloWorldNavigator>,
        externalNavigatorProvider: Provider<NavigationCommands>,
        toolbarManagerProvider: Provider<OneTopBarManager>,
        intentManagerProvider: Provider<IntentManager>,
        pdfGeneratorManagerProvider: Provider<PdfGenerator>,
        stepBarManagerProvider: Provider<CustomProgressBarHolder>,
        errorHandlerProvider: Provider<ErrorHandler>,
        stringLoaderProvider: Provider<LocalizedStrings>,
        viewModelFactoryProvider: Provider<ViewModelFactory>
    ) {
        this.loadingFragmentManagerProvider = loadingFragmentManagerProvider
        this.helloWorldNavigatorProvider = helloWorldNavigatorProvider
        this.externalNavigatorProvider = externalNavigatorProvider
        this.toolbarManagerProvider = toolbarManagerProvider
        this.intentManagerProvider = intentManagerProvider
        this.pdfGeneratorManagerProvider = pdfGeneratorManagerProvider
        this.stepBarManagerProvider = stepBarManagerProvider
        this.errorHandlerProvider = errorHandlerProvider
        this.stringLoaderProvider = stringLoaderProvider
        this.viewModelFactoryProvider = viewModelFactoryProvider
    }

    /**
     * Properties are set in the order listed here, starting with the loading manager and ending
     * with the view model factory. If a provider's get() throws, the earlier properties are
     * already assigned and the later ones stay unset.
     */
    override fun injectMembers(instance: HelloWorldHomeFragment) {
        injectLoadingFragmentManager(instance, loadingFragmentManagerProvider.get())
        injectHelloWorldNavigator(instance, helloWorldNavigatorProvider.get())
        injectExternalNavigator(instance, externalNavigatorProvider.get())
        injectToolbarManager(instance, toolbarManagerProvider.get())
        injectIntentManager(instance, intentManagerProvider.get())
        injectPdfGeneratorManager(instance, pdfGeneratorManagerProvider.get())
        injectStepBarManager(instance, stepBarManagerProvider.get())
        injectErrorHandler(instance, errorHandlerProvider.get())
        injectStringLoader(instance, stringLoaderProvider.get())
        injectViewModelFactory(instance, viewModelFactoryProvider.get())
    }

    companion object {
        /**
         * Each setter does a plain property assignment with no null check or other validation of
         * its own.
         */
        @JvmStatic
        fun injectErrorHandler(instance: HelloWorldHomeFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: HelloWorldHomeFragment,
            externalNavigator: NavigationCommands
        ) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectHelloWorldNavigator(
            instance: HelloWorldHomeFragment,
            helloWorldNavigator: HelloWorldNavigator
        ) {
            instance.helloWorldNavigator = helloWorldNavigator
        }

        @JvmStatic
        fun injectIntentManager(instance: HelloWorldHomeFragment, intentManager: IntentManager) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: HelloWorldHomeFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectPdfGeneratorManager(instance: HelloWorldHomeFragment, pdfGeneratorManager: PdfGenerator) {
            instance.pdfGeneratorManager = pdfGeneratorManager
        }

        @JvmStatic
        fun injectStepBarManager(instance: HelloWorldHomeFragment, stepBarManager: CustomProgressBarHolder) {
            instance.stepBarManager = stepBarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: HelloWorldHomeFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: HelloWorldHomeFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: HelloWorldHomeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
