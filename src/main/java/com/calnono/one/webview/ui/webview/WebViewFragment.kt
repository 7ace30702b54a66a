/*
 * Hosts a web page in a fragment that subclasses extend through open hooks and protected callback
 * properties. The injected chrome and page client delegates forward WebView events to listener
 * objects built here. Those listeners log each event, show or hide loading tips, write consent
 * data into localStorage when a page finishes, and send URLs through handleUrl. A POST that needs
 * extra headers or a non-form MIME type is parked in the view model and sent once by the request
 * interceptor on the next intercepted request. onStart saves and replaces the toolbar padding and
 * status-bar look, onStop restores them, and the WebView is destroyed together with the view.
 */
package com.calnono.one.webview.ui.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import app.activity.result.ColorIds
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loading_tips.databinding.LayoutLoadingTipsBinding
import com.calnono.one.loading_tips.ui.LoadingTipsViewModel
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.isFragmentManagerIdle
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.webview.R
import com.calnono.one.webview.databinding.FragmentWebviewBinding
import com.calnono.one.webview.model.WebViewRequest
import com.calnono.one.webview.model.WebViewRequest.MimeType
import com.calnono.one.webview.view.OneWebView
import component.ComponentProvider
import share.config.EmailConfig
import share.config.PdfDownloadConfig
import app.intent.IntentNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loadingtip.LoadingTip
import app.logging4.Logger2
import util.extensions.logTag
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import app.common.view.getColorCompat
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import app.common.view.setVisible
import app.common.view.showDialogSafely
import webview.ChromeClientDelegate
import webview.PageClientDelegate
import webview.PostRequestExecutor
import webview.di.WebViewComponent

/**
 * Abstract base: nothing here loads content, so subclasses call loadRequest or loadHtml. They can
 * replace URL parsing and interception through the open methods.
 */
