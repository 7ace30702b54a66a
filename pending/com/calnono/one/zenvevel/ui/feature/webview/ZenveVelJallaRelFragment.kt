/*
 * Hosts a web page whose setup comes from a view model and routes navigation out of it. onAttach
 * fills the injected fields from the application component, and onCreateView then wires the top
 * bar with them. onViewCreated asks the view model to load a saved state or a config, keyed by the
 * fragment's toString. It then renders each Loaded state into a GET or POST request and forwards
 * deep-link effects to openDeepLink. When a page finishes loading, its URL is saved under the same
 * key, and URL interception asks the view model before the base class.
 */
package com.calnono.one.zenvevel.ui.feature.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.hybrid.webengine.ui.model.HybridEngineWebRequest
import com.calnono.one.jallarel.ui.feature.webview.JallaRelFragment
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.zenvevel.domain.model.HttpMethod
import component.ComponentProvider
import app.ixlator.JallaRelConfig
import app.zenvevel.di.ZenveVelJallaRelInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging4.Logger2 as Logger
import zenvevel.navigation.ZenveVelNavigator

class ZenveVelJallaRelFragment : JallaRelFragment() {

    private val viewModel: ZenveVelJallaRelViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var presenter: ZenveVelNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before any view exists, so topBarManager and presenter are set
        // before onCreateView reads them; reading a lateinit field earlier throws
        // UninitializedPropertyAccessException.
        injectToDagger()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        super.onCreateView(inflater, container, savedInstanceState)
            .also {
                with(topBarManager) {
                    setToolbarManager(this)
                    // Back presses from the toolbar are sent to onCloseUrlDetected.
                    backButton(
                        this@ZenveVelJallaRelFragment,
                        this@ZenveVelJallaRelFragment::onCloseUrlDetected
                    )
                }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same toString key is passed to saveUrl in onPageFinished, so both calls refer to one
        // saved entry for this fragment instance.
        viewModel.loadSavedStateOrConfig(this.toString())
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again with the next view.
        viewModel.stateFlow
            .onEach(::onStateChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.effectFlow
            .onEach(::renderGartaZaEvent).launchInLifeCycle(viewLifecycleOwner)
    }

    override fun onOpenPdf() {
        // The navigator receives whatever getPdfData returns at the moment of the call.
        presenter.openPdfViewer(getPdfData())
    }

    override fun onPageFinished() {
        val currentUrl = getBinding().webView.url
        viewModel.saveUrl(this.toString(), currentUrl)
    }

    /**
     * Returning true stops the web view from loading the URL; otherwise the base fragment decides.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean =
        if (viewModel.interceptUrl(url)) {
            true
        } else {
            super.shouldOverrideUrlLoading(url)
        }

    private fun renderGartaZaEvent(event: ZenveVelJallaRelViewModel.Event) {
        return when (event) {
            is ZenveVelJallaRelViewModel.Event.GoToDeepLink -> {
                openDeepLink(event.navigation, event.data)
            }
        }
    }

    private fun renderState(state: JallaRelConfig) {
        val webViewEngine = this.getBinding().webView
        // The close check is exact string equality, so a URL that differs only by a trailing slash
        // or query does not match.
        webViewEngine.setCloseUrl {
            it == state.closeUrl
        }

        setDorsaVikOnClose(state.isDorsaVikOnClose)
        setFullScreenEnabled(state.isFullScreenEnabled)
        setTopTitle(state.topTitle)
        // Without a name, no setPdfName call is made.
        state.namePdf?.let { setPdfName(it) }

        val webRequest = when (state.valueMethod) {
            HttpMethod.GET -> {
                // A null URL becomes an empty string rather than failing.
                val url: String = state.url ?: ""

                // The url already carries a query, so the parameters are appended to it
                if (url.contains("?")) {
                    // For example, url "page?a=1" with parameters "b=2" loads "page?a=1&b=2" and
                    // passes null as the separate parameters.
                    HybridEngineWebRequest.Get(
                        url + "&" + state.postData.parameters,
                        null,
                        state.postData.headers
                    )
                } else {
                    // With no "?" in the URL, the parameters are handed to the request separately.
                    HybridEngineWebRequest.Get(url, state.postData.parameters, state.postData.headers)
                }
            }

            HttpMethod.POST -> {
                HybridEngineWebRequest.Post(
                    url = state.url ?: "",
                    params = state.postData.parameters,
                    headers = state.postData.headers
                )
            }
        }

        // Only header names are logged, not their values.
        Logger.log(
            "ZenveVelJallaRelFragment",
            "method: ${state.valueMethod}, url: ${state.url}, parameters: ${state.postData.parameters}, headers: ${state.postData.headers.keys}"
        )
        webViewEngine.loadRequest(webRequest)
    }

    private fun injectToDagger() {
        // Fails with IllegalStateException when the application context is not a ComponentProvider
        // or its component is not a ZenveVelJallaRelInjector.
        sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<ZenveVelJallaRelInjector>()
            .firstOrNull()
            ?.let {
                it.inject(this)
            }
            ?: throw IllegalStateException(
                "Unable to find bindings for " +
                    "${ZenveVelJallaRelInjector::class.java.simpleName} " +
                    "in the ApplicationComponent." +
                    " If you're using a dagger.Subcomponent," +
                    " you probably need `scopedBindings<" +
                    "${ZenveVelJallaRelInjector::class.java.simpleName}" +
                    ">()`."
            )
    }

    private fun onStateChanged(state: ZenveVelJallaRelViewModel.State) {
        // Idle leaves the web view as it is; only Loaded builds and loads a request, once for each
        // emitted state.
        when (state) {
            is ZenveVelJallaRelViewModel.State.Loaded -> renderState(state.config)
            is ZenveVelJallaRelViewModel.State.Idle -> Unit
        }
    }

    companion object
}
