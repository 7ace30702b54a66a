/*
 * Shows the split-payment payee list as a Compose screen and lets the user pick one payee.
 * Dependencies are injected in onAttach. onViewCreated then sets up the toolbar, starts collecting
 * the screen view model's one-off effects and seeds that view model with the payees held by the
 * activity-scoped shared view model. Those effects write back to the shared view model, reset the
 * operative view or go through the global error handler. The UI is drawn only from the view
 * model's state flow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentSharedViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import phone.format.PhoneNumberFormatter
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import component.ComponentProvider
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.presentation.splitpayment.SplitPaymentAction
import app.stepper.Step
import app.viewmodel2.ViewModelFactory
import kotlin.sequences.sequenceOf

class SolteNoPayeesFragment : ComposeFragment(), Step, BackPressHandler {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var topBarManager: GenericToolbarManager
    @Inject lateinit var progressBarHolder: CustomProgressBarHolder
    @Inject lateinit var localizedStrings: LocalizedStrings
    @Inject lateinit var loadingFragmentManager: LoadingFragmentManager
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var phoneNumberFormatter: PhoneNumberFormatter
    @Inject lateinit var dynatraceLogger: DynatraceLogger
    @Inject lateinit var navigationCommands: NavigationCommands
    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity, so payees and the
     * selected payee outlive this screen and are seen by other fragments of the same activity.
     */
    private val viewModel: SolteNoPayeesViewModel by viewModels { viewModelFactory }
    private val sharedViewModel: SplitPaymentSharedViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Resolved with the activity's view model store and default factory rather than
     * viewModelFactory, so it is tied to the activity, not this fragment.
     */
    private val operativeView: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
        // Must run before any injected field is read; the viewModels delegates read
        // viewModelFactory lazily, and their first access is in onViewCreated, after onAttach.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceLogger.logMessage("[SPLIT_PAYMENT] Loaded predefined recipients screen")
        setupToolbar()

        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED, so
        // effects are not handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    when (it) {
                        is SplitPaymentAction.PayeesLoaded ->
                            sharedViewModel.payees = it.recipients
                        is SplitPaymentAction.Close -> {
                            // The selection is stored in the shared view model only here, on
                            // Close, before the operative view is reset.
                            sharedViewModel.selectPayee(it.payee)
                            operativeView.reset()
                        }
                        // On Dismissed a generic error is shown, and its callback pops this
                        // fragment only if it is still added.
                        SplitPaymentAction.Dismissed -> errorHandler.handleError(
                            this@SolteNoPayeesFragment,
                            GlobalErrorType.GENERIC_ERROR,
                        ) {
                            popBackStackIfAdded()
                        }
                    }
                }
                .collect()
        }
        // Passes the cached payees in; because PayeesLoaded overwrites that cache, coming back to
        // this screen in the same activity hands over the earlier list.
        viewModel.showPayees(sharedViewModel.payees)
    }

    /**
     * When the toolbar is null the whole apply block is skipped, so no listeners or title are set;
     * the returned Unit? from setGone is ignored by the caller.
     */
    private fun setupToolbar(): Unit? {
        topBarManager.toolbar?.apply {
            topBarManager.setOnBackClickListener(this@SolteNoPayeesFragment) {
                dynatraceLogger.logInfo("[SPLIT_PAYMENT] Back button")
                viewModel.onBackClick()
            }

            // Close asks for confirmation first; the module is closed only from the dialog's
            // callback.
            topBarManager.setOnCloseClickListener(this@SolteNoPayeesFragment) {
                dynatraceLogger.logInfo("[SPLIT_PAYMENT] Close button")
                showGenericDialog(localizedStrings, {
                    navigationCommands.closeModule()
                })
            }

            setTitle(localizedStrings.getString(ResourceIds.splitPaymentPayeesTitle))
        }
        return progressBarHolder.progressBar?.setGone()
    }

    // Drops the Polish country code before formatting the number
    private fun formatAccountNumber(number: String): String =
        number.replace(IbanConstants.Countries.POLAND.code, "")
            .run(phoneNumberFormatter::formatNumber)

    /**
     * Always consumes the system back press and sends it down the same onBackClick path as the
     * toolbar back button.
     */
    override fun handlesBackPress(): Boolean {
        viewModel.onBackClick()
        return true
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    override fun UI() = Scaffold { paddingValues ->
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        // Called on every recomposition so the loader tracks state.showLoading; list and empty
        // views render only once loading is false.
        loadingFragmentManager.setLoading(state.showLoading, this@SolteNoPayeesFragment)
        if (!state.showLoading) {
            if (state.recipients.isEmpty()) {
                EmptyView(localizedStrings)
            } else {
                RecipientsView(
                    recipients = state.recipients,
                    checkedRecipientId = sharedViewModel.selectedPayee?.payeeModel?.id,
                    formatAccountNumber = ::formatAccountNumber,
                ) {
                    dynatraceLogger.logInfo("[SPLIT_PAYMENT] Select recipient button")
                    // The tap is only handed to the view model; the shared selection changes
                    // later, when a Close effect arrives.
                    viewModel.onPayeeSelected(it)
                }
            }
        }
    }
}
