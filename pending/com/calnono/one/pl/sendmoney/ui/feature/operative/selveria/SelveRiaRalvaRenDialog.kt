/*
 * Hosts the dialog that starts the SelveRia operative. It injects itself when attached, builds a
 * four-step operative configuration, and listens to a SelveRiaViewModel scoped to the activity.
 * Depending on the event it receives, it either closes itself or moves on to the next operative.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts.SelveRiaBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation.SelveRiaConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel.Event
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary.SelveRiaSummaryFragment
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

class SelveRiaRalvaRenDialog : RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is scoped to the activity, so it is shared with the step fragments. The
     * factory is read only on first access, so viewModelFactory must already be injected by then.
     */
    private val viewModel by activityViewModels<SelveRiaViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component provider.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyInjector }
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                // This throws IllegalStateException when the application context is not a
                // ComponentProvider, or when its component is not a SendMoneyInjector.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    /**
     * Collection is tied to the view lifecycle and stops when the view is destroyed. Subscribing
     * before reloadInitialFormData means events raised by the reload are handled by an active
     * collector.
     */
    override fun initOperative() {
        viewModel.events
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.reloadInitialFormData()
    }

    override fun getOperative(): OperativeConfiguration {
        // Only the first step's fourth argument varies; it comes from
        // viewModel.noDefaultAccount(), while the other steps pass constant true values.
        val steps = listOf(
            StepImpl(SelveRiaBankAccountsFragment::class.java, null, null, viewModel.noDefaultAccount(), true),
            StepImpl(SelveRiaFormStepContainerFragment::class.java, null, null, true, true),
            StepImpl(SelveRiaConfirmationFragment::class.java, null, null, true, true),
            StepImpl(SelveRiaSummaryFragment::class.java, null, null, true, true)
        )

        return OperativeConfiguration(true, steps)
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowError -> {
                // dismissAllowingStateLoss does not throw if the host state has already been
                // saved. The dialog closes before the error handler takes over.
                dismissAllowingStateLoss()
                errorHandler.handleError(this, event.errorType)
            }
            is Event.FormLoaded -> dismissAllowingStateLoss()
            is Event.Continue -> navigateToLisboaOperative()
        }
    }
}
