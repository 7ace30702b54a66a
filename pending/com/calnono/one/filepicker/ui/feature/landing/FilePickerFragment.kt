/*
 * Runs the file picker screen. It renders FilePickerFragmentContent from the view model's state,
 * forwards user actions as events, and turns state flags into navigation and dialogs. Gallery
 * images, camera photos and PDF documents each come back through their own activity-result
 * launcher. Each of these paths ends by sending OnFilesAttached with every URI tagged IMAGE or
 * PDF. Before the camera starts, a permission check runs, and its request config is kept in the
 * injected Store.
 */
package com.calnono.one.filepicker.ui.feature.landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.filepicker.ui.feature.bottomsheet.AttachFileBottomSheetDialog
import com.calnono.one.filepicker.ui.feature.detail.DetailDialog
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerAction as FilePickerEvent
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerViewModel
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerViewModel.FileType
import com.calnono.one.presentation.navigation.GlobalNavigator
import component.ComponentProvider
import extensions.closeFragment
import extensions.showIn
import app.viewmodel2.ViewModelFactory
import filepickerui.FilePickerFragmentContent
import filepicker3.PdfMagicBottomDialog
import filepicker2.FilePickerInjector
import java.io.File
import javax.inject.Inject
import permission.PermissionChecker
import app.permissions2.PermissionRequest as PermissionConfig
import eu.pelravex.android.permissions.PermissionResult
import permissions.launchPermissionRequest
import app.permissions.Permission
import app.util.android.StatusBarStyler
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme

/**
 * Implements StoreHolder so that PermissionConfigDelegate can reach the injected store through
 * this instance.
 */
class FilePickerFragment : ComposeFragment(), StoreHolder {

    /**
     * Set before the camera launches and read when its result returns. A failed capture clears it;
     * a successful one leaves it set until the next launch replaces it.
     */
    private var pendingCameraUri: Uri? = null

    @Suppress("LateinitUsage")
    @Inject
    override lateinit var store: Store
    /**
     * Has no backing field: every read and write goes through the Store under one fixed key.
     */
    private var permissionConfig: PermissionConfig? by PermissionConfigDelegate()

    @Suppress("LateinitUsage")
    @Inject
    lateinit var navigator: GlobalNavigator

    @Suppress("LateinitUsage")
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily with the injected factory, so it must not be accessed before onAttach has run
     * inject.
     */
    private val viewModel: FilePickerViewModel by viewModels { viewModelFactory }

    @Suppress("LateinitUsage")
    @Inject
    lateinit var permissionChecker: PermissionChecker

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the fragment is started. TakePicture reports true only when the photo
     * was written to the given URI.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { uri ->
        onCameraResult(uri)
    }

