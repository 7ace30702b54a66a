/*
 * Hosts the authorization step for deleting a standing order, and draws only a blank screen while
 * the view model and the operative controller do the work. When the view is created it collects
 * the view model's effects and state. A Start state makes it ask the view model to begin the
 * authorization. Effects become controller calls: a failure shows an error and then cancels,
 * success ends the flow, and GoToOap starts strong customer authentication. Closing the flow
 * triggers the view model's execute. Injection in onAttach must run before the view model is first
 * read, because the factory is set only then.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.storage.oap.OapState
import operative.flow.OperativeState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.sendmoney.inject2.SendMoneyFragmentInjector
import component.ComponentProvider
import javax.inject.Inject

class DeleteStandingOrderOapStepFragment : OperativeOapStepComposeFragment(), StoreHolder {

    /**
     * Cancels the operative with no destination, unlike onCancelRequested, which forwards the
     * cancel's destination and data.
     */
    override fun getCompletionCallback(): (() -> Unit) = {
        operativeController.sendState(OperativeState.Cancelled())
    }

    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access in onViewCreated; reading it before onAttach injects
     * viewModelFactory would throw because the lateinit field is still unset.
     */
    private val viewModel: DeleteStandingOrderOapViewModel by viewModels { viewModelFactory }

    @Composable
    override fun UI(theme: FlameTheme) {
        // The box has no content, so the step shows a full white screen while authorization runs.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val componentInjector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
        // Attaching fails with an IllegalStateException when the application context offers no
        // component that implements the injector.
        if (componentInjector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // error() never returns, so the compiler treats componentInjector as non-null here.
        componentInjector.inject(fragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collections use the view lifecycle scope, so they stop when the view is destroyed
        // and start again with a new view.
        viewModel.effects
            .onEach(::renderEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.state
            .onEach(::renderState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCancelRequested(oapCancel: OapState.OapCancel) {
        operativeController.sendState(
            OperativeState.Cancelled(oapCancel.destination, oapCancel.navigationData)
        )
    }

    override fun onFlowClosed() {
        viewModel.execute()
    }

    private fun showError(errorMessage: CharSequence? = null) {
        // The message defaults to null, and dismissing the error cancels the operative with no
        // destination.
        errorHandler.showErrorMessage(this, errorMessage) {
            operativeController.sendState(OperativeState.Cancelled())
        }
    }

    private fun renderEvent(event: DeleteStandingOrderOapViewModel.Event) {
        when (event) {
            is DeleteStandingOrderOapViewModel.Event.Failure -> {
                showError()
            }

            is DeleteStandingOrderOapViewModel.Event.OperativeSuccess -> {
                // Ends on the scheduled and periodic payments screen, and passes toast data so
                // that screen can confirm the deletion.
                operativeController.sendState(
                    OperativeState.Ended(
                        destination = SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC,
                        navigationData = DestinationData(CoreNavigation.SHOW_TOAST)
                    )
                )
            }

            is DeleteStandingOrderOapViewModel.Event.GoToOap -> {
                operativeController.startSca(event.scaScenarioModel)
            }
        }
    }

    private fun renderState(state: DeleteStandingOrderOapViewModel.DeleteAuthState) {
        when (state) {
            is DeleteStandingOrderOapViewModel.DeleteAuthState.Start -> {
                // Only Start has an effect here; every other state is ignored by this fragment.
                viewModel.initOap()
            }

            else -> Unit
        }
    }

}
