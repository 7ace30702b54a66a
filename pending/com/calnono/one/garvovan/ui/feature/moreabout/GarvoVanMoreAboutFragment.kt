/*
 * Shows the More About screen as a Compose fragment: the ViewModel's FAQ list is collected with
 * lifecycle awareness and handed to MoreAboutFragment for rendering. Dependencies are set in
 * onAttach from the application component, and this must happen before anything touches the
 * ViewModel or the top bar. Each onStart asks the ViewModel to refresh, and onResume logs a screen
 * view. Top-bar search, menu and back taps are logged through MoreAboutTracking before they act.
 */
package com.calnono.one.garvovan.ui.feature.moreabout

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import faq.MoreAboutFragment
import garvovan.injection.GarvoVanInjector
import app.intent.IntentNavigator
import javax.inject.Inject
import app.ui.lifecycle.BackPressHandler
import app.resources5.LocalizedStrings
import resources.R
import app.viewmodel2.ViewModelFactory

class GarvoVanMoreAboutFragment :
    ComposeFragment(),
    BackPressHandler,
    MoreAboutTracking {

    @Inject
    override lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    @Inject
    lateinit var intentManager: IntentNavigator

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then;
     * reading it before onAttach finishes throws UninitializedPropertyAccessException.
     */
    private val viewModel: MoreAboutViewModel by viewModels { viewModelFactory }

    /**
     * Only logs the back tap and returns false in every case.
     */
    override fun handlesBackPress(): Boolean {
        trackBack()
        return false
    }

    @Composable
    override fun UI() {
        // Collection pauses below STARTED; the list starts out empty until the first refresh in
        // onStart fills it.
        val state = viewModel.state.collectAsStateWithLifecycle()
        MoreAboutFragment(state.value.items)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application component exposes the feature injector
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? GarvoVanInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a GarvoVanInjector; error throws IllegalStateException, so the fragment
                // cannot attach without its bindings.
                val simpleName = GarvoVanInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject field, which onViewCreated, onStart and the viewModel delegate all
        // rely on later in the lifecycle.
        injector.inject(this)
    }

    override fun onResume() {
        trackScreenView()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
    }

    private fun setupTopBar() {
        // setDrawerMenuMode may return null, and in that case no title, focus or listeners are
        // set.
        toolbarManager.setDrawerMenuMode()?.apply {
            setTitle(stringLoader.getString(R.string.s5ResourceIdGarvoVanMoreAboutTitle))
            setAccessibilityTitle(stringLoader.getString(R.string.s5ResourceIdGarvoVanMoreAboutTitle))
            focusPrimaryTitleForAccessibility()
            setOnSearchClickListener { openGlobalSearch() }
            setOnDrawerClickListener { onMenuClick() }
        }
    }

    private fun openGlobalSearch() {
        trackSearch()
        globalNavigator.goTo(CoreNavigation.GLOBAL_SEARCH)
    }

    /**
     * Logs the tap first, then resets the top bar rather than opening anything itself.
     */
    private fun onMenuClick() {
        trackMenu()
        toolbarManager.reset()
    }
}
