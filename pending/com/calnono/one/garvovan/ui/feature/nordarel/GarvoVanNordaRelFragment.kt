/*
 * Shows a screen with two period choices, current month and last 30 days, and stores the chosen
 * one on the activity-scoped GarvoVanContainerViewModel before popping the back stack.
 * Dependencies arrive in onAttach from the application's NordaRelComponent, and later code relies
 * on them: UI() and onResume read the injected fields, and the view model's factory is the
 * injected viewModelFactory. On each resume, onResume logs a screen view and rebuilds the toolbar
 * with close and back actions that track and then pop. Tracking calls go through
 * AmountAndRecipientAction, which gets its tracker from the overridden analyticsTracker().
 */
package com.calnono.one.garvovan.ui.feature.nordarel

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.activityViewModels
import app.ComponentHolder
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.garvovan.ui.feature.GarvoVanContainerViewModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.ui.compose.bridge.ComposeFragment
import components.temporalSelectionMessage
import components.temporalSelectionSelector
import components.temporalSelectionTitle
import injection.config.NordaRelComponent
import javax.inject.Inject
import localization.StringKeys
import app.resources5.LocalizedStrings as StringLoader
import navigator.BillsAndSubscriptionsNavigator
import com.dorrebex.android.actions.SharedDataInterface
import shareddata.SharedDataProvider
import app.bills.tags.GarvoVanNordaRelTags
import tracking.TrackerManager
import app.viewmodel2.ViewModelFactory

class GarvoVanNordaRelFragment :
    ComposeFragment(),
    BackPressHandler,
    SharedDataProvider,
    AmountAndRecipientAction {

    @Inject
    lateinit var router: BillsAndSubscriptionsNavigator

    @Inject
    lateinit var navigationCommands: GlobalNavigator

    @Inject
    lateinit var globalErrorHandler: ErrorHandler

    @Inject
    lateinit var store: SharedDataInterface

    @Inject
    lateinit var localizedStrings: StringLoader

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var analyticsTracker: TrackerManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so other fragments of that activity get the same instance and its
     * infoWrapper. The factory lambda runs on first access, which must come after injection.
     */
    private val viewModel: GarvoVanContainerViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * These two overrides hand the injected fields to SharedDataProvider and
     * AmountAndRecipientAction.
     */
    override fun store() = store

    override fun analyticsTracker() = analyticsTracker

    @Composable
    override fun UI() {
        // remember keeps the value read at first composition and nothing writes the state later. A
        // null infoWrapper gives a null selectedPeriod.
        val selectedPeriod by remember { mutableStateOf(viewModel.infoWrapper?.nordaRel) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            temporalSelectionTitle()
            temporalSelectionMessage()
            // Both selectors get the same selectedPeriod. nordaRelType tells each one
            // which value it stands for.
            temporalSelectionSelector(
                title = localizedStrings.getString(StringKeys.currentMonth).toString(),
                selectionType = selectedPeriod,
                nordaRelType = NordaRelType.CURRENT_MONTH,
                testTag = GarvoVanNordaRelTags().currentMonthSelector.toString(),
                onCLick = ::onSelectTemporalView
            )
            temporalSelectionSelector(
                title = localizedStrings.getString(StringKeys.last30Days).toString(),
                selectionType = selectedPeriod,
                nordaRelType = NordaRelType.LAST_30_DAYS,
                testTag = GarvoVanNordaRelTags().last30DaysSelector.toString(),
                onCLick = ::onSelectTemporalView
            )
        }
    }

    /**
     * Always false; back navigation here goes through the toolbar back action set in setupToolbar.
     */
    override val handlesBackPress: Boolean
        get() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application exposes the component that injects this screen
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? NordaRelComponent }
            ?: run {
                val simpleName = NordaRelComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before UI() or onResume touch any lateinit field, or they throw
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    /**
     * Runs on every resume, so a return to this screen logs another screen view and sets the
     * toolbar up again.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView(viewModel.infoWrapper?.merchantName)
        setupToolbar()
    }

    private fun setupToolbar() {
        // Reset comes first so each setup starts from the manager's reset state.
        topBarManager.reset()
        // With a null topBar the whole block is skipped: no title, no close or back action and no
        // accessibility focus.
        topBarManager.topBar?.apply {
            setTitle(localizedStrings.getString(StringKeys.temporalSelectionTitle))
            // Close and back do the same thing apart from the tracked label: track, then pop.
            topBarManager.setCloseAction(this@GarvoVanNordaRelFragment) {
                trackCloseClick(viewModel.infoWrapper?.merchantName)
                popRouter()
            }
            topBarManager.setBackAction(this@GarvoVanNordaRelFragment) {
                trackBackClick(viewModel.infoWrapper?.merchantName)
                popRouter()
            }
            setAccessibilityTitle(localizedStrings.getString(StringKeys.temporalSelectionTitle))
            focusPrimaryTitleForAccessibility()
        }
    }

    /**
     * Steps run in order: track, store the choice, then pop. If infoWrapper is null, the write is
     * skipped but the screen still pops.
     */
    private fun onSelectTemporalView(selected: NordaRelType) {
        trackSelection(selected, viewModel.infoWrapper?.merchantName)
        viewModel.infoWrapper?.nordaRel = selected
        popRouter()
    }

    /**
     * Shared by the close action, the back action and selection, so all three leave through the
     * same back-stack pop.
     */
    private fun popRouter() {
        router.popBackStack()
    }
}
