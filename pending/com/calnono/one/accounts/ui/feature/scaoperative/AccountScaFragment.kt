/*
 * Runs the OTP step of strong customer authentication for account transactions, built on the
 * shared operative OTP step fragment. Once the view exists, it collects the view model's state and
 * one-off events within the view lifecycle and starts validation with the activity-wide
 * transaction filter. The state drives only the loading indicator. Events either refresh
 * transactions and leave the step, or show an error. Entered codes and resend requests are
 * forwarded to the view model along with the current filter.
 */
package com.calnono.one.accounts.ui.feature.scaoperative

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import accounts.AccountsComponent
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import com.calnono.one.accounts.ui.feature.AccountsContainerViewModel
import com.calnono.one.dalvonia.steps.otp.OneOperativeOtpStepFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AccountScaFragment : OneOperativeOtpStepFragment() {

    /**
     * Scoped to this fragment, while the container view model below is shared with the activity
     * and holds the filter. Both delegates are lazy and are first read in onViewCreated, after
     * onAttach has injected dependencies.
     */
    private val scaViewModel: AccountScaViewModel by viewModels { viewModelFactory }
    private val containerViewModel: AccountsContainerViewModel by activityViewModels { viewModelFactory }

    private fun handleState(state: AccountScaViewModel.State) {
        when (state) {
            is AccountScaViewModel.State.Loading -> {
                // Loading shows the indicator, and every other state hides it.
                setLoadingVisible(true)
            }
            else -> {
                setLoadingVisible(false)
            }
        }
    }

    private fun observeEvents(event: AccountScaViewModel.Event) {
        when (event) {
            is AccountScaViewModel.Event.Success -> {
                // A non-null filter means the user is looking at a filtered list, so that list is
                // refreshed instead of the home transactions.
                if (containerViewModel.filter != null) {
                    containerViewModel.updateFilteredTransactions()
                } else {
                    containerViewModel.updateHomeTransactions()
                }
                // The step removes itself only after the refresh has been requested.
                popBackStackIfAdded()
            }
            is AccountScaViewModel.Event.OtpError -> {
                showScaError(event.errorMessage, event.scaError)
            }
        }
    }

    override fun showResendAlert() {
        super.showResendAlert()
        // Passing true asks the view model for a fresh validation, which is how a resend is
        // requested.
        scaViewModel.validateSca(true, containerViewModel.filter)
    }

    override fun setAllowOtpResend(isAllowOtpResend: Boolean) {
        // The argument is ignored, so resend stays enabled whatever the base class asks for.
        super.setAllowOtpResend(true)
    }

    override fun onOtpEntered(otp: String) {
        scaViewModel.confirmSca(otp, containerViewModel.filter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the accounts component exposed by the application
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? AccountsComponent }
            ?: run {
                val simpleName = AccountsComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails when the application does
                // not expose an AccountsComponent.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(scaViewModel) {
            // Both flows are tied to the view lifecycle scope, so collection stops when the view
            // is destroyed.
            state.onEach { handleState(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
            eventFlow.onEach { observeEvents(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Validation starts only after both collectors are launched, with false marking it as
            // the first request rather than a resend.
            validateSca(false, containerViewModel.filter)
        }
    }
}
