/*
 * Runs one step of a multi-step flow that edits a standing order's transfer input: it draws a
 * Compose screen from the main view model's state and passes user actions back to it. In onAttach,
 * the application component injects the fields that the view-model delegates rely on. After the
 * view exists, onViewCreated sets up the top bar and starts collectors bound to the view
 * lifecycle. These collectors copy bottom-sheet selections and global user prefs into the main
 * view model and turn its one-off events into error handling or modals. Closing cancels the flow
 * after confirmation, while Next records tracking and advances the shared flow.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewLazy
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday.EditStandingOrderPeriodicityDayTypeBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype.EditStandingOrderPeriodicityTypeBottomSheetViewModel
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.modalsheet.GenericModalHost
import modalsheet.ModalSheetPresets
import operative.flow.OperativeState
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.Step
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class EditStandingOrderTransferInputFragment : ComposeFragment(), Step, GenericModalHost, EditStandingOrderTransferActionsDelegate {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    override lateinit var localizedStrings: LocalizedStrings

    /**
     * Scoped to the activity, so this instance is shared with other screens of the same activity.
     * The other view models below are scoped to this fragment, and each is built on first access
     * using the injected factory.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }
    override val viewModel: EditStandingOrderTransferInputViewModel by viewModels { viewModelFactory }
    private val periodicityTypeViewModel: EditStandingOrderPeriodicityTypeBottomSheetViewModel by viewModels { viewModelFactory }
    private val periodicityDayTypeViewModel: EditStandingOrderPeriodicityDayTypeBottomSheetViewModel by viewModels { viewModelFactory }
    /**
     * Taken from the activity's view model store, so every step of the flow reports to the same
     * flow controller.
     */
    private val operativeView: OperativeView by operativeViewLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Built lazily and once, so the same action objects are handed to the view on every
     * recomposition.
     */
    private val whoSectionActions by lazy { createWhoActions(this) }
    private val amountDescriptionActions by lazy { createAmountDescriptionActions() }
    private val datesActions by lazy { createDatesActions(this) }

    private fun initTopBar() {
        topBarManager.setupTopBar(
            this,
            title = localizedStrings.getString(ResourceIds.topBarTitle),
            rightIconContentDescription = localizedStrings.getString(ResourceIds.topBarCloseDescription),
            closeIconContentDescription = localizedStrings.getString(ResourceIds.topBarCloseDescription),
            onRightIconClick = { showDiscardModal() }
        )
    }

    private fun showDiscardModal() {
        // The cancel navigation happens only through okAction. Dismissing the modal any other way
        // leaves the user on this step.
        showModal(preset = ModalSheetPresets.Standard.Default, okAction = {
            navigateToScheduled()
        })
    }

    private fun navigateToScheduled() {
        // Cancelled carries the destination the flow exits to, so no edits from this step are
        // applied.
        operativeView.handleState(
            state = OperativeState.Cancelled(SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC)
        )
    }

    /**
     * Each flow gets its own coroutine because collect never returns while the flow is active.
     * flowWithLifecycle pauses collection while the view is below STARTED and resumes it
     * afterwards.
     */
    private fun observeFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                when (event) {
                    is EditStandingOrderTransferInputViewModel.ViewEvent.GlobalError ->
                        errorHandler.handleError(this@EditStandingOrderTransferInputFragment, event.errorType)

                    is EditStandingOrderTransferInputViewModel.ViewEvent.OnHelpIconClick ->
                        showModal(ModalSheetPresets.Custom(event.descriptionRes))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A periodicity chosen in the bottom sheet reaches the edit state only through this
            // collector.
            periodicityTypeViewModel.periodicityTypeFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { viewModel.setPeriodicity(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            periodicityDayTypeViewModel.selectedOptionFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { viewModel.setDayOfEmission(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            globalUserPrefsViewModel.observeGlobalUserPrefs().flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { viewModel.trackGpSelection(it?.pgDomain?.metric.orEmpty()) }
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // The view is recomposed on each new state, and collection stops while the lifecycle is
        // below STARTED.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        EditStandingOrderTransferView(
            state = state,
            theme = theme,
            whoActions = whoSectionActions,
            amountDescriptionActions = amountDescriptionActions,
            datesActions = datesActions,
            onNextClick = {
                viewModel.trackSave()
                operativeView.next()
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application exposes its component; it must provide the injector for this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            ?: run {
                // The missing injector's class name is put in the message to point to the binding
                // that is absent.
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This fills the @Inject fields. It must finish before any view-model delegate is read,
        // because their factory lambdas return viewModelFactory.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTopBar()
        // Must run after the view exists, because it uses viewLifecycleOwner, which is not
        // available in onAttach.
        observeFlows()
    }
}
