/*
 * Assigns dependencies onto a DeleteBlikOcAliasProxyFragment that already exists, through five
 * static setters that each write their argument straight into one fragment property. The setters
 * share no state and need no order among themselves, and nothing checks whether a property was
 * already set.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias

import injection2.Marker2

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import app.viewmodel2.ViewModelFactory

/**
 * The class holds no state; all the work is in the companion's static methods.
 */
public class DeleteBlikOcAliasProxyFragmentMembersInjector(
) : Marker2<DeleteBlikOcAliasProxyFragment> {
  public companion object {
    @JvmStatic
    public fun injectErrorHandler(
      instance: DeleteBlikOcAliasProxyFragment,
      errorHandler: GlobalErrorHandler,
    ): Unit {
      instance.globalErrorHandler = errorHandler
    }

    /**
     * The NavigationCommands argument is stored in the fragment's navigator property.
     */
    @JvmStatic
    public fun injectExternalNavigator(
      instance: DeleteBlikOcAliasProxyFragment,
      externalNavigator: NavigationCommands,
    ): Unit {
      instance.navigator = externalNavigator
    }

    /**
     * The InternalNavigator is stored in deleteAliasController, so that property's type must
     * accept an InternalNavigator.
     */
    @JvmStatic
    public fun injectInternalNavigator(
      instance: DeleteBlikOcAliasProxyFragment,
      internalNavigator: InternalNavigator,
    ): Unit {
      instance.deleteAliasController = internalNavigator
    }

    @JvmStatic
    public fun injectLoadingFragmentManager(
      instance: DeleteBlikOcAliasProxyFragment,
      loadingFragmentManager: LoadingFragmentManager,
    ): Unit {
      instance.loadingFragmentManager = loadingFragmentManager
    }

    @JvmStatic
    public fun injectViewModelFactory(
      instance: DeleteBlikOcAliasProxyFragment,
      viewModelFactory: ViewModelFactory,
    ): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
