/*
 * Turns URLs loaded by a web page into native actions such as navigation, SMS, sharing, downloads
 * and file picking, and drives a loading dialog around page loads. handleCustomUrl checks the URL
 * against a fixed order of scheme prefixes, and the first match wins; each helper returns null or
 * false when its prefix is absent, so the check falls through to the next one. Most destinations
 * are open methods that subclasses can override. The view model's state toggles the loader dialog,
 * and its events report PDF save results; both are collected per view lifecycle in onViewCreated.
 * The WebView's file chooser callback is stored in onCreate and completed when the activity result
 * comes back.
 */
package com.calnono.one.pl.webview.ui.feature.home.interceptor

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.webview2.instrument
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.webview.R
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.pl.webview.ui.feature.home.FileChooserContract
import com.calnono.one.pl.webview.ui.feature.home.interceptor.loading.PolandLoadingWebViewDialogFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.webview.ui.webview.WebViewFragment
import com.calnono.one.webview.view.OneWebView
import download2.DownloadEnqueuer
import java.net.URLDecoder
import javax.inject.Inject
import share.ShareableManager
import share.config.PdfDownloadConfig

abstract class PolandInterceptorWebViewFragment : WebViewFragment() {
    /**
     * Written by isCloseUrl and read by onCloseUrlDetected, so it reflects the most recent close
     * URL that was checked; URLs that are not close URLs leave it unchanged.
     */
    private var isMailbox: Boolean = false
    /**
     * closeUrl and mailboxUrl are matched anywhere in the URL with contains; the other markers
     * below are matched as prefixes with startsWith.
     */
    private val closeUrl = "app://close"
    private val mailboxUrl = "centrum24-web/native/mailbox"
    private val openWdUrl = "app://openWD/"
    private val pdfUrl = "app://pdf/"
    private val pdfWithLoaderUrl = "app://pdfWithLoader/"
    private val htmlUrl = "app://html/"
    private val downloadUrl = "app://download/"
    private val cardHistoryUrl = "app://cardHistory?vpan="
    private val cardListUrl = "app://cardList"
    private val cardBlockadesUrl = "app://cardBlockades?vpan="
    private val accountHistoryUrl = "app://accountHistory?accountId="
    private val smsUrl = "app://sms?message="
    private val shareUrl = "app://share?message="
    private val atmLocatorUrl = "app://ATMLocator"
    private val mobileAuthUrl = "app://proceedToMobileAuthorization"
    private val productsUrl = "santander://products?refresh="
    private val paymentsUrl = "santander://payments"
    private val lorroRenUrl = "santander://lorroren"
    private val payUrl = "app://pay"
    private val przelewy24Url = "https://e.przelewy24.pl"
    private val deeplinkUrl = "santanderretail://deeplink"
    /**
     * Looked up case-insensitively among the &-separated parts in parseFileParams.
     */
    private val filenameParam = "filename="