abstract class WebViewFragment :
    Fragment(R.layout.fragment_webview),
    BackPressHandler {

    @Inject
    lateinit var webChromeClientProvider: ChromeClientDelegate

    @Inject
    lateinit var webViewClientProvider: PageClientDelegate

    @Inject
    lateinit var requestInterceptor: PostRequestExecutor

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var intentLauncher: IntentNavigator

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Both view models are scoped to this fragment and built by the injected factory. Injection in
     * onAttach must therefore happen before their first use in onCreateView.
     */
    private val viewModel: WebViewViewModel by viewModels { viewModelFactory }
    private val loadingTipsViewModel: LoadingTipsViewModel by viewModels { viewModelFactory }

    private var toolbarManager: OneAppToolbarManager<*>? = null
    private var binding: FragmentWebviewBinding? = null
    protected var titleCallback: ((String) -> Unit)? = null
    protected var iconCallback: ((Bitmap) -> Unit)? = null
    protected var pageStartedCallback: ((String) -> Unit)? = null
    protected var pageFinishedCallback: ((String) -> Unit)? = null
    protected var permissionRequestCallback: ((PermissionRequest) -> Unit)? = null
    protected var geolocationPromptCallback: ((String, GeolocationPermissions.Callback) -> Unit)? = null
        private set
    protected var fileChooserCallback: ((ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams?) -> Unit)? = null
    /**
     * By default, navigations from pop-up windows go through the same handleUrl chain as the main
     * page. The private setter keeps subclasses from replacing this callback.
     */
    protected var urlOverrideCallback: ((String) -> Unit)? = { handleUrl(it) }
        private set
    /**
     * By default, a page that closes its window pops this fragment, the same as a detected close
     * URL.
     */
    protected var closeWindowCallback: (() -> Unit)? = { onCloseUrlDetected() }
    /**
     * Kept so that onPdfSaved can default to this file name once the view model reports the
     * download succeeded.
     */
    private var pendingPdfConfig: PdfDownloadConfig? = null
    private val queryMarker = "?"
    private val paramSeparator = "&"
    private val telPrefix = "tel:"
    private val mailtoPrefix = "mailto:"
    private val subjectParam = "subject="
    private val bodyParam = "body="
    private val fallbackStatusBarColor = ColorIds.statusBarFallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the DI component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is WebViewComponent } as? WebViewComponent
        if (component == null) {
            val simpleName = WebViewComponent::class.java.simpleName
            // error() throws IllegalStateException, so control reaches inject only when the
            // component is non-null.
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        // Consents are requested as soon as the view exists, ahead of any page load that later
        // reads viewModel.appConsentsParam.
        viewModel.getAppConsents()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // releaseWebView also nulls binding. From then on, the null-safe calls in onPause,
        // loadRequest and the others do nothing.
        releaseWebView()
    }

    override fun onPause() {
        super.onPause()
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    /**
     * Order matters: the padding and the light-status flag are saved before they are overwritten.
     * If clearToolbarPadding ran first, the saved padding would be 0.
     */
    override fun onStart() {
        super.onStart()
        saveToolbarPadding()
        applyStatusBarStyle()
        clearToolbarPadding()
    }

    /**
     * Restoring must happen before clearViewModelState, because it reads uiConfig and the reset
     * discards the saved values.
     */
    override fun onStop() {
        super.onStop()
        restoreStatusBarStyle()
        restoreToolbarPadding()
        clearViewModelState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached to the delegates before the delegates are installed on the
        // WebView, so no early event misses its listener.
        webChromeClientProvider.setListener(createChromeListener())
        webViewClientProvider.setListener(createWebViewClientListener())
        applyWebChromeClient(webChromeClientProvider)
        applyWebViewClient(webViewClientProvider)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel.state
            .onEach { renderViewModelState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The check short-circuits: after a close URL sets isLoaded, canGoBack is never called. Note
     * that canGoBack also performs the back navigation when history allows it.
     */
    override fun handlesBackPress(): Boolean =
        !viewModel.isLoaded && canGoBack()

    open fun parseEmailUrl(url: String): EmailConfig? =
        if (url.startsWith(mailtoPrefix)) {
            var mailTo = url.replace(mailtoPrefix, "")
            var subject = ""
            var message = ""
            if (url.contains(queryMarker)) {
                val indexOf = url.indexOf(queryMarker)
                mailTo = url.substring(0, indexOf).replace(mailtoPrefix, "")
                // Each &-separated parameter is matched with contains, so a later matching
                // parameter overwrites an earlier one.
                url.substring(indexOf + 1).split(paramSeparator).forEach { param ->
                    if (param.contains(subjectParam)) {
                        subject = java.net.URLDecoder.decode(param.replace(subjectParam, ""), "UTF-8")
                    }
                    if (param.contains(bodyParam)) {
                        message = java.net.URLDecoder.decode(param.replace(bodyParam, ""), "UTF-8")
                    }
                }
            }

            EmailConfig(mailTo = mailTo, subject = subject, message = message)
        } else {
            null
        }

    /**
     * "tel:+4412" yields "+4412". A bare "tel:" yields "", which handleUrl rejects so the URL
     * falls through to the next check.
     */
    open fun parsePhoneUrl(url: String): String? =
        if (url.startsWith(telPrefix)) {
            url.replace(telPrefix, "")
        } else {
            null
        }

    /**
     * The hooks default to off, so without overrides only mailto and tel URLs are taken over.
     */
    open fun parsePdfUrl(url: String): PdfDownloadConfig? = null

    open fun isCloseUrl(url: String): Boolean = false

    open fun handleCustomUrl(url: String): Boolean = false

    open fun onEmailDetected(email: EmailConfig) {
        Logger2.logWithCallStack(logTag(), "onEmailDetected")
        intentLauncher.writeEmail(
            to = email.mailTo,
            subject = email.subject,
            message = email.message,
            fileAttach = email.fileAttach
        )
    }

    open fun onPhoneDetected(phone: String) {
        Logger2.logWithCallStack(logTag(), "onPhoneDetected")
        intentLauncher.dialPhone(phone)
    }

    /**
     * The dialog has a single positive button and no close button, and the message is shown as its
     * footer.
     */
    private fun showErrorDialog(message: CharSequence) {
        GenericDialogFragment().apply {
            setShowCloseButton(false)
            setPositiveText(stringProvider.getString(ResourceIds2.errorDialogPositiveText))
            setFooterText(message)
        }.showDialogSafely(parentFragmentManager)
    }

    private fun showLoadingTips() {
        // The tip image is chosen at each page start, and the observer is bound to the view
        // lifecycle.
        if (viewModel.isLoadingTipsEnabled()) {
            binding?.loadingTips?.let { layoutTips ->
                layoutTips.tipImage.setImageResource(loadingTipsViewModel.getRandomTipIndex())
                loadingTipsViewModel.getTip().observe(viewLifecycleOwner) { tip ->
                    bindLoadingTipsState(layoutTips, tip)
                }
                layoutTips.scrollContainer.setVisible()
            }
        }
    }

    private fun bindLoadingTipsState(binding: LayoutLoadingTipsBinding, tip: LoadingTip?) {
        binding.tipDescription.text = tip?.mainTitle
        // The spoken description drops "..." from the title, while the visible text keeps it.
        binding.tipDescription.contentDescription = tip?.mainTitle?.replace("...", "")
        binding.counterText.text = tip?.title
        binding.hintText.text = tip?.boldTitle
        binding.footerText.text = tip?.subtitle
    }

    private fun hideLoadingTips() {
        binding?.loadingTips?.scrollContainer?.setGone()
    }

    private fun applyWebChromeClient(webChromeClient: WebChromeClient) {
        binding?.webView?.webChromeClient = webChromeClient
    }

    private fun applyWebViewClient(webViewClient: WebViewClient) {
        binding?.webView?.webViewClient = webViewClient
    }

    private fun createChromeListener(): ChromeClientDelegate.ChromeClientListener =
        object : ChromeClientDelegate.ChromeClientListener {
            override fun onReceivedTitle2(view: WebView?, title: String?) {
                Logger2.logWithCallStack(logTag(), "onReceivedTitle")
                // A null title ends the method early, so the callback only ever receives non-null
                // values. The same pattern applies to the icon, permission, origin and
                // file-callback arguments below.
                titleCallback?.invoke(title ?: return)
            }

            override fun onReceivedIcon2(view: WebView?, icon: Bitmap?) {
                Logger2.logWithCallStack(logTag(), "onReceivedIcon")
                iconCallback?.invoke(icon ?: return)
            }

            override fun onCreateWindow2(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                // The new OneWebView is handed to the requesting WebView through the transport
                // message. Its client passes every URL to urlOverrideCallback and returns true, so
                // the pop-up itself never loads a page.
                val newWebView = OneWebView(requireContext())
                (resultMsg!!.obj as WebView.WebViewTransport).webView = newWebView
                resultMsg.sendToTarget()
                newWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        urlOverrideCallback?.invoke(url)
                        return true
                    }
                }
                return true
            }

            override fun onPermissionRequest2(permission: PermissionRequest?) {
                permissionRequestCallback?.invoke(permission ?: return)
            }

            override fun onGeolocationPermissionsShowPrompt2(origin: String?, callback: GeolocationPermissions.Callback?) {
                Logger2.logWithCallStack(logTag(), "onGeolocationPermissionsShowPrompt")
                geolocationPromptCallback?.invoke(origin ?: return, callback ?: return)
            }

            override fun onShowFileChooser2(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ) {
                Logger2.logWithCallStack(logTag(), "onShowFileChooser")
                fileChooserCallback?.invoke(filePathCallback ?: return, fileChooserParams)
            }

            override fun onCloseWindow2(window: WebView?) {
                closeWindowCallback?.invoke()
            }
        }

    private fun createWebViewClientListener(): PageClientDelegate.PageClientListener =
        object : PageClientDelegate.PageClientListener {
            override fun shouldOverrideUrlLoading2(view: WebView?, url: String?): Boolean {
                Logger2.logWithCallStack(logTag(), "shouldOverrideUrlLoading $url")
                // The result of handleUrl decides the load: true means the URL was handled
                // elsewhere and the WebView skips it. A null URL returns false, and the WebView
                // loads it normally.
                return handleUrl(url ?: return false)
            }

            override fun onPageStarted2(view: WebView?, url: String?, favicon: Bitmap?) {
                Logger2.logWithCallStack(logTag(), "onPageStarted $url")
                showLoadingTips()
                pageStartedCallback?.invoke(url ?: return)
            }

            override fun onPageFinished2(view: WebView?, url: String?) {
                Logger2.logWithCallStack(logTag(), "onPageFinished $url")
                hideLoadingTips()
                // After every page finish, the consent value is written to localStorage under
                // cmp_consent. This happens before pageFinishedCallback runs and even when the URL
                // is null.
                val storage = "localStorage.setItem(\"cmp_consent\", \"${viewModel.appConsentsParam}\");"
                evaluateJavaScript(storage)
                pageFinishedCallback?.invoke(url ?: return)
            }

            override fun onReceivedSslError2(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                Logger2.logWithCallStack(logTag(), "onReceivedSslError $error")
                // Without an explicit setting, SSL errors are only accepted in debuggable builds
                val acceptSslErrors = viewModel.acceptSslErrors
                    ?: (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                if (acceptSslErrors) handler?.proceed() else handler?.cancel()
            }

            override fun shouldInterceptRequest2(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                Logger2.logWithCallStack(logTag(), "shouldInterceptRequest $url")
                // A parked POST is answered by the interceptor for the first request intercepted
                // after it was set. It is then cleared, so it is sent only once. Otherwise the
                // open interceptRequest hook decides, and it defaults to no interception.
                return viewModel.request?.let { request ->
                    requestInterceptor.execute(request).also {
                        viewModel.request = null
                    }
                } ?: interceptRequest(url ?: return null)
            }
        }

    open fun interceptRequest(url: String): WebResourceResponse? = null

    private fun loadGetRequest(getRequest: WebViewRequest.Get) {
        binding?.webView?.loadUrlWithQuery(
            url = getRequest.getAbsoluteUrl(),
            getData = getRequest.getUrlParams(),
            headers = getRequest.getExtraHeaders().orEmpty()
        )
    }

    private fun loadPostRequest(postRequest: WebViewRequest.Post) {
        // Example: a form-urlencoded POST without extra headers sets null and is posted by the
        // WebView alone. A POST with headers or another MIME type is parked for
        // shouldInterceptRequest2.
        viewModel.request = if (
            postRequest.getExtraHeaders().isNullOrEmpty() && postRequest.getMimeType() == MimeType.X_WWW_FORM_URLENCODED.mimeType
        ) {
            null
        } else {
            postRequest
        }
        binding?.webView?.postFormData(
            url = postRequest.getAbsoluteUrl(),
            postData = postRequest.getPostData()
        )
    }

    open fun onCloseUrlDetected() {
        Logger2.logWithCallStack(logTag(), "closeUrlDetected")
        // Setting isLoaded makes handlesBackPress return false, so back presses no longer move
        // through the WebView history.
        viewModel.isLoaded = true
        popBackStackIfAdded()
    }

    protected fun onPdfUrlDetected(pdfDownloadConfig: PdfDownloadConfig) {
        Logger2.logWithCallStack(logTag(), "pdfUrlDetected")
        pendingPdfConfig = pdfDownloadConfig
        viewModel.downloadPdf(pdfDownloadConfig)
    }

    /**
     * The default argument is read at call time, which gives the file name of the most recent
     * onPdfUrlDetected.
     */
    protected fun onPdfSaved(fileName: String? = pendingPdfConfig?.pdfFileName) {
        val existingFragment =
            parentFragmentManager.findFragmentByTag("WebViewPdfViewerDialogFragment")
        // A new viewer is created only when no visible viewer with this tag exists. If the
        // fragment manager is busy, the dialog is not shown.
        if (
            existingFragment !is WebViewPdfViewerDialogFragment ||
            existingFragment.isVisible.not()
        ) {
            val dialogFragment = WebViewPdfViewerDialogFragment.createInstance(fileName)
            if (parentFragmentManager.isFragmentManagerIdle) {
                dialogFragment.show(parentFragmentManager, "WebViewPdfViewerDialogFragment")
            }
        }
    }

    private fun renderViewModelState(state: WebViewViewModel.ViewState) {
        when (state) {
            is WebViewViewModel.ViewState.Error -> showError(state.error)
            is WebViewViewModel.ViewState.GlobalError -> state.type?.let { errorHandler.handleError(this, it) }
            // Success is the only state that opens the PDF viewer, and every other state is
            // ignored.
            WebViewViewModel.ViewState.Success -> onPdfSaved()
            else -> Unit
        }
    }

    private fun clearViewModelState() {
        viewModel.uiConfig = WebViewViewModel.UiConfig()
    }

    protected fun showError(error: String) {
        // An empty error string falls back to the localized generic message.
        val errorMessage = if (error.isNotEmpty()) {
            error
        } else {
            stringProvider.getString(ResourceIds2.genericErrorMessage)
        }
        showErrorDialog(errorMessage)
    }

    fun setJavaScriptInterface(js: Any, name: String = "Android"): Unit? =
        binding?.webView?.updateJavascriptInterface(js, name)

    protected fun evaluateJavaScript(js: String, callback: ValueCallback<String>? = null) {
        binding?.webView?.evaluateJavascript(js, callback)
    }

    private fun releaseWebView() {
        binding?.let { binding ->
            with(binding) {
                // The WebView is detached from its container and its history and cache are cleared
                // before destroy.
                webViewContainer.removeView(webView)
                webView.clearHistory()
                webView.clearCache(true)
                webView.removeAllViews()
                webView.destroy()
                this@WebViewFragment.binding = null
            }
        }
    }

    protected fun loadHtml(htmlCode: String) {
        // The HTML is encoded from the UTF-8 bytes of the string and passed with the "base64"
        // encoding, so characters such as '#' or '%' in the markup are not read as URL syntax.
        val encodedHtml = Base64.encodeToString(htmlCode.toByteArray(), Base64.NO_PADDING)
        binding?.webView
            ?.loadData(encodedHtml, MimeType.HTML.mimeType, "base64")
    }

    protected fun loadRequest(webViewRequest: WebViewRequest) {
        return when (webViewRequest) {
            is WebViewRequest.Get -> loadGetRequest(webViewRequest)
            is WebViewRequest.Post -> loadPostRequest(webViewRequest)
        }
    }

    fun canGoBack(): Boolean {
        // Returns false when the view is gone. Otherwise it reports, and performs, a back step in
        // the page history.
        return binding?.webView?.goBackIfPossible() ?: false
    }

    @ColorInt
    private fun getStatusBarColor(): Int {
        // The status bar matches the toolbar only when the toolbar background is a plain
        // ColorDrawable. Any other background, or no toolbar, uses the fallback color.
        val viewBackgroundColor = toolbarManager?.toolbar?.background
        return if (viewBackgroundColor is ColorDrawable) {
            viewBackgroundColor.color
        } else {
            requireContext().getColorCompat(fallbackStatusBarColor)
        }
    }

    fun <T : Toolbar> setToolbarManager(toolbarManager: OneAppToolbarManager<T>) {
        this.toolbarManager = toolbarManager
    }

    private fun saveToolbarPadding() {
        // Values are kept in the view model's uiConfig, so restoreToolbarPadding and
        // restoreStatusBarStyle in onStop can read them.
        viewModel.uiConfig.let { config ->
            config.toolbarTopPadding = toolbarManager?.toolbar?.paddingTop
            config.isLightThemeEnabled = StatusBarStyler.isLightStatusBar(requireActivity())
        }
    }

    open fun restoreToolbarPadding() {
        viewModel.uiConfig.let { config ->
            config.toolbarTopPadding?.let { padding ->
                toolbarManager?.toolbar?.setPadding(0, padding, 0, 0)
            }
        }
    }

    open fun clearToolbarPadding() {
        toolbarManager?.toolbar?.setPadding(0, 0, 0, 0)
    }

    /**
     * While the fragment is started, the window resizes for the keyboard, shows system bars with
     * the toolbar color and uses light status-bar styling. restoreStatusBarStyle switches back to
     * pan mode, a full-screen layout and a transparent status bar.
     */
    open fun applyStatusBarStyle() {
        val window = requireActivity().window
        window.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getStatusBarColor()
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
    }

    open fun restoreStatusBarStyle() {
        val window = requireActivity().window
        window.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor =
            requireContext().getColorCompat(android.R.color.transparent)
        StatusBarStyler.setLightStatusBar(
            activity = requireActivity(),
            isLight = viewModel.uiConfig.isLightThemeEnabled
        )
    }

    /**
     * Checks run in a fixed order, and the first match consumes the URL and returns true. For
     * example, "tel:" yields an empty number, so it passes on to the PDF, close and custom checks,
     * and the custom hook's answer is returned.
     */
    fun handleUrl(url: String): Boolean {
        parseEmailUrl(url)?.let { email -> onEmailDetected(email); return true }
        parsePhoneUrl(url)?.takeIf { it.isNotEmpty() }?.let { phone -> onPhoneDetected(phone); return true }
        parsePdfUrl(url)?.let { pdf -> onPdfUrlDetected(pdf); return true }
        if (isCloseUrl(url)) { onCloseUrlDetected(); return true }
        return handleCustomUrl(url)
    }
}
