/*
 * Hosts a web view screen whose request, toolbar title and close or back buttons are driven by a
 * view model and the bottom bar configuration. Injection runs in onAttach, so the injected
 * managers and navigator are set before onViewCreated uses them. onViewCreated loads saved config,
 * starts observing state and hands the web view its PDF and close URL checks. Each ReadyState sets
 * the toolbar title, records the request URL and loads it; onPageCompleted later compares finished
 * pages with that URL.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import injection.LanvoDexInjector
import app.lanvodex.navigation.LanvoDexNavigator
import com.calnono.one.jallarel.ui.feature.webview.JallaRelFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel.LanvoDexJallaRelViewModel.State
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LanvoDexJallaRelFragment :
    JallaRelFragment() {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var bottomBarConfiguration: BottomBarConfiguration

    @Inject
    lateinit var navigator: LanvoDexNavigator

    private val viewModel: LanvoDexJallaRelViewModel by viewModels { viewModelFactory }
    /**
     * Holds the URL of the last ReadyState request and stays null until one arrives.
     */
    private var requestUrl: String? = null
    /**
     * Read through the fragment's store rather than a field; this class never assigns it, so it
     * returns whatever was stored under the delegate's key.
     */
    private var backStackBackStackEntryId by BackStackEntryIdDelegate()

    private fun setObservers() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // binding is no longer touched.
        viewModel.state.onEach(::onStateChanged).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onStateChanged(state: State) {
        when (state) {
            is State.IdleState -> Unit
            is State.ReadyState -> {
                topBarManager.topBar?.setTitle(state.toolbarTitle)
                // Recorded before loading so onPageCompleted can tell the start page from pages
                // reached later.
                requestUrl = state.request.url
                binding.jallaRel.loadRequest(state.request)
            }
        }
    }

    private fun loadSavedStateConfig() {
        // The fragment's toString() is passed as its identifier, the same value navigateToUrl
        // receives.
        viewModel.loadSavedStateConfig(toString())
    }

    override fun onPdfOpened() {
        navigator.openPdfViewer(pdfViewerParams())
    }

    override fun onExternalUrlLoaded() {
        // Hands the web view's current URL to the view model under this fragment's identifier.
        viewModel.navigateToUrl(toString(), binding.jallaRel.url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LanvoDexInjector }
        // Fails fast when the application or its component does not provide
        // LanvoDexInjector.
        if (injector == null) {
            val simpleName = LanvoDexInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before any injected field is read, which first happens in onViewCreated.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSavedStateConfig()
        setObservers()
        replaceToolbarManager(topBarManager)

        // The close button is hidden only when this fragment class is registered as a bottom bar
        // destination for its back stack entry.
        topBarManager.topBar?.setCloseButtonVisible(
            !bottomBarConfiguration.containsFragment(
                this::class.java,
                backStackBackStackEntryId,
            ),
        )
        // The web view asks the view model, through these function references, whether a URL is a
        // PDF or a close URL.
        binding.jallaRel.apply {
            pdfUrl = viewModel::isPdfUrl
            closeUrl = viewModel::isCloseUrl
        }
    }

    override fun onPageCompleted(url: String?): Boolean {
        // Back shows unless this is a bottom bar destination still on its start page. For example,
        // a tab showing requestUrl hides it; once it reaches a different URL it shows.
        topBarManager.topBar?.setBackVisible(
            !bottomBarConfiguration.containsFragment(
                this::class.java,
                backStackBackStackEntryId,
            ) || url != requestUrl
        )

        return super.onPageCompleted(url)
    }
}
