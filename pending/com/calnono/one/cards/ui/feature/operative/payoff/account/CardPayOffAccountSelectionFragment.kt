/*
 * Shows a Compose screen where the user picks an account to pay off a card and then moves the
 * surrounding operative flow to its next step. Dependencies are injected in onAttach from the
 * application's CardsComponent, so they are ready before any view work. onViewCreated sets up the
 * top bar, records the screen view, asks the view model to load data and listens for its events.
 * UI renders the view model's state and turns its loading flag into a loading overlay. When the
 * view model reports AccountSelected, the shared operative controller advances.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.account

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffConfig
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.dalvonia.dialog.showFlameModal
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.cards.injection.CardsComponent
import app.config.SettingsStore
import cards.decorator.CardPayOffDecorator
import component.ComponentProvider
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.StringKeys
import app.store.Store
import theme.FlameTheme
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

internal open class CardPayOffAccountSelectionFragment :
    ComposeFragment(),
    ApiComponent {
    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appConfig: Store

    @Inject
    lateinit var selectionHelper: CardPayOffDecorator

    @Inject
    lateinit var headerConfig: CardPayOffConfig

    @Inject
    lateinit var featureToggles: SettingsStore

    @Inject
    lateinit var tracker: CardsTracker

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    /**
     * Hook run when the user chooses to pay from another bank; it does nothing by default, and
     * subclasses may override it.
     */
    protected open val onAccessOnline: () -> Unit = {}

    /**
     * Scoped to this fragment and built by the injected factory, so it must first be read after
     * onAttach has injected viewModelFactory.
     */
    private val viewModel by viewModels<CardPayOffSelectAccountViewModel> { viewModelFactory }
    /**
     * Resolved through the activity's view model store and factory, not the fragment's, so the
     * controller belongs to the activity.
     */
    private val controller: OperativeView by operativeController(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Closable mode is set on the manager even when getTopBar returns null; in that case the bar
     * is not configured and null is returned.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.apply {
            setClosableMode()
        }.getTopBar()?.apply {
            setTitle(resourceProvider.getString(StringKeys.accountSelectionTitle))
            setTextsScaled(headerConfig.isConfirmEnabled)
            setCloseButtonVisible()
            topBarManager.setInfoAction(this@CardPayOffAccountSelectionFragment) {
                showFlameModal(this@CardPayOffAccountSelectionFragment, resourceProvider)
            }
            // Runs after the title is set, so accessibility focus lands on the final title text.
            focusPrimaryTitleForAccessibility()
        }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingManager.showFlameLoading(this)
        } else {
            loadingManager.hideLoading(this)
        }
    }

    private fun trackScreen() {
        tracker.trackScreenWithDefaults(CardsTrackerTag.CardPay.CARD_PAY_SCREEN)
    }

    private fun selectAccount(item: SelectionItem) {
        viewModel.selectAccount(item)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val data by viewModel.state.collectAsStateWithLifecycle()
        // Keyed on the loading flag, so the overlay is toggled only when the flag changes; a null
        // state counts as not loading and hides it.
        LaunchedEffect(data?.isLoading) {
            showLoading(data?.isLoading == true)
        }
        AccountSelectionView(
            selectionHelper.labels,
            data,
            ::selectAccount,
            headerConfig.isConfirmVisible,
            selectionHelper.getSelectionAccountText(
                data?.accounts?.isNotEmpty() == true
            ),
            featureToggles.getBoolean("enablePayCCFromExternal", false)
        ) {
            // The subclass hook runs before the tracking event is sent.
            onAccessOnline.invoke()
            tracker.trackEvent(
                CardsTrackerTag.CardsCommonEvents.ACCESS_ONLINE_PROCESS,
                CardsTrackerTag.CardPay.Dimension.PAY_WITH_ANOTHER_BANK
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (
                sequenceOf(requireContext().applicationContext).filterIsInstance<ComponentProvider>()
                    .firstNotNullOfOrNull { it.provideComponent() as? CardsComponent }
                    ?: throw IllegalStateException(
                        "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the " +
                                "ApplicationComponent. If you're using a dagger.Subcomponent, you probably need " +
                                "`scopedBindings<${CardsComponent::class.java.simpleName}>()`."
                    )
                )
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        trackScreen()
        // Runs on every view creation, so data is reloaded each time the view is recreated.
        viewModel.loadRelatedCardAndAccounts()
        // Collection is tied to the view lifecycle and stops when the view is destroyed;
        // AccountSelected is the only event handled.
        viewModel.events
            .onEach {
                when (it) {
                    CardPayOffSelectAccountViewModel.ViewEvent.AccountSelected -> {
                        controller.next()
                    }
                }
            }.launchInLifeCycle(viewLifecycleOwner)
    }
}
