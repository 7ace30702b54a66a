/*
 * Hosts the loan schedule flow inside a fragment with its own top bar and child fragment
 * container. onAttach fetches the component from the application context and injects the
 * navigator, the top bar manager and the back stack observable. onViewCreated then relies on those
 * injected fields. It attaches the top bar, makes its back and menu buttons pop this fragment, and
 * opens the first schedule screen into the child fragment manager.
 */
package com.calnono.one.pl.loans.ui.feature.schedule

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calnono.one.pl.loans.ui.R
import com.calnono.one.pl.loans.ui.databinding.FragmentLoanScheduleContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.loans.di2.LoanScheduleComponent
import component.ComponentProvider
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import britevio.ScreenNavigator
import app.common.view.popBackStackIfAdded

class LoanScheduleContainerFragment : Fragment(R.layout.fragment_loan_schedule_container), ContainerPressedHandlerHost {
    lateinit var scheduleNavigator: ScreenNavigator
    lateinit var topBarManager: OneTopBarManager

    private val binding by FragmentViewBindingDelegate(this, FragmentLoanScheduleContainerBinding::class.java)

    override lateinit var backStackObservable: BackStackObservable

    /**
     * Builds a new handler on every read, using the navigator's container id; reading it before
     * onAttach has injected scheduleNavigator throws, because the field is lateinit.
     */
    override val containerPressedHandler: ContainerPressedHandler
        get() = createContainerPressedHandler(this, scheduleNavigator.containerId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the component exposed by the application and injects this fragment
        val bindings = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? LoanScheduleComponent }
        // A null here means the application context is not a ComponentProvider, or its component
        // is not a LoanScheduleComponent; error throws IllegalStateException, so attaching fails
        // rather than leaving the lateinit fields unset.
        if (bindings == null) {
            val simpleName = LoanScheduleComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Smart cast to non-null is valid because error never returns.
        bindings.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBarManager.run {
            attachTopBar(binding.topBar)
            // The back and menu buttons deliberately run the same action, popBackStackIfAdded.
            setActionOnBackButton(this@LoanScheduleContainerFragment) {
                popBackStackIfAdded()
            }
            setActionOnMenuButton(this@LoanScheduleContainerFragment) {
                popBackStackIfAdded()
            }
        }
        // On recreation the child fragment manager restores its own fragments, so opening the
        // screen again would stack a duplicate.
        if (savedInstanceState == null) {
            scheduleNavigator.openScreen(childFragmentManager)
        }
    }
}
