/*
 * Sets the six dependencies of IxteFenAccountSelectionFragment by writing straight into its
 * properties, one static setter per property, so a Dagger members injector or a test can fill a
 * fragment that already exists. The setters are independent of each other and may run in any
 * order; each one only assigns the value it is given.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class IxteFenAccountSelectionFragmentMembersInjector :
    b_2<IxteFenAccountSelectionFragment> {

  public companion object {
    @JvmStatic
    public fun injectDynatraceManager(instance: IxteFenAccountSelectionFragment,
        dynatraceManager: DynatraceLogger): Unit {
      instance.dynatraceManager = dynatraceManager
    }

    @JvmStatic
    public fun injectTrackerManager(instance: IxteFenAccountSelectionFragment,
        trackerManager: AnalyticsTracker): Unit {
      instance.trackerManager = trackerManager
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: IxteFenAccountSelectionFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectStringLoader(instance: IxteFenAccountSelectionFragment,
        stringLoader: LocalizedStrings): Unit {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    public fun injectToolbarManager(instance: IxteFenAccountSelectionFragment,
        toolbarManager: GenericToolbarManager): Unit {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    public fun injectStepBarManager(instance: IxteFenAccountSelectionFragment,
        stepBarManager: CustomProgressBarHolder): Unit {
      instance.stepBarManager = stepBarManager
    }
  }
}