    /**
     * Allows up to 100 items per pick; an empty list means nothing was chosen.
     */
    private val pickImagesLauncher = registerForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(100)
    ) { uris ->
        onImagesPicked(uris)
    }

    private val pickPdfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPdfPicked(result)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        StatusBarStyler.setStatusBarStyle(hostActivity(), true)
        FilePickerFragmentContent(theme, uiState) { action ->
            viewModel.onEvent(action)
        }
        // The naming dialog always targets the first element of filesSet, so when several files
        // are attached only that one is named here.
        if (uiState.isLoading && uiState.filesSet.isNotEmpty()) {
            val targetUri = uiState.filesSet.first()
            val fileName = resolveDisplayName(LocalContext.current, targetUri) ?: "File"
            PdfMagicBottomDialog(
                fileName = fileName,
                isError = uiState.isShowIncorrectMagic,
                childFragmentManager = childFragmentManager,
                onFileNamed = { onFileNamed(targetUri, it) },
                onSelectionCleared = ::onSelectionCleared,
                onSelectionConfirmed = ::onSelectionConfirmed
            )
        }
        // These checks run directly in composition, so while a flag stays true each recomposition
        // repeats its action; the show methods send their event right after showing.
        if (uiState.closeScreen) navigator.back()
        if (uiState.goBack) closeFragment()
        if (uiState.showDetailDialog) showDetailDialog()
        if (uiState.showBottomSheetCameraOrGallery) showBottomSheetCameraOrGallery()
    }

    private fun onImagesPicked(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            // Every picked URI is tagged IMAGE, and the Set drops duplicate URIs.
            viewModel.onEvent(FilePickerEvent.OnFilesAttached(uris.map { it to FileType.IMAGE }.toSet()))
        }
    }

    private fun onFileNamed(uri: Uri, name: String) {
        viewModel.onEvent(FilePickerEvent.OnMagicAdded(uri, name))
    }

    private fun onSelectionCleared() {
        viewModel.onEvent(FilePickerEvent.OnMagicCancel)
    }

    private fun onSelectionConfirmed() {
        viewModel.onEvent(FilePickerEvent.OnMagicShown)
    }

    private fun openGallery() {
        pickImagesLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun onPdfPicked(result: ActivityResult) {
        // Cancelled picks and results without an Intent are ignored.
        if (result.resultCode != Activity.RESULT_OK) return
        val intent = result.data ?: return
        val clip = intent.clipData
        // Multiple picks arrive in clipData. For example, choosing three PDFs gives an itemCount
        // of 3 and a set of three PDF pairs. A single pick may only set intent.data, which is
        // handled in the else branch.
        val uris = if (clip != null) {
            (0 until clip.itemCount).map { i -> clip.getItemAt(i).uri to FileType.PDF }.toSet()
        } else {
            null
        }
        if (uris != null) {
            viewModel.onEvent(FilePickerEvent.OnFilesAttached(uris))
        } else {
            intent.data?.let { single -> viewModel.onEvent(FilePickerEvent.OnFilesAttached(setOf(single to FileType.PDF))) }
        }
    }

    private fun showBottomSheetCameraOrGallery() {
        AttachFileBottomSheetDialog(
            doOnGalleryClick = ::openGallery,
            doOnCameraClick = ::checkCameraPermissions,
            doOnPdfClick = ::attachPdfFiles
        ).showDialog(childFragmentManager)
        viewModel.onEvent(FilePickerEvent.OnDialogAddFileShown)
    }

    private fun showDetailDialog() {
        DetailDialog().showIn(childFragmentManager)
        viewModel.onEvent(FilePickerEvent.OnItemShown)
    }

    private fun onCameraResult(success: Boolean) {
        if (success) {
            pendingCameraUri?.let { viewModel.onEvent(FilePickerEvent.OnFilesAttached(setOf(it to FileType.IMAGE))) }
        } else {
            pendingCameraUri = null
        }
    }

    private fun attachPdfFiles() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // Setting type filters the picker to that MIME type. EXTRA_ALLOW_MULTIPLE lets several
            // documents come back through clipData.
            type = FileType.PDF.code
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        pickPdfLauncher.launch(intent)
    }

    private fun checkCameraPermissions() {
        // A denied permission ends the flow without sending any event.
        withPermission(Permission.Camera) { launchCamera() }
    }

    private fun launchCamera() {
        val ctx = context ?: return
        // Creates an empty JPEG in the app-specific Pictures directory for the camera app to write
        // into.
        val photoFile = File.createTempFile("IMG_", ".jpg", ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val photoUri = FileProvider.getUriForFile(ctx, "${ctx.applicationContext?.packageName}.provider", photoFile)
        pendingCameraUri = photoUri
        photoUri?.let(takePictureLauncher::launch)
    }

    /**
     * Runs onGranted at once if the permission is already held; otherwise it asks first and runs
     * onGranted only on a granted result.
     */
    private fun withPermission(permissionType: Permission, onGranted: () -> Unit) {
        if (!permissionChecker.isPermissionGranted(permissionType.permission)) {
            requestPermission(permissionType) { if (it.isGranted) onGranted() }
        } else {
            onGranted()
        }
    }

    private fun requestPermission(permissionType: Permission, onSelectedPermissionUpdated: (PermissionResult) -> Unit) {
        // The callback travels inside the config, which is written to the Store before the request
        // is launched.
        permissionConfig = PermissionConfig(permissionType, onSelectedPermissionUpdated = onSelectedPermissionUpdated)
        launchPermissionRequest(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException if the application is not a ComponentProvider or its
        // component is not a FilePickerInjector.
        sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? FilePickerInjector }
            .firstOrNull()
            ?.inject(this)
            ?: error(
                "Unable to find bindings for ${FilePickerInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${FilePickerInjector::class.java.simpleName}>()`."
            )
    }
}
