/*
 * Shows the open-account page in a WebView. onAttach injects the fragment from the application
 * component, and onViewCreated wraps the WebView client through a TwaWebViewLauncher and collects
 * ViewModel events. Each OpenUrl event becomes a GET load. The launcher is rebuilt with every view
 * and disposed in onDestroyView.
 */
package com.calnono.one.pl.login.ui.features.openaccountwebview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.pl.login.ui.features.openaccountwebview.OpenAccountWebViewViewModel.Event
import com.calnono.one.pl.webview.ui.feature.home.interceptor.PolandInterceptorWebViewFragment
import com.calnono.one.webview.model.WebViewRequest
import com.calnono.one.webview.view.OneWebView
import component.ComponentProvider
import app.webview2.instrument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import login.di.LoginInjector
import app.common.view.popBackStackIfAdded

@Suppress("detekt:ImplicitUnitReturnType")
class OpenAccountWebViewFragment : PolandInterceptorWebViewFragment() {

    /**
     * Holds the WebView, so setupWebView recreates it for each new view and onDestroyView releases
     * it.
     */
    private lateinit var twaLauncher: TwaWebViewLauncher

    /**
     * The lazy delegate reads viewModelFactory on first access, which happens in onViewCreated
     * after onAttach has run the injection.
     */
    private val viewModel by viewModels<OpenAccountWebViewViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the login bindings exposed by the application component
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? LoginInjector }
        // Only the application context is checked. If it is not a ComponentProvider whose
        // component is a LoginInjector, error throws IllegalStateException, and its Nothing return
        // lets injector be used as non-null below.
        if (injector == null) {
            val simpleName = LoginInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        twaLauncher.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<OneWebView>(R.id.webView)?.apply {
            instrument()
            setupWebView(this)
        }

        // Collects only while the lifecycle is at least STARTED. Meanwhile the ViewModel's channel
        // send suspends, so a URL produced in the background waits instead of being dropped.
        viewModel.getEvents()
            .flowWithLifecycle(lifecycle)
            .onEach(::handleEvent)
            .launchIn(lifecycleScope)
    }

    private fun handleEvent(event: Event): Unit = when (event) {
        is Event.OpenUrl -> loadRequest(WebViewRequest.Get(event.openAccountUrl))
    }

    private fun setupWebView(webView: WebView) {
        twaLauncher = TwaWebViewLauncher(webView, hostActivity())
        twaLauncher.setupWebViewClient2()
    }

    override fun navigateBack() {
        popBackStackIfAdded()
    }
}
