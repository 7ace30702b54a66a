/*
 * A dialog that starts the create-payee flow: it injects its dependencies from the application
 * component, shares one view model with its host activity and reacts to that view model's set-up
 * result. Injection in onAttach must finish before the view model is first read in
 * onFragmentViewCreated, because the view model is built lazily with the injected factory. Once
 * the view exists, the dialog collects events and then triggers set-up. Ready moves on to the
 * operative flow, while Failure dismisses the dialog and shows a generic error on the parent
 * fragment.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import tracking2.ScreenTrackers

class CreatePayeeOneStartDialogFragment : RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var fragmentProvider: ScreenTrackers

    /**
     * The view model is scoped to the activity, so later steps of the flow get this same instance
     * and its store.
     */
    private val viewModel: CreatePayeeOneSharedViewModel by activityViewModels { viewModelFactory }

    private fun observeSetUp(event: CreatePayeeOneSharedViewModel.Event) {
        when (event) {
            is CreatePayeeOneSharedViewModel.Event.Ready -> navigateToOneOperative()
            is CreatePayeeOneSharedViewModel.Event.Failure -> {
                dismissAllowingStateLoss()
                errorHandler.showGenericError(requireParentFragment())
            }
        }
    }

    override fun getOperative(): OperativeConfiguration = OperativeConfiguration(
        false,
        fragmentProvider.reporters,
        ZenredexType.ZENREDEX_URL_ABANDON_REGISTER_USUAL_TRANSFER.value,
        ZenredexType.ZENREDEX_URL_REGISTER_USUAL_TRANSFER.value
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector among the components exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Collection starts before setUp so that the Ready or Failure event is seen; the events
        // flow has no replay, so an event emitted with no collector would be lost.
        viewModel.events
            .onEach(::observeSetUp)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.setUp()
    }
}
