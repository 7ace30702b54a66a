/*
 * Hosts the BelsaFen multi-step operative in a dialog. onAttach injects the view-model factory
 * from the application component. The view model is scoped to the activity, so other fragments in
 * that activity obtain the same instance. Once the view exists, the dialog starts collecting setup
 * events for the view's lifetime and only then calls setUp. A Success event navigates into the
 * operative, while InitialError closes the dialog and passes the error type to the error handler.
 * getOperative asks the view model whether an account is already selected when it builds the step
 * list.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.bankaccounts.BelsaFenBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.confirmation.BelsaFenConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form.BelsaFenFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.summary.BelsaFenSummaryFragment
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

class BelsaFenRalvaRenDialog : RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved lazily on first access, which must come after onAttach has set viewModelFactory;
     * reading it earlier throws on the uninitialized lateinit.
     */
    private val viewModel by activityViewModels<BelsaFenOperativeSharedViewModel> { viewModelFactory }

    private fun observeSetUp(event: BelsaFenSetupEvent) {
        when (event) {
            is BelsaFenSetupEvent.Success -> navigateToLisboaOperative()
            is BelsaFenSetupEvent.InitialError -> {
                // Allowing state loss avoids an exception when the error arrives after the host's
                // state has been saved.
                dismissAllowingStateLoss()
                errorHandler.handleError(this, event.errorType)
            }
        }
    }

    override fun getOperative(): OperativeConfiguration {
        // Read once when the configuration is built. Only the bank-accounts step passes a computed
        // value in the fourth position; the other three steps always pass true.
        val bankAccountsStepRequired = viewModel.isAccountNotSelected()
        return OperativeConfiguration(
            steps = listOf(
                StepImpl(BelsaFenBankAccountsFragment::class.java, null, null, bankAccountsStepRequired, true),
                StepImpl(BelsaFenFormFragment::class.java, null, null, true, true),
                StepImpl(BelsaFenConfirmationFragment::class.java, null, null, true, true),
                StepImpl(BelsaFenSummaryFragment::class.java, null, null, true, true)
            ),
            dorsaVik = true
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the send money injector exposed by the application's component
        var injector: SendMoneyInjector? = null
        // The sequence contains only the application context, so exactly one candidate is checked.
        // The application must implement ComponentProvider and expose a component that implements
        // SendMoneyInjector.
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            val component = (candidate as? ComponentProvider)?.component
            if (component is SendMoneyInjector) {
                injector = component
                break
            }
        }
        // Failing here surfaces a missing binding at attach time rather than later as an
        // uninitialized lateinit access.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onFragmentViewCreated() {
        viewModel.eventFlow
            .onEach(::observeSetUp)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Runs after collection has been launched, so events that setUp emits find an active
        // collector.
        viewModel.setUp()
    }
}
