/*
 * Fills six dependency fields of a TopupPhoneContactsListFragment from providers that the
 * constructor stores. injectMembers reads one value from each provider in a fixed order and passes
 * it to a static setter that assigns one fragment property. If a get() throws, the later fields
 * stay unset. Several names change on the way through: a DynatraceLogger ends up in the analytics
 * property, NavigationCommands in navigator, and LocalizedStrings in stringProvider.
 */
package com.calnono.one.pl.topup.ui.feature.contacts.phone

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import javax.inject.Provider
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class TopupPhoneContactsListMembersInjector : MembersInjector<TopupPhoneContactsListFragment>
    {
  /**
   * Reads all six providers again on every call. Run it before the fragment uses any of these
   * properties.
   */
  override public fun injectMembers(instance: TopupPhoneContactsListFragment): Unit {
    injectViewModelFactory(instance, viewModelFactoryProvider.get())
    injectToolbarManager(instance, toolbarManagerProvider.get())
    injectTracker(instance, trackerProvider.get())
    injectAnalytics(instance, analyticsProvider.get())
    injectNavigator(instance, navigatorProvider.get())
    injectStringProvider(instance, stringProvider.get())
  }

  private val viewModelFactoryProvider: Provider<ViewModelFactory>

  private val toolbarManagerProvider: Provider<GenericToolbarManager>

  private val trackerProvider: Provider<AnalyticsTracker>

  /**
   * Despite the name, this supplies a DynatraceLogger, which injectAnalytics stores as the
   * fragment's analytics.
   */
  private val analyticsProvider: Provider<DynatraceLogger>

  private val navigatorProvider: Provider<NavigationCommands>

  /**
   * Supplies LocalizedStrings. injectStringProvider stores the value in the fragment property that
   * is also named stringProvider.
   */
  private val stringProvider: Provider<LocalizedStrings>

  public constructor(
    viewModelFactoryProvider: Provider<ViewModelFactory>,
    toolbarManagerProvider: Provider<GenericToolbarManager>,
    trackerProvider: Provider<AnalyticsTracker>,
    analyticsProvider: Provider<DynatraceLogger>,
    navigatorProvider: Provider<NavigationCommands>,
    stringProvider: Provider<LocalizedStrings>,
  ) {
    this.viewModelFactoryProvider = viewModelFactoryProvider
    this.toolbarManagerProvider = toolbarManagerProvider
    this.trackerProvider = trackerProvider
    this.analyticsProvider = analyticsProvider
    this.navigatorProvider = navigatorProvider
    this.stringProvider = stringProvider
  }

  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(instance: TopupPhoneContactsListFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectToolbarManager(instance: TopupPhoneContactsListFragment,
        toolbarManager: GenericToolbarManager): Unit {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTracker(instance: TopupPhoneContactsListFragment, trackerManager: AnalyticsTracker):
        Unit {
      // The trackerManager argument is stored in the fragment's tracker property.
      instance.tracker = trackerManager
    }

    /**
     * The parameter is named dynatraceManager, but it is assigned to the analytics property.
     */
    @JvmStatic
    public fun injectAnalytics(instance: TopupPhoneContactsListFragment, dynatraceManager: DynatraceLogger):
        Unit {
      instance.analytics = dynatraceManager
    }

    @JvmStatic
    public fun injectNavigator(instance: TopupPhoneContactsListFragment,
        externalNavigator: NavigationCommands): Unit {
      // Stores the NavigationCommands value, passed in as externalNavigator, in the fragment's
      // navigator property.
      instance.navigator = externalNavigator
    }

    @JvmStatic
    public fun injectStringProvider(instance: TopupPhoneContactsListFragment,
        stringLoader: LocalizedStrings): Unit {
      instance.stringProvider = stringLoader
    }
  }
}
