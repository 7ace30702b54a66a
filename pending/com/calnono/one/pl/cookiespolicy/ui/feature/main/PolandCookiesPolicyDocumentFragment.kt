/*
 * Shows the Polish cookies policy text as a Compose screen. While the shared ViewModel reports
 * Loading, it shows a centered loader; once content arrives, it shows a WebView filled with the
 * policy HTML. Dependencies are injected in onAttach from the application's component.
 * onViewCreated then logs the opening, sets the accessibility pane title, asks the ViewModel to
 * load the policy, and configures the top bar. The top bar gets a title and a back button that
 * logs the tap and pops this fragment. The ViewModel is scoped to the host activity, so its state
 * outlives this fragment's view.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.main

import app.logging3.DynatraceLogger
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import app.cookiespolicy.inject.CookiesPolicyInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory

/**
 * Fragment displaying the full Cookies Policy text for Poland.
 *
 * Content is displayed using Compose UI; the policy HTML is rendered in a WebView.
 */
class PolandCookiesPolicyDocumentFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var dynatraceManager: DynatraceLogger

    /**
     * Built lazily on first access using the injected factory, so nothing may read it before
     * onAttach has injected viewModelFactory. Because it is activity-scoped, other fragments of
     * the same activity get the same instance.
     */
    private val viewModel: PolandCookiesPolicyDocumentViewModel by activityViewModels { viewModelFactory }

    @Composable
    override fun UI() {
        // Recomposes on every new state emitted by the ViewModel, and collection pauses while the
        // lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        when (uiState.documentState) {
            PolandCookiesPolicyDocumentFragmentComposables.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
            ) {
                LoaderPrimary({})
            }

            is PolandCookiesPolicyDocumentFragmentComposables.Content -> {
                // The explicit cast is needed because uiState is a delegated local, which Kotlin
                // cannot smart-cast even inside the is branch.
                val content = uiState.documentState as PolandCookiesPolicyDocumentFragmentComposables.Content
                // The factory lambda creates the WebView once. The update lambda runs after
                // creation and again on recompositions that change content, reloading the whole
                // HTML each time. Relative references in the HTML resolve against about:blank
                // rather than a server.
                AndroidView(
                        factory = { context -> WebView(context) },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        update = { webView ->
                            webView.loadDataWithBaseURL(
                                    /* baseUrl = */ "about:blank",
                                    /* data = */ content.html,
                                    /* mimeType = */ "text/html",
                                    /* encoding = */ "UTF-8",
                                    /* historyUrl = */ null
                            )
                        }
                )
            }
        }
    }

    /**
     * Returns null and changes nothing when the manager has no top bar. Otherwise it sets the same
     * title string used for the accessibility pane title and shows the back button.
     */
    private fun setupTopBar(): OneTopBar? {
        return topBarManager.getTopBar()?.apply {
            setTitle(stringLoader.getString(ResourceIds2.cookiesPolicyTitle))
            setBackVisible(true)
            setOnBackClickEvent { view ->
                dynatraceManager.logWithViewId(
                        view,
                        "[Cookies Policy Text] Przycisk Wstecz / Back button"
                )
                // The qualified this is required because inside apply the receiver is the top bar,
                // not the fragment.
                this@PolandCookiesPolicyDocumentFragment.popBackStackIfAdded()
            }
        }
    }

    /**
     * Injection happens here, before onViewCreated, because that method reads the injected fields
     * and triggers the lazy viewModel. A missing binding fails at attach time rather than later as
     * an uninitialized lateinit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the injector among the components exposed by the application.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is CookiesPolicyInjector } as CookiesPolicyInjector?
        if (injector == null) {
            // Reached when the application context is not a ComponentProvider or its component
            // does not implement CookiesPolicyInjector.
            val simpleName = CookiesPolicyInjector::class.java.simpleName
            throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a view recreated after returning from the back stack
        // logs the opening again.
        dynatraceManager.logMessage("[Cookies Policy Text] Otwarcie tekstu Polityka Cookies/Loaded  Cookies Policy text")

        view.setAccessibilityPaneTitle(
                stringLoader.getString(ResourceIds2.cookiesPolicyTitle)
        )

        // Called on every view creation. Because the ViewModel is activity-scoped, its state may
        // already hold content from an earlier view.
        viewModel.initCookiesPolicy()

        setupTopBar()
    }

    companion object
}
