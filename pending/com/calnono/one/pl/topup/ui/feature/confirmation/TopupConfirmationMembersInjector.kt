/*
 * Fills the dependency fields of a TopupConfirmationFragment from nine providers that the
 * constructor stores and nothing later reassigns. injectMembers asks each provider for a value
 * through get() and passes it to the matching static inject method, and that method just assigns
 * one property on the fragment. The fields are set in a fixed order. If one get() throws, the
 * fields after it stay unset on that fragment. Because the inject methods are static and need no
 * injector instance, other code can set a single field on its own.
 */
package com.calnono.one.pl.topup.ui.feature.confirmation

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import javax.inject.Provider
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class TopupConfirmationMembersInjector : MembersInjector<TopupConfirmationFragment> {
  /**
   * Calls get() on every provider each time it runs, so the objects a fragment receives are new or
   * shared depending on how each provider is bound. Run it before the fragment reads any of these
   * properties.
   */
  override public fun injectMembers(instance: TopupConfirmationFragment): Unit {
    injectViewModelFactory(instance, viewModelFactoryProvider.get())
    injectToolbarManager(instance, toolbarManagerProvider.get())
    injectStringLoader(instance, stringLoaderProvider.get())
    injectTracker(instance, trackerProvider.get())
    injectDynatraceManager(instance, dynatraceManagerProvider.get())
    injectExternalNavigator(instance, externalNavigatorProvider.get())
    injectErrorHandler(instance, errorHandlerProvider.get())
    injectStepBarManager(instance, stepBarManagerProvider.get())
    injectLoadingFragmentManager(instance, loadingFragmentManagerProvider.get())
  }

  /**
   * Provides the factory the fragment receives as viewModelFactory. A new value is read from it on
   * every injectMembers call.
   */
  private val viewModelFactoryProvider: Provider<ViewModelFactory>

  private val toolbarManagerProvider: Provider<GenericToolbarManager>

  private val stringLoaderProvider: Provider<LocalizedStrings>

  private val trackerProvider: Provider<AnalyticsTracker>

  private val dynatraceManagerProvider: Provider<DynatraceLogger>

  private val externalNavigatorProvider: Provider<NavigationCommands>

  /**
   * ErrorHandler is the import alias for GlobalErrorHandler, so this provider and
   * injectErrorHandler deal in that type.
   */
  private val errorHandlerProvider: Provider<ErrorHandler>

  private val stepBarManagerProvider: Provider<CustomProgressBarHolder>

  private val loadingFragmentManagerProvider: Provider<LoadingFragmentManager>

  public constructor(
    viewModelFactoryProvider: Provider<ViewModelFactory>,
    toolbarManagerProvider: Provider<GenericToolbarManager>,
    stringLoaderProvider: Provider<LocalizedStrings>,
    trackerProvider: Provider<AnalyticsTracker>,
    dynatraceManagerProvider: Provider<DynatraceLogger>,
    externalNavigatorProvider: Provider<NavigationCommands>,
    errorHandlerProvider: Provider<ErrorHandler>,
    stepBarManagerProvider: Provider<CustomProgressBarHolder>,
    loadingFragmentManagerProvider: Provider<LoadingFragmentManager>,
  ) {
    this.viewModelFactoryProvider = viewModelFactoryProvider
    this.toolbarManagerProvider = toolbarManagerProvider
    this.stringLoaderProvider = stringLoaderProvider
    this.trackerProvider = trackerProvider
    this.dynatraceManagerProvider = dynatraceManagerProvider
    this.externalNavigatorProvider = externalNavigatorProvider
    this.errorHandlerProvider = errorHandlerProvider
    this.stepBarManagerProvider = stepBarManagerProvider
    this.loadingFragmentManagerProvider = loadingFragmentManagerProvider
  }

  /**
   * These static setters do no null or duplicate checks. Calling one again simply overwrites the
   * fragment's property with the new value.
   */
  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(instance: TopupConfirmationFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectToolbarManager(instance: TopupConfirmationFragment,
        toolbarManager: GenericToolbarManager): Unit {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: TopupConfirmationFragment,
        stringLoader: LocalizedStrings): Unit {
      instance.stringLoader = stringLoader
    }

    /**
     * The parameter is named trackerManager, but it is stored in the fragment's tracker property.
     */
    @JvmStatic
    public fun injectTracker(instance: TopupConfirmationFragment, trackerManager: AnalyticsTracker): Unit {
      instance.tracker = trackerManager
    }

    @JvmStatic
    public fun injectDynatraceManager(instance: TopupConfirmationFragment,
        dynatraceManager: DynatraceLogger): Unit {
      // Stores a DynatraceLogger in the fragment property named dynatraceManager.
      instance.dynatraceManager = dynatraceManager
    }

    @JvmStatic
    public fun injectExternalNavigator(instance: TopupConfirmationFragment,
        externalNavigator: NavigationCommands): Unit {
      instance.externalNavigator = externalNavigator
    }

    @JvmStatic
    public fun injectErrorHandler(instance: TopupConfirmationFragment,
        errorHandler: ErrorHandler): Unit {
      instance.errorHandler = errorHandler
    }

    /**
     * Stores the CustomProgressBarHolder in the fragment property named stepBarManager.
     */
    @JvmStatic
    public fun injectStepBarManager(instance: TopupConfirmationFragment,
        stepBarManager: CustomProgressBarHolder): Unit {
      instance.stepBarManager = stepBarManager
    }

    @JvmStatic
    public fun injectLoadingFragmentManager(instance: TopupConfirmationFragment,
        loadingFragmentManager: LoadingFragmentManager): Unit {
      // Is the last setter injectMembers calls, so a failure in any earlier provider leaves this
      // property unset.
      instance.loadingFragmentManager = loadingFragmentManager
    }
  }
}
