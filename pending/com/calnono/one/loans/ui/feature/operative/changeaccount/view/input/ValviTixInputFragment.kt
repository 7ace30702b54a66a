/*
 * Shows a list of loan accounts to pick as the linked account, with a header showing the selected
 * account's alias and available balance. Dependencies are injected in onAttach, before
 * onViewCreated reads the activity-scoped view model's current state to fill the list and header.
 * It then collects the view model's events for as long as the view exists. Tapping a row passes
 * that account to the view model, and its events toggle the loading overlay, show errors or
 * advance the operative flow. The toolbar and its exit dialog are set again on every resume.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.input

import app.soltato.ui.LinkedAccountAdapter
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
import com.calnono.one.loans.ui.databinding.FragmentValviTixInputBinding
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.yourOperativeController
import com.calnono.one.dalvonia.dialog.createExitDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.loans.di.LoansInjector
import app.common.view.formatAmountText
import app.common.view.showDialogSafely
import formatting.toSentenceCase
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loan.model.LoanAccountModel
import app.resources5.LocalizedStrings as StringLoader
import sca.changeaccount.ScaResult
import toolbar.setupToolbar
import app.viewmodel2.ViewModelFactory

class ValviTixInputFragment : Fragment(R.layout.fragment_change_linked_account_input), ApiComponent {

    /**
     * Scoped to the activity, so every fragment in that activity shares this instance. The factory
     * is a lateinit injected in onAttach, so the view model must not be read before then.
     */
    private val viewModel: ValviTixInputViewModel by activityViewModels { viewModelFactory }
    private val flowController: OperativeView by yourOperativeController()
    /**
     * Each tapped row goes straight to selectAccount, which hands it to the view model.
     */
    private val adapter = LinkedAccountAdapter {
        selectAccount(it)
    }

    private val binding by FragmentViewBindingDelegate(this, FragmentValviTixInputBinding::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the loans injector in the component exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
            ?: error(
                "Unable to find bindings for " + LoansInjector::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    LoansInjector::class.java.simpleName + ">()`."
            )
        // Fills the @Inject fields below; without it the first read of viewModel in onViewCreated
        // fails on the uninitialised factory.
        injector.inject(this)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    override fun onResume() {
        super.onResume()
        // Running this in onResume sets the toolbar again whenever the fragment comes back to the
        // foreground. Its action opens the exit dialog on the parent fragment manager.
        setupToolbar(toolbarManager, this, resourceProvider.getString(R.string.global_operative_default_title)) {
            createExitDialog(resourceProvider).showDialogSafely(parentFragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindLoanHeader()
        attachObservers()
    }

    private fun attachObservers() {
        // Tied to the view lifecycle scope, so collection stops when the view is destroyed and
        // events never reach a released binding.
        viewModel.events
            .onEach(::renderSetUpEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindLoanHeader() {
        binding.headerBinding.run {
            // A null state leaves the header as it is; a null alias shows as empty text.
            viewModel.state?.let { safeState ->
                thirdText.text = safeState.selectedAccount.alias?.toSentenceCase().orEmpty()
                fourthText.text = safeState.selectedAccount.availableBalance.formatAmountText(withCurrency = true)
            }
        }
    }

    private fun showError(error: ScaResult) {
        // Only a ServiceError shows its message; every other ScaResult is ignored here.
        if (error is ScaResult.ServiceError) {
            errorHandler.showOneGenericError(this, error.message)
        }
    }

    private fun selectAccount(accountModel: LoanAccountModel) {
        viewModel.selectAccount(accountModel)
    }

    private fun renderSetUpEvent(event: ValviTixInputViewModel.Event) {
        // Next is the only event that moves the flow forward; the others change only what this
        // screen shows.
        when (event) {
            is ValviTixInputViewModel.Event.ShowError ->
                showError(event.value)

            is ValviTixInputViewModel.Event.Next ->
                flowController.next()

            is ValviTixInputViewModel.Event.ShowGlobalError ->
                errorHandler.handleError(this, event.value)

            is ValviTixInputViewModel.Event.Loading ->
                toggleLoading(event.value)
        }
    }

    private fun setupRecyclerView() {
        binding.run {
            accountList.adapter = adapter
            accountList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The list is filled once from the state at view creation, so later state changes do
            // not refresh it here. A null state leaves the list empty.
            viewModel.state?.run { adapter.updateItems(loans) }
        }
    }

    private fun toggleLoading(state: Boolean) {
        // True shows the loading overlay over this fragment and false hides it.
        if (state) {
            loadingManager.showLisboaLoading(this)
        } else {
            loadingManager.hideLoading(this)
        }
    }
}
