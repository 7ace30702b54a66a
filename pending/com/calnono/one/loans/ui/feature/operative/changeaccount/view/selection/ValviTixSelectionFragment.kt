/*
 * Shows the accounts held by an activity-scoped shared view model as a vertical list and hands the
 * tapped item to that view model's setUp. The view model answers on its event flow, which this
 * fragment turns into a loading indicator, an error display or a step forward through an operative
 * controller shared across the activity. Dependencies are injected in onAttach, before any
 * lifecycle callback reads them. The list and event collection are wired in onViewCreated, and the
 * toolbar and screen tracking are refreshed on every resume.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.selection

import app.brironix.LoanSelectedProductAdapter
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import com.calnono.one.loans.ui.databinding.FragmentLoanDalvoniaProductSelectionBinding
import com.calnono.one.loans.ui.feature.operative.changeaccount.ValviTixSharedViewModel
import com.calnono.one.loans.ui.feature.operative.changeaccount.ValviTixSharedViewModel.Event
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.dialog.createConfirmDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.mybusiness.api.ApiComponent
import app.common.view.showDialogSafely
import component.ComponentProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layouts.LayoutIds
import app.loan2.LoanOperativeModel
import app.loans.di.LoansInjector
import app.resources5.LocalizedStrings
import localization.StringKeys
import sca.changeaccount.ScaResult
import toolbar.setupToolbar
import app.viewmodel2.ViewModelFactory

class ValviTixSelectionFragment : Fragment(LayoutIds.productSelection), ApiComponent {

    /**
     * Resolved lazily, so viewModelFactory is first read on first access, after onAttach has
     * injected it; the activity scope lets other fragments of the same activity see the same
     * state.
     */
    private val viewModel: ValviTixSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * Stored in the activity's ViewModelStore, so every fragment of the activity drives the same
     * controller instance.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val binding by FragmentViewBindingDelegate(this, FragmentLoanDalvoniaProductSelectionBinding::class.java)
    /**
     * These six fields are set by ValviTixSelectionInjector during component.inject.
     * Reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var toolbarManager: GenericToolbarManager
    lateinit var stringLoader: LocalizedStrings
    lateinit var loadingFragmentManager: LoadingFragmentManager
    lateinit var trackerManager: AnalyticsTracker
    lateinit var errorHandler: ErrorHandler

    /**
     * Injection must finish here, because the lateinit fields are read later in onViewCreated and
     * onResume.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the loans component exposed by the application and injects this fragment
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
            ?: run {
                val simpleName = LoansInjector::class.java.simpleName
                // Throws IllegalStateException, so attaching this fragment under an application
                // without that component fails immediately.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
        // Runs on every resume, so returning to this screen records the screen view again.
        trackerManager.trackScreen("prestamos_cambio_cuenta_asociada_seleccion_cuenta")
    }

    private fun setLoading(state: Boolean) {
        if (state) {
            loadingFragmentManager.showLoading(this)
        } else {
            loadingFragmentManager.hideLoading(this)
        }
    }

    /**
     * Only ServiceError shows a message; any other ScaResult is ignored here.
     */
    private fun showError(error: ScaResult) {
        if (error is ScaResult.ServiceError) showMessage(error.message)
    }

    private fun showMessage(message: String) {
        errorHandler.showGenericError(this, message)
    }

    private fun selectLoan(loanModel: LoanOperativeModel) {
        viewModel.setUp(loanModel)
    }

    /**
     * Maps each view model event to one UI reaction; OkSetUpState moves the shared operative flow
     * to its next step.
     */
    private fun renderSetUpEvent(event: Event) {
        when (event) {
            is Event.OkSetUpState -> operativeController.next()
            is Event.ErrorState -> showError(event.valviTixError)
            is Event.GlobalErrorState -> errorHandler.handleError(this, event.error)
            is Event.LoadingState -> setLoading(event.visible)
        }
    }

    private fun setupViews() {
        binding.titleText.text = stringLoader.getString(
            StringKeys.loanLinkedAccountSelectionTittle
        )
        binding.productList.adapter = adapter
        binding.productList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        // If infoWrapper is null the list stays empty and nothing can be tapped.
        viewModel.infoWrapper?.let {
            adapter.updateItems(it.accounts)
        }
    }

    /**
     * Collection is tied to the view lifecycle scope, so it stops when the view is destroyed and
     * restarts with a new view.
     */
    private fun observeViewModel() {
        viewModel.eventFlow
            .onEach(::renderSetUpEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupToolbar() {
        toolbarManager.setupToolbar(
            this,
            stringLoader.getString(StringKeys.common_close)
        ) {
            // The close action only asks for confirmation through a dialog shown on the parent
            // fragment manager.
            showDialogSafely(
                createConfirmDialog(stringLoader),
                parentFragmentManager
            )
        }
    }

    /**
     * Created during construction, so it already exists when setupViews assigns it to the list;
     * each tap goes through selectLoan to the view model.
     */
    private val adapter = LoanSelectedProductAdapter(
        tag = AutomaticTestIds.ValviTixIds.ValviTixTag.ACCOUNT_LIST.id.toString(),
        itemDidTap = { selectLoan(it) }
    )
}