    private val viewModel: PolandInterceptorWebViewViewModel by viewModels { viewModelFactory }

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered during construction, as registerForActivityResult requires before the fragment is
     * created. A picked Uri reaches the stored WebView callback as a one-element array, and no
     * selection reaches it as null.
     */
    private val fileChooserLauncher =
        registerForActivityResult(FileChooserContract()) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        }

    @Inject
    lateinit var pdfViewer: DownloadEnqueuer

    @Inject
    lateinit var shareableManager: ShareableManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var deepLinkHandler: DeepLinkNavigationResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the WebView's callback so the launcher result can complete it; the picker is
        // limited to ALLOWED_MIME_TYPES.
        fileChooserCallback = { callback, _ ->
            filePathCallback = callback
            fileChooserLauncher.launch(
                FileChooserContract.FileChooserInput(ALLOWED_MIME_TYPES),
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The loader started for a page load is hidden once the page finishes.
        pageFinishedCallback = { viewModel.hideLoader() }
        // Both flows are bound to viewLifecycleOwner, so collection stops when the view is
        // destroyed even though the fragment may survive.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner, ::handleState)
        viewModel.observeEvents().collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        initWebView(view)
    }

    override fun onCloseUrlDetected() {
        when (isMailbox) {
            // Mailbox closes leave the module for the global position; any other close goes
            // through the overridable navigateBack.
            true -> navigator.closeModule(CoreNavigation.GLOBAL_POSITION)
            else -> navigateBack()
        }
    }

    private fun initWebView(view: View) {
        // If the layout has no web_view, the safe call skips instrumentation silently.
        view.findViewById<OneWebView>(R.id.web_view)?.run {
            instrument()
        }
    }

    private fun handleEvent(event: PolandInterceptorWebViewViewModel.Event) {
        when (event) {
            is PolandInterceptorWebViewViewModel.Event.Success -> onPdfSaved(event.fileName)
            is PolandInterceptorWebViewViewModel.Event.Error -> showError(event.error)
            is PolandInterceptorWebViewViewModel.Event.GlobalError -> errorHandler.handleError(this, event.error)
        }
    }

    private fun handleState(state: PolandInterceptorWebViewViewModel.State) {
        setLoaderVisible(state.showLoader)
    }

    private fun setLoaderVisible(visible: Boolean) {
        when (visible) {
            // A new dialog fragment is created each time the state asks for the loader.
            true -> loadingManager.showDialog(this, PolandLoadingWebViewDialogFragment())
            else -> loadingManager.hideLoading(this)
        }
    }

    protected fun setLoading(loading: Boolean) {
        // Lets subclasses report page-load progress through the view model, whose state then
        // drives setLoaderVisible.
        viewModel.onLoadingPageStarted(loading)
    }

    // A close request coming from the mailbox returns to the global position instead of going back.
    override fun isCloseUrl(url: String): Boolean =
        if (url.contains(closeUrl)) {
            // Recomputed on every close URL, so a later close from outside the mailbox resets the
            // flag to false.
            isMailbox = url.contains(mailboxUrl)
            true
        } else {
            false
        }

    override fun parsePdfUrl(url: String): PdfDownloadConfig? = parseFileParams(url, pdfUrl)

    open fun parsePdfWithLoaderUrl(url: String): PdfDownloadConfig? = parseFileParams(url, pdfWithLoaderUrl)

    private fun parseFileParams(
        url: String,
        urlPrefix: String,
    ): PdfDownloadConfig? =
        if (url.startsWith(urlPrefix)) {
            val url = url.replace(urlPrefix, "")
            // From that example, the part "filename=My%20File.pdf" yields "My File.pdf". Only %20
            // is decoded, text after the first '=' is kept, and a missing filename gives null.
            val fileName = url.split("&").find { it.contains(filenameParam, true) }?.substringAfter("=")?.replace("%20", " ")
            PdfDownloadConfig(url, fileName)
        } else {
            null
        }

    /**
     * Returns true when the URL was consumed natively. Order matters because branches are tried
     * top to bottom and the first true condition wins; for instance, the pay prefix is checked
     * before everything else.
     */
    override fun handleCustomUrl(url: String): Boolean {
        return when {
            isPayUrl(url) -> {
                intentLauncher.openUrl(przelewy24Url + url.substringAfter(payUrl))
                true
            }

            // In branches like this one, the action runs while the condition is evaluated: a
            // non-null extraction performs it and yields true, while null turns into false so the
            // next branch is tried.
            extractOpenWdUrl(url)?.let { wdUrl ->
                openHelpCenter(wdUrl)
                true
            } ?: false -> true
            // Taken when the prefix matches and the view model call yields a non-null value.
            parsePdfWithLoaderUrl(url)?.let { config ->
                viewModel.downloadPdfWithLoader(config)
            } != null -> {
                true
            }
            extractHtmlUrl(url)?.let { url ->
                openUrl(url)
                true
            } ?: false -> true
            extractCardHistoryVpan(url)?.let { vpan ->
                openCardViewCard(vpan)
                true
            } ?: false -> true
            isCardListUrl(url) -> {
                openCards()
                true
            }
            extractCardBlockadesVpan(url)?.let { vpan ->
                openCardWithHoldings(vpan)
                true
            } ?: false -> true
            extractAccountId(url)?.let { accountId ->
                openAccounts(accountId)
                true
            } ?: false -> true
            extractSmsMessage(url)?.let { message ->
                showMessageDialog(message)
                true
            } ?: false -> true
            extractShareMessage(url)?.let { message ->
                shareMessage(message)
                true
            } ?: false -> true
            // Any value other than "true" (case-insensitive) still matches: "refresh=true"
            // reloads, while "refresh=no" or an empty value goes to the global position.
            parseProductsRefresh(url)?.let { refresh ->
                openGlobalPositionOrReload(refresh)
                true
            } ?: false -> true
            isPaymentsUrl(url) -> {
                openSendMoney()
                true
            }
            isLorroRenUrl(url) -> {
                openAddBank()
                true
            }
            extractDownloadUrl(url)?.let { url ->
                downloadFile(url)
                true
            } ?: false -> true
            isAtmLocatorUrl(url) -> {
                openBranchLocator()
                true
            }
            // The mobile authorization request is not consumed by itself; the deeplink check still applies.
            isMobileAuthUrl(url) -> {
                onMobileAuthorization()
                // With the default checks, a URL starting with the mobile authorization prefix
                // cannot also start with the deeplink prefix, so this branch returns false unless
                // a subclass overrides those checks.
                isDeeplinkUrl(url).also {
                    if (it) {
                        openDeepLink(url)
                    }
                }
            }
            isDeeplinkUrl(url) -> {
                openDeepLink(url)
                true
            }
            else -> false
        }
    }

    open fun extractOpenWdUrl(url: String): String? {
        return if (url.startsWith(openWdUrl)) {
            url.replace(openWdUrl, "")
        } else {
            null
        }
    }

    open fun extractHtmlUrl(url: String): String? {
        return if (url.startsWith(htmlUrl)) {
            url.replace(htmlUrl, "")
        } else {
            null
        }
    }

    open fun extractDownloadUrl(url: String): String? {
        return if (url.startsWith(downloadUrl)) {
            url.replace(downloadUrl, "")
        } else {
            null
        }
    }

    open fun extractCardHistoryVpan(url: String): String? {
        return if (url.startsWith(cardHistoryUrl)) {
            url.replace(cardHistoryUrl, "")
        } else {
            null
        }
    }

    open fun isCardListUrl(url: String): Boolean = url.startsWith(cardListUrl)

    open fun extractCardBlockadesVpan(url: String): String? {
        return if (url.startsWith(cardBlockadesUrl)) {
            url.replace(cardBlockadesUrl, "")
        } else {
            null
        }
    }

    open fun extractAccountId(url: String): String? {
        return if (url.startsWith(accountHistoryUrl)) {
            url.replace(accountHistoryUrl, "")
        } else {
            null
        }
    }

    open fun extractSmsMessage(url: String): String? {
        return if (url.startsWith(smsUrl)) {
            // URLDecoder turns '+' into a space and decodes %XX escapes as UTF-8; a malformed
            // escape makes it throw IllegalArgumentException.
            url.replace(smsUrl, "").decodeUrl()
        } else {
            null
        }
    }

    open fun extractShareMessage(url: String): String? {
        return if (url.startsWith(shareUrl)) {
            url.replace(shareUrl, "").decodeUrl()
        } else {
            null
        }
    }

    open fun isAtmLocatorUrl(url: String): Boolean = url.startsWith(atmLocatorUrl)

    open fun isMobileAuthUrl(url: String): Boolean = url.startsWith(mobileAuthUrl)

    /**
     * This is the only prefix check that ignores case.
     */
    open fun isDeeplinkUrl(url: String): Boolean = url.startsWith(deeplinkUrl, ignoreCase = true)

    open fun parseProductsRefresh(url: String): Boolean? {
        return if (url.startsWith(productsUrl)) {
            url.replace(productsUrl, "").toBoolean()
        } else {
            null
        }
    }

    open fun isPaymentsUrl(url: String): Boolean = url.startsWith(paymentsUrl)

    open fun isLorroRenUrl(url: String): Boolean = url.startsWith(lorroRenUrl)

    /**
     * Private, so subclasses cannot change it, and handleCustomUrl evaluates it first.
     */
    private fun isPayUrl(url: String): Boolean = url.startsWith(payUrl)

    private fun String.decodeUrl(): String = URLDecoder.decode(this, "UTF-8")

    /**
     * Called by onMobileAuthorization; subclasses override one or the other to react to the mobile
     * authorization URL.
     */
    protected open fun onMobileAuthorizationRequested() {
        // No-op by default; subclasses may override.
    }

    open fun navigateBack() {
        navigator.closeModule()
    }

    open fun openCards() {
        navigator.goTo(BrilaTo.SHORTCUT_VIEWCARD)
    }

    open fun openCardViewCard(vpan: String) {
        navigator.goTo(BrilaTo.SHORTCUT_VIEWCARD)
    }

    open fun openCardWithHoldings(vpan: String) {
        navigator.goTo(PolandBrilaTo.CARD_WITH_HOLDINGS)
    }

    open fun openDeepLink(url: String) {
        Uri.parse(url)?.let { uri ->
            val destination: InternalNavigation = deepLinkHandler.resolveNavigation(uri)!!
            val navigationData: NavigationData? = deepLinkHandler.resolveNavigationData(uri, destination)
            navigator.goTo(destination, navigationData)
        }
    }

    open fun openAccounts(accountId: String) {
        navigator.goTo(ExternalNavigation.AccountNavigation.ACCOUNTS_HOME)
    }

    open fun openHelpCenter(url: String) {
        // The extracted URL is passed as WebviewData's second argument, and the first is empty.
        navigator.goTo(HelpCenterNavigation.HELP_CENTER_DIRECT_ONLINE_ADVISOR, WebviewData("", url))
    }

    open fun showMessageDialog(message: String) {
        // The decoded message is passed to intentLauncher.sendSms; no dialog is shown here.
        intentLauncher.sendSms(message)
    }

    open fun shareMessage(message: String) {
        shareableManager.shareText(message)
    }

    open fun openGlobalPositionOrReload(refresh: Boolean) {
        if (refresh) {
            // A refresh request reloads with FULL_RELOAD instead of navigating.
            navigator.reload(DorsaVikType.FULL_RELOAD)
        } else {
            navigator.goTo(CoreNavigation.GLOBAL_POSITION)
        }
    }

    open fun openSendMoney() {
        navigator.goTo(SendMoneyNavigation.SEND_MONEY_TRANSFER)
    }

    open fun openAddBank() {
        navigator.goTo(PolandWebViewNavigation.SHORTCUT_ADDBANK)
    }

    open fun openUrl(url: String) {
        intentLauncher.openUrl(url)
    }

    open fun downloadFile(url: String) {
        // The toast appears as soon as the download is requested, before the URL is enqueued.
        Toast.makeText(requireContext(), R.string.download_pdf_success_toast, Toast.LENGTH_LONG).show()
        pdfViewer.enqueueUrl(url)
    }

    open fun onMobileAuthorization() {
        onMobileAuthorizationRequested()
    }

    open fun openBranchLocator() {
        navigator.goTo(CoreNavigation.BRANCH_LOCATOR)
    }

    companion object {
        /**
         * Passed to FileChooserContract in onCreate, so the picker can only offer images,
         * spreadsheets, zip, PDF, plain text and Word documents.
         */
        private val ALLOWED_MIME_TYPES =
            listOf(
                "image/*",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/zip",
                "application/pdf",
                "text/plain",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            )
    }
}
