/*
 * Hosts a four-step operative (account selection, form, confirmation, summary) in a dialog
 * fragment. The view-model factory is injected from the application component in onAttach, before
 * the activity-scoped shared view model is first read. initOperative collects the shared view
 * model's events for the view's lifetime and then asks it to load accounts. A success event calls
 * navigateToLisboaOperative, and an error event closes the dialog and passes the error type to
 * errorHandler.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection.IxteFenAccountSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.confirmation.IxteFenConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.IxteFenFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.summary.IxteFenSummaryFragment
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

class IxteFenRalvaRenDialog : RalvaRenDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so other fragments of that activity asking for this type through
     * activityViewModels get the same instance. The lazy delegate reads viewModelFactory on first
     * access, so that access must come after injection.
     */
    private val sharedViewModel: IxteFenSharedViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * The getter builds a new configuration on each read. The fourth argument of the first step
     * comes from noSelectedAccount at that moment, while the other three steps always pass true.
     */
    override val operative get() = OperativeConfiguration(
        true,
        remainingSteps = listOf(
            StepImpl(IxteFenAccountSelectionFragment::class.java, null, null, sharedViewModel.noSelectedAccount, true),
            StepImpl(IxteFenFormFragment::class.java, null, null, true, true),
            StepImpl(IxteFenConfirmationFragment::class.java, null, null, true, true),
            StepImpl(IxteFenSummaryFragment::class.java, null, null, true, true)
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            ?: SendMoneyInjector::class.java.simpleName.let { simpleName ->
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before anything touches sharedViewModel, or reading the uninitialised lateinit
        // factory throws.
        injector.inject(this)
    }

    override fun initOperative() {
        sharedViewModel.eventFlow
            .onEach { event ->
                when (event) {
                    is IxteFenSharedViewModel.ViewEvent.Success -> navigateToLisboaOperative()

                    is IxteFenSharedViewModel.ViewEvent.Error -> {
                        // The allowing-state-loss variant avoids the exception a plain dismiss
                        // raises once the host state has been saved.
                        dismissAllowingStateLoss()
                        errorHandler.handleError(this, event.errorType)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Requested only after the collector above is launched, so the outcome is handled there.
        sharedViewModel.loadAccounts()
    }
}
