/*
 * Runs a web page inside a presenter behind a loading-tips overlay, and connects the page's file
 * chooser, camera and microphone requests and image picking to Android. `loadViewData` sets up the
 * toolbar and loads `extraData`, then starts the timer loading-tips use case once the language is
 * ready. The success callback stores a delay and calls `startLoading`, which shows the overlay and
 * posts `pollTask`. The overlay is hidden only after two things have happened: the delay has
 * passed (`webLoaded`) and the web layer has reported GONE (`contentVisible`). Back, close and
 * redirect either reload through `navigator` when `backNavigable` is set, or leave through
 * `gartaZaWebView`.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.fragment.app.viewModels

import com.google.android.gms.common.util.ArrayUtils
import com.calnono.flame.components.theme.config.ThemeIntOverrides
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.loading_tips.ui.LoadingTipsViewModel
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import com.calnono.one.lanvodex.ui.feature.webview.ui.RealTimeOfferTracker

import es.landatec.apps.domain.domain_objects.types.HttpParametersType
import es.landatec.apps.mobile.android.base.presenters.BasePresenter
import es.landatec.apps.mobile.features.shared.pull_offer.web.PdfViewerNavigator

import app.dependencies.ErrorHandlingUseCaseCallback
import app.activity.result.ColorIds
import app.common.view.getColorCompat
import ui.header.StickyMarker
import ids.ViewIds
import app.imagecompression.ImageCompressor
import app.intent.IntentNavigator
import loadingtip.LoadingTip
import app.logging4.Logger2
import app.messaging.MessagingEventProvider
import app.navigation30.NavigationSource
import notification.channels.NotificationHelper
import permission.PermissionRequester
import app.resources.ids.PhotoPicker
import app.resources.ids.PhotoPickerFactory
import app.resources.ids.PhotoPickerListener
import app.store.Store
import app.resids.ResourceIds
import transactions.AccountTransaction2
import publicfiles.usecase.GetTimerLoadingTipsUseCase.TimerLoadingTipsOutput
import views.binding.findViewOnBinding
import app.consent.web.CmpWebViewClient
import app.consent.web.WebChooserClient

import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * Subclasses supply `toolbarTitle` and may override `extraData`, `executeOfferUseCase` and
 * `onPermissionGranted`. Through these interfaces, this one object acts as the web client
 * listener, the chooser listener, the permission callback and the picker listener.
 */
