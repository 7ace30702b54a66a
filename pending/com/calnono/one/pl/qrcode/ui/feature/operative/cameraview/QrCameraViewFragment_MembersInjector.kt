/*
 * Writes dependencies into the fields of an existing QrCameraViewFragment, with one static method
 * per dependency. Dagger's members injection is meant to call these methods after the fragment has
 * been created, because a fragment's constructor is not available for injection. Each method
 * writes its argument into exactly one field, so a field holds nothing until its method has run.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.cameraview

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.intent.IntentNavigator
import app.logging3.DynatraceLogger
import permission.PermissionRequester
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Declared as Dagger's MembersInjector for the fragment. The only shown logic is in the
 * companion's static methods.
 */
internal class QrCameraViewFragment_MembersInjector : b_2<QrCameraViewFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: QrCameraViewFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectPermissionsManager(instance: QrCameraViewFragment, permissionsManager: PermissionRequester) {
            // The permissionsManager argument is stored in the field named permissionManager.
            instance.permissionManager = permissionsManager
        }

        @JvmStatic
        fun injectIntentManager(instance: QrCameraViewFragment, intentManager: IntentNavigator) {
            // The IntentNavigator is stored in the fragment's dialogController field, which is not
            // named after intents.
            instance.dialogController = intentManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: QrCameraViewFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStepBarManager(instance: QrCameraViewFragment, stepBarManager: CustomProgressBarHolder) {
            // The CustomProgressBarHolder passed as stepBarManager is stored in progressBarHolder.
            instance.progressBarHolder = stepBarManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: QrCameraViewFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        /**
         * The parameter and field names differ here too: externalNavigator goes to navigator,
         * stringLoader to stringResources, and dynatraceManager to analyticsTracker.
         */
        @JvmStatic
        fun injectExternalNavigator(instance: QrCameraViewFragment, externalNavigator: NavigationCommands) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: QrCameraViewFragment, stringLoader: LocalizedStrings) {
            instance.stringResources = stringLoader
        }

        @JvmStatic
        fun injectDynatraceManager(instance: QrCameraViewFragment, dynatraceManager: DynatraceLogger) {
            instance.analyticsTracker = dynatraceManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: QrCameraViewFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }
    }
}
