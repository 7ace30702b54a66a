/*
 * Hosts a dialog that runs a fixed list of top-up screens. onAttach fills the injected fields from
 * the application's component. Injection has to come first, because viewModel reads
 * viewModelFactory when it is first accessed. When the view is created, the code resets the view
 * model, collects its events for the view's lifetime, then calls navigateToLisboaOperative.
 * getOperative supplies the step list, and a GlobalError event closes the dialog and passes the
 * error type to errorHandler.
 */
package com.calnono.one.pl.topup.ui.feature.operative

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.resources5.LocalizedStrings
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.topup.ui.feature.bankaccounts.TopupBankAccountsFragment
import com.calnono.one.pl.topup.ui.feature.confirmation.TopupConfirmationFragment
import com.calnono.one.pl.topup.ui.feature.contacts.phone.TopupPhoneContactsListFragment
import com.calnono.one.pl.topup.ui.feature.contacts.santander.TopupSantanderContactsListFragment
import com.calnono.one.pl.topup.ui.feature.operatorlist.TopupOperatorListFragment
import com.calnono.one.pl.topup.ui.feature.topup.TopupPhoneFragment
import com.calnono.one.pl.topup.ui.feature.topup.success.TopupSummaryFragment
import operative.flow.OperativeConfiguration
import component.ComponentProvider
import topup.TopupComponent
import shared.TaxTransferConfirmationViewModel
import com.calnono.one.pl.qrcode.ui.feature.operative.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TopupRalvaRenDialog : RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    /**
     * viewModels is lazy, so factoryProducer runs on first access in onFragmentViewCreated. If
     * that access came before onAttach had injected viewModelFactory, reading the lateinit would
     * throw UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<TaxTransferConfirmationViewModel>(
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the DI component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? TopupComponent }
            ?: run {
                // This branch is reached when the application context is not a ComponentProvider
                // or its component is not a TopupComponent. error throws IllegalStateException, so
                // attaching the dialog fails.
                val simpleName = TopupComponent::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // Sets viewModelFactory and stringLoader on this instance.
        component.inject(this)
    }

	override fun onFragmentViewCreated() {
		// The order is reset, then subscribe, then navigate, so state is reset before any event is
		// handled or any step is shown.
		viewModel.resetState()

		// Collection runs in the view lifecycle's scope and is cancelled when the view is
		// destroyed, so a recreated view starts one new collector.
		viewModel.eventFlow.onEach(::observeSetUp).launchIn(viewLifecycleOwner.lifecycleScope)
		navigateToLisboaOperative()
	}

	override fun getOperative(): OperativeConfiguration {

		// All seven steps share the same settings: no container or enter action, with pop and
		// finish both allowed.
		return OperativeConfiguration(
			finishableOnSteps = true,
			steps = listOf(
				StepImpl(
					baseFragmentClass = TopupPhoneFragment::class.java,
					container = null,
					enterAction = null,
					allowPop = true,
					allowFinish = true
				),
				StepImpl(
					baseFragmentClass = TopupConfirmationFragment::class.java,
					container = null,
					enterAction = null,
					allowPop = true,
					allowFinish = true
				),
				StepImpl(
					baseFragmentClass = TopupSummaryFragment::class.java,
					container = null,
					enterAction = null,
					allowPop = true,
					allowFinish = true
				),
				StepImpl(
					baseFragmentClass = TopupBankAccountsFragment::class.java,
					container = null,
					enterAction = null,
					allowPop = true,
					allowFinish = true
				),
				StepImpl(
					baseFragmentClass = TopupOperatorListFragment::class.java,
					container = null,
					enterAction = null,
					allowPop = true,
					allowFinish = true
				),
				StepImpl(
					baseFragmentClass = TopupSantanderContactsListFragment::class.java,
					container = null,
					enterAction = null,
					allowPop = true,
					allowFinish = true
				),
				StepImpl(
					baseFragmentClass = TopupPhoneContactsListFragment::class.java,
					container = null,
					enterAction = null,
					allowPop = true,
					allowFinish = true
				)
			)
		)
	}

    /**
     * The when expression has a single GlobalError branch.
     */
    private fun observeSetUp(event: Event) = when (event) {
        is Event.GlobalError -> {
            // Unlike dismiss, this dismissal does not throw when the host's state has already been
            // saved.
            dismissAllowingStateLoss()
            errorHandler.handleError(this, event.globalErrorType)
        }
    }
}
