/*
 * Hosts a hybrid WebView screen whose page talks to native code through a JavaScript bridge. It
 * turns the view model's actions into native work such as navigation, dialogs, photo capture,
 * downloads, OTP reading and sharing. Dependencies are injected in onAttach. onViewCreated then
 * clears cookies, subscribes to viewModel.actions, sends the consent and loading events, attaches
 * the bridge and wires the WebView callbacks. Bridge actions enter through onWebViewEventReceived,
 * which handles three of them here and forwards the rest to the view model, whose WebViewAction
 * replies are dispatched in onViewEvent. onStart saves toolbar padding and status bar lightness
 * into viewModel.uiConfig before restyling the window, and onStop puts them back.
 */
package com.calnono.one.jallarel.ui.feature.webview

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.hybrid.webengine.ui.model.HybridEngineWebRequest
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleGlobalError
import com.calnono.one.jallarel.ui.databinding.FragmentJallarelBinding
import com.calnono.one.jallarel.ui.feature.webview.viewmodel.JallaRelViewModel
import com.calnono.one.jallarel.ui.feature.webview.viewmodel.WebViewAction
import com.calnono.one.jallarel.ui.feature.webview.viewmodel.WebViewEvent
import com.calnono.one.imagepicker.dialog.ImagePickerConfig
import app.permissions2.PermissionRequest as PermissionConfig
import com.calnono.one.permissions.extension.PermissionResult
import com.calnono.one.permissions.extension.showPermissionManagerFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.youtube.ui.VideoPlayerDialogFragment
import injection.config.LayoutComponent
import com.calnono.one.presentation.delegate.collectInLifeCycle
import extensions.dispatchBackPressed
import app.common.view.getColorCompat
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import app.common.view.showDialogSafely
import app.viewmodel2.ViewModelFactory
import jallarel.R
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.imagecompression.ImageCompressor
import app.resources.ids.PhotoPicker
import app.resources.ids.PhotoPickerListener
import imagepicker.createGalleryPicker
import imagepicker.createPhotoPicker
import injection.JallaRelComponent
import app.intent.IntentNavigator
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import app.logging4.Logger2 as Logger
import otp.OtpRegistrar
import params.EmailParams
import permission.PermissionChecker
import app.permissions.Permission
import play.services.PlayServicesChecker
import share.ShareableManager
import app.bottomsheet2.BottomSheetConfig
import sms.otp.OtpListener
import app.util.android.StatusBarStyler
import app.store.Store
import app.store.StoreHolder
import util.extensions.logTag
import java.io.File
import java.io.IOException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import localization.R as LocalizationR
import theme.R as ThemeR

/**
 * Subclasses must supply onBase64Decoded and onLeaveWebView and may override the open hooks. A
 * toolbar manager has to be set before onViewCreated, because setupEvents reads it only once, at
 * that point, to collect back and close events.
 */
