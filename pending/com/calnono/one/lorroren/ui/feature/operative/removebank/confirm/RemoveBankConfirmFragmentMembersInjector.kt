/*
 * Sets eight properties of RemoveBankConfirmFragment as a Dagger MembersInjector. injectMembers
 * runs the eight companion setters one after another, passing each a value it reads from a
 * property of the same fragment. Each setter stores its argument in a single property. The setters
 * share no state, so the only ordering is the call sequence in injectMembers.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.confirm

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import analytics2.AnalyticsTracker
import dagger.MembersInjector
import progressbar.holder.CustomProgressBarHolder

class RemoveBankConfirmFragmentMembersInjector : MembersInjector<RemoveBankConfirmFragment> {
    /**
     * Each setter writes a different property, and none reads a property that another setter
     * writes, so their order here does not change the result.
     */
    override fun injectMembers(instance: RemoveBankConfirmFragment) {
        injectGlobalErrorHandler(instance, instance.errorHandler)
        injectViewModelFactory(instance, instance.viewModelFactory)
        injectStringLoader(instance, instance.stringLoader)
        injectImageManager(instance, instance.imageManager)
        injectToolbarManager(instance, instance.toolbarManager)
        injectStepBarManager(instance, instance.stepBarManager)
        injectTrackerManager(instance, instance.trackerManager)
        injectLoadingManager(instance, instance.loadingManager)
    }

    companion object {
        @JvmStatic
        fun injectGlobalErrorHandler(instance: RemoveBankConfirmFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectViewModelFactory(instance: RemoveBankConfirmFragment, viewModelFactory: ViewModelFactory) {
            instance.navigator = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(instance: RemoveBankConfirmFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectImageManager(instance: RemoveBankConfirmFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: RemoveBankConfirmFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * The CustomProgressBarHolder argument is stored in progressBarHolder; the parameter keeps
         * the stepBarManager name that injectMembers uses.
         */
        @JvmStatic
        fun injectStepBarManager(instance: RemoveBankConfirmFragment, stepBarManager: CustomProgressBarHolder) {
            instance.progressBarHolder = stepBarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: RemoveBankConfirmFragment, trackerManager: AnalyticsTracker) {
            instance.analyticsTracker = trackerManager
        }

        @JvmStatic
        fun injectLoadingManager(instance: RemoveBankConfirmFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingManager
        }
    }
}
