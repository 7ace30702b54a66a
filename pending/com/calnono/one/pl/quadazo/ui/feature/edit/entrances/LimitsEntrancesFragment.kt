/*
 * Hosts the limits entrances screen in Compose. Dependencies are injected from the application
 * component in onAttach, so they exist before the lazily created view model is first used. Screen
 * state flows from viewModel.state into the entrance list and a loading overlay. Clicks go back to
 * the view model, which replies with one-off events on actionFlow, and handleEvent turns those
 * into navigation or an error dialog. onViewCreated sets up the toolbar, starts collecting events
 * and then requests the entrances to load.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.entrances

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import limits.LimitsInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.Logger2
import pl.belrovan.navigation.LimitsNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class LimitsEntrancesFragment : ComposeFragment() {

    /**
     * This must be injected before viewModel is first read, because the viewModels delegate builds
     * the view model lazily through this factory.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var navigation: NavigationCommands
    @Inject lateinit var limitsInteractor: LimitsNavigator
    @Inject lateinit var topBarManager: OneTopBarManager
    @Inject lateinit var resourceProvider: LocalizedStrings
    @Inject lateinit var errorHandler: GlobalErrorHandler
    @Inject lateinit var loadingManager: LoadingFragmentManager

    private val viewModel: LimitsEntrancesViewModel by viewModels { viewModelFactory }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // The effect is keyed on isLoading, so it reruns only when the flag changes, rather than
        // on every recomposition, and toggles the overlay once per change.
        LaunchedEffect(state.isLoading) {
            if (state.isLoading) {
                loadingManager.showFlameLoading(this@LimitsEntrancesFragment)
            } else {
                loadingManager.hideLoading(this@LimitsEntrancesFragment)
            }
        }

        LimitsEntrancesView(
            flameTheme = theme,
            entances = state.limitsEntrances,
            onEntranceClicked = viewModel::onEntranceSelected
        )
    }

    /**
     * Both the inactive single card event and the cards event lead to the same card shortcut
     * destination. BLIK V1 and V2 open different settings routes. Only the active single card
     * event carries navigation data.
     */
    private fun handleEvent(event: LimitsEntrancesViewModel.Event) {
        when (event) {
            is LimitsEntrancesViewModel.Event.OpenSingleCardLimits -> {
                navigation.goTo(PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW, event.navigationData)
            }

            LimitsEntrancesViewModel.Event.OpenTransferLimits -> {
                limitsInteractor.openLimitsEdit()
            }

            LimitsEntrancesViewModel.Event.OpenSingleInactiveCardLimits -> {
                navigation.goTo(BrilaTo.SHORTCUT_VIEWCARD)
            }

            LimitsEntrancesViewModel.Event.OpenCardsLimits -> {
                navigation.goTo(BrilaTo.SHORTCUT_VIEWCARD)
            }

            LimitsEntrancesViewModel.Event.OpenBlikV1Limits -> navigation.goTo(BlikNavigation.BLIK_LIMITS_SETTINGS)
            LimitsEntrancesViewModel.Event.OpenBlikV2Limits -> navigation.goTo(BlikNavigation.BLIK_LIMITS_SETTINGS_V2)
            LimitsEntrancesViewModel.Event.ShowGenericError -> errorHandler.showGenericError(this@LimitsEntrancesFragment)
        }
    }

    /**
     * If the manager has no toolbar, the safe call chain skips everything, so no title and no back
     * or close listeners are set. Back pops this fragment only when it is added, while close
     * leaves the module for the global position screen.
     */
    private fun setupToolbar() = with(topBarManager) {
        toolbar?.apply {
            title = resourceProvider.getString(ResourceIds2.limitsEntrancesTitle)
            backButtonContentDescription = resourceProvider.getString(ResourceIds2.toolbarBackButtonDescription)
            closeButtonContentDescription = resourceProvider.getString(ResourceIds2.toolbarCloseButtonDescription)
        }?.let { topBar ->
            setBackClickListener(this@LimitsEntrancesFragment) {
                popBackStackIfAdded()
            }
            setCloseClickListener(this@LimitsEntrancesFragment) {
                navigation.closeModule(CoreNavigation.GLOBAL_POSITION)
            }
            topBar.setupOneTopBar()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? LimitsInjector }
            ?: run {
                val simpleName = LimitsInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This fills every @Inject lateinit field above. Reading any of them earlier throws
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[Limits] Otworzenie ekranu/Loaded limits screen")
        setupToolbar()

        // The collector is scoped to the view lifecycle, and flowWithLifecycle collects only while
        // the view is at least STARTED by default. Events are therefore handled only while the
        // screen is visible, and collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }

        // This runs on every view creation, so returning from the back stack reloads the
        // entrances.
        viewModel.loadLimitsEntrances()
    }
}
