/*
 * Hosts a WebView screen that loads locally built test HTML and sends page events to the toolbar.
 * onAttach finds a HelloWorldFragmentInjector, first among the host fragment's child fragments and
 * then along the context chain, and uses it to inject the toolbar manager. onViewCreated reads
 * that manager, so attach must finish first. The view model supplies the HTML. The toolbar shows
 * the page title, and its close action pops the back stack.
 */
package com.calnono.one.helloworld.ui.feature.sample.webview

import android.content.ContextWrapper
import android.graphics.Bitmap
import androidx.fragment.app.viewModels
import bindings.HasBindings
import bindings.hostFragment
import com.calnono.one.helloworld.ui.feature.sample.webview.interceptor.common.CommonInterceptorWebViewFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import share.config.EmailConfig
import helloworld.di.HelloWorldFragmentInjector
import javax.inject.Inject
import app.logging4.Logger2.log
import app.common.view.popBackStackIfAdded

class WebViewSampleFragment : CommonInterceptorWebViewFragment() {

    /**
     * Created lazily with viewModelFactory on first access, which here is the buildHtml call in
     * onViewCreated.
     */
    private val viewModel: WebViewHtmlViewModel by viewModels { viewModelFactory }

    @Inject
    @get:JvmName("getToolbarManager")
    @set:JvmName("setToolbarManager")
    lateinit var toolbarManager: OneTopBarManager

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The injector is looked up among the host's child fragments first, then along the context chain.
        var injector = hostFragment().childFragmentManager.fragments.asSequence()
            .firstNotNullOfOrNull { (it as? HasBindings)?.bindings() as? HelloWorldFragmentInjector }
        // Fallback search: the context itself, then each ContextWrapper's baseContext until a
        // context that is not a wrapper, then the application context. The first HasBindings whose
        // bindings are a HelloWorldFragmentInjector wins.
        if (injector == null) {
            log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} not found in the Fragment hierarchy, trying in the Context hierarchy.",
            )
            val hostContext = requireContext()
            injector = generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext }
                .plus(hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? HasBindings)?.bindings() as? HelloWorldFragmentInjector }
            log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}${if (injector == null) " not" else ""} found in the Context hierarchy${if (injector != null) ": ${injector.javaClass.simpleName}" else "."}",
            )
            if (injector == null) {
                error("Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy.")
            }
        } else {
            log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the Fragment hierarchy: ${injector.javaClass.simpleName}.",
            )
        }
        // Must run before onViewCreated, because toolbarManager is lateinit and reading it
        // uninjected throws UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The manager is handed over before closable mode and the close listener are set on it.
        setToolbarManager(toolbarManager)
        toolbarManager.setClosableMode()
        toolbarManager.setOnCloseListener(this) { onCloseRequested() }

        // The HTML is rebuilt and reloaded each time the view is created, for example after
        // returning from the back stack.
        loadHtml(viewModel.buildHtml())

        // A title reported by the page becomes the toolbar title. If the toolbar is null, the safe
        // call does nothing.
        titleCallback = { title ->
            toolbarManager.toolbar?.setTitle(title)
        }

        iconCallback = { bitmap ->
            onIconReceived(bitmap)
        }

        pageStartedCallback = { url ->
            onUrlLoaded(url)
        }

        pageFinishedCallback = { url ->
            onPageFinished(url)
        }
    }

    /**
     * These overrides pass every interceptor call to the inherited behaviour unchanged.
     */
    override fun isCloseUrl(url: String) = super.isCloseUrl(url)
    override fun onCloseUrlDetected() = super.onCloseUrlDetected()
    override fun parsePdfUrl(url: String) = super.parsePdfUrl(url)
    override fun parseEmailUrl(url: String) = super.parseEmailUrl(url)
    override fun parsePhoneUrl(url: String) = super.parsePhoneUrl(url)
    override fun onEmailDetected(config: EmailConfig) = super.onEmailDetected(config)
    override fun onPhoneDetected(phoneNumber: String) = super.onPhoneDetected(phoneNumber)

    private fun onCloseRequested() = popBackStackIfAdded()
    private fun onIconReceived(bitmap: Bitmap?) {}
    private fun onUrlLoaded(url: String) {}
    private fun onPageFinished(url: String) {}

}
