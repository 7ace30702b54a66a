/*
 * Runs a single add-card-to-Google-Pay attempt as a fragment with no view of its own, and turns
 * its outcome into navigation. During attach it injects dependencies, hands its lifecycle to the
 * tap-and-pay handler, obtains the view model and starts activation. From onCreate it collects the
 * model's state, which only toggles a loader, and its one-off events. Error, Dismissed and
 * InstallApp all end in closeModule once the user responds, while Success triggers a reload with
 * RELOAD_AND_BACK. Activity results reach the view model's side only through
 * tapAndPayRequestsHandler, which receives them in handleActivityResult.
 */
package com.calnono.one.pl.contactlesspayment.ui.addgooglepay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activity.result.ActivityResultListener
import component.ComponentProvider
import app.contactless2.GenericDialogFactory
import app.intent.IntentNavigator
import app.pl.contactless.ContactlessPaymentInjector
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.contactlesspayment.googlepay.ui.TapAndPayRequestsHandler
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.navigation.NavigationCommands

class AddCardToGooglePayFragment : Fragment(), ActivityResultListener {

    /**
     * Assigned in onAttach. onCreate depends on it already being set.
     */
    private lateinit var viewModel: AddCardToGooglePayViewModel

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var tapAndPayRequestsHandler: TapAndPayRequestsHandler
    lateinit var loadingFragmentManager: LoadingFragmentManager
    lateinit var navigator: NavigationCommands
    lateinit var errorHandler: ErrorHandler
    lateinit var analytics: IntentNavigator
    lateinit var dialogManager: GenericDialogFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? ContactlessPaymentInjector }
            ?: run {
                val simpleName = ContactlessPaymentInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        injector.inject(this)
        // Binds the handler to this fragment's lifecycle before activateCard runs or any activity
        // result is forwarded to it.
        tapAndPayRequestsHandler.initialize(lifecycle)

        // Created here rather than in onCreate because onAttach runs first and observeViewModel
        // reads viewModel. ViewModelProvider returns the instance already stored for this owner if
        // one exists.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddCardToGooglePayViewModel::class.java)
        // Activation starts as soon as the model exists, and its progress and result come back
        // only through state and eventsFlow.
        viewModel.activateCard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    private fun showInstallDialog(packageName: String) {
        // Both buttons end in closeModule. Only the action button first asks for the store page of
        // packageName.
        dialogManager.create(
            onCancelClick = ::onInstallDismissed,
            onActionClick = { onInstallConfirmed(packageName) },
        ).show(parentFragmentManager, null)
    }

    private fun handleEvent(event: AddCardToGooglePayViewModel.Event) {
        // Only Success keeps the user in the flow via reload. Every other event leads to
        // closeModule once the dialog or error is answered.
        when (event) {
            AddCardToGooglePayViewModel.Event.Error -> showGenericError()
            AddCardToGooglePayViewModel.Event.Dismissed -> navigator.closeModule()
            AddCardToGooglePayViewModel.Event.Success -> navigator.reload(DorsaVikType.RELOAD_AND_BACK)
            is AddCardToGooglePayViewModel.Event.InstallApp -> showInstallDialog(event.packageName)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) loadingFragmentManager.showLoading(this)
        else loadingFragmentManager.hideLoading(this)
    }

    private fun observeViewModel() {
        // Both flows are tied to this fragment's lifecycle through collectInLifeCycle, and state
        // is reduced to the isLoading flag.
        viewModel.state.collectInLifeCycle(this, ::renderState)
        viewModel.eventsFlow.collectInLifeCycle(this, ::handleEvent)
    }

    private fun renderState(state: AddCardToGooglePayViewModel.AddCardToGooglePayViewModelState) = showLoading(state.isLoading)

    private fun onInstallConfirmed(packageName: String) {
        // The store page is requested before closeModule, so the request is made while this
        // fragment is still attached.
        analytics.openPlayStore(packageName)
        navigator.closeModule()
    }

    private fun onInstallDismissed() {
        navigator.closeModule()
    }

    private fun showGenericError() {
        // Uses the shared GENERIC_ERROR presentation. Dismissing it closes the module rather than
        // retrying activation.
        errorHandler.handleError(
            fragment = this,
            errorType = GlobalErrorType.GENERIC_ERROR,
            onClick = ::onGenericErrorDismissed
        )
    }

    private fun onGenericErrorDismissed() {
        navigator.closeModule()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All results are forwarded unchanged; this fragment filters no request or result codes,
        // so matching them is left to tapAndPayRequestsHandler.
        tapAndPayRequestsHandler.onActivityResult(requestCode, resultCode, data)
    }
}
