/*
 * Shows the privacy policy as HTML in a WebView on a Compose screen. onAttach fills the three
 * injected fields from the application's component before anything reads them. The view model is
 * then created lazily through viewModelFactory. UI collects its policyText flow and pushes each
 * value into the WebView. onViewCreated announces the screen title for accessibility and sets up
 * the shared top bar with the same title and a back button description.
 */
package com.calnono.one.pl.personalarea.ui.feature.privacyPolicy

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider as ApplicationComponentProvider
import app.personalarea.injection.PersonalAreaInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

@Suppress("KotlinNullnessAnnotation", "detekt")
class PrivacyPolicyFragment : ComposeFragment() {
    /**
     * Must be set by onAttach before viewModel is first read, because the viewModels delegate
     * calls this factory on first access. Reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var toolbarManager: OneTopBarManager
    @Inject lateinit var stringLoader: LocalizedStrings

    /**
     * The chain keeps the application context only if it implements ComponentProvider, and keeps
     * its component only if that is a PersonalAreaInjector. If either check fails, the chain
     * yields null and the elvis throws, so the fragment never continues with unset injected
     * fields.
     */
    @Suppress("detekt", "Injector")
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the injector exposed by the application component.
        sequenceOf(requireContext().applicationContext)
            .filterIsInstance<ApplicationComponentProvider>()
            .map { it.component() }
            .filterIsInstance<PersonalAreaInjector>()
            .firstOrNull()
            ?.inject(this)
            ?: throw IllegalStateException(
                "Unable to find bindings for ${PersonalAreaInjector::class.java.simpleName} in the " +
                    "ApplicationComponent. If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${PersonalAreaInjector::class.java.simpleName}>()`."
            )
    }

    /**
     * UI is the only place that reads this, so creation waits until after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: PrivacyPolicyViewModel by viewModels { viewModelFactory }

    /**
     * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. factory
     * builds the WebView once and reuses it across recompositions. Each new policyText value
     * recomposes and reruns update, which reloads the whole page through loadData.
     */
    @Composable
    override fun UI(theme: FlameTheme) {
        val policyText by viewModel.policyText.collectAsStateWithLifecycle()

        AndroidView(
            modifier = Modifier
                .background(Color.h())
                .padding(8.dp),
            factory = { context -> WebView(context) },
            update = { webView ->
                webView.loadData(policyText, "text/html", "utf-8")
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same string resource that setupTopBar puts in the title, so the spoken and
        // shown titles match.
        view.announceForAccessibility(stringLoader.getString(ResourceIds.privacyPolicyTitle))
        setupTopBar()
    }

    /**
     * Returns null and does nothing when the manager has no toolbar. Otherwise it configures the
     * toolbar, hides the drawer button, sets the title and back button description, and returns
     * the same toolbar. onViewCreated ignores the result.
     */
    private fun setupTopBar(): OneTopBar? = toolbarManager.toolbar?.apply {
        configure()
        setDrawerButtonVisible(false)
        setTitle(stringLoader.getString(ResourceIds.privacyPolicyTitle))
        setBackButtonContentDescription(stringLoader.getString(ResourceIds.backButtonDescription))
    }

    companion object
}
