/*
 * Hands each dependency the fragment needs to a matching property on a QrDetailsFragment instance,
 * one static method per dependency. Every method only assigns its argument to one property, so
 * nothing is built, checked or copied here. Nothing in this class fixes an order between the
 * methods or checks that all of them were called. A dependency stays unset on the fragment until
 * its own method runs. Several parameter names differ from the property that receives them, so go
 * by the assignment rather than the method name when tracing where a dependency lands.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.details

import annotations.MethodMarker
import app.image3.MediaSaver
import app.intent.IntentNavigator
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection.InstanceInjector
import permission.PermissionChecker
import progressbar.holder.CustomProgressBarHolder

/**
 * Declared as an InstanceInjector for QrDetailsFragment, yet it has no instance members of its
 * own; all of its work is in the companion's static methods.
 */
class QrDetailsFragmentMembersInjector : InstanceInjector<QrDetailsFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: QrDetailsFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // The DynatraceLogger passed as dynatraceManager is stored in analyticsTracker, not in
            // a property named after the manager.
            instance.analyticsTracker = dynatraceManager
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: QrDetailsFragment,
            errorHandler: ErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectExternalNavigator(
            instance: QrDetailsFragment,
            externalNavigator: NavigationCommands
        ) {
            // The NavigationCommands given as externalNavigator ends up in the fragment's
            // navigator property.
            instance.navigator = externalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectImageSaver(
            instance: QrDetailsFragment,
            imageSaver: MediaSaver
        ) {
            instance.imageSaver = imageSaver
        }

        @JvmStatic
        @MethodMarker
        fun injectIntentManager(
            instance: QrDetailsFragment,
            intentManager: IntentNavigator
        ) {
            // The IntentNavigator passed as intentManager is kept in intentNavigator.
            instance.intentNavigator = intentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: QrDetailsFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectPermissionManager(
            instance: QrDetailsFragment,
            permissionManager: PermissionChecker
        ) {
            // The PermissionChecker passed as permissionManager is kept in permissionChecker.
            instance.permissionChecker = permissionManager
        }

        @JvmStatic
        @MethodMarker
        fun injectShareableManager(
            instance: QrDetailsFragment,
            shareableManager: ShareableManager
        ) {
            instance.shareManager = shareableManager
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(
            instance: QrDetailsFragment,
            sharedDataInterface: Store
        ) {
            // The Store passed as sharedDataInterface becomes the fragment's stateStore.
            instance.stateStore = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(
            instance: QrDetailsFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The CustomProgressBarHolder passed as stepBarManager is stored in
            // progressBarBinding.
            instance.progressBarBinding = stepBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: QrDetailsFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings passed as stringLoader is kept in stringProvider.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: QrDetailsFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: QrDetailsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