abstract class ZenveVelWebViewBasePresenter : BasePresenter<StickyMarker>(),
    BlikLimitsUiState.SwitchesOneOriginViewModelFactoryHelper,
    CmpWebViewClient.WebListener,
    PermissionRequester.PermissionCallback,
    PhotoPickerListener,
    WebChooserClient.ChooserListener {

    /**
     * Assigned in `createViewHolder`, and every web and overlay call goes through it. Because it
     * is lateinit, `loadViewData`, `onPause`, `onResume` and `handlesBackPress` all need the view
     * holder to exist already.
     */
    protected lateinit var webController: BlikLimitsUiState
    var title: CharSequence? = null
    lateinit var navigator: GlobalNavigator
    lateinit var cacheFile: File
    lateinit var gartaZaWebView: PdfViewerNavigator
    lateinit var offerConfig: MessagingEventProvider
    lateinit var localeManager: LocaleManager
    lateinit var webNavigation: IntentNavigator
    lateinit var notificationManager: NotificationHelper
    lateinit var offerSession: Store
    lateinit var analytics5: NavigationSource
    lateinit var bottomBar: BottomBarConfiguration
    lateinit var realTimeOfferTracker: RealTimeOfferTracker
    var httpParameters: HttpParametersType? = null
    lateinit var sessionManager2: AccountTransaction2

    /**
     * When true, back with no history, close and redirect all reload through `navigator` instead
     * of leaving through `gartaZaWebView`.
     */
    protected var backNavigable: Boolean = false

    /**
     * Holds the callback built in `createUseCaseCallbacks`, which `executeOfferUseCase` hands to
     * `useCaseHandler`.
     */
    private var offerUseCaseCallback: OfferUseCaseCallback? = null
    /**
     * The page's pending file input answer. Only one is kept at a time, and it is cleared once it
     * has been answered.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    protected var webViewListener: CmpWebViewClient? = null
    /**
     * Seconds to keep the loading overlay, taken from the use case response. A value of 0 posts
     * `pollTask` with no delay.
     */
    protected var pollDelaySeconds = 0
    /**
     * `webLoaded` is set by `pollTask` and `contentVisible` by `setVisibility(GONE)`. The overlay
     * hides after both are true, in whichever order they arrive.
     */
    private var webLoaded: Boolean = false
    private var contentVisible: Boolean = false
    private val loadingTipsViewModel: LoadingTipsViewModel by viewModels { viewModelFactory }
    private lateinit var cameraPicker: PhotoPicker
    private lateinit var galleryPicker: PhotoPicker
    /**
     * Passed to each picker as its aspect-ratio option just before launch.
     */
    protected var pickerEnabled = true

    protected abstract val toolbarTitle: CharSequence

    protected open val extraData: Any?
        get() = null


    /**
     * The Boolean from `handlesBackPress` is dropped here.
     */
    override fun onBackPressed() {
        handlesBackPress()
    }

    /**
     * On a never-ask dialog the right button opens app settings. On the image source dialog it
     * picks from the gallery, while the left button takes the camera path.
     */
    override fun onRightClicked(tag: String?) {
        when (tag) {
            "never_ask_video_dialog",
            "never_ask_audio_dialog",
            "never_ask_file_dialog",
            "never_ask_contacts_dialog",
            "never_ask_gallery_dialog" -> webNavigation.openAppSettings(this)
            "image_gallery_or_camera_dialog" -> launchGalleryPicker()
        }
    }

    override fun onLeftClicked(tag: String?) {
        if (IMAGE_SELECTOR_TAG == tag) pickImageOrRequestPermission()
    }

    /**
     * No consent string is offered to the web client by default.
     */
    override fun getConsent(): String? = null


    protected open fun executeOfferUseCase() {
        useCaseHandler.execute(offerUseCaseCallback)
    }

    protected fun launchGalleryPicker() {
        launchPicker(galleryPicker)
    }

    protected fun reloadDefault() {
        reload()
    }

    /**
     * Defaults to RELOAD_AND_BACK, and `reloadDefault` relies on that default.
     */
    protected fun reload(type: DorsaVikType = DorsaVikType.RELOAD_AND_BACK) {
        navigator.reload(type)
    }

    /**
     * Puts the offer callback ahead of the base class callbacks and keeps a reference to it for
     * `executeOfferUseCase`.
     */
    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>> =
        ArrayUtils.concat<UseCaseCallback<*, *, *>>(
            arrayOf<UseCaseCallback<*, *, *>>(
                OfferUseCaseCallback(dialogHelper).also { offerUseCaseCallback = it }
            ),
            super.createUseCaseCallbacks()
        )

    /**
     * One instance serves as both `webController` and the base `viewHolder`, so the two never
     * diverge.
     */
    override fun createViewHolder() =
        BlikLimitsUiState(this).also {
            webController = it
            viewHolder = webController
        }

    /**
     * The earlier callback is answered with null, which closes that request as cancelled. Only
     * then does the new callback wait for `onActivityResult`.
     */
    override fun showFileChooser(params: WebChromeClient.FileChooserParams, filePathCallback: ValueCallback<Array<Uri>>) {
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = null
        this.filePathCallback = filePathCallback
        openFileChooser()
    }

    /**
     * Only a GONE report while the fragment is attached counts. It marks the content as ready and
     * hides the overlay if the delay has also passed; any other value is ignored.
     */
    override fun setVisibility(visibility: Int) {
        if (isAdded && visibility == View.GONE) {
            contentVisible = true
            showWebViewIfReady()
        }
    }

    /**
     * Returning null lets the WebView load each request itself.
     */
    override fun interceptRequest(view: WebView, url: String): WebResourceResponse? = null

    override fun onRequest(view: WebView, url: String) = Unit

    /**
     * Always returns true, so the host never handles back itself. With history, it turns on
     * interception in the web listener. Without history, it reloads when `backNavigable` is set
     * and otherwise goes back through `gartaZaWebView`.
     */
    override fun handlesBackPress(): Boolean {
        val canGoBack = webController.canGoBack()
        when {
            !canGoBack && backNavigable -> reload()
            !canGoBack -> gartaZaWebView.goBack()
            else -> webViewListener?.setInterceptEnabled(true)
        }

        return true
    }

    override fun onCloseClicked() {
        if (backNavigable) {
            reload()
        } else {
            gartaZaWebView.close()
        }
    }

    /**
     * If both runtime permissions are held, both WebView capture resources are granted at once.
     * Otherwise both permissions are requested with a listener bound to this request, so the
     * answer reaches the page rather than `onPermissionsResult`.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        if (permissionManager.hasPermission(CAMERA_PERMISSION) && permissionManager.hasPermission(REC_AUDIO_PERMISSION)) {
            request.grant(arrayOf(VIDEO_PERMISSION, AUDIO_PERMISSION))
        } else {
            permissionManager.requestPermissions(
                this,
                arrayOf(CAMERA_PERMISSION, REC_AUDIO_PERMISSION),
                createPermissionListener(request),
                REQUEST_MEDIA_PERMISSION
            )
        }
    }

    override fun onExternalLink(url: String) {
        webNavigation.openUrl(url)
    }

    /**
     * Returning false keeps each navigation inside the WebView.
     */
    override fun shouldOverride(view: WebView, url: String) = false

    /**
     * With `backNavigable`, the reload waits 300 ms on a new Timer thread and is then posted to
     * the UI thread. If the activity is gone by then, nothing runs.
     */
    override fun onRedirect() {
        if (backNavigable) {
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        reload()
                    }
                }
            }, 300L)
        } else {
            gartaZaWebView.goBack()
        }
    }

    /**
     * Subclass hook, called by the file and contacts handlers when nothing was denied.
     */
    protected open fun onPermissionGranted(requestCode: Int) = Unit

    protected fun onPermissionDenied(requestCode: Int) = Unit

    /**
     * Only SELECT_FILE_INTENT_ID is handled. `parseResult` turns the picker result into URIs,
     * which are null when the user cancels. The callback is then dropped so it is never answered
     * twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SELECT_FILE_INTENT_ID -> filePathCallback?.let {
                it.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
                filePathCallback = null
            }
        }
    }

    /**
     * Both lateinit pickers are built here, before `super.onCreate`, and must exist before any
     * `launchPicker` call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        cameraPicker = PhotoPickerFactory.createPhotoPicker(requireContext(), this)
        galleryPicker = PhotoPickerFactory.createGalleryPicker(requireContext(), this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Detaches the web listener and cancels any pending `pollTask`, so neither touches the
     * destroyed view.
     */
    override fun onDestroyView() {
        webViewListener?.clearListener()
        handler.removeCallbacks(pollTask)
        super.onDestroyView()
    }

    /**
     * The `findViewOnBinding` result is cast, so `ViewIds.web_view` must be a WebView.
     */
    override fun onPause() {
        super.onPause()
        (webController.findViewOnBinding(ViewIds.web_view) as WebView).onPause()
    }

    override fun onResume() {
        super.onResume()
        (webController.findViewOnBinding(ViewIds.web_view) as WebView).onResume()
    }

    /**
     * While shown, the window uses resize mode and a visible, colored status bar. `onStop`
     * restores pan mode and the fullscreen bar.
     */
    override fun onStart() {
        super.onStart()
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        applyVisibleStatusBar()
    }

    override fun onStop() {
        super.onStop()
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        applyFullscreenStatusBar()
    }

    /**
     * Sends the page's file chooser requests to `showFileChooser` through a WebChooserClient.
     */
    protected fun attachWebListener() {
        webController.setChooserClient(WebChooserClient(this))
    }

    /**
     * Registers this presenter with `webViewListener` only if that listener has been set.
     */
    fun notifyWebViewListener() {
        webViewListener?.setListener(this)
    }

    protected fun showImageChooserDialog() {
        showDismissableDialog(
            getString(ResourceIds.image_source_dialog_title),
            getString(ResourceIds.image_source_dialog_message),
            getString(ResourceIds.image_source_dialog_camera),
            getString(ResourceIds.image_source_dialog_gallery),
            IMAGE_SELECTOR_TAG
        )
    }

    /**
     * Camera path from the image source dialog. With CAMERA already granted it launches the
     * camera; otherwise it requests the permission and continues in `handleCameraPermission`.
     */
    protected fun pickImageOrRequestPermission() {
        if (!permissionManager.hasPermission(CAMERA_PERMISSION)) {
            requestCameraPermission()
        } else {
            launchCameraPicker()
        }
    }

    /**
     * Tapping the notification opens the file through an intent built from `cacheFile`'s path and
     * the name. The fixed notification id of 100 makes each later download replace the earlier
     * notification.
     */
    protected fun downloadFile(fileName: String) {
        val openFileIntent = webNavigation.createOpenFileIntent(
            cacheFile.absolutePath,
            fileName
        )
        notificationManager.notify(
            notificationManager.buildActivityNotification(
                getString(ResourceIds.download_completed_title),
                fileName,
                android.R.drawable.stat_sys_download_done,
                "DOWNLOAD_ID",
                openFileIntent
            ),
            100
        )
    }

    /**
     * Shows the overlay with a random tip index and observes tips for the view lifecycle. It then
     * schedules `pollTask`; for example, a delay of 5 gives 5000 ms.
     */
    protected fun startLoading() {
        webController.setVisibility(View.VISIBLE)
        webController.setTipIndex(loadingTipsViewModel.getRandomTipIndex())
        loadingTipsViewModel.getTip().observe(viewLifecycleOwner, ::onOfferLoaded)
        handler.postDelayed(pollTask, pollDelaySeconds * 1000L)
    }

    protected fun stopWebLoading() {
        webController.stop()
    }

    /**
     * The offer use case starts only inside the language initialization callback, and its success
     * then calls `startLoading`.
     */
    override fun loadViewData() {
        toolbarManager.setupToolbar(
            baseActivity,
            toolbarTitle,
            ColorIds.toolbar_background,
            true
        )

        extraData?.let { webController.loadData(it) }
        localeManager.initLanguage(requireContext()) { executeOfferUseCase() }
    }

    /**
     * Compresses the selected image and passes the encoded result to the web controller.
     */
    override fun onImageSelected(imageName: String) {
        ImageCompressor.loadBitmap(requireContext(), imageName).encode.let { webController.setImage(it) }
    }

    private fun openFileChooser() {
        webNavigation.openFilePicker(this)
    }

    /**
     * Both flags are needed, so neither the timer nor the GONE report alone hides the overlay.
     */
    private fun showWebViewIfReady() {
        if (contentVisible && webLoaded) webController.setVisibility(View.GONE)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, so
     * `pollTask` runs on that thread.
     */
    private val handler = Handler()

    // Runs once the configured loading time has elapsed
    private val pollTask = Runnable {
        webLoaded = true
        showWebViewIfReady()
    }

    /**
     * Each non-null tip from the view model is rendered into the overlay.
     */
    private fun onOfferLoaded(tip: LoadingTip?) {
        tip?.let {
            webController.showTip(it.mainTitle, it.title, it.boldTitle, it.subtitle)
        }
    }

    /**
     * Registers this presenter as listener and sets the aspect-ratio option before launching. An
     * IOException is logged rather than propagated.
     */
    private fun launchPicker(imagePicker: PhotoPicker) {
        try {
            imagePicker.addListener(this)
            imagePicker.setMaintainAspectRatio(pickerEnabled)
            imagePicker.launchPicker()

        } catch (ex: IOException) {
            Logger2.logAny(javaClass.simpleName, ex)
        }
    }

    private fun requestCameraPermission() {
        permissionManager.requestPermission(
            this,
            CAMERA_PERMISSION,
            this,
            REQUEST_CAMERA_PERMISSION
        )
    }

    /**
     * Handles results of this presenter's own requests, routed by request code; any other code is
     * ignored. Media requests from the page use `createPermissionListener` instead.
     */
    override fun onPermissionsResult(
        requestCode: Int,
        grantedPermissions: Collection<String>,
        deniedPermissions: Collection<String>,
        neverAskPermissions: Collection<String>
    ) {
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> handleCameraPermission(deniedPermissions, neverAskPermissions)
            REQUEST_PICK_FILE -> handleFilePermission(requestCode, deniedPermissions, neverAskPermissions)
            REQUEST_PICK_CONTACT -> handleContactsPermission(requestCode, deniedPermissions, neverAskPermissions)
        }
    }

    /**
     * A never-ask answer takes precedence and shows the settings dialog. Otherwise an empty denied
     * list counts as granted.
     */
    private fun handleFilePermission(requestCode: Int, deniedPermissions: Collection<String>, neverAskPermissions: Collection<String>) {
        when {
            !neverAskPermissions.isEmpty() -> showMessageDialog(
                appConfig.getString(ResourceIds.never_ask_file_message),
                NEVER_ASK_FILE_DIALOG
            )
            deniedPermissions.isEmpty() -> onPermissionGranted(requestCode)
            else -> onPermissionDenied(requestCode)
        }
    }

    /**
     * Same decision order as the file handler, using the contacts message and tag.
     */
    private fun handleContactsPermission(requestCode: Int, deniedPermissions: Collection<String>, neverAskPermissions: Collection<String>) {
        when {
            !neverAskPermissions.isEmpty() -> showMessageDialog(
                appConfig.getString(ResourceIds.never_ask_contacts_message),
                NEVER_ASK_CONTACTS_DIALOG
            )
            deniedPermissions.isEmpty() -> onPermissionGranted(requestCode)
            else -> onPermissionDenied(requestCode)
        }
    }

    /**
     * A never-ask answer shows the settings dialog and a grant launches the camera. A plain denial
     * does nothing.
     */
    private fun handleCameraPermission(deniedPermissions: Collection<String>, neverAskPermissions: Collection<String>) {
        when {
            !neverAskPermissions.isEmpty() -> showMessageDialog(
                appConfig.getString(ResourceIds.never_ask_camera_message),
                NEVER_ASK_CAMERA_DIALOG
            )
            deniedPermissions.isEmpty() -> launchCameraPicker()
        }
    }

    private fun launchCameraPicker() {
        launchPicker(cameraPicker)
    }

    /**
     * The tag identifies this dialog in the button click callbacks.
     */
    private fun showMessageDialog(message: CharSequence, tag: String) {
        showGenericDialog(
            getString(ResourceIds.permission_dialog_title),
            message,
            getString(ResourceIds.permission_dialog_cancel),
            getString(ResourceIds.permission_dialog_settings), tag
        )
    }

    /**
     * The status bar color prefers the theme override and falls back to the toolbar background
     * color.
     */
    private fun applyVisibleStatusBar() {
        baseActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        baseActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        baseActivity.window.statusBarColor = ThemeIntOverrides.statusBarColor() ?:
            requireContext().getColorCompat(ColorIds.toolbar_background)

        toolbarManager.applyStatusBarStyle(baseActivity, true)
    }

    private fun applyFullscreenStatusBar() {
        baseActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        baseActivity.window.statusBarColor = requireContext().getColorCompat(ColorIds.fullscreen_status_bar)
        toolbarManager.applyStatusBarStyle(baseActivity, true)
    }

    /**
     * Audio never-ask is checked before camera never-ask, so when both are blocked only the audio
     * dialog shows. In those cases the page request is neither granted nor denied. Any other
     * denial denies it; otherwise both capture resources are granted.
     */
    private fun createPermissionListener(b: PermissionRequest) = object : PermissionRequester.PermissionCallback {
        override fun onPermissionsResult(requestCode: Int,
                                         grantedPermissions: Collection<String>,
                                         deniedPermissions: Collection<String>,
                                         neverAskPermissions: Collection<String>) {
            when {
                neverAskPermissions.contains(REC_AUDIO_PERMISSION) -> showMessageDialog(
                    appConfig.getString(ResourceIds.never_ask_audio_message),
                    NEVER_ASK_AUDIO_DIALOG
                )
                neverAskPermissions.contains(CAMERA_PERMISSION) -> showMessageDialog(
                    appConfig.getString(ResourceIds.never_ask_camera_message),
                    NEVER_ASK_VIDEO_DIALOG
                )
                deniedPermissions.isNotEmpty() -> b.deny()
                else -> b.grant(arrayOf(VIDEO_PERMISSION, AUDIO_PERMISSION))
            }
        }
    }

    /**
     * Runs the timer loading-tips use case. On success it stores `timerLoadingTips` as seconds and
     * starts loading; errors go to the parent callback with `dialogHelper`.
     */
    private inner class OfferUseCaseCallback(errorHandler: UseCaseCallback.ErrorHandler) : ErrorHandlingUseCaseCallback<Void, TimerLoadingTipsOutput, StringErrorOutput>(errorHandler) {
        override fun onSuccess(response: TimerLoadingTipsOutput) {
            super.onSuccess(response)
            pollDelaySeconds = response.timerLoadingTips
            startLoading()
        }

        override fun onCreateUseCase(): UseCase<Void, TimerLoadingTipsOutput, StringErrorOutput> =
            useCases.getTimerLoadingTipsUseCase()
    }

    companion object {

        const val IMAGE_SELECTOR_TAG = "image_gallery_or_camera_dialog"

        /**
         * Distinct codes let `onPermissionsResult` and `onActivityResult` tell the requests apart.
         */
        private const val REQUEST_CAMERA_PERMISSION = 3460
        private const val REQUEST_PICK_FILE = 3458
        private const val REQUEST_PICK_CONTACT = 3461
        private const val REQUEST_MEDIA_PERMISSION = 3462
        private const val SELECT_FILE_INTENT_ID = 3459

        private const val REC_AUDIO_PERMISSION = android.Manifest.permission.RECORD_AUDIO
        private const val CAMERA_PERMISSION = android.Manifest.permission.CAMERA

        /**
         * These match the WebView `PermissionRequest` resource names for audio and video capture.
         */
        private const val AUDIO_PERMISSION = "android.webkit.resource.AUDIO_CAPTURE"
        private const val VIDEO_PERMISSION = "android.webkit.resource.VIDEO_CAPTURE"

        /**
         * `onRightClicked` matches these tags as literal strings.
         */
        private const val NEVER_ASK_AUDIO_DIALOG = "never_ask_audio_dialog"
        private const val NEVER_ASK_VIDEO_DIALOG = "never_ask_video_dialog"
        private const val NEVER_ASK_FILE_DIALOG = "never_ask_file_dialog"
        private const val NEVER_ASK_CAMERA_DIALOG = "never_ask_camera_dialog"
        private const val NEVER_ASK_CONTACTS_DIALOG = "never_ask_contacts_dialog"
    }
}
