/*
 * Shows the transactions of the package selected in the activity-wide shared view model as one
 * step of an operative flow, and lets the user open, move, filter, reload or delete them. onAttach
 * injects the fields from the application's packages component. onViewCreated then sets up the
 * toolbar, list, listeners and edit button, subscribes to the list view model's state and
 * navigation flows, and only then asks it to load and filter. State changes drive the loader, the
 * list and an error dialog. Navigation actions push or replace steps through the operative
 * controller, or show a toast or a delete confirmation. The shared view model carries the selected
 * package, selected transaction, filter, transaction list and toast message between steps.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheets.BottomSheets
import com.calnono.flame.components.view.v2.alert.toast.FlameToast
import com.calnono.flame.components.view.v2.alert.toast.FlameToastAccessibilityData
import com.calnono.flame.components.view.v2.alert.toast.FlameToastAccessibilityDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastConfigBuilder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastData
import com.calnono.flame.components.view.v2.alert.toast.FlameToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastDrawableDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.pl.transfer.packages.ui.R
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.common.DefaultPackagesDialog
import com.calnono.one.pl.transfer.packages.ui.common.PackageActionListener
import com.calnono.one.pl.transfer.packages.ui.common.PackageActionObserver
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorMessage
import com.calnono.one.pl.transfer.packages.ui.common.PackageEvent
import com.calnono.one.pl.transfer.packages.ui.common.PackageIconRes
import com.calnono.one.pl.transfer.packages.ui.common.PackageStringRes
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentTransactionsListBinding
import com.calnono.one.pl.transfer.packages.ui.transactions.details.PackageTransactionsDetailsFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFiltersFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.move.PackageTransactionsMoveFragment
import com.calnono.one.pl.ui.extension.showLoader
import com.calnono.one.presentation.delegate.ViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.strings.StringReplacement
import design.ColorIds
import design.DrawableIds
import nJ.PackagesComponent
import errors.PackageError
import com.dorrebex.android.toolkit.getColor
import extensions.handleBackPressed
import extensions.onClick
import app.common.view.setGone
import com.calnono.one.components.extension.setTint
import extensions.showSafely
import extensions.toStyledText
import icons.FlameIcon
import injection.ComponentHolder
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringIds
import orderlist.OrderItemAdapter
import progressbar.holder.CustomProgressBarHolder
import app.stepper.Step
import stepper.StepRequest
import toasttext.plainText
import com.dorrebex.android.toolkit.text.styled.styledText
import transactions2.PackageTransactionContentItem
import transactionlist2.TransactionListAdapter
import app.viewmodel2.ViewModelFactory

/**
 * Implements the dialog callbacks through onEventConfirmed and onEventDismissed, which is how the
 * delete confirmation and the error dialog report back to this step.
 */
