/*
 * Runs the scan-to-pay QR screen as a Compose fragment. It draws a live camera preview or one of
 * two camera-permission screens, depending on the view model's UI state. It also turns the view
 * model's one-off events into permission requests, the settings screen, bottom sheets, error
 * handling and navigation. Camera frames and gallery images both go to the injected
 * QrCodeScannerProcessor, and its success listener passes decoded results back to the view model.
 * Dependencies are injected in onAttach. In onViewCreated, the view-scoped observers are started
 * before loadData is called. Before moving to a transfer screen, the predefined transfer data is
 * written to the shared Store.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerViewModel.Event.GlobalError
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerViewModel.Event.InvalidQrCode
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerViewModel.Event.NavigateToSendMoney
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerViewModel.Event.NavigateToSplitPayment
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerViewModel.Event.OpenAppSettings
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerViewModel.Event.RequestCameraPermission
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerViewModel.Event.ShowChooseSendMoneyDestination
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import errorlogging.logException
import util.extensions.logTag
import app.ids3.IconKeys
import app.sendmoney.inject.SendMoneyInjector
import app.intent.IntentNavigator
import logging.Logger
import app.resources.ids.PhotoPicker
import app.resources.ids.PhotoPickerFactory
import app.resources.ids.PhotoPickerListener
import app.qrscanner.InvalidQrCodeHost
import app.qrscanner.ScanPayInfoHost
import app.qrscanner.SendMoneyChooseDestinationHost
import app.resources5.LocalizedStrings
import resources.StringIds
import app.store.Store
import app.store.StoreHolder
import theme.SantanderTheme
import app.viewmodel2.ViewModelFactory
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * StoreHolder supplies the store property, which TransferPredefinedDataDelegate needs because its
 * receiver type is StoreHolder.
 */
