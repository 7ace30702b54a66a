/*
 * Provides a dialog that runs a one-step operative flow for account strong customer
 * authentication. In onAttach it injects its dependencies from the application's AccountsComponent
 * and fails if none is found. Its configuration lists AccountScaFragment as the only step. Once
 * the hosted view is created, it navigates into that flow.
 */
package com.calnono.one.accounts.ui.feature.scaoperative

import android.content.Context
import accounts.AccountsComponent
import component.ComponentProvider
import app.stepper.StepImpl
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import operative.flow.OperativeConfiguration

class AccountScaRalvaRenDialogFragment : RalvaRenDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the accounts component exposed by the application
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? AccountsComponent }
            ?: run {
                val simpleName = AccountsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    /**
     * The single StepImpl makes AccountScaFragment the whole flow.
     */
    override fun getOperative() = OperativeConfiguration(
        false,
        listOf(
            StepImpl(AccountScaFragment::class.java, null, null, true, true)
        )
    )

    override fun onFragmentViewCreated() {
        // Navigation waits until the base class reports the view as created.
        navigateToOneOperative()
    }
}
