/*
 * Sets collaborators onto a SwitchesOneInputFragment through nine static methods, each storing one
 * value into one fragment property. Compared with the destination injector, this one also supplies
 * a TimeManager and a SwitchInputContent. Several values land in properties whose names differ
 * from the parameter names. Every call is a single unchecked assignment, so the methods share no
 * state and their relative order does not matter.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.transfer.SwitchInputContent
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import progressbar.holder.FlameProgressBarHolder

class `SwitchesOneInputMembersInjector` : b_2<SwitchesOneInputFragment> {
  public companion object {
    @JvmStatic
    public fun injectAccountDecorator(instance: SwitchesOneInputFragment, accountDecorator:
        AccountTextFormatter) {
      // The AccountTextFormatter is stored in the fragment's navigator property, so changing
      // either type means keeping the two assignable.
      instance.navigator = accountDecorator
    }

    @JvmStatic
    public fun injectFlameProgressbarManager(instance: SwitchesOneInputFragment,
        flameProgressbarManager: FlameProgressBarHolder) {
      instance.progressBarHolder = flameProgressbarManager
    }

    @JvmStatic
    public fun injectGlobalErrorHandler(instance: SwitchesOneInputFragment, globalErrorHandler:
        GlobalErrorHandler) {
      instance.errorHandler = globalErrorHandler
    }

    @JvmStatic
    public fun injectRegularTransferBottomSection(instance: SwitchesOneInputFragment,
        regularTransferBottomSection: SwitchInputContent) {
      // The SwitchInputContent is stored in inputState, replacing whatever that property held
      // before.
      instance.inputState = regularTransferBottomSection
    }

    @JvmStatic
    public fun injectStringLoader(instance: SwitchesOneInputFragment, stringLoader: LocalizedStrings)
        {
      instance.resourceProvider = stringLoader
    }

    @JvmStatic
    public fun injectTimeManager(instance: SwitchesOneInputFragment, timeManager: TimeManager) {
      instance.timeManager = timeManager
    }

    @JvmStatic
    public fun injectToolbarManager(instance: SwitchesOneInputFragment, toolbarManager: OneTopBarManager)
        {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTracker(instance: SwitchesOneInputFragment, tracker: AnalyticsTracker) {
      instance.tracker = tracker
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: SwitchesOneInputFragment, viewModelFactory:
        ViewModelFactory) {
      // The fragment keeps the ViewModelFactory under the property switchesRepository. When
      // tracing how the factory is used, search for that name rather than viewModelFactory.
      instance.switchesRepository = viewModelFactory
    }
  }
}
