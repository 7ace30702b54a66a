/*
 * Shows a live camera preview and passes each frame to the view model's barcode scanner, or sends
 * an image chosen from the gallery to the view model for analysis. In onViewCreated it starts
 * collecting the view model's event and state flows, then calls viewModel.onStart(); each event it
 * receives leads to a permission check, starting the camera, a dialog or navigation. A valid code
 * is written into the parent fragment's view model, the camera is released and the operative
 * controller moves on. The camera provider and the single-thread analysis executor are shared
 * state: both are set up per view and torn down in onDestroyView.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.cameraview

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.qrcode.ui.databinding.FragmentQrCameraViewBinding
import com.calnono.one.pl.qrcode.ui.feature.operative.QrRalvaRenViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.view.tooltip.TooltipDialogs
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import app.res2.DrawableIds
import qrcode.di.QrFeatureComponent
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.intent.IntentNavigator
import app.mybusiness.api.ApiComponent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.resources5.LocalizedStrings
import localization.ResourceIds
import log.AppLog
import app.logging3.DynatraceLogger
import permission.PermissionRequester
import app.resources.ids.PhotoPicker
import app.resources.ids.PhotoPickerFactory
import app.resources.ids.PhotoPickerListener
import progressbar.holder.CustomProgressBarHolder
import app.image3.QrCodeGenerator
import qrresources.R
import state.QrCameraViewEvent
import qrcamera.QrCameraViewState
import app.qr.transfer.QrTransferData
import app.viewmodel2.ViewModelFactory
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Implementing PermissionCallback lets permissionManager report the camera request back through
 * onPermissionsResult.
 */
