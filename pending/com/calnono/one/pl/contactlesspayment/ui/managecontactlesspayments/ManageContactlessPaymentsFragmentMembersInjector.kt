/*
 * Lets a caller fill a ManageContactlessPaymentsFragment's dependencies from outside the fragment.
 * Each static method in the companion takes an existing fragment and one dependency and writes
 * that dependency straight into the matching property. Nothing here creates the fragment or its
 * dependencies, so a caller must build them first and then call the setters it needs. Every setter
 * writes a different property, so the order in which they are called makes no difference.
 */
package com.calnono.one.pl.contactlesspayment.ui.managecontactlesspayments

import dagger.MembersInjector as b_2
import contactless.ContactlessPaymentNavigator
import app.contactless2.GenericDialogFactory
import app.intent.IntentNavigator
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.snackbar.holder.WeakSnackbarHolder
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.contactlesspayment.googlepay.ui.TapAndPayRequestsHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import kotlin.jvm.JvmStatic

/**
 * Implements the MembersInjector contract, imported under the alias b_2, with
 * ManageContactlessPaymentsFragment as the target type.
 */
class ManageContactlessPaymentsFragmentMembersInjector : b_2<ManageContactlessPaymentsFragment> {
    companion object {
        /**
         * Assigns the property directly, so dialogFactory must be writable from outside the
         * fragment's class. Calling this again replaces the earlier value.
         */
        @JvmStatic
        fun injectDialogFactory(instance: ManageContactlessPaymentsFragment, dialogFactory: GenericDialogFactory) {
            instance.dialogFactory = dialogFactory
        }

        @JvmStatic
        fun injectDynatraceManager(instance: ManageContactlessPaymentsFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: ManageContactlessPaymentsFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectImageManager(instance: ManageContactlessPaymentsFragment, imageManager: ImageManager) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectIntentManager(instance: ManageContactlessPaymentsFragment, intentManager: IntentNavigator) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectInternalNavigator(instance: ManageContactlessPaymentsFragment, internalNavigator: ContactlessPaymentNavigator) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: ManageContactlessPaymentsFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: ManageContactlessPaymentsFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: ManageContactlessPaymentsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTapAndPayRequestsHandler(instance: ManageContactlessPaymentsFragment, tapAndPayRequestsHandler: TapAndPayRequestsHandler) {
            instance.tapAndPayRequestsHandler = tapAndPayRequestsHandler
        }

        @JvmStatic
        fun injectTopSnackbarManager(instance: ManageContactlessPaymentsFragment, topSnackbarManager: WeakSnackbarHolder) {
            instance.topSnackbarManager = topSnackbarManager
        }

        /**
         * Keep viewModelFactory in step with the fragment's property type, because this setter
         * only compiles while that type accepts a ViewModelFactory.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: ManageContactlessPaymentsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