class QrCodeScannerFragment :
    ComposeFragment(),
    StoreHolder,
    InvalidQrCodeHost,
    ScanPayInfoHost,
    SendMoneyChooseDestinationHost {
    /**
     * The factory lambda runs only when the view model is first accessed, so viewModelFactory must
     * already be injected by then.
     */
    private val qrCodeViewModel: QrCodeScannerViewModel by viewModels { viewModelFactory }
    /**
     * Bottom sheets report clicks through this view model's events, and each event carries the
     * sheet's key; they are read in observeBottomSheetsEvents.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var settingsNavigator: IntentNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var cameraController: CameraBinder

    @Inject
    lateinit var barcodeScanner: QrCodeScannerProcessor

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    override lateinit var store: Store

    /**
     * Has no backing field: reads and writes go to the Store through the delegate, so touching it
     * before store is injected throws UninitializedPropertyAccessException.
     */
    private var transferPredefinedData: TransferPredefinedData? by TransferPredefinedDataDelegate()

    @Inject
    override lateinit var resourceProvider: LocalizedStrings

    private lateinit var imagePicker: PhotoPicker

    /**
     * Activity-result launchers must be registered before the fragment reaches CREATED, which is
     * why both are property initializers.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    /**
     * The result code is ignored, and the permission is always checked again, since the user may
     * have changed it in settings.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        qrCodeViewModel.recheckCameraPermission()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money injector among the application's components
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
        // Fails fast here, because without the injector every lateinit dependency would stay
        // uninitialized.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker needs requireContext, so it is created here rather than at construction; the
        // listener below runs for each chosen image.
        imagePicker = PhotoPickerFactory.createGalleryPicker(requireContext(), this)
        imagePicker.addListener(object : PhotoPickerListener {
            override fun onImageSelected(imagePath: String) {
                // Scanning state is reloaded first, the same call startCamera makes after binding
                // the camera.
                qrCodeViewModel.reloadScanning()
                // The picker's path is resolved against the app's private files directory before
                // conversion.
                val uri = Uri.fromFile(File(requireContext().filesDir, imagePath))
                val url = E5.a_2.a(requireContext(), uri)
                // Results from this image come back through the listener set in
                // subscribeToScanResults, not as a return value.
                barcodeScanner.processImage(url)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logScreenView("[QR_CODE] Loaded Scan QR code screen")
        // Order matters: the collectors and the scan listener are registered before loadData
        // produces the first state and events.
        setupTopBar()
        observeEvents()
        observeBottomSheetsEvents()
        subscribeToScanResults()
        qrCodeViewModel.loadData()
    }

    @Composable
    override fun UI(theme: SantanderTheme) {
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // value.
        val state by qrCodeViewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on the whole state, so the loader is shown or hidden again on every state change,
        // not only when loading flips.
        LaunchedEffect(state) {
            if (state.isLoading()) {
                loadingManager.showFlameLoading(this@QrCodeScannerFragment)
            } else {
                loadingManager.hideLoading(this@QrCodeScannerFragment)
            }
        }

        when {
            state.isCameraVisible() -> {
                // With the Unit key, this runs once each time the camera branch enters
                // composition.
                LaunchedEffect(Unit) { Logger.logScreenView("[QR_CODE] Loaded Scan QR code screen") }
                CameraView(
                    onCameraInitialized = { previewView -> startCamera(previewView) },
                    onCameraStopped = { onCameraStopped() }
                )
            }
            state.isPermissionRationaleVisible() -> {
                ScanPayCameraPermissionRationaleView(
                    onRecheckPermission = { qrCodeViewModel.recheckCameraPermission() }
                )
            }
            state.isPermissionSettingsVisible() -> {
                ScanPayCameraPermissionSettingsView(
                    onOpenSettingsClicked = { qrCodeViewModel.onOpenSettingsClicked() }
                )
            }
        }
    }

    private fun handleEvent(event: QrCodeScannerViewModel.Event) {
        when (event) {
            RequestCameraPermission -> requestCameraPermission()
            is GlobalError -> globalErrorHandler.handleError(
                this,
                event.error,
                onReload = { qrCodeViewModel.reloadScanning() }
            )
            OpenAppSettings -> openSettings()
            InvalidQrCode -> showInvalidQrCodeSheet(this)
            is ShowChooseSendMoneyDestination -> showSendMoneyChooseDestinationSheet(this)
            is NavigateToSplitPayment -> navigateToSplitPayment(event.predefinedData)
            is NavigateToSendMoney -> navigateToSendMoney(event.predefinedData)
        }
    }

    private fun subscribeToScanResults() {
        // This single listener serves both camera frames and gallery images; each successful
        // result list goes unchanged to onBarcodesScanned, and failures never reach the view
        // model.
        barcodeScanner.setListener(object : ResultListener<List<B5.a_2>> {
            override fun onSuccess(result: List<B5.a_2>) {
                qrCodeViewModel.onBarcodesScanned(result)
            }

            override fun onFailure(error: Exception) {
                // no-op
            }
        })
    }

    private fun observeEvents() {
        // flowWithLifecycle collects only while the view is at least STARTED, and the coroutine
        // ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            qrCodeViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event -> handleEvent(event) }
        }
    }

    private fun observeBottomSheetsEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            verificationViewModel
                .events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event.key) {
                        "QrCodeScannerCameraInvalidQrCodeBottomSheetDelegate" -> qrCodeViewModel.reloadScanning()
                        "QrCodeScannerSendMoneyChooseDestinationBottomSheet" -> {
                            // On the destination sheet, primary means domestic transfer and
                            // secondary means split payment; other event types do nothing.
                            when (event) {
                                is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                                    Logger.logInfo("[QR_CODE] Bottomsheet Domestic button")
                                    qrCodeViewModel.onDomesticTransferSelected()
                                }
                                is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                                    Logger.logInfo("[QR_CODE] Bottomsheet Split Payment button")
                                    qrCodeViewModel.onSplitPaymentSelected()
                                }
                                else -> {
                                    // no-op
                                }
                            }
                        }
                    }
                }
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            Logger.sendMessage("[QR_CODE] Granted Permissions")
            qrCodeViewModel.onPermissionGranted()
        } else {
            // After a denial this returns true when the system may still ask again, and false when
            // it will not; passing the flag lets the view model tell the two apart.
            val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            qrCodeViewModel.onPermissionDenied(showRationale)

            if (showRationale) {
                Logger.sendMessage("[QR_CODE] Denied Permissions")
            } else {
                Logger.sendMessage("[QR_CODE] Never Ask Permissions")
            }
        }
    }

    private fun openSettings() {
        // Launching through settingsLauncher means returning from settings triggers a permission
        // recheck.
        settingsNavigator.launchAppSettingsForResult(this, settingsLauncher)
    }

    private fun openGallery() {
        pickImage(imagePicker)
    }

    private fun pickImage(imagePicker: PhotoPicker) {
        // An IOException from opening the picker is logged and shown as the generic global error
        // instead of propagating.
        try {
            imagePicker.launchPicker()
        } catch (exception: IOException) {
            logException(this.logTag(), exception)
            globalErrorHandler.handleError(this, GlobalErrorType.GENERIC_ERROR)
        }
    }

    private fun requestCameraPermission() {
        Logger.sendMessage("[QR_CODE] Request access to the camera")
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Does nothing when the manager has no top bar. The same localized string serves as both the
     * icon text and its accessibility label.
     */
    private fun setupTopBar() = topBarManager.topBar?.run {
        setCustomActionIcon(IconKeys.gallery) { onGalleryClick(it) }
        setTextCustomIcon(resourceProvider.getString(StringIds.scan_qrcode_gallery_button_accessibility_title))
        setCustomActionIconAccessibilityText(resourceProvider.getString(StringIds.scan_qrcode_gallery_button_accessibility_title))
    }

    private fun onGalleryClick(view: View) {
        Logger.logInfo("[QR_CODE] Gallery button")
        openGallery()
    }

    private fun storePredefinedData(predefinedData: TransferPredefinedData) {
        // The assignment goes through the delegate into the Store.
        transferPredefinedData = predefinedData
    }

    private fun navigateToSendMoney(predefinedData: TransferPredefinedData) {
        // The data is stored before goTo, so it is already in the Store when navigation starts.
        storePredefinedData(predefinedData)
        navigator.goTo(PolandSendMoneyNavigation.SEND_MONEY_TRANSFER)
    }

    private fun navigateToSplitPayment(predefinedData: TransferPredefinedData) {
        storePredefinedData(predefinedData)
        navigator.goTo(PolandSendMoneyNavigation.SPLIT_PAYMENT)
    }

    private fun startCamera(previewView: PreviewView) {
        // Runs in the view lifecycle scope, so the work is cancelled if the view is destroyed
        // first. The processor is activated before binding, and bind gets a new controller, the
        // view lifecycle, the main-thread executor, the preview and a callback that forwards each
        // item to processImageProxy.
        viewLifecycleOwner.lifecycleScope.launch {
            barcodeScanner.activate()
            val controller = LifecycleCameraController(requireContext())
            cameraController.bind(
                controller,
                viewLifecycleOwner,
                ContextCompat.getMainExecutor(requireContext()),
                previewView
            ) { barcodeScanner.processImageProxy(it) }

            qrCodeViewModel.reloadScanning()
        }
    }

    private fun onCameraStopped() {
        // The processor is deactivated before the camera is unbound.
        stopScanning()
        unbindCamera()
    }

    private fun stopScanning() {
        barcodeScanner.deactivate()
    }

    private fun unbindCamera() {
        cameraController.unbind()
    }

    /**
     * Keeps the value in the holder's Store under the class's canonical name, or its binary name
     * when it has none, so every property using this delegate on the same Store shares one slot.
     * Setting null writes null under that key. On read, a null from the store casts to null, while
     * a value of another type throws ClassCastException.
     */
    class TransferPredefinedDataDelegate : ReadWriteProperty<StoreHolder, TransferPredefinedData?> {
        val canonicalName: String = TransferPredefinedData::class.java.canonicalName ?: TransferPredefinedData::class.java.name

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferPredefinedData?) {
            thisRef.store[canonicalName] = value
        }

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferPredefinedData? =
            thisRef.store[canonicalName] as TransferPredefinedData?
    }
}
