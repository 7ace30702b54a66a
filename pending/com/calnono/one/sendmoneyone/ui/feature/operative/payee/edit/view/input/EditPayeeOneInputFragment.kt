/*
 * Edit-payee version of the shared payee input step. It reports the EDIT input type, hands the
 * injected tracker to the base fragment, and injects itself from the application component when
 * attached. When the flow closes, it starts the edit transfer on the view model.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.input

import analytics2.AnalyticsTracker
import android.content.Context
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import component.ComponentProvider

class EditPayeeOneInputFragment : PayeeOneInputFragment() {

    @Inject
    lateinit var tracker: AnalyticsTracker

    override fun getInputType(): PayeeOneInputViewModel.PayeeInputType = PayeeOneInputViewModel.PayeeInputType.EDIT
    /**
     * The tracker is a lateinit field set by injection in onAttach, so calling this before
     * attachment throws UninitializedPropertyAccessException.
     */
    override fun getAnalytics(): AnalyticsTracker = tracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is SendMoneyFragmentInjector } as SendMoneyFragmentInjector?
        if (injector == null) {
            // The lookup gives null either when the application context is not a ComponentProvider
            // or when its component is not a SendMoneyFragmentInjector, and both cases fail here.
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injection runs right after super.onAttach, so the tracker is set before any later
        // lifecycle callback can read it.
        injector.inject(this)
    }

    override fun onFlowClosed() {
        // Closing the flow is what triggers the edit on the inherited view model.
        viewModel.executeEditTransfer()
    }
}