class PackageTransactionsListFragment :
    Fragment(R.layout.fragment_transactions_list),
    Step,
    PackageActionListener,
    PackageActionObserver {

    /**
     * Receives the Error state and error-icon clicks, handing them the fragment and the error
     * value.
     */
    @Inject
    lateinit var navigator: PackageErrorHandler

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var progressBarController: CustomProgressBarHolder

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built on first access in setupRecyclerView. The inner adapter gets both click callbacks
     * bound to this fragment: row clicks pass the item id, and error-icon clicks pass nothing.
     */
    private val ordersAdapter by lazy {
        OrderItemAdapter(
            TransactionListAdapter(
                ::onOrderClick,
                ::onErrorIconClick
            )
        )
    }

    /**
     * Created once, when the fragment is constructed, and shown again on every row click, so the
     * same sheet instance is reused for every selected transaction.
     */
    private val optionsBottomSheet = BottomSheets.newInstance(
        PackageTransactionItemOptionsBottomSheetFragment::class.java
    ).apply{
        setDialogCancelable(true)
    }

    /**
     * Resolved against the activity's view model store, so every step that asks for the controller
     * the same way shares one instance.
     */
    private val dalvoniaController: OperativeController by operativeController(this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Owned by the parent fragment, so list state outlives this fragment's own instance.
     * requireParentFragment throws if the fragment has no parent.
     */
    private val viewModel: PackageTransactionsListViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Activity-scoped, which lets the details, move and filters steps read what this step stores
     * and write back what it reads.
     */
    private val sharedViewModel: SharedPackagesViewModel by activityViewModels {
        viewModelFactory
    }
    private val binding: FragmentTransactionsListBinding by ViewBindingDelegate(
        this,
        FragmentTransactionsListBinding::class.java
    )
    /**
     * Used as the tag for the delete confirmation dialog, not for the options sheet, which is
     * shown under its class's simple name.
     */
    private val bottomSheetTag = "tag:TransactionItemOptionsBottomSheetFragment"

    companion object {
        private const val EXTRA_HIDE_EDIT_BUTTON = "EXTRA_HIDE_EDIT_BUTTON"

        /**
         * Returns only the arguments Bundle, which the caller attaches to the fragment. If the key
         * is never set, getBoolean reads false and the edit button stays visible.
         */
        fun newInstance(hideEditButton: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(EXTRA_HIDE_EDIT_BUTTON, hideEditButton)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the packages component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.getComponent() }
            .firstOrNull { it is PackagesComponent } as PackagesComponent?
            ?: run {
                val simpleName = PackagesComponent::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // takeIf lets only a true value through, so missing arguments and false both leave the
        // edit button shown.
        arguments?.getBoolean(EXTRA_HIDE_EDIT_BUTTON)?.takeIf { it }?.let {
            binding.editButton.root.visibility = View.GONE
        }

        setupToolbar()
        setupRecyclerView()
        setupListeners()
        // The edit button state is read once per view creation; nothing in this class re-evaluates
        // it later.
        updateEditButton(sharedViewModel.isEditDisabled())
        // Subscriptions are registered before syncSharedState issues the load and filter requests.
        setObservable()
        syncSharedState()
        showStatusToast()
        // Set at the end of every view creation, after the status toast has been handled.
        sharedViewModel.confirmed = true
    }

    private fun syncSharedState() {
        // Loads first, then applies the filter held in the shared view model, so a filter chosen
        // in the filters step takes effect whenever this view is recreated.
        viewModel.loadTransactions(sharedViewModel.getSelectedPackage())
        viewModel.applyFilter(sharedViewModel.filter)
    }

    private fun setupRecyclerView() {
        binding.transactionsList.apply {
            adapter = ordersAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupListeners() {
        binding.apply {
            // Pull-to-refresh reloads the same package but does not reapply the shared filter.
            // Only showPackages clears the refreshing indicator.
            refreshLayout.setOnRefreshListener { reloadSelectedPackage() }
            filterIconButton.root.onClick { openFilters() }
        }
    }

    private fun setObservable() {
        // Loading shows the loader. Error hides it and delegates to the error handler. Loaded
        // fills the list. Empty shows the error dialog, whose close event ends the operative
        // through onEventConfirmed.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner) {
            when (it) {
                is PackageTransactionsListState.Loading -> {
                    loadingFragmentManager.showLoader(true, this)
                }
                is PackageTransactionsListState.Error -> {
                    loadingFragmentManager.hideLoading(this)
                    navigator.handle(this, it.type)
                }
                is PackageTransactionsListState.Loaded -> {
                    showPackages(it.packageList)
                }
                is PackageTransactionsListState.Empty -> {
                    handleErrorDialog()
                }
            }
        }
        viewModel.navigationFlow.collectInLifeCycle(viewLifecycleOwner) {
            when (it) {
                is TransactionsListAction.OpenPackageTransactionsDetails -> {
                    // The current list is published before leaving, so the details step gets both
                    // the full list and the chosen id under EXTRA_TRANSACTION_KEY_ID.
                    sharedViewModel.setTransactions(viewModel.transactions)

                    val detailArguments = Bundle().apply {
                        putLong(
                            "EXTRA_TRANSACTION_KEY_ID",
                            it.selectedKeyId
                        )
                    }

                    dalvoniaController.addStep(
                        StepRequest(
                            PackageTransactionsDetailsFragment::class.java,
                            detailArguments,
                            null,
                            true,
                            true
                        )
                    )
                }
                is TransactionsListAction.MoveTransaction -> {
                    // Stores a one-element move list. replaceStep, unlike addStep, swaps this list
                    // step for the move step instead of stacking on top of it.
                    sharedViewModel.setTransactions(viewModel.transactions)
                    sharedViewModel.setTransactionsToMove(listOf(it.transactionItemModel))

                    dalvoniaController.replaceStep(
                        StepRequest(PackageTransactionsMoveFragment::class.java, null, null, true, true)
                    )
                }
                TransactionsListAction.Back -> {
                    showDefaultToast()
                }
                TransactionsListAction.Refresh -> {
                    // The delete confirmation appears only when a transaction is selected;
                    // otherwise this action does nothing. Confirming it comes back as DismissEvent
                    // in onEventConfirmed.
                    if (sharedViewModel.selectedTransaction != null) {
                        DefaultPackagesDialog
                            .newInstance(
                                PackageErrorMessage(
                                    errorCodes = buildErrorStringRes(),
                                    errorTitle = StringIds.deleteTransactionDialogTitle,
                                    errorMessage = StringIds.deleteTransactionDialogMessage,
                                    eventType = PackageEvent.DismissEvent
                                )
                            )
                            .show(childFragmentManager,
                                bottomSheetTag)
                    }
                }
            }
        }
    }

    /**
     * Fills the description with two values in order: the selected transaction's display name,
     * which may be null, and the selected package's name, or an empty string when there is no
     * package.
     */
    private fun buildErrorStringRes() = PackageStringRes(
            StringIds.deleteTransactionDialogDescription,
            listOf(
                StringReplacement.forValue()
                    .withText(sharedViewModel.getSelectedTransaction()?.getDisplayName())
                    ,
                StringReplacement.forValue().
                withText(sharedViewModel.getSelectedPackage()?.getName().orEmpty())
                ,
            ))
    /**
     * Reached only for the Loaded state, and it is the one place that hides the empty view and
     * shows the list, filter button and refresh layout.
     */
    private fun showPackages(packages: List<PackageTransactionContentItem>) {
        ordersAdapter.submit(packages)

        // Hides the loader with a delay argument of 500, unlike the Error and Empty paths, which
        // hide it with no delay.
        loadingFragmentManager.hideLoading(this, 500)

        binding.apply {
            transactionsList.visibility = View.VISIBLE
            emptyListView.root.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
            filterIconButton.root.visibility = View.VISIBLE
            refreshLayout.isRefreshing = false
        }
    }

    /**
     * Reloads the transactions of the selected package.
     */
    private fun reloadSelectedPackage() {
        val selectedPackage = sharedViewModel.getSelectedPackage()
        // Goes straight to the list view model; the result arrives through the state flow
        // collected in setObservable.
        viewModel.loadTransactions(selectedPackage)
    }

    /**
     * Opens the filters step for the transactions list.
     */
    private fun openFilters() {
        // The filters step is stacked on top; its choice comes back through sharedViewModel.filter
        // the next time syncSharedState runs.
        dalvoniaController.addStep(
            StepRequest(PackageTransactionsListFiltersFragment::class.java,
                null,
                null,
                true,
                true
            )
        )
    }

    private fun updateEditButton(isDisabled: Boolean) {
        binding.editButton.apply {
            // When disabled, the button is greyed out and its click listener is removed, so taps
            // do nothing. When enabled, a tap stores the list and advances the operative.
            if (isDisabled) {
                title.setTextColor(getColor(ColorIds.disabledText))
                icon.setTint(getColor(ColorIds.disabledText))
                root.setOnClickListener(null)
            } else {
                title.setTextColor(getColor(ColorIds.enabledText))
                icon.setTint(getColor(ColorIds.enabledText))
                root.onClick { continueToNextStep() }
            }
        }
    }


    private fun onOrderClick(itemId: Long) {
        // The lookup result is stored as the selected transaction before the sheet opens, so the
        // sheet's actions and a later delete act on this item.
        sharedViewModel.setSelectedTransaction(viewModel.findTransactionById(itemId))
        showOptionsBottomSheet()
    }

    /**
     * Stores the current transactions and proceeds to the next step of the operative.
    */
    private fun continueToNextStep() {
        sharedViewModel.setTransactions(viewModel.transactions)
        // Clears any earlier move list, so the next step does not receive a move request left over
        // from the move flow.
        sharedViewModel.setTransactionsToMove(null)
        dalvoniaController.next()
    }

    private fun setupToolbar() {
        // The progress bar may be absent; when present, it is hidden on this step.
        progressBarController.progressBar?.apply {
            setGone()
        }
        toolbarManager.apply {
            resetToolbar()
            // Back presses are routed through the fragment's own back handling. The toolbar's
            // built-in back action is turned off on the next lines.
            setOnBackClick(this@PackageTransactionsListFragment) {
                this@PackageTransactionsListFragment.handleBackPressed()
            }
            getToolbar()?.also {
                it.setBackActionAllowed(false)
                it.setTitle(localizedStrings.getString(StringIds.transactionsListTitle))
            }
        }
    }

    private fun onErrorIconClick() {
        // Uses a generic error built by PackageError.create(), not one tied to the tapped row.
        navigator.handle(this, PackageError.create())
    }

    private fun showOptionsBottomSheet() {
        // Shown on the parent's fragment manager under the sheet class's simple name.
        optionsBottomSheet.show(
            parentFragmentManager,
            PackageTransactionItemOptionsBottomSheetFragment::class.java.simpleName
        )
    }

    /**
     * Uses fixed localized title and message texts, unlike showStatusToast, which takes its text
     * from the shared view model.
     */
    private fun showDefaultToast() {
        val data = FlameToastDataBuilder().apply {
            setFlameToastDrawableData(
                FlameToastDrawableDataBuilder().apply {
                    setDrawableIcon(FlameIcon.Resource(DrawableIds.toastIcon))
                    setDrawableSize(32.dp)
                }.build()
            )
            setAccessibilityTitle(plainText(localizedStrings.getString(StringIds.transactionsToastTitle)))
            setAccessibilityMessage(plainText(localizedStrings.getString(StringIds.transactionsToastMessage)))
            setPosition(FlameToastViewPosition.Top)
        }.build()

        val accessibilityData = FlameToastAccessibilityDataBuilder().apply {
            setMessage(localizedStrings.getString(StringIds.toastAccessibilityMessage).toString())
        }.build()

        displayToast(data, accessibilityData)
    }

    private fun showStatusToast() {
        // Shown only when the shared view model holds a message; otherwise nothing is displayed.
        sharedViewModel.getToastMessage()?.let { message ->
            val data = FlameToastDataBuilder().apply {
                setFlameToastDrawableData(
                    FlameToastDrawableDataBuilder().apply {
                        setDrawableIcon(FlameIcon.Resource(DrawableIds.toastIcon))
                        setDrawableSize(32.dp)
                    }.build()
                )
                setAccessibilityTitle(styledText(message.getTitle()))
                setAccessibilityMessage(styledText(message.getMessage().toStyledText()))
                setPosition(FlameToastViewPosition.Top)
            }.build()

            val accessibilityData = FlameToastAccessibilityDataBuilder().apply {
                setMessage(localizedStrings.getString(StringIds.toastAccessibilityMessage).toString())
            }.build()

            displayToast(data, accessibilityData)
        }
    }

    private fun displayToast(
        data: FlameToastData,
        accessibilityData: FlameToastAccessibilityData
    ) {
        // Every toast here uses the default config from an empty builder.
        FlameToast.show(
            this,
            accessibilityData,
            data,
            config = FlameToastConfigBuilder().build()
        )
    }


    /**
     * Hides the loader, then shows an error dialog that has an icon but, unlike the delete dialog,
     * no replacement values. It reports CloseEvent, so closing it ends the operative.
     */
    private fun handleErrorDialog() {
        loadingFragmentManager.hideLoading(this)

        val defaultErrorMessage = DefaultPackagesDialog
            .newInstance(
                PackageErrorMessage(
                    errorIcon = PackageIconRes(
                        R.drawable.ic_package_error,
                        R.color.package_error_icon
                    ),
                    errorCodes = PackageStringRes(StringIds.errorDialogDescription),
                    errorTitle = StringIds.errorDialogTitle,
                    closeEventType = PackageEvent.CloseEvent
                )
            )

        // Shown on the child fragment manager through showSafely.
        defaultErrorMessage.showSafely(childFragmentManager)
    }

    override fun onEventConfirmed(eventType: PackageEvent) {
        // DismissEvent comes from the delete confirmation. The delete runs only while a
        // transaction is still selected, and the selected package is passed even when it is null.
        // CloseEvent comes from the empty-list error dialog. Any other event is ignored.
        if (eventType == PackageEvent.DismissEvent) {
            val selectedPackage = sharedViewModel.getSelectedPackage()
            val selectedTransaction = sharedViewModel.selectedTransaction
            if (selectedTransaction != null) {
                viewModel.deleteTransaction(selectedTransaction, selectedPackage)
            }
        } else if (eventType == PackageEvent.CloseEvent) {
            dalvoniaController.close()
        }
    }

    /**
     * Dismissing a dialog takes no action for any event type.
     */
    override fun onEventDismissed(eventType: PackageEvent) {}

}