abstract class JallaRelFragment :
    Fragment(R.layout.fragment_jallarel),
    BackPressHandler,
    WebViewCallbacks,
    StoreHolder,
    OtpListener,
    PhotoPickerListener {

    /**
     * Created lazily and scoped to this fragment; the factory lambda runs only on first access.
     */
    protected val viewModel by viewModels<JallaRelViewModel> { viewModelFactory }

    /**
     * Read only from view lifecycle callbacks; onDestroyView uses it before calling super, so the
     * WebView is torn down while the binding still resolves.
     */
    protected val binding: FragmentJallarelBinding by FragmentViewBindingDelegate(
        this,
        FragmentJallarelBinding::class.java
    )

    /**
     * Fallback status bar colour, used when the toolbar background is not a plain ColorDrawable or
     * there is no toolbar.
     */
    private val statusBarColorRes: Int = ThemeR.color.toolbar_background
    /**
     * Sent to the view model as OnInitLoadingEvent(5) in onViewCreated.
     */
    private val loadingSeconds: Int = 5

    /**
     * The delegate only stores the value, so this behaves like a plain nullable var.
     * requestPermission sets it just before showing the permission manager, and a second request
     * made before the first returns replaces it.
     */
    private var permissionConfig: PermissionConfig? by object : ReadWriteProperty<Any?, PermissionConfig?> {
        private var value: PermissionConfig? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): PermissionConfig? = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: PermissionConfig?) {
            this.value = value
        }
    }

    var webViewTag: String = ""

    /**
     * Null until setupImagePickers runs in onViewCreated, so openCameraPicker and
     * openGalleryPicker do nothing before then.
     */
    private var imagePickerConfig: ImagePickerConfig? by object : ReadWriteProperty<Any?, ImagePickerConfig?> {
        private var value: ImagePickerConfig? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): ImagePickerConfig? = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: ImagePickerConfig?) {
            this.value = value
        }
    }

    /**
     * Optional; every toolbar access is null-safe, so the screen still works when no manager was
     * set.
     */
    private var toolbarManager: OneAppToolbarManager<*>? = null
    /**
     * TakePicture only reports success, so the target Uri is kept here to map a successful result
     * back to the image.
     */
    private var pendingImageUri: Uri? = null
    /**
     * Selects between navigator.dorsaVik(RELOAD_AND_BACK, ...) and navigator.navigate(...) in
     * navigateToDeepLink.
     */
    private var reloadAndBack = false

    /**
     * Assigned in setupImagePickers; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var photoPicker: PhotoPicker
    private lateinit var galleryPicker: PhotoPicker
    /**
     * The one WebView file-chooser request still waiting for an answer. It is answered exactly
     * once, either with null when a new request replaces it or with the parsed result in
     * onActivityResult, and cleared afterwards.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    lateinit var errorHandler: ErrorHandler

    lateinit var navigator: NavigationCommands

    lateinit var intentNavigator: IntentNavigator

    lateinit var localizedStrings: LocalizedStrings

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var otpRegistrar: OtpRegistrar

    lateinit var bridge: HybridWebBridge

    lateinit var interceptor: WebViewUrlInterceptor

    lateinit var deepLinkHandler: GartaZaHandler

    lateinit var shareableManager: ShareableManager

    lateinit var permissionChecker: PermissionChecker

    override lateinit var store: Store

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. On success the saved Uri is forwarded; on failure it is
     * dropped.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) {
                pendingImageUri?.let { uri ->
                    viewModel.onWebViewEventReceived(
                        WebViewEvent.OnImageSelectedEvent(uri)
                    )
                }
            } else {
                pendingImageUri = null
            }
        }

    /**
     * The system photo picker returns null when the user backs out, and in that case no event is
     * sent.
     */
    private val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                viewModel.onWebViewEventReceived(
                    WebViewEvent.OnImageSelectedEvent(uri)
                )
            }
        }

    /**
     * Invoked by both the plain and the named base64-decoded WebView callbacks.
     */
    abstract fun onBase64Decoded()

    /**
     * Called first in goToDeepLinkAndClose and processOfferAndClose, before cookies are cleared
     * and navigation happens.
     */
    abstract fun onLeaveWebView()

    /**
     * Passed as a function reference to JallaRelEventsHandler, and also runs ExecuteJsAction
     * scripts.
     */
    protected fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        binding.webView.evaluateJavascript(js, callback)
    }

    /**
     * The type parameter only constrains what is accepted; the manager is stored star-projected
     * because only toolbar-level members are used.
     */
    fun <T : Toolbar> setToolbarManager(toolbarManager: OneAppToolbarManager<T>) {
        this.toolbarManager = toolbarManager
    }

    fun setReloadAndBack(value: Boolean) {
        reloadAndBack = value
    }

    /**
     * Also handed to JallaRelEventsHandler, so the page can change the title. It is a no-op
     * without a toolbar.
     */
    fun setTitle(toolbarTitle: String) {
        toolbarManager?.toolbar?.title = toolbarTitle
    }

    /**
     * Only hides the toolbar; passing false does not make a hidden toolbar visible again.
     */
    fun setFullScreen(fullScreen: Boolean) {
        val manager = toolbarManager
        if (manager != null && fullScreen) {
            manager.toolbar?.visibility = View.GONE
        }
    }

    /**
     * A toolbar with a ColorDrawable background gives the status bar that same colour. A gradient,
     * a null background or a missing toolbar falls back to toolbar_background from the theme.
     */
    private val statusBarColor: Int
        get() {
            val background = toolbarManager?.toolbar?.background

            return if (background is ColorDrawable) {
                background.color
            } else {
                getColorCompat(requireContext(), statusBarColorRes)
            }
        }

    /**
     * Runs on every onStart. ADJUST_RESIZE lets the WebView shrink above the keyboard, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for statusBarColor to take effect.
     * restoreWindow undoes this in onStop.
     */
    open fun configureWindow() {
        val window = requireActivity().window

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor

        StatusBarStyler.setLightStatusBar(requireActivity(), true)
    }

    /**
     * The callback fires later, when the permission manager reports the user's choice.
     */
    private fun requestPermission(
        permission: Permission,
        onSelectedPermissionUpdated: (PermissionResult) -> Unit
    ) {
        permissionConfig =
            PermissionConfig(
                permission,
                onSelectedPermissionUpdated = onSelectedPermissionUpdated
            )
        showPermissionManagerFragment()
    }

    /**
     * This fragment is passed to both pickers and to the config, so picked images come back
     * through onImageSelected.
     */
    private fun setupImagePickers() {
        photoPicker = createPhotoPicker(requireContext(), this)
        galleryPicker = createGalleryPicker(requireContext(), this)
        imagePickerConfig = ImagePickerConfig(
            photoPicker,
            galleryPicker,
            this,
            { },
            { }
        )
    }

    /**
     * Runs the config's camera hook, then launches the photo picker. Used by takePhoto when cut is
     * true.
     */
    private fun openCameraPicker() {
        imagePickerConfig?.onCameraSelected?.invoke()
        imagePickerConfig?.photoPicker?.let { dispatchImagePick(it) }
    }

    /**
     * Used by ObtainGalleryImageAction when cut is true.
     */
    private fun openGalleryPicker() {
        imagePickerConfig?.onGallerySelected?.invoke()
        imagePickerConfig?.galleryPicker?.let { dispatchImagePick(it) }
    }

    /**
     * Opens the offer and leaves the web view and its cookies as they are.
     */
    private fun processOffer(offerId: String) {
        deepLinkHandler.processOffer(offerId)
    }

    /**
     * Order matters: subclass teardown, then cookie removal, then the offer is opened.
     */
    private fun processOfferAndClose(offerId: String) {
        onLeaveWebView()
        clearCookies()
        deepLinkHandler.processOffer(offerId)
    }

    /**
     * Passes the deep link to navigator.goBack. Unlike goToDeepLinkAndClose, it neither calls
     * onLeaveWebView nor clears cookies.
     */
    private fun goToDeepLink(deepLink: InternalNavigation) {
        navigator.goBack(deepLink)
    }

    private fun goToDeepLinkAndClose(deepLink: InternalNavigation) {
        onLeaveWebView()
        clearCookies()
        navigator.goTo(deepLink)
    }

    /**
     * Protected so subclasses can reuse it; the reloadAndBack flag set through setReloadAndBack
     * chooses the navigator call.
     */
    protected fun navigateToDeepLink(navigation: InternalNavigation, data: NavigationData) {
        if (reloadAndBack) {
            navigator.dorsaVik(DorsaVikType.RELOAD_AND_BACK, navigation, data)
        } else {
            navigator.navigate(navigation, data)
        }
    }

    /**
     * From Android 10 (Q) on, the download starts without a storage permission. Below that it
     * waits for Permission.STORAGE and is dropped silently if the user denies it.
     */
    private fun getDownloadListener(): DownloadListener {
        return DownloadListener { url, _, contentDisposition, mimeType, _ ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downloadFile(url, mimeType, contentDisposition)
            } else {
                requestStoragePermission(Permission.STORAGE) {
                    downloadFile(url, mimeType, contentDisposition)
                }
            }
        }
    }

    /**
     * Builds a DownloadManager request carrying the WebView's cookies and user agent, so the
     * server sees the same session as the page. Any exception is logged and swallowed, so a failed
     * download shows the user nothing.
     */
    private fun downloadFile(url: String, mimeType: String, contentDisposition: String) {
        try {
            val body = localizedStrings.getString(LocalizationR.string.jallarel_loading_downloading_file)

            // For example, application/octet-stream with a disposition ending in ".pdf" becomes
            // application/pdf, so guessFileName yields a .pdf name.
            val finalMimeType =
                if (isPdfDownload(mimeType, contentDisposition)) {
                    "application/pdf"
                } else {
                    mimeType
                }

            val request = DownloadManager.Request(Uri.parse(url))
            val cookie = CookieManager.getInstance().getCookie(url)
            // The file name guessed here is both the notification title and the file name in the
            // public Downloads folder.
            val filename = URLUtil.guessFileName(url, contentDisposition, finalMimeType)
            request.setMimeType(finalMimeType)
            request.addRequestHeader("cookie", cookie)
            request.addRequestHeader("User-Agent", binding.webView.userAgent)
            request.setDescription(body)
            request.setTitle(filename)
            // The notification stays visible while the download runs and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                filename
            )
            // The context is null once the fragment is detached; then nothing is enqueued and no
            // toast is shown.
            val dm = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            if (dm != null) {
                dm.enqueue(request)
                Toast.makeText(context, body, Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Logger.log(logTag(), "Invalid url for download $url")
        }
    }

    /**
     * Only rescues generic binary downloads. For example, ("application/octet-stream",
     * "attachment; filename=report.PDF") gives true because case is ignored, while
     * "application/pdf" gives false and is simply kept as it is.
     */
    private fun isPdfDownload(
        mimeType: String,
        contentDisposition: String
    ): Boolean {

        if (mimeType != "application/octet-stream") return false

        return contentDisposition.endsWith(".pdf", ignoreCase = true)
    }

    override fun onDestroyView() {
        binding.webView.destroyWebView()
        super.onDestroyView()
    }

    /**
     * Unregistering here means an OTP listener started by requestReadOtp does not outlive the
     * visible screen; the page must ask again to read another code.
     */
    override fun onPause() {
        binding.webView.pauseWebView()
        otpRegistrar.unregister(requireActivity())
        super.onPause()
    }

    /**
     * super runs first, then the WebView resumes, mirroring onPause.
     */
    override fun onResume() {
        super.onResume()
        binding.webView.resumeWebView()
    }

    /**
     * Called by the WebView through setOnShowFileChooser; fileChooserParams are ignored. A
     * still-pending earlier callback gets null so that request ends before the new one takes its
     * place.
     */
    open fun showFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        fileChooserCallback?.let {
            it.onReceiveValue(null)
            fileChooserCallback = null
        }

        fileChooserCallback = filePathCallback
        openFileChooser()
    }

    /**
     * Every lateinit dependency, including viewModelFactory, is injected here from the
     * application's LayoutComponent. If no JallaRelComponent is found this throws
     * IllegalStateException, so nothing may touch these fields or viewModel before onAttach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A one-element sequence. The application context must implement LayoutComponent, and its
        // component() must also be a JallaRelComponent; if either is missing, firstOrNull yields
        // null and the error branch runs.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? LayoutComponent)?.component() }
            .filterIsInstance<JallaRelComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${JallaRelComponent::class.java.simpleName} " +
                    "in the ApplicationComponent. If you're using a dagger.Subcomponent, " +
                    "you probably need `scopedBindings<${JallaRelComponent::class.java.simpleName}>()`."
            )
        // Fills every lateinit dependency field.
        component.inject(this)
    }

    /**
     * applyStatusBarFromViewModel must run before configureWindow and resetToolbarPadding. It
     * records the current toolbar top padding and status bar lightness before they are
     * overwritten, and onStop restores from those saved values.
     */
    override fun onStart() {
        super.onStart()
        applyStatusBarFromViewModel()
        configureWindow()
        resetToolbarPadding()
    }

    /**
     * Window and toolbar are restored before the view model hears OnStopEvent, and super runs
     * last.
     */
    override fun onStop() {
        restoreWindow()
        restoreToolbarPadding()
        notifyStopped()
        super.onStop()
    }

    /**
     * One events handler routes bridge actions, JavaScript evaluation, PDF errors and title
     * changes. It is given to both the interceptor and the bridge's PDF listener, so both report
     * through the same path. The injected bridge is mutated to point at this view's WebView.
     */
    open fun getJavascriptInterface(): HybridWebBridge {

        val eventHandler =
            JallaRelEventsHandler(
                ::onWebViewEventReceived,
                ::evaluateJavascript,
                ::onPdfError,
                ::setTitle
            )

        interceptor.setEventsHandler(eventHandler)

        return bridge.apply {
            webView = binding.webView
            attachPdfListener(eventHandler)
        }
    }

    /**
     * Both flows are collected against viewLifecycleOwner, so collection stops with the view. Back
     * events are re-dispatched as a back press, and close events call closeWebView.
     */
    private fun setupEvents() {

        toolbarManager?.let { manager ->
            manager.backEvents.collectInLifeCycle(viewLifecycleOwner) {
                dispatchBackPressed()
            }

            manager.closeEvents.collectInLifeCycle(viewLifecycleOwner) {
                closeWebView()
            }
        }

        // Inside apply, this means the WebView, so the fragment alias makes the references below
        // bind to the fragment's members.
        val fragment = this

        binding.webView.apply {

            // Read once, at setup; later changes in the view model do not affect this WebView.
            setShouldAcceptThirdPartyCookies(
                fragment.shouldAcceptThirdPartyCookies()
            )

            // Passed as a reference, so the decision is made separately for each SSL error.
            setShouldAcceptSslError(fragment::shouldAcceptSslError)

            setOnReceivedTitle(fragment::onReceivedTitle)

            setOnReceivedIcon(fragment::onReceivedIcon)

            setOnLoadingPageStarted(fragment::onLoadingPageStarted)

            setOnLoadingPageFinished(fragment::onLoadingPageFinished)

            setOnReceivedCreateWindow(fragment::onReceivedCreateWindow)

            setOnReceivedCloseWindow(fragment::onReceivedCloseWindow)

            // PDF detection for loaded URLs is left to the interceptor.
            setPdfUrl(fragment.interceptor::isPdfUrl)

            // closeUrlCheck ignores the URL itself and only notifies the view model.
            setCloseUrl(fragment::closeUrlCheck)

            setOnUrlIntercepted(fragment::shouldInterceptUrl)

            setOnCloseUrlDetected(fragment::closeUrlDetected)

            setOnShowFileChooser(fragment::showFileChooser)
        }
    }

    private fun shouldAcceptThirdPartyCookies(): Boolean {
        return viewModel.shouldAcceptThirdPartyCookies()
    }

    /**
     * Sends OnCloseUrlEvent, then OnLocalStorageElementsEvent, in that order.
     */
    open fun closeUrlCheck(url: String) {
        viewModel.onWebViewEventReceived(WebViewEvent.OnCloseUrlEvent)
        viewModel.onWebViewEventReceived(WebViewEvent.OnLocalStorageElementsEvent)
    }

    /**
     * Short-circuits in order: navigation check against the current page URL, then the URL check,
     * then the view model. For example, if interceptUrl returns true, handleUrl never runs.
     */
    open fun shouldInterceptUrl(url: String): Boolean {
        return interceptor.interceptNavigation(url, binding.webView.url) ||
            interceptor.interceptUrl(url) ||
            viewModel.handleUrl(url)
    }

    /**
     * The picked files come back in onActivityResult, matched on FILE_CHOOSER_REQUEST_CODE.
     */
    private fun openFileChooser() {
        intentNavigator.openFileChooser(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cookies are removed before any page is loaded into this view.
        clearCookies()
        otpRegistrar.release(requireContext())
        // The subscription to view model actions is set up before the consent and loading events
        // below are sent.
        viewModel.actions.onEach { onViewEvent(it) }.launchInLifeCycle(viewLifecycleOwner)
        setupImagePickers()
        viewModel.onWebViewEventReceived(WebViewEvent.OnRequireCmpConsentsEvent)
        viewModel.onWebViewEventReceived(WebViewEvent.OnInitLoadingEvent(loadingSeconds))

        val webView = binding.webView
        webView.setManifestDynamic(true, true)

        // A non-empty custom name registers the bridge under that name; null or empty uses the
        // single-argument overload instead.
        val javascriptInterface = getJavascriptInterface()
        val javascriptInterfaceName = getJavascriptInterfaceUrl()
        if (!javascriptInterfaceName.isNullOrEmpty()) {
            webView.addJavascriptInterface(javascriptInterface, javascriptInterfaceName)
        } else {
            webView.addJavascriptInterface(javascriptInterface)
        }

        // Wired after the bridge is attached, since getJavascriptInterface has already given the
        // interceptor its events handler.
        setupEvents()

        // Null keeps the WebView's default user agent.
        getUserAgentOverride()?.let {
            webView.setUserAgent(it)
        }

        // Both variants end in the same abstract hook; the decoded name is discarded.
        webView.setOnDecodedBase64 { onBase64Decoded() }
        webView.setOnDecodedBase64WithName { onBase64Decoded() }

        // Page-triggered downloads go through getDownloadListener.
        webView.setDownloadListener(getDownloadListener())
    }

    /**
     * A non-null view model flag wins. Otherwise the manifest's debuggable flag decides; for
     * example, null plus a debuggable build gives true.
     */
    open fun isDebuggable(): Boolean {
        return viewModel.isDebugEnabled()
            ?: (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
    }

    /**
     * Result of the picker path set up in setupImagePickers. If loadCompressedBytes returns null,
     * the selection is dropped silently.
     */
    override fun onImageSelected(imageName: String) {
        val imageBytes = ImageCompressor.loadCompressedBytes(
            requireContext(),
            imageName
        ) ?: return
        viewModel.onWebViewEventReceived(
            WebViewEvent.OnCropImageSelectedEvent(imageName, imageBytes)
        )
    }

    /**
     * Only the file chooser request code is handled. parseResult gives null for a cancelled
     * chooser, and the callback is cleared so the next chooser starts fresh.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            fileChooserCallback?.let {
                it.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                fileChooserCallback = null
            }
        }
    }

    /**
     * Triggered by the bridge's CloseLoadingAction.
     */
    private fun onCancel() {
        viewModel.onWebViewEventReceived(WebViewEvent.OnRequestCancelLoadingEvent)
    }

    private fun notifyStopped() {
        viewModel.onWebViewEventReceived(WebViewEvent.OnStopEvent)
    }

    /**
     * A null OTP is forwarded unchanged; the view model decides what it means.
     */
    override fun onOtpReceived(otp: String?) {
        viewModel.onWebViewEventReceived(WebViewEvent.OnOtpReceivedEvent(otp))
    }

    /**
     * With cut true, the gallery picker runs and its result arrives through onImageSelected as a
     * crop event. With cut false, the system photo picker opens for images only and sends
     * OnImageSelectedEvent.
     */
    private fun openCameraOrGallery(cut: Boolean) {
        if (cut) {
            openGalleryPicker()
        } else {
            galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    /**
     * Not dismissible, so the user must close it through the dialog's own controls.
     */
    private fun showErrorDialog(message: CharSequence) {
        GenericDialogFragment()
            .apply {
                isDialogDismissible = false
                setTitle(
                    localizedStrings.getString(LocalizationR.string.error_default_modal_title)
                )
                descriptionText = message
            }
            .showDialogSafely(parentFragmentManager)
    }

    /**
     * With a null callback the removal is not awaited; CookieManager removes cookies
     * asynchronously.
     */
    fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
    }

    /**
     * Used for the toolbar close button and every close path. It is kept separate from
     * navigateBack so subclasses can override each one on its own.
     */
    open fun closeWebView() {
        navigator.goBack()
    }

    /**
     * Reached from onBackPressed only when the WebView has no history left.
     */
    open fun navigateBack() {
        navigator.goBack()
    }

    /**
     * Three bridge actions are handled natively; all others go to
     * viewModel.onBridgeActionReceived. For example, ReadOtpAction registers the OTP listener,
     * whose onOtpReceived later sends OnOtpReceivedEvent.
     */
    private fun onWebViewEventReceived(webViewEvent: HybridWebBridge.WebViewAction) {
        when (webViewEvent) {
            HybridWebBridge.WebViewAction.ReadOtpAction -> {
                requestReadOtp()
            }

            HybridWebBridge.WebViewAction.WebViewCloseAction -> {
                closeUrlDetected()
            }

            HybridWebBridge.WebViewAction.CloseLoadingAction -> {
                onCancel()
            }

            else -> {
                viewModel.onBridgeActionReceived(webViewEvent)
            }
        }
    }

    /**
     * Shared by the bridge close action, CloseWebViewAction and the WebView's close-URL callback.
     */
    open fun closeUrlDetected() {
        Logger.log(logTag(), "closeUrlDetected")
        closeWebView()
    }

    /**
     * Dispatches each view model action to its native handler. CloseAction shows the generic error
     * dialog through onPdfError rather than navigating.
     */
    open fun onViewEvent(event: WebViewAction) {
        when (event) {
            WebViewAction.CloseAction -> {
                onPdfError()
            }

            WebViewAction.ErrorAction -> {
                errorHandler.showDefaultError(this)
            }

            WebViewAction.CloseWebViewAction -> {
                closeUrlDetected()
            }

            is WebViewAction.ExecuteJsAction -> evaluateJavascript(event.js, event.callback)

            is WebViewAction.ShowCmpModalAction -> showGenericDialog()

            is WebViewAction.ObtainGalleryImageAction -> openCameraOrGallery(event.cut)

            is WebViewAction.TakePhotoAction -> {
                takePhoto(event.cut)
            }

            is WebViewAction.EmitCallRequestAction -> {
                makePhoneCall(event.phoneNumber)
            }

            is WebViewAction.SharePlainTextAction -> sendPlainText(event.plainText)
            is WebViewAction.WriteEmailAction -> sendEmail(event.emailParams)
            is WebViewAction.ShowYoutubeVideoAction -> {
                openVideo(event.videoId)
            }

            is WebViewAction.GoToDeepLinkAction -> {
                navigateToDeepLink(event.navigation, event.navigationData)
            }

            is WebViewAction.GoToScreenByDeepLinkJSAction -> {
                goToDeepLink(event.navigation)
            }

            is WebViewAction.GoToScreenByDeepLinkJSWithBackAction -> {
                goToDeepLinkAndClose(event.navigation)
            }

            is WebViewAction.GoToOfferByIdAction -> {
                processOffer(event.offerId)
            }

            is WebViewAction.GoToOfferByIdWithBackAction -> {
                processOfferAndClose(event.offerId)
            }

            is WebViewAction.GlobalErrorAction -> {
                errorHandler.handleGlobalError(this, event.error)
            }

            is WebViewAction.ShowLoadingViewAction -> {
                setBinderVisibility(true)
            }

            is WebViewAction.HideLoadingViewAction -> {
                setBinderVisibility(false)
            }

            is WebViewAction.OpenExternalUrlAction -> {
                openExternalUrl(event.url)
            }

            is WebViewAction.ShowOpenExternalUrlWarningAction -> {
                // The warning's only button sends OnOpenExternalUrlEvent back to the view model;
                // nothing opens from here directly.
                showSimpleModal()
            }

            is WebViewAction.OpenPdfMergerDialogAction -> {
                navigator.showDialog(event.navigation, event.navigationData)
            }

            is WebViewAction.GoToAppAction -> intentNavigator.openPlayStore(event.url)

            is WebViewAction.LoadRequestAction -> {
                loadRequest(event.request)
            }
        }
    }

    private fun openExternalUrl(url: String) {
        intentNavigator.openUrl(url)
    }

    /**
     * Has a single primary button; dismissing the sheet any other way sends no event.
     */
    private fun showSimpleModal() {
        val modal = FlameModal()
        val modalDataBuilder = ModalDataBuilder()
        modalDataBuilder.icon = ModalData.Icon(
            FlameImage.Resource(IconKeys.externalLinkIcon),
            width = 64.dp,
            height = 64.dp
        )
        modalDataBuilder.title = localizedStrings.getString(LocalizationR.string.cross_media_modal_title).toString()
        modalDataBuilder.description =
            localizedStrings.getString(LocalizationR.string.cross_media_modal_description).toString()
        modalDataBuilder.clickableItems = ModalData.ClickableItems(
            ModalData.Distribution.Vertical(true),
            listOf(
                ModalData.Item.Button(
                    localizedStrings.getString(LocalizationR.string.ok).toString(),
                    onClick = {
                        viewModel.onWebViewEventReceived(
                            WebViewEvent.OnOpenExternalUrlEvent
                        )
                    },
                    type = ModalData.ButtonType.PRIMARY
                )
            )
        )
        modal.showModal(childFragmentManager, modalDataBuilder.build())
    }

    /**
     * This fragment is registered as the listener, and onPause unregisters it.
     */
    private fun requestReadOtp() {
        otpRegistrar.register(requireActivity(), this)
    }

    private fun makePhoneCall(phoneNumber: String) {
        intentNavigator.dialPhone(phoneNumber)
    }

    /**
     * Asks for the camera permission first, through the same grant-then-run helper used for
     * storage. With cut false, it creates a temp file "IMG_<random>.jpg" in the app-specific
     * Pictures folder and exposes it through a FileProvider with authority "<package>.provider".
     * That provider must be declared in the manifest, or getUriForFile throws.
     */
    private fun takePhoto(cut: Boolean) {
        // Captured before the permission request, because the grant callback may run later.
        val context = requireContext()
        requestStoragePermission(Permission.CAMERA) {
            if (cut) {
                openCameraPicker()
            } else {
                val photoFile =
                    File.createTempFile(
                        "IMG_",
                        ".jpg",
                        context.getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES
                        )
                    )

                val uri: Uri? =
                    FileProvider.getUriForFile(
                        context,
                        "${context.applicationContext?.packageName}.provider",
                        photoFile
                    )

                // Stored before launch so the TakePicture callback can find the file on success.
                pendingImageUri = uri
                uri?.let { cameraLauncher.launch(it) }
            }
        }
    }

    /**
     * The listener is attached before launch. An IOException is logged and no picker is shown.
     */
    private fun dispatchImagePick(imagePicker: PhotoPicker) {
        try {
            imagePickerConfig?.listener?.let(imagePicker::addListener)
            imagePicker.launchPicker()
        } catch (e: IOException) {
            Logger.logAny(javaClass.simpleName, e)
        }
    }

    /**
     * Works for any Permission. If it is already granted, the action runs at once; otherwise it
     * runs only after a granted result, and a denial does nothing.
     */
    private fun requestStoragePermission(permission: Permission, onPermissionsGranted: () -> Unit) {
        if (!permissionChecker.isPermissionGranted(permission.permission)) {
            requestPermission(permission) {
                onPermissionResult(it, onPermissionsGranted)
            }
        } else {
            onPermissionsGranted()
        }
    }

    private fun onPermissionResult(
        result: PermissionResult,
        onPermissionsGranted: () -> Unit
    ) {
        if (result.isGranted) {
            onPermissionsGranted()
        }
    }

    /**
     * A null recipient list is passed on as a null array.
     */
    private fun sendEmail(emailParams: EmailParams) {
        intentNavigator.writeEmailToMultiple(
            addressesTo = emailParams.toRecipients?.toTypedArray(),
            subject = emailParams.subject,
            body = emailParams.body
        )
    }

    private fun sendPlainText(plainText: String) {
        shareableManager.shareText(plainText)
    }

    /**
     * Shows or hides the container on ShowLoadingViewAction and HideLoadingViewAction.
     */
    private fun setBinderVisibility(visible: Boolean) {
        binding.container.isVisible = visible
    }

    /**
     * With Play services available, the video plays in an in-app dialog and the method returns;
     * otherwise it is handed to an external app through the intent navigator.
     */
    private fun openVideo(videoId: String) {
        if (PlayServicesChecker.isPlayServicesAvailable(requireContext())) {
            VideoPlayerDialogFragment
                .newInstance(videoId)
                .show(
                    parentFragmentManager,
                    VideoPlayerDialogFragment::class.java.simpleName
                )
            return
        }
        intentNavigator.openYoutubeVideo(videoId)
    }

    private fun loadRequest(request: HybridEngineWebRequest) {
        binding.webView.loadRequest(request)
    }

    /**
     * Always returns true, so the back press is always consumed. With page history it steps back
     * in the WebView; otherwise navigateBack leaves the screen.
     */
    open fun onBackPressed(): Boolean {
        val webView = binding.webView
        if (webView.canGoBack()) {
            webView.pageBack()
            return true
        }
        navigateBack()
        return true
    }

    override fun handlesBackPress(): Boolean {
        return onBackPressed()
    }

    /**
     * Consent sheet, opened fully expanded. The primary button sends OnRequestCmpConsentsEvent and
     * the secondary sends OnRejectCmpConsentsEvent; dismissing it sends neither.
     */
    private fun showGenericDialog() {
        val modal = FlameModal()
        val modalDataBuilder = ModalDataBuilder()
        modalDataBuilder.title = localizedStrings.getString(LocalizationR.string.cmp_modal_title).toString()
        modalDataBuilder.description =
            localizedStrings.getString(LocalizationR.string.cmp_modal_description).toString()
        modalDataBuilder.icon = ModalData.Icon(
            FlameImage.Resource(IconKeys.cmpIcon),
            tint = Color.a(),
            width = 64.dp,
            height = 64.dp
        )
        val distribution = ModalData.Distribution.Vertical(true)
        val clickableItemsBuilder = ClickableItemsBuilder()

        val primaryButton = ButtonBuilder(ModalData.ButtonType.PRIMARY)
        primaryButton.text = localizedStrings.getString(LocalizationR.string.cmp_modal_button_primary).toString()
        primaryButton.accessibilityText =
            localizedStrings.getString(LocalizationR.string.cmp_modal_button_primary).toString()
        primaryButton.onClick = {
            viewModel.onWebViewEventReceived(
                WebViewEvent.OnRequestCmpConsentsEvent
            )
        }
        clickableItemsBuilder.items.add(primaryButton.build())

        val secondaryButton = ButtonBuilder(ModalData.ButtonType.SECONDARY)
        secondaryButton.text = localizedStrings.getString(LocalizationR.string.cmp_modal_button_secondary).toString()
        secondaryButton.accessibilityText =
            localizedStrings.getString(LocalizationR.string.cmp_modal_button_secondary).toString()
        secondaryButton.onClick = {
            viewModel.onWebViewEventReceived(WebViewEvent.OnRejectCmpConsentsEvent)
        }
        clickableItemsBuilder.items.add(secondaryButton.build())

        if (clickableItemsBuilder.items.isNotEmpty()) {
            modalDataBuilder.clickableItems = ModalData.ClickableItems(distribution, clickableItemsBuilder.items)
        }
        modal.showModal(
            childFragmentManager,
            modalDataBuilder.build(),
            config = BottomSheetConfig(type = SheetStateType.ExpandedState)
        )
    }

    /**
     * An empty message falls back to the localized generic error text; for example, onPdfError()
     * from CloseAction shows that text.
     */
    protected fun onPdfError(error: String = "") {
        val text = error.ifEmpty { localizedStrings.getString(LocalizationR.string.error) }
        showErrorDialog(text)
    }

    /**
     * Clears all padding while visible; restoreToolbarPadding later puts back only the saved top
     * value.
     */
    open fun resetToolbarPadding() {
        toolbarManager?.toolbar?.setPadding(0, 0, 0, 0)
    }

    /**
     * Only the top padding is restored. For example, a saved 24 gives (0, 24, 0, 0), and a null
     * saved value leaves the toolbar untouched.
     */
    open fun restoreToolbarPadding() {
        val paddingTop = viewModel.uiConfig.toolbarTopPadding
        paddingTop?.let {
            toolbarManager?.toolbar?.setPadding(
                0,
                it,
                0,
                0
            )
        }
    }

    /**
     * Reads the current state rather than applying anything, and keeps it on the view model for
     * restoreToolbarPadding and restoreWindow.
     */
    private fun applyStatusBarFromViewModel() {
        viewModel.uiConfig.toolbarTopPadding =
            toolbarManager?.toolbar?.paddingTop

        viewModel.uiConfig.isLightThemeEnabled =
            StatusBarStyler.isLightStatusBar(requireActivity())
    }

    /**
     * Applies fixed values (pan mode, layout-fullscreen flag, transparent status bar) instead of
     * the exact pre-start window state. Only the status bar lightness comes from the saved value.
     */
    open fun restoreWindow() {
        val window =
            requireActivity().window
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor =
            getColorCompat(requireContext(), android.R.color.transparent)
        StatusBarStyler.setLightStatusBar(requireActivity(), viewModel.uiConfig.isLightThemeEnabled)
    }

    private companion object {
        // Request code used by the intent navigator when opening the file chooser
        const val FILE_CHOOSER_REQUEST_CODE = 3459
    }
}
