/*
 * Start dialog for the edit-payee operative. It injects itself from the application component,
 * shares its ViewModel at activity scope, and subscribes to the ViewModel's events before calling
 * setUp. A Loaded event continues into the operative, while Dismissed closes the dialog and shows
 * the session-expired error on the parent fragment. The operative configuration requires no login
 * and carries the abandon and finalize URL values for updating a usual transfer.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import tracking2.ScreenTrackers
import app.viewmodel2.ViewModelFactory

class EditPayeeOneStartDialogFragment : RalvaRenDialogFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance. The
     * factory is read lazily, after onAttach has injected it.
     */
    private val viewModel by activityViewModels<EditPayeeOneSharedViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Rebuilt on every read and it reads fragmentProvider, so it must not be accessed before
     * injection.
     */
    override val operative: OperativeConfiguration
        get() = OperativeConfiguration(
            requiresLogin = false,
            analyticsProcesses = fragmentProvider.processors,
            zenredexAbandonFlowUrl = ZenredexType.ZENREDEX_URL_ABANDON_UPDATE_USUAL_TRANSFER.value,
            zenredexFinalizeFlowUrl = ZenredexType.ZENREDEX_URL_UPDATE_USUAL_TRANSFER.value
        )

    @Inject
    lateinit var fragmentProvider: ScreenTrackers

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector among the components exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SendMoneyFragmentInjector>()
            .firstOrNull()
        // Throws IllegalStateException with a scoped-bindings hint when the application is not a
        // ComponentProvider or its component does not implement the injector.
        checkNotNull(injector) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        // Injection has to finish before viewModel, operative or errorHandler is used.
        injector.inject(this)
    }

    override fun onFragmentViewCreated() {
        with(viewModel) {
            // Collection is launched before setUp is called because the events flow does not
            // replay past events; it stops with the view lifecycle.
            events.onEach(::observeSetUp).launchIn(viewLifecycleOwner.lifecycleScope)
            setUp()
        }
    }

    private fun observeSetUp(event: EditPayeeOneSharedViewModel.Event) {
        when (event) {
            EditPayeeOneSharedViewModel.Event.Loaded -> navigateToOneOperative()
            EditPayeeOneSharedViewModel.Event.Dismissed -> {
                // Closes the dialog even if its state has already been saved;
                // requireParentFragment then throws if this dialog has no parent fragment.
                dismissAllowingStateLoss()
                errorHandler.showSessionExpiredError(requireParentFragment())
            }
        }
    }
}
