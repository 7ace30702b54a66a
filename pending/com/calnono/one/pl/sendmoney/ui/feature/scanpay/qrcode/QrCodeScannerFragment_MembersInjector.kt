/*
 * Dagger members injector for QrCodeScannerFragment. Each static helper assigns one dependency to
 * a fragment instance. Most of them write a property directly, but the data store goes through a
 * setter. Several parameter names differ from the properties they fill, so match by type when
 * tracing where a dependency ends up.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import app.intent.IntentNavigator
import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The shown helpers all live on the companion, so they can be called without an injector instance.
 */
class QrCodeScannerFragment_MembersInjector : MembersInjector<QrCodeScannerFragment> {

    companion object {
        @JvmStatic
        fun injectToolbarManager(
            instance: QrCodeScannerFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: QrCodeScannerFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: QrCodeScannerFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: QrCodeScannerFragment, sharedDataInterface: Store) {
            // Unlike the other helpers, the Store is passed to setDataStore instead of being
            // written to a property.
            instance.setDataStore(sharedDataInterface)
        }

        @JvmStatic
        fun injectStringLoader(instance: QrCodeScannerFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        /**
         * The CameraBinder is stored in the fragment's cameraController property, so that property
         * holds the binder, not a CameraX controller.
         */
        @JvmStatic
        fun injectCameraManager(instance: QrCodeScannerFragment, cameraManager: CameraBinder) {
            instance.cameraController = cameraManager
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: QrCodeScannerFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectGlobalErrorHandler(instance: QrCodeScannerFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.globalErrorHandler = globalErrorHandler
        }

        /**
         * The QrCodeScannerProcessor is stored in barcodeScanner.
         */
        @JvmStatic
        fun injectQrCodeScannerProcessor(instance: QrCodeScannerFragment, qrCodeScannerProcessor: QrCodeScannerProcessor) {
            instance.barcodeScanner = qrCodeScannerProcessor
        }

        /**
         * The IntentNavigator is stored in settingsNavigator.
         */
        @JvmStatic
        fun injectIntentManager(instance: QrCodeScannerFragment, intentManager: IntentNavigator) {
            instance.settingsNavigator = intentManager
        }
    }
}
