/*
 * Hosts the historical recents screen as a Compose fragment. onAttach pulls its dependencies from
 * the application's component. UI collects the view model's page state and forwards tab selection
 * and search queries back to the view model. onViewCreated subscribes to navigation events for the
 * lifetime of the view and configures the top bar. Injection in onAttach has to finish before
 * anything touches viewModel, because the view model's factory lambda reads the injected
 * viewModelFactory.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.model.SendMoneyRecentNavigationEvent
import com.calnono.one.sendmoneyone.ui.feature.recents.historical.compose.sendMoneyRecentView
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import app.sendmoney.recent.SendMoneyRecentPageModel
import app.resources5.ResourceIds2
import app.resources5.LocalizedStrings as StringLoader
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class SendMoneyRecentHistoricalFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: StringLoader

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var navigator: SendMoneyFragmentNavigator

    /**
     * The delegate is lazy: the first access builds the view model with viewModelFactory, which
     * must already be injected.
     */
    private val viewModel: SendMoneyRecentHistoricalViewModel
            by viewModels { viewModelFactory }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
        val uiState: SendMoneyRecentPageModel by viewModel.state.collectAsStateWithLifecycle()
        // The tab index maps to TransferType by enum declaration order, and an index past the last
        // constant throws.
        sendMoneyRecentView(
            state = uiState,
            setSelectedPosition = { viewModel.setSelectedPosition(it) },
            onSearchChange = { query, index ->
                viewModel.loadHistoricalTransfers(TransferType.values()[index], query)
            },
            theme = theme
        )
    }

    /**
     * The sequence holds only the application context. The lookup yields null when that context is
     * not a ComponentProvider or its component is not a SendMoneyFragmentInjector, and error then
     * throws IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.component() as? SendMoneyFragmentInjector
            }
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the collection to the view's lifecycle scope cancels it when the view is
        // destroyed. A recreated view subscribes again.
        viewModel
            .events
            .onEach(::handleRecentNavigationEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        updateTopBar()
    }

    private fun handleRecentNavigationEvent(event: SendMoneyRecentNavigationEvent) {
        when (event) {
            // The two object events each map to one navigator call. The error event shows the
            // generic error screen with the event's message.
            SendMoneyRecentNavigationEvent.TelteMexLoading -> navigator.navigateToEmittedTransferDetail()
            SendMoneyRecentNavigationEvent.TelteMexEmpty -> navigator.navigateToReceivedTransferDetail()
            is SendMoneyRecentNavigationEvent.TelteMexError -> errorHandler.showGenericError(
                this,
                event.errorMessage
            )
        }
    }

    /**
     * When setClosableMode returns null, the title and accessibility focus steps are skipped.
     */
    private fun updateTopBar() = topBarManager
        .setClosableMode()
        ?.apply {
            setTitle(getString(ResourceIds2.recentsToolbarTitle))
            focusPrimaryTitleForAccessibility()
        }

}
