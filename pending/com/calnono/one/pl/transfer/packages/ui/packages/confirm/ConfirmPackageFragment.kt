/*
 * Drives the confirmation step of a package-signing flow. It shows the selected package's summary
 * and sign counts, then turns a press on the confirm button into a sign request on its own view
 * model. Selection data and the isSaved/isReadOnly flags come from an activity-scoped
 * SharedPackagesViewModel, and navigation goes through an activity-scoped OperativeView controller
 * shared by the flow's steps. Two collectors react to the view model: one to persistent UI states
 * (loading, success, cancel, error) and one to one-shot actions (launching an SCA scenario,
 * toggling a clickable row). Dependencies are injected in onAttach, before anything reads the
 * factory-backed view models, and onOapClosed sends the sign request again.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.confirm

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.ui.R
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentConfirmPackagesBinding
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageState.ConfirmPackageStateCancelled
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageState.ConfirmPackageStateEmpty
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageState.Error as ConfirmPackageStateError
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageState.ConfirmPackageStateIdle
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageState.ConfirmPackageStateLoading
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageState.ConfirmPackageStateSuccess
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionsListFragment
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.transaction.mapping.PackagesMapper
import operative.flow.OperativeState
import nJ.PackagesComponent
import progressbar.holder.CustomProgressBarHolder
import app.pellatia.PackageBatchSignInfoModel
import app.stepper.Step
import stepper.StepDestination
import app.summary3.SummaryDetailItem
import app.ui.toast.ToastDataToShow
import app.viewmodel2.ViewModelFactory
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone

/**
 * As a BackPressHandler it always consumes the back press and resets the controller instead of
 * letting the default back navigation run.
 */
class ConfirmPackageFragment : OapFragment(R.layout.fragment_confirm_packages), Step, BackPressHandler {

