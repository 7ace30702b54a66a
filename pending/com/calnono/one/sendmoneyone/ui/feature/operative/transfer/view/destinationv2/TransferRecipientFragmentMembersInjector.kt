/*
 * Assigns each injected dependency to its matching field on a TransferRecipientFragment, with one
 * static setter per field. @JvmStatic exposes every companion function as a static method on the
 * class for Java callers. The setters do not depend on each other, so they can run in any order.
 * Each one overwrites its single field and does no checks. Several setter names differ from the
 * field they write, so search by field name when tracing a dependency.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker
import progressbar.holder.CustomProgressBarHolder
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.CountryErrorMapper
import app.store.Store
import app.transfer.steps.TransferStepProvider
import app.viewmodel2.ViewModelFactory

/**
 * Sets the injected dependencies on a [TransferRecipientFragment].
 */
public class TransferRecipientFragmentMembersInjector : Marker<TransferRecipientFragment> {

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun setErrorHandler(instance: TransferRecipientFragment,
        errorHandler: GlobalErrorHandler): Unit {
      instance.errorHandler = errorHandler
    }

    /**
     * The value is written to flameProgressbarManager, not to a field named after this setter.
     */
    @JvmStatic
    @MethodMarker
    public fun setFlameProgressBarProvider(instance: TransferRecipientFragment,
        flameProgressbarManager: FlameProgressBarHolder): Unit {
      instance.flameProgressbarManager = flameProgressbarManager
    }

    @JvmStatic
    @MethodMarker
    public fun setImageManager(instance: TransferRecipientFragment, imageManager: ImageManager):
        Unit {
      instance.imageManager = imageManager
    }

    /**
     * A CountryErrorMapper is stored here in the field sendMoneyErrorHandler.
     */
    @JvmStatic
    @MethodMarker
    public fun setSendMoneyErrorHandler(instance: TransferRecipientFragment,
        sendMoneyErrorHandler: CountryErrorMapper): Unit {
      instance.sendMoneyErrorHandler = sendMoneyErrorHandler
    }

    /**
     * The Store is assigned to sharedDataInterface despite the setter's name.
     */
    @JvmStatic
    @MethodMarker
    public fun setStorage(instance: TransferRecipientFragment, sharedDataInterface: Store): Unit {
      instance.sharedDataInterface = sharedDataInterface
    }

    @JvmStatic
    @MethodMarker
    public fun setStepBarManager(instance: TransferRecipientFragment,
        stepBarManager: CustomProgressBarHolder): Unit {
      instance.stepBarManager = stepBarManager
    }

    /**
     * The LocalizedStrings instance ends up in the stringLoader field.
     */
    @JvmStatic
    @MethodMarker
    public fun setResourceProvider(instance: TransferRecipientFragment,
        stringLoader: LocalizedStrings): Unit {
      instance.stringLoader = stringLoader
    }

    /**
     * The top bar manager is stored in the field toolbarManager.
     */
    @JvmStatic
    @MethodMarker
    public fun setTopBarManager(instance: TransferRecipientFragment,
        toolbarManager: OneTopBarManager): Unit {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    @MethodMarker
    public fun setTracker(instance: TransferRecipientFragment, tracker: AnalyticsTracker): Unit {
      instance.tracker = tracker
    }

    /**
     * The step provider goes into transferFragmentProvider, not a navigator field.
     */
    @JvmStatic
    @MethodMarker
    public fun setNavigator(instance: TransferRecipientFragment,
        transferFragmentProvider: TransferStepProvider): Unit {
      instance.transferFragmentProvider = transferFragmentProvider
    }

    @JvmStatic
    @MethodMarker
    public fun setViewModelFactory(instance: TransferRecipientFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