class QrCameraViewFragment :
    Fragment(R.layout.fragment_qr_camera_view),
    ApiComponent,
    PermissionRequester.PermissionCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var permissionManager: PermissionRequester

    @Inject
    lateinit var dialogController: IntentNavigator

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var analyticsTracker: DynatraceLogger

    @Inject
    lateinit var navigator: NavigationCommands

    private val binding by FragmentViewBindingDelegate(this, FragmentQrCameraViewBinding::class.java)

    /**
     * The factory lambda runs lazily on first access, which comes after injection, so
     * viewModelFactory is initialised by then.
     */
    private val viewModel by viewModels<QrCameraViewViewModel> { viewModelFactory }

    /**
     * This view model is owned by the parent fragment, so the scan result written in onQrCodeRead
     * outlives this fragment; requireParentFragment throws if the fragment has no parent.
     */
    private val operativeViewModel by viewModels<QrRalvaRenViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Resolved from the activity's view model store with the activity's default factory;
     * onQrCodeRead calls next() on it to advance.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        activityViewModelFactory = { requireActivity().defaultViewModelProviderFactory },
        activityViewModelStore = { requireActivity().viewModelStore },
    )

    /**
     * Created anew in each onViewCreated and shut down in onDestroyView; having one thread means
     * analyzer calls run one after another.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var imagePicker: PhotoPicker
    /**
     * Stays null until startCamera's coroutine gets the provider, so releaseCamera does nothing
     * before then.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started; launchSettingsDialog uses it and results arrive in
     * onCameraPermissionResult.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCameraPermissionResult)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application context
        val component =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.provideComponent() }
                .filterIsInstance<QrFeatureComponent>()
                .firstOrNull()
                ?: run {
                    // Reached when the application context is not a ComponentProvider, or it
                    // provides some other component type; the fragment then fails fast instead of
                    // running with uninjected fields.
                    val simpleName = QrFeatureComponent::class.java.simpleName
                    throw IllegalStateException(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                    )
                }
        // Injection happens here, before onCreate, so the picker setup and the view model lazies
        // can use the injected fields.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener passes the selected image name and a context to viewModel.analyzeImageFile.
        imagePicker = PhotoPickerFactory.createPhotoPicker(requireContext(), this)
        imagePicker.addListener(
            object : PhotoPickerListener {
                override fun onImageSelected(imageName: String) {
                    viewModel.analyzeImageFile(requireContext(), imageName)
                }
            },
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.logMessage("[QR_CODE] Loaded Scan QR code screen")
        setupToolbar()
        // Paired with the shutdown in onDestroyView, so a view recreated from the back stack gets
        // a fresh executor.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and stops
        // and restarts collection as the view moves below and back above that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle,
                ).onEach(::handleEvent)
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle,
                ).onEach(::renderState)
                .collect()
        }

        // Called after both collectors are launched, so its results come back through handleEvent
        // and renderState.
        viewModel.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera is bound to the fragment's lifecycle rather than the view's, so it has to be
        // unbound here explicitly when only the view is destroyed.
        cameraExecutor.shutdown()
        releaseCamera()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Hands the platform callback to permissionManager, which dispatches it to
        // onPermissionsResult.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsResult(
        requestCode: Int,
        grantedPermissions: MutableCollection<String>,
        deniedPermissions: MutableCollection<String>,
        neverAskPermissions: MutableCollection<String>,
    ) {
        // Results for any other request code are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            handlePermissionResults(grantedPermissions, deniedPermissions, neverAskPermissions)
        }
    }

    /**
     * Routes every view model event to a single UI action; CheckCameraPermission and
     * CameraAccessGranted make up the two steps before the camera starts.
     */
    private fun handleEvent(action: QrCameraViewEvent) {
        when (action) {
            is QrCameraViewEvent.ValidQrCode -> onQrCodeRead(action.rawQrString, action.transferData)
            QrCameraViewEvent.DataNotValid -> showRetryDialog()
            QrCameraViewEvent.CheckCameraPermission -> requestCameraAccess()
            QrCameraViewEvent.OpenCameraAccessDeniedRationale -> showConfirmDialog()
            QrCameraViewEvent.CameraAccessGranted -> startCamera()
            QrCameraViewEvent.CloseModule -> navigator.closeModule()
            is QrCameraViewEvent.InitialError -> errorHandler.handleError(this, action.errorType) { retryOperation() }
        }
    }

    /**
     * Retrying only pops this fragment off the back stack if it is added.
     */
    private fun retryOperation() {
        popBackStackIfAdded()
    }

    private fun onQrCodeRead(
        rawQrString: String,
        transferData: QrTransferData,
    ) {
        // The data is stored before the camera is released and the controller advances, so the
        // next step can read it from the parent-scoped view model.
        operativeViewModel.info = transferData
        operativeViewModel.status = rawQrString
        releaseCamera()
        operativeController.next()
    }

    private fun onInfoClicked(view: View) {
        analyticsTracker.logMessage("[QR_CODE] Info button")
        showTooltip(view)
    }

    private fun onGalleryClicked(view: View) {
        analyticsTracker.logMessage("[QR_CODE] Gallery button")
        openGallery()
    }

    private fun onBackClicked() {
        analyticsTracker.logInfo("[QR_CODE] Back button")
        navigator.closeModule()
    }

    private fun openGallery() {
        openImagePicker(imagePicker)
    }

    /**
     * An IOException from the picker is logged and swallowed, so a failed launch shows nothing to
     * the user.
     */
    private fun openImagePicker(picker: PhotoPicker) =
        try {
            picker.launchPicker()
        } catch (e: IOException) {
            AppLog.logAny(QrCameraViewFragment::class.java.simpleName, e)
        }

    /**
     * The result code is ignored and the permission is checked again, because the user may or may
     * not have granted it in settings; if it is still missing, nothing happens.
     */
    private fun onCameraPermissionResult(result: ActivityResult) {
        if (permissionManager.hasPermission(Manifest.permission.CAMERA)) {
            viewModel.onCameraAccessGranted()
        }
    }

    private fun renderState(state: QrCameraViewState) {
        // Only the loading flag of the state is rendered.
        loadingFragmentManager.setLoading(state.isLoading, this)
    }

    private fun requestCameraAccess() {
        analyticsTracker.logMessage("[QR_CODE] Request access to the camera")
        // If the permission is already granted, the system prompt is skipped and the view model is
        // told straight away.
        if (permissionManager.hasPermission(Manifest.permission.CAMERA)) {
            viewModel.onCameraAccessGranted()
        } else {
            permissionManager.requestPermission(
                this,
                Manifest.permission.CAMERA,
                this,
                PERMISSION_REQUEST_CODE,
            )
        }
    }

    /**
     * If getToolbar() returns null, no listeners or title are set; the shared progress bar is
     * hidden in either case.
     */
    private fun setupToolbar() {
        with(toolbarManager) {
            applyCustomActionMode()
            getToolbar()?.apply {
                setOnInfoClickListener(::onInfoClicked)
                setCustomActionIcon(R.drawable.ic_gallery, ::onGalleryClicked)
                setBackAction(this@QrCameraViewFragment, ::onBackClicked)
                title = stringResources.getString(ResourceIds.qrScanToolbarTitle)
            }
        }
        progressBarHolder.progressBar?.setGone()
    }

    /**
     * Shown for a permanent denial: the positive button opens app settings through
     * settingsLauncher, while dismissing the dialog closes the module.
     */
    private fun showConfirmDialog() {
        GenericDialogFragment()
            .apply {
                setImageRes(DrawableIds.dialogIcon)
                showCloseButton = true
                titleText = stringResources.getString(ResourceIds.cameraPermissionDialogTitle)
                descriptionText = stringResources.getString(ResourceIds.cameraPermissionDialogDescription)
                positiveText = stringResources.getString(ResourceIds.cameraPermissionDialogButton)
                positiveCallback = { launchSettingsDialog(this@apply) }
                positiveCallbackForDismiss = ::onDialogCancel
            }.showDialogSafely(childFragmentManager)
    }

    /**
     * The dialog and the launcher are passed together, so the settings result comes back to
     * onCameraPermissionResult.
     */
    private fun launchSettingsDialog(dialog: GenericDialogFragment) {
        dialogController.launchAppSettingsForResult(dialog, settingsLauncher)
    }

    private fun onDialogCancel() {
        navigator.closeModule()
    }

    private fun showTooltip(anchorView: View) {
        TooltipDialogs
            .createTooltip(
                anchorView,
                stringResources.getString(ResourceIds.tooltipTitle),
                stringResources.getString(ResourceIds.tooltipDescription),
                false,
                QrCodeGenerator.generateQrCode("Hello", 103),
            ).show(parentFragmentManager, "customer_label_tooltip")
    }

    /**
     * The close button is hidden, so the only way out is the positive button, which resumes
     * scanning.
     */
    private fun showRetryDialog() {
        GenericDialogFragment()
            .apply {
                showCloseButton = false
                setImageRes(DrawableIds.dialogIcon)
                titleText = stringResources.getString(ResourceIds.invalidQrDialogTitle)
                descriptionText = stringResources.getString(ResourceIds.invalidQrDialogDescription)
                positiveText = stringResources.getString(ResourceIds.invalidQrDialogButton)
                positiveCallback = ::onDialogRetry
            }.showDialogSafely(childFragmentManager)
    }

    private fun onDialogRetry() {
        viewModel.resumeScanning()
    }

    /**
     * The provider is awaited in the view lifecycle scope, so destroying the view cancels the
     * coroutine and, through invokeOnCancellation, the provider future.
     */
    private fun startCamera() {
        with(viewLifecycleOwner.lifecycleScope) {
            launch {
                cameraProvider = awaitCameraProvider()
                cameraProvider?.also(::bindCameraUseCases)
            }
        }
    }

    private fun releaseCamera() {
        cameraProvider?.unbindAll()
    }

    /**
     * The preview is connected to the cameraPreview surface, and the analysis use case runs
     * viewModel.barcodeScanner on cameraExecutor.
     */
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        val preview =
            Preview
                .Builder()
                .build()
                .apply {
                    setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                }

        val imageAnalysis = ImageAnalysis.Builder().i(0).build()
        imageAnalysis.setAnalyzer(cameraExecutor, viewModel.barcodeScanner)
        // unbindAll runs first so that a repeated startCamera begins from an empty binding; a
        // failure is only logged.
        try {
            cameraProvider.unbindAll()
            // Binding to this fragment makes the camera stop and start with the fragment's
            // lifecycle.
            cameraProvider.bindToLifecycle(this, CameraSelector.c, preview, imageAnalysis)
        } catch (exc: Exception) {
            AppLog.logError("QrCameraViewFr", "Error during unbinding camera provider", exc)
        }
    }

    // Suspends until the camera provider future completes; cancelling the coroutine cancels the future
    private suspend fun awaitCameraProvider(): ProcessCameraProvider =
        suspendCancellableCoroutine { continuation ->
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            // The listener runs on the main executor; the isActive check prevents resuming a
            // continuation that has already been cancelled, and get() does not block because the
            // future has completed.
            cameraProviderFuture.addListener({
                if (continuation.isActive) {
                    continuation.resume(cameraProviderFuture.get())
                }
            }, ContextCompat.getMainExecutor(requireContext()))
            continuation.invokeOnCancellation {
                cameraProviderFuture.cancel(true)
            }
        }

    /**
     * The order of the branches matters: a grant wins, and never-ask is checked before denied. For
     * example, CAMERA only in deniedPermissions closes the module, while CAMERA in none of the
     * lists falls to else and is treated as a permanent denial.
     */
    private fun handlePermissionResults(
        grantedPermissions: MutableCollection<String>,
        deniedPermissions: MutableCollection<String>,
        neverAskPermissions: MutableCollection<String>,
    ) {
        when {
            grantedPermissions.contains(Manifest.permission.CAMERA) -> {
                analyticsTracker.logInfo("[QR_CODE] Granted Permissions")
                viewModel.onCameraAccessGranted()
            }
            neverAskPermissions.contains(Manifest.permission.CAMERA) -> {
                analyticsTracker.logInfo("[QR_CODE] Never Ask Permissions")
                viewModel.onCameraOrGalleryAccessPermanentlyDenied()
            }
            deniedPermissions.contains(Manifest.permission.CAMERA) -> {
                analyticsTracker.logInfo("[QR_CODE] Denied Permissions")
                navigator.closeModule()
            }
            else -> viewModel.onCameraOrGalleryAccessPermanentlyDenied()
        }
    }

    companion object {
        /**
         * Sent with the camera request and matched in onPermissionsResult to filter results.
         */
        private const val PERMISSION_REQUEST_CODE = 3460
    }
}