    /**
     * The lateinit fields below are filled only by component.inject in onAttach. Reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var navigator: PackageErrorHandler

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var summaryMapper: PackagesMapper

    /**
     * Resolved from the activity's ViewModelStore and factory, so every step hosted by the same
     * activity sees the same controller instance.
     */
    private val controller: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val binding by FragmentViewBindingDelegate(this, FragmentConfirmPackagesBinding::class.java)
    /**
     * Creating this delegate reads viewModelFactory, so it must not run before onAttach has
     * injected it. It is scoped to this fragment.
     */
    private val viewModel: ConfirmPackageViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so the selected package, basket transaction and flags are shared with the
     * other steps.
     */
    private val activityViewModel: SharedPackagesViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the packages component exposed by the application's component provider
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PackagesComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${PackagesComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${PackagesComponent::class.java.simpleName}>()`."
            )
        // Injection runs after super.onAttach. It is reached only if the application context is a
        // ComponentProvider whose component is a PackagesComponent; otherwise the exception above
        // is thrown.
        component.inject(this)
    }

    /**
     * Observers are launched before showInitialData, so initView is called only after both
     * collectors have been started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
        setObservable()
        showInitialData()
        updateConfirmButtonText()
    }

    /**
     * Signs again with the same isSaved flag. If no package is selected, nothing is sent.
     */
    override fun onOapClosed() {
        activityViewModel.findSelectedPackage()
            ?.let { viewModel.signPackage(activityViewModel.isSaved, it) }
    }

    private fun setupListeners() {
        binding.confirmButton.setOnClickListener { confirmTransfer() }

        // Called once per view creation. The basket transaction may be null here, because
        // findSelectedBasketTransaction is nullable.
        viewModel.sendSignInfoEvent(
            activityViewModel.findSelectedBasketTransaction()
        )
    }

    /**
     * A click does nothing when no package is selected. Otherwise both shared flags and the basket
     * transaction go to the view model with the package.
     */
    private fun confirmTransfer() {
        activityViewModel.findSelectedPackage()?.let {
            viewModel.signPackageButtonClicked(
                activityViewModel.isSaved,
                activityViewModel.isReadOnly,
                it,
                activityViewModel.findSelectedBasketTransaction()
            )
        }
    }

    private fun setObservable() {
        // flowWithLifecycle stops collecting when the view drops below STARTED and resumes when it
        // returns, so no UI is touched while hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    when (it) {
                        is ConfirmPackageStateIdle -> {
                            // Idle hides the loader after DELAY_SHORT rather than at once.
                            loadingManager.hideLoadingAfter(this@ConfirmPackageFragment, DELAY_SHORT)
                        }
                        is ConfirmPackageStateLoading -> loadingManager.setLoading(
                            true,
                            this@ConfirmPackageFragment
                        )
                        is ConfirmPackageStateEmpty -> controller.next()
                        is ConfirmPackageStateSuccess -> {
                            // Stores the success toast on the shared view model before
                            // controller.next, so it outlives this fragment. An empty state
                            // advances without storing any toast.
                            activityViewModel.setPendingRequest(
                                ToastDataToShow(
                                    title = stringProvider.getString(ResourceIds.packageSignedTitle).toString(),
                                    message = stringProvider.getString(ResourceIds.packageSignedMessage).toString()
                                )
                            )
                            controller.next()
                        }
                        is ConfirmPackageStateCancelled -> {
                            // A cancel stores only a message, with no title, and then resets the
                            // flow instead of advancing.
                            activityViewModel.setPendingRequest(
                                ToastDataToShow(
                                    message = stringProvider.getString(ResourceIds.packageCancelledMessage).toString()
                                )
                            )
                            controller.reset()
                        }
                        is ConfirmPackageStateError -> {
                            // Hides the loader before handing the error type to the handler, so
                            // the loader is not left showing over its result.
                            loadingManager.hideLoading(this@ConfirmPackageFragment)
                            navigator.handlePackageError(this@ConfirmPackageFragment, it.type)
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    when (it) {
                        is ConfirmPackageAction.AuthorizeSignOrSignAndSend -> {
                            // The hash is copied onto the selected package first, and the loader
                            // is hidden before the SCA scenario takes over.
                            it.selraRioItem.updateItemStatus()
                            loadingManager.setLoading(false, this@ConfirmPackageFragment)
                            controller.launchScaScenario(it.scaScenarioModel)
                        }
                        is ConfirmPackageAction.ClearPackageListTransactionListener -> {
                            // Removes the click listener so the row stops opening the transaction
                            // list.
                            binding.divider2.setOnClickListener(null)
                        }
                        is ConfirmPackageAction.SetPackageListTransactionListener -> {
                            // Throttled, so rapid taps do not push the list step twice.
                            binding.divider2.setDefaultThrottledClickListener {
                                openPackageTransactions()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Fills two numbers into the signInfoCount string: the count for the requested operation, then
     * the total. For example, 3 and 5 are passed in that order.
     */
    private fun showSignInfo(signInfo: PackageBatchSignInfoModel) = with(binding) {
        value.text = stringProvider.formatString(ResourceIds.signInfoCount,
            StringReplacement.forValue()
                .withNumber(signInfo.batchSignInfoForOperation.transactionCountForRequestedOperation),
            StringReplacement.forValue()
                .withNumber(signInfo.transactionCountTotal))
    }

    private fun setupToolbar() {
        // Hides the shared progress bar while this step is shown.
        progressBarHolder.progressBar?.setGone()
        toolbarManager.run {
            applyClosableMode()
            findToolbar()?.let { toolbar ->
                toolbar.applyColors()
                // Back from the toolbar resets the controller, as the system back press does.
                // Close first shows a dialog.
                setBackListener(this@ConfirmPackageFragment) { onBackToolbarClick() }
                setCloseListener(this@ConfirmPackageFragment) { onCancelClick() }
                toolbar.setTitle(stringProvider.getString(ResourceIds.confirmPackageTitle))
            }
        }
    }

    /**
     * A saved package gets its own button label; every other case uses confirmPackageButton.
     */
    private fun updateConfirmButtonText() {
        binding.confirmButton.text = stringProvider.getString(
            if (activityViewModel.isSaved) ResourceIds.confirmSavedPackageButton else ResourceIds.confirmPackageButton
        )
    }

    private fun onBackToolbarClick() {
        controller.reset()
    }

    private fun onCancelClick() {
        // The dialog's callback is onRetryClick, which abandons the whole operative.
        showGenericDialog(this, stringProvider, ::onRetryClick)
    }

    private fun onRetryClick() {
        controller.endWith(OperativeState.Abandon())
    }

    /**
     * Lists the mapped summary items without a footer and shows SUMMARY_SHOW_ITEMS_LIST of them,
     * neither expanded to full screen nor collapsed.
     */
    private fun showSummary(itemsList: List<SummaryDetailItem>) = with(binding.summary) {
        this.setItems(itemsList, SummaryDetailView.ThemeBackground.NO_FOOTER)
        this.setQuantityOfShowItemsList(SUMMARY_SHOW_ITEMS_LIST)
        this.setExpandScreen(false)
        this.setCollapsed(false)
    }

    private fun openPackageTransactions() {
        // Pushes the transaction list on top of this step with quick transfers requested, leaving
        // this fragment in the controller's stack.
        controller.pushStep(
            StepDestination(
                PackageTransactionsListFragment::class.java,
                PackageTransactionsListFragment.createArguments(isQuickTransfersNeeded = true),
                null,
                true,
                true
            )
        )
    }

    /**
     * Each part is skipped on its own when its selection is null, and initView still runs.
     */
    private fun showInitialData() {
        activityViewModel.findSelectedPackage()?.let { showSummary(summaryMapper.toSummaryItems(it)) }
        activityViewModel.findSelectedBasketTransaction()?.let { showSignInfo(it) }
        viewModel.initView()
    }

    /**
     * Only when the status is not CHALLGEN_DONE is this item's transactionHash written onto the
     * selected package. The shared object is mutated in place, so later signPackage calls see the
     * new hash.
     */
    private fun SelraRioItemModel.updateItemStatus() {
        if (status != PackagesStatusModel.CHALLGEN_DONE) {
            activityViewModel.findSelectedPackage()?.let {
                it.transactionHash = transactionHash
            }
        }
    }

    /**
     * Returning true marks the back press as handled every time.
     */
    override fun handlesBackPress(): Boolean {
        controller.reset()
        return true
    }

    companion object {
        /**
         * DELAY_SHORT is passed to hideLoadingAfter. SUMMARY_SHOW_ITEMS_LIST is the number of
         * summary rows passed to setQuantityOfShowItemsList.
         */
        private const val DELAY_SHORT = 500
        private const val SUMMARY_SHOW_ITEMS_LIST = 3
    }
}
