package com.calnono.one.webview.ui.webview

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.config.SettingsStore
import app.intent.IntentNavigator
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.testing.fake
import com.calnono.flame.testing.registerFragmentActivity
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.metrics.domain.GetAppConsentsParamUseCase
import com.calnono.one.pdf.domain.usecase.DownloadEncodedPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import com.calnono.one.webview.model.WebViewRequest
import component.ComponentProvider
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.CompositeTracker
import webview.ChromeClientDelegate
import webview.PageClientDelegate
import webview.PostRequestExecutor
import webview.di.WebViewComponent

/**
 * The retail web-view base screen, hosted with its application component: it loads its request
 * into its WebView, routes mail and phone links, and replays a stored POST once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WebViewFragmentTest.InjectingApplication::class)
class WebViewFragmentTest {

    class InjectingApplication : Application(), ComponentProvider, WebViewComponent {
        override fun getComponent(): Any = this

        override fun inject(fragment: WebViewFragment) {
            val dispatchers = UnconfinedIoDispatchers
            val viewModel = WebViewViewModel(
                null, GetAppConsentsParamUseCase(CompositeTracker(emptySet()), dispatchers),
                DownloadPdfDocumentUseCase(fake(), dispatchers), DownloadEncodedPdfDocumentUseCase(fake(), dispatchers),
                fake<SettingsStore> { n, a -> if (n == "getString" && a[0] == "enableWebViewLoadingTips") "false" else error(n) },
                GlobalErrorManager(object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("unused") })
            )
            fragment.webChromeClientProvider = ChromeClientDelegate()
            fragment.webViewClientProvider = PageClientDelegate()
            fragment.requestInterceptor = PostRequestExecutor(OkHttpClient())
            fragment.errorHandler = fake()
            fragment.navigator = fake()
            fragment.intentLauncher = IntentNavigator(this)
            fragment.stringProvider = fake()
            fragment.viewModelFactory = ViewModelFactory(mapOf(WebViewViewModel::class.java to Provider<ViewModel> { viewModel }))
        }
    }

    class PageFragment : WebViewFragment() {
        fun open(request: WebViewRequest) = loadRequest(request)
    }

    private fun hosted(): Pair<PageFragment, WebView> {
        registerFragmentActivity()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to fragment.requireView().findViewById(com.calnono.one.pl.app.R.id.web_view)
    }

    @Test
    fun aGetRequestLoadsItsUrlWithQueryAndHeaders() {
        val (fragment, webView) = hosted()

        fragment.open(WebViewRequest.Get("https://bank.test/cards", "id=3", mapOf("X-Channel" to "app")))

        assertEquals("https://bank.test/cards?id=3", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("X-Channel" to "app"), shadowOf(webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun mailAndPhoneLinksLeaveTheWebViewAndABareTelDoesNot() {
        val (fragment, _) = hosted()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        assertTrue(fragment.handleUrl("mailto:ana@bank.test?subject=Your%20card&body=Hi"))
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("ana@bank.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Your card", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_TEXT))

        assertTrue(fragment.handleUrl("tel:+48600111222"))
        assertEquals("tel:+48600111222", app.nextStartedActivity.dataString)

        assertFalse(fragment.handleUrl("tel:"))
        assertFalse(fragment.handleUrl("https://bank.test/next"))
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun aJsonPostIsReplayedOnceThroughTheInterceptorAndAPlainFormIsNot() {
        val (fragment, webView) = hosted()
        val client = shadowOf(webView).webViewClient
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<p>ok</p>"))
            val url = server.url("/offer").toString()

            fragment.open(WebViewRequest.Post(url, "{\"a\":1}", "application/json", mapOf("X-Token" to "t")))
            val replayed = client.shouldInterceptRequest(webView, url)

            assertEquals("text/html", replayed!!.mimeType)
            assertEquals("<p>ok</p>", replayed.data.readBytes().decodeToString())
            val sent = server.takeRequest(30, TimeUnit.SECONDS)!!
            assertEquals("{\"a\":1}", sent.body.readUtf8())
            assertEquals("t", sent.getHeader("X-Token"))
            assertNull(client.shouldInterceptRequest(webView, url))

            fragment.open(WebViewRequest.Post(url, "a=1"))
            assertNull(client.shouldInterceptRequest(webView, url))
            assertEquals(1, server.requestCount)
        }
    }
}
