/*
 * Shows a list of loans for the user to pick during a multi-step operation, sharing state with the
 * other steps through a view model scoped to the activity. In onAttach the fragment injects itself
 * from the application's component. Once the view exists, it fills the list from the view model's
 * current state and then subscribes to the view model's events. Tapping a row hands the loan to
 * the view model. The view model's events then advance the flow, show an error or toggle a loading
 * overlay. The toolbar is set up again on each resume, and its callback opens a cancel dialog.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.R
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import com.calnono.one.loans.ui.databinding.FragmentLoanDalvoniaProductSelectionBinding
import com.calnono.one.loans.ui.feature.operative.dalrotor.DalroTorSharedViewModel
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.activityScopedEntryPoint
import com.calnono.one.dalvonia.dialog.createCancelDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.loan2.LoanOperativeModel
import app.loans.di.LoansInjector
import app.brironix.LoanSelectedProductAdapter
import app.resources5.LocalizedStrings
import resources2.StringIds
import sca.ScaError
import toolbar.setupToolbar
import app.viewmodel2.ViewModelFactory

class DalroTorSelectionFragment : Fragment(R.layout.fragment_loan_dalvonia_product_selection), ApiComponent {

    /**
     * The injected fields are assigned only by component.inject in onAttach, so reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var toolbarManager: GenericToolbarManager
    @Inject
    lateinit var stringLoader: LocalizedStrings
    @Inject
    lateinit var loadingManager: LoadingFragmentManager
    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    private val binding by FragmentViewBindingDelegate(this, FragmentLoanDalvoniaProductSelectionBinding::class.java)
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; the
     * factory lambda runs lazily on first access, after injection.
     */
    private val viewModel: DalroTorSharedViewModel by activityViewModels { viewModelFactory }
    private val operativeView: OperativeView by activityScopedEntryPoint()
    /**
     * Created with the fragment rather than the view, so the same adapter instance is reattached
     * whenever the view is recreated; row clicks go to selectLoan.
     */
    private val adapter =
        LoanSelectedProductAdapter(
            AutomaticTestIds.EarlyRepaymentIds.DalroTorButton.id.toString()
        ) { loanModel -> selectLoan(loanModel) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the loans injector exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
            ?: run {
                val simpleName = LoansInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and the cancel action are reapplied each time the
        // fragment comes back to the foreground.
        configureToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is filled from the state snapshot before the event subscription starts.
        populateViews()
        attachObservers()
    }

    private fun configureToolbar() {
        toolbarManager.setupToolbar(
            this,
            stringLoader.getString(StringIds.loan_product_selector_toolbar)
        ) {
            createCancelDialog(stringLoader).showDialogSafely(parentFragmentManager)
        }
    }

    private fun populateViews() {
        with(binding) {
            titleText.text = stringLoader.getString(StringIds.operative_common_select_loan)
            productList.adapter = adapter
            productList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // When there is no current state, the list stays empty, because the events handled
            // here never refill it.
            viewModel.currentState()?.let {
                adapter.updateItems(it.accounts)
            }
        }
    }

    private fun selectLoan(loanModel: LoanOperativeModel) {
        viewModel.onLoanSelected(loanModel)
    }

    private fun attachObservers() {
        // Collection is tied to the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and resumes when a new view is created.
        viewModel.events().onEach { renderSetUpEvent(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderSetUpEvent(event: DalroTorSharedViewModel.Event) {
        when (event) {
            is DalroTorSharedViewModel.Event.OkSetUpState -> operativeView.next()
            is DalroTorSharedViewModel.Event.ErrorState -> showServiceError(event.error)
            is DalroTorSharedViewModel.Event.GlobalErrorState -> errorHandler.handleError(this, event.error)
            is DalroTorSharedViewModel.Event.LoadingState -> showLoading(event.loading)
        }
    }

    private fun showServiceError(error: ScaError) {
        // Only ServiceError shows its message; any other ScaError subtype reaching here is dropped
        // without feedback.
        if (error is ScaError.ServiceError) {
            errorHandler.showGenericError(this, error.message)
        }
    }

    private fun showLoading(state: Boolean) {
        // true shows the overlay and false hides it, so each LoadingState event fully sets its
        // visibility.
        if (state) {
            loadingManager.showLoading(this)
        } else {
            loadingManager.hideLoading(this)
        }
    }
}
