/*
 * Hosts a real-time offer page in a web view and connects a JavaScript bridge whose callbacks
 * handle tracking, opening PDFs and saving Base64 files. Dependencies are injected in onAttach.
 * onViewCreated then installs the bridge, the view model observers, the toolbar and the
 * camera/audio permission callback. The view model drives the screen: a Ready state records the
 * URL and loads it, and document events save the file to the download directory or show an error.
 * The permission config and the back stack entry id are not fields; they are read from and written
 * to the injected Store through property delegates.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import androidx.fragment.app.viewModels
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackEntryId
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import com.calnono.one.lanvodex.ui.feature.webview.interceptor.OfferInterceptor
import component.ComponentProvider
import app.lanvodex.di.RealTimeOfferInjector
import kotlinx.coroutines.flow.onEach
import permission.PermissionChecker
import permissionmanager.PermissionConfig
import permissionmanager.PermissionResult
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import share.ShareableManager
import app.store.Store
import app.store.StoreHolder
import webbridge.JavascriptBridge
import java.io.File
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class RealTimeOfferWebViewFragment :
    OfferInterceptor(),
    StoreHolder,
    JavascriptBridge.Listener {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var bottomBarManager: BottomBarConfiguration

    @Inject
    lateinit var fileSaver: ShareableManager

    @Inject
    lateinit var tracker: RealTimeOfferTracker

    @Inject
    lateinit var downloadDirectory: File

    private val viewModel: RealTimeOfferWebViewViewModel by viewModels { viewModelFactory }
    private var currentUrl: String? = null
    private var pdfBase64 = ""
    private var fileName = ""
    /**
     * Reading or writing this goes to the injected store under the PermissionConfig class-name
     * key, so the value lives as long as the store keeps it.
     */
    private var permissionConfig by PermissionConfigDelegate()
    /**
     * Reads come from the store under the BackStackEntryId class-name key; this file only reads
     * it.
     */
    private var backStackBackStackEntryId by BackStackEntryIdDelegate()

    /**
     * fileName was set by saveBase64File and already checked by isInDownloadDirectory. This runs
     * when the view model emits OnFileSaved.
     */
    private fun savePdf() {
        val downloadFile = File(downloadDirectory, fileName)
        fileSaver.save(downloadFile)
    }

    /**
     * Both paths are canonicalised, so "a.pdf" passes, "../a.pdf" resolves outside the directory
     * and fails, and "" or "." resolve to the directory itself and fail. Any exception thrown
     * while resolving the paths also gives false.
     */
    private fun isInDownloadDirectory(name: String): Boolean = runCatching {
        val base = downloadDirectory.canonicalFile
        val target = File(base, name).canonicalFile
        target != base && target.toPath().startsWith(base.toPath())
    }.getOrDefault(false)

    /**
     * If the permission is already granted, onGranted runs at once with true. Otherwise the result
     * comes later, from the permission manager's callback.
     */
    private fun checkPermission(
        permissionType: Permission,
        onGranted: (Boolean) -> Unit
    ) {
        if (permissionChecker.isPermissionGranted(permissionType.permission)) {
            onGranted(true)
        } else {
            requestPermission(
                permissionType = permissionType,
                onSelectedPermissionUpdated = { onGranted(it.isGranted) }
            )
        }
    }

    private fun checkGalleryPermissions() {
        checkPermission(Permission.StoragePermission, ::loadBase64Document)
    }

    private fun setupPermissionRequests() {
        // The audio check starts only inside the camera callback, whatever the camera result was.
        // The request is granted only when both are allowed; a null request is simply ignored.
        permissionRequestCallback = { request ->
            checkPermission(Permission.CameraPermission) { isGranted ->
                checkPermission(Permission.AudioPermission) { isAudioGranted ->
                    if (isAudioGranted && isGranted) {
                        request?.grant(
                            arrayOf(
                                PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                                PermissionRequest.RESOURCE_AUDIO_CAPTURE
                            )
                        )
                    } else {
                        request?.deny()
                    }
                }
            }
        }
    }

    private fun updateTopBarTitle() {
        // A missing web view action gives an empty title rather than leaving the previous one.
        topBarManager.topBar?.setTitle(viewModel.getWebViewAction()?.toolbarTitle.orEmpty())
        viewModel.loadRtoWebViewConfig()
    }

    /**
     * On denial nothing happens, and the stored pdfBase64 and fileName stay as they were until the
     * next save request.
     */
    private fun loadBase64Document(isGranted: Boolean) {
        if (isGranted) {
            viewModel.loadBase64Document(pdfBase64, fileName)
        }
    }

    private fun showGlobalError() {
        errorHandler.showSessionExpiredError(this)
    }

    private fun renderViewModelEvent(it: RealTimeOfferWebViewViewModel.Event) {
        when (it) {
            is RealTimeOfferWebViewViewModel.Event.GlobalError -> {
                errorHandler.handleError(this, it.error)
            }
            // UnknownError gets no visible reaction.
            RealTimeOfferWebViewViewModel.Event.UnknownError -> { }
        }
    }

    private fun requestPermission(
        permissionType: Permission,
        onSelectedPermissionUpdated: (permissionResult: PermissionResult) -> Unit
    ) {
        // The config is written to the store before the permission manager screen is shown.
        permissionConfig = PermissionConfig(
            permissionType = permissionType,
            onSelectedPermissionUpdated = onSelectedPermissionUpdated
        )
        showPermissionManagerFragment()
    }

    /**
     * Injection has already happened in onAttach, so the injected managers used here are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setJavaScriptInterface(JavascriptBridge(this))
        setObservers()
        updateTopBarTitle()
        setupPermissionRequests()
        setToolbarManager(topBarManager)
        // The close button shows only when the bottom bar does not hold this fragment class for
        // the stored back stack entry id.
        topBarManager.topBar?.setCloseButtonVisible(
            bottomBarManager.containsFragment(javaClass, backStackBackStackEntryId).not()
        )
    }

    private fun setObservers() {
        viewModel.errorEventsFlow
            .onEach(::renderViewModelEvent)
            .launchInLifeCycle(viewLifecycleOwner)

        viewModel.viewStateFlow
            .collectInLifeCycle(this) { state ->
                when (state) {
                    is RealTimeOfferWebViewViewModel.ViewState.Loading -> Unit
                    is RealTimeOfferWebViewViewModel.ViewState.Ready -> {
                        // Remembered so that handleCustomUrl can tell whether navigation has left
                        // the page that was loaded.
                        currentUrl = state.request.absoluteUrl
                        loadRequest(state.request)
                    }
                }
            }

        viewModel.documentEvents
            .collectInLifeCycle(this) {
                when (it) {
                    RealTimeOfferWebViewViewModel.DocumentEvent.OnPdfSaved -> onPdfSavedDefault()
                    RealTimeOfferWebViewViewModel.DocumentEvent.OnFileSaved -> savePdf()
                    RealTimeOfferWebViewViewModel.DocumentEvent.Error -> {
                        showGlobalError()
                    }
                }
            }
    }

    /**
     * File names that fail the download-directory check are dropped silently, and no state
     * changes. Every occurrence of the prefix is removed. For example
     * "data:application/pdf;base64,AAAA" becomes "AAAA", and input without the prefix passes
     * through unchanged.
     */
    override fun saveBase64File(base64: String, fileName: String) {
        if (!isInDownloadDirectory(fileName)) return
        // Keep only the raw Base64 payload of the PDF data URI
        pdfBase64 = base64.replace("data:application/pdf;base64,", "")
        this.fileName = fileName
        // Storage permission gates the actual load. loadBase64Document is called with the grant
        // result.
        checkGalleryPermissions()
    }

    override fun onTrackEvent(screenId: String, eventId: String, data: String) {
        tracker.trackEvent(screenId, eventId, data)
    }

    override fun onTrackScreen(screenId: String, data: String) {
        tracker.trackScreen(screenId, data)
    }

    override fun openBase64Pdf(base64: String) {
        viewModel.loadBase64Pdf(base64)
    }

    override fun handleCustomUrl(url: String): Boolean {
        // The back button shows if this fragment is not a bottom bar destination or the URL
        // differs from the last loaded one. For example, a bottom bar root with url equal to
        // currentUrl gives false || false, so it stays hidden.
        topBarManager.topBar?.setBackVisible(
            bottomBarManager.containsFragment(javaClass, backStackBackStackEntryId).not() || url != currentUrl
        )
        return super.handleCustomUrl(url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must be a ComponentProvider whose component implements
        // RealTimeOfferInjector; otherwise attaching throws. Injecting here, before any view
        // callbacks, is what makes the lateinit fields usable later.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<RealTimeOfferInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${RealTimeOfferInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${RealTimeOfferInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    /**
     * The key is the canonical class name, falling back to the binary name when there is no
     * canonical name. Because the key does not depend on the instance, everything sharing the same
     * store sees the same config.
     */
    private class PermissionConfigDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionConfig? =
            thisRef.store.get(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: PermissionConfig?) {
            thisRef.store.put(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name, value)
        }
    }

    /**
     * Same keying scheme as PermissionConfigDelegate, keyed by the BackStackEntryId class instead.
     */
    private class BackStackEntryIdDelegate : ReadWriteProperty<StoreHolder, BackStackEntryId?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): BackStackEntryId? =
            thisRef.store.get(BackStackEntryId::class.java.canonicalName ?: BackStackEntryId::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: BackStackEntryId?) {
            thisRef.store.put(BackStackEntryId::class.java.canonicalName ?: BackStackEntryId::class.java.name, value)
        }
    }
}
