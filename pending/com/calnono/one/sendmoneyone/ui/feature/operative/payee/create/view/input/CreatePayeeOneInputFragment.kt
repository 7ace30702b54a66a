/*
 * Provides the create variant of the shared payee input screen. It fixes the input type to CREATE,
 * gets its analytics tracker by field injection in onAttach, and returns that tracker through
 * getAnalytics. When the flow closes, it asks the inherited view model to run the create transfer.
 * Injection has to finish in onAttach because reading the lateinit tracker before then throws.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.input

import android.content.Context
import analytics2.AnalyticsTracker
import app.sendmoney.inject2.SendMoneyFragmentInjector
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel
import component.ComponentProvider
import javax.inject.Inject
import payee.input.PayeeInputActions

class CreatePayeeOneInputFragment : PayeeOneInputFragment(), PayeeInputActions {

    override fun getPayeeInputType() = PayeeOneInputViewModel.PayeeInputType.CREATE

    @Inject
    lateinit var tracker: AnalyticsTracker

    override fun getAnalytics(): AnalyticsTracker = tracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
        // If the application context is not a ComponentProvider, or its component is not this
        // injector, error throws IllegalStateException and attach fails at once. Without this
        // check the failure would only show up later, as an uninitialised tracker.
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onFlowClosed() {
        viewModel.executeCreateTransfer()
    }
}
