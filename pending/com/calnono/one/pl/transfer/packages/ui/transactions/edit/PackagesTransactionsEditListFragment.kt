/*
 * Drives one step of a packages transfer flow in which the transactions of a selected package are
 * listed for selecting, deleting and moving. Inputs such as the current selections, the selected
 * package, the transactions to move, the filter and a pending result are read from an
 * activity-scoped shared view model. Work is handed to a fragment-scoped view model. Each state it
 * emits on uiState is dispatched in observeState to list rendering, confirmation dialogs, toasts,
 * or navigation through the shared OperativeView controller. Injection in onAttach must run before
 * either view model is touched, because both are built from the injected factory.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.edit

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibility
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastData
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.transfer.packages.ui.DrawableIds
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.MenuIds
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.ViewIds
import com.calnono.one.pl.transfer.packages.ui.common.DefaultPackagesDialog
import com.calnono.one.pl.transfer.packages.ui.common.PackageActionListener
import com.calnono.one.pl.transfer.packages.ui.common.PackageActionObserver
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorMessage
import com.calnono.one.pl.transfer.packages.ui.common.PackageEvent
import com.calnono.one.pl.transfer.packages.ui.common.PackageStringRes
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentPackagesTransactionsEditListBinding
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.transaction.adapter.TransactionEditAdapter
import valteLor.EditTransactionAdapter
import app.common.view.getColorCompat
import com.calnono.one.components.extension.gone
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import app.common.view.toStringOrEmpty
import extensions.verifyOnBackPressedStack
import app.ui.wrapper.FlameImage
import nJ.PackagesComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import com.calnono.one.pl.transfer.packages.ui.StringIds
import packageactions.PackageActionResult
import progressbar.holder.CustomProgressBarHolder
import app.stepper.Step
import accessibility.toAnnotatedString
import app.activity.result.ColorIds
import theme.DrawableIds as ThemeDrawableIds
import app.viewmodel2.ViewModelFactory

/**
 * Besides being a Step, it acts as both listener and observer for package dialogs, so button
 * events from DefaultPackagesDialog come back here and are forwarded to the view model.
 */
class PackagesTransactionsEditListFragment :
    Fragment(LayoutIds.fragment_packages_transactions_edit_list),
    Step,
    PackageActionObserver,
    PackageActionListener {

    /**
     * Used by both the fragment-scoped and the activity-scoped view model delegates; reading
     * either before onAttach injects this lateinit would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    /**
     * Receives this fragment on HideLoading without an error type and on Error with the state's
     * type.
     */
    @Inject
    lateinit var presenter: PackageErrorHandler

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    /**
     * Scoped to this fragment, so the list, the selection and the delete flow held here are not
     * shared with other steps.
     */
    private val viewModel by viewModels<PackageTransactionsEditListViewModel> {
        viewModelFactory
    }

    private val binding: FragmentPackagesTransactionsEditListBinding by FragmentViewBindingDelegate(
        this,
        FragmentPackagesTransactionsEditListBinding::class.java,
    )

    /**
     * Built lazily on first use in setupRecyclerView; row selection changes are passed to
     * viewModel.changeSelection, so the counter and delete button follow states from the view
     * model rather than from the adapter.
     */
    private val adapter: EditTransactionAdapter by lazy {
        EditTransactionAdapter(
            TransactionEditAdapter(viewModel::changeSelection),
        )
    }

    /**
     * Activity-scoped, so the same instance is shared with the other steps of the flow; it carries
     * the selections, transactionsToMove, the filter, isConfirmed and the pending result across
     * screens.
     */
    private val sharedViewModel: SharedPackagesViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Resolved from the activity's ViewModelStore and default factory, so every fragment in the
     * activity shares one controller; next() advances the flow and reset() is used after a delete
     * or on ShowLoading.
     */
    private val controller: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Created once per view in onViewCreated and reused on each tap of the more-options button.
     */
    private var popupMenu: PopupMenu? = null
    /**
     * The same tag is used for the delete confirmation and the delete error dialogs in
     * childFragmentManager.
     */
    private val tag = "tag:PackagesTransactionsEditListFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the packages component provided by the application context
        val component =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PackagesComponent }
                ?: throw IllegalStateException(
                    "Unable to find bindings for " + PackagesComponent::class.java.simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        PackagesComponent::class.java.simpleName + ">()`.",
                )
        // Fails with IllegalStateException when the application is not a ComponentProvider
        // exposing a PackagesComponent; the lookup is a one-element sequence, so no other context
        // is tried.
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observation and the adapter are set up before loadTransactions so that the collector and
        // the list exist when the view model starts emitting.
        observeState()
        setupRecyclerView()
        popupMenu = createPopupMenu()
        // The non-null assertion relies on the assignment on the previous line.
        setupListeners(popupMenu!!)

        loadTransactions()
        setupToolbar()
        showInfoToast()
        // Cleared every time this view is created, so a confirmation from an earlier visit does
        // not carry over.
        sharedViewModel.isConfirmed = false
    }

    /**
     * Any event from the dialog's plain action path just tells the view model the popup closed.
     */
    override fun onPackageAction(eventType: PackageEvent) {
        viewModel.onClosedPopup()
    }

    override fun onPackageActionChanged(eventType: PackageEvent) {
        // DismissEvent is what the confirmation dialog passes as its negativePackageEventType, and
        // here it starts the batch delete; every other event only closes the popup state.
        if (eventType == PackageEvent.DismissEvent) {
            viewModel.onDeleteBatch()
        } else {
            viewModel.onClosedPopup()
        }
    }

    private fun showDeleteError() {
        // Checks the single selectedTransaction, not the selectedTransactions list; when it is
        // null, a Dismiss state shows nothing.
        if (sharedViewModel.selectedTransaction != null) {
            DefaultPackagesDialog
                .newInstance(
                    PackageErrorMessage(
                        title = buildItemMessage(),
                        negativeBtnText = StringIds.dialog_negative_action,
                        positiveBtnText = StringIds.accept,
                    ),
                ).show(
                    childFragmentManager,
                    tag,
                )
        }
    }

    private fun showDeleteConfirmation(state: PackageTransactionsEditState.DisplayConfirmDialog) {
        // Chooses the text by count: with exactly one transaction, both its title and the batch
        // name are inserted; with two or more, and also with zero, the generic text gets only the
        // batch name. For example, a list of 3 falls to the else branch.
        val dialogMessage =
            if (state.transactions.size == 1) {
                PackageStringRes(
                    resourceId = StringIds.packages_delete_one_transaction_dialog_desc,
                    replacements =
                        listOf(
                            StringReplacement.forValue().withText(state.transactions.firstOrNull()?.title),
                            StringReplacement.forValue().withText(sharedViewModel.findSelectedPackage()?.batchName),
                        ),
                )
            } else {
                PackageStringRes(
                    resourceId = StringIds.packages_delete_one_or_more_transaction_dialog_desc,
                    replacements = listOf(
                        StringReplacement
                            .forValue()
                            .withText(sharedViewModel.findSelectedPackage()?.batchName),
                    ),
                )
            }

        DefaultPackagesDialog
            .newInstance(
                PackageErrorMessage(
                    title = dialogMessage,
                    negativeBtnText = StringIds.dialog_negative_action,
                    positiveBtnText = StringIds.accept,
                    negativePackageEventType = PackageEvent.DismissEvent,
                ),
            ).show(
                childFragmentManager,
                tag,
            )
    }

    private fun showResultToast(state: PackageTransactionsEditState.TransactionsDeleted) {
        // The message depends on the fail and success counts (see buildResultMessage); the toast
        // stays on this screen, unlike showRemovalResult, which stores the text for the next
        // screen.
        val message = buildResultMessage(state.fail, state.success)
        val toastData =
            ToastDataBuilder().apply {
                toastIcon(
                    ToastIconBuilder().apply {
                        image(FlameImage.Resource(ThemeDrawableIds.toast_icon))
                        iconSize(32.dp)
                    }.build(),
                )
                label(message.toStringOrEmpty().toAnnotatedString())
                title(strings.getString(StringIds.tooltip_title).toAnnotatedString())
                viewPosition(FlameToastViewPosition.Top)
            }.build()
        val accessibilityData =
            ToastAccessibilityBuilder().apply {
                toastContentDescription(strings.getString(StringIds.transaction_toast_cd).toString())
            }.build()
        showToast(toastData, accessibilityData)
    }

    private fun showInfoToast() {
        // Shows the result that showRemovalResult stored in the shared view model; with no pending
        // request nothing is shown. The stored title fills the label and the stored message fills
        // the title.
        sharedViewModel.getPendingRequest()?.let { result: PackageActionResult ->
            val toastData =
                ToastDataBuilder().apply {
                    toastIcon(
                        ToastIconBuilder().apply {
                            image(FlameImage.Resource(ThemeDrawableIds.toast_icon))
                            iconSize(32.dp)
                        }.build(),
                    )
                    label(result.title.toAnnotatedString())
                    title(result.message.toStringOrEmpty().toAnnotatedString())
                    viewPosition(FlameToastViewPosition.Top)
                }.build()
            val accessibilityData =
                ToastAccessibilityBuilder().apply {
                    toastContentDescription(strings.getString(StringIds.transaction_toast_cd).toString())
                }.build()
            showToast(toastData, accessibilityData)
        }
    }

    private fun buildItemMessage(): PackageStringRes {
        // A missing package or batch name becomes an empty string here, whereas
        // showDeleteConfirmation passes the nullable value on.
        val batchName = sharedViewModel.findSelectedPackage()?.batchName.orEmpty()
        return PackageStringRes(
            resourceId = StringIds.packages_delete_one_or_more_transaction_dialog_desc,
            replacements = listOf(StringReplacement.forValue().withText(batchName)),
        )
    }

    /**
     * Anchored to the more-options button at END gravity; the click handler returns true for every
     * item, including ids it does not match, so each click counts as handled.
     */
    private fun createPopupMenu(): PopupMenu =
        PopupMenu(
            requireContext(),
            binding.moreOptionsButton,
            Gravity.END,
        ).apply {
            setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    ViewIds.action_delete -> {
                        viewModel.onDeleteClicked(sharedViewModel.selectedTransactions)
                    }

                    ViewIds.action_select_all -> {
                        viewModel.selectAllTransactions()
                    }

                    ViewIds.action_deselect_all -> {
                        viewModel.deselectAllTransactions()
                    }
                }
                true
            }
            setOnDismissListener {
                // Restores the default icon that the click listener swaps for the selected variant
                // when the menu opens.
                binding.moreOptionsButton.setImageResource(DrawableIds.ic_more_options)
            }
            inflate(MenuIds.menu_packages_transactions_edit)
        }

    private fun loadTransactions() {
        // The timestamp is null when no package is selected; the filter is applied after the load
        // request is issued.
        viewModel.loadBatchTransactions(
            sharedViewModel.selectedTransactions,
            sharedViewModel.findSelectedPackage()?.timestamp,
            sharedViewModel.transactionsToMove,
        )
        viewModel.setSelectedFilter(sharedViewModel.filter)
    }

    private fun setupRecyclerView() {
        binding.run {
            // The title starts with a count of 0 until the view model reports a selection.
            updateSelectedCount(0)
            transactionsRecyclerView.adapter = adapter
            transactionsRecyclerView.layoutManager = LinearLayoutManager(transactionsRecyclerView.context)
        }
    }

    private fun onSelectionLoaded(state: PackageTransactionsEditState.MoveTransactions) {
        // The chosen packages are stored in the shared view model before next() so that the
        // following step can read them.
        sharedViewModel.transactionsToMove = state.packages
        controller.next()
    }

    private fun renderContent(state: PackageTransactionsEditState.LoadedPackagesList) {
        updateSelectionState(state.selectedCount, state.deleteButtonEnable)
        adapter.accepts(state.packageList)
        // accepts always receives the new list; notifyDataSetChanged is only forced when the state
        // asks for a full refresh.
        if (state.forceRefresh) {
            adapter.notifyDataSetChanged()
        }

        binding.run {
            // The placeholder is hidden and the list shown on every load, and stopping
            // isRefreshing ends a pull-to-refresh started in setupListeners.
            placeholder.root.visibility = View.GONE
            swipeRefreshLayout.visibility = View.VISIBLE
            swipeRefreshLayout.isRefreshing = false
        }
        loadingManager.hideLoading(this, 500)
    }

    private fun setupListeners(popupMenu: PopupMenu) {
        binding.run {
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.reloadTransactions()
            }

            moreOptionsButton.setDefaultThrottledClickListener {
                // The menu is shown first, and item visibility is then set on every tap from the
                // current selection: delete is visible when isNoneSelected() is true, select all
                // when not all are selected, and deselect all when hasSelectedTransactions() is
                // false.
                popupMenu.show()
                popupMenu.menu.findItem(ViewIds.action_delete).isVisible =
                    viewModel.isNoneSelected()
                popupMenu.menu.findItem(ViewIds.action_select_all).isVisible =
                    !viewModel.areAllSelected()
                popupMenu.menu.findItem(ViewIds.action_deselect_all).isVisible =
                    !viewModel.hasSelectedTransactions()
                moreOptionsButton.setImageResource(DrawableIds.ic_more_options_selected)
            }
        }
    }

    private fun observeState() {
        // Collection is tied to viewLifecycleOwner, so states are only handled while the view
        // exists.
        viewModel.uiState.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                PackageTransactionsEditState.HideLoading -> {
                    // Besides hiding the loader, the error handler is called without an error
                    // type.
                    loadingManager.hideLoading(this)
                    presenter.handlePackageError(this)
                }
                is PackageTransactionsEditState.Error -> presenter.handlePackageError(this, state.type)
                is PackageTransactionsEditState.LoadedPackagesList -> renderContent(state)
                is PackageTransactionsEditState.MoveTransactions -> onSelectionLoaded(state)
                PackageTransactionsEditState.NavigateBack -> {
                    // NavigateBack only turns the loader on; no navigation is done here.
                    loadingManager.setLoading(true, this)
                }
                is PackageTransactionsEditState.UpdateSelectedCounter -> {
                    updateSelectionState(state.selected, state.deleteButtonEnable)
                }
                is PackageTransactionsEditState.DisplayConfirmDialog -> {
                    showDeleteConfirmation(state)
                }
                is PackageTransactionsEditState.TransactionsDeleted -> {
                    showResultToast(state)
                }
                is PackageTransactionsEditState.Dismiss -> {
                    showDeleteError()
                }
                PackageTransactionsEditState.ShowLoading -> {
                    // Reads the flow's current value rather than the collected state, so reset()
                    // only runs if the latest value is HideLoading at the moment this branch runs.
                    if (viewModel.uiState.value == PackageTransactionsEditState.HideLoading) {
                        controller.reset()
                    }
                }
                is PackageTransactionsEditState.CloseScreenAfterDelete -> {
                    showRemovalResult(state)
                }
            }
        }
    }

    private fun updateDeleteButton(isEnable: Boolean) {
        binding.deleteButton.run {
            // When enabled, the label and icon use the enabled color and a throttled tap calls
            // onDeleteButtonClick; when disabled, the listener is removed so taps do nothing, and
            // the disabled color is applied.
            if (isEnable) {
                deleteLabel.setTextColor(getColorCompat(ColorIds.action_enabled))
                deleteIcon.setImageTint(getColorCompat(ColorIds.action_enabled))
                root.setDefaultThrottledClickListener {
                    viewModel.onDeleteButtonClick()
                }
            } else {
                deleteLabel.setTextColor(getColorCompat(ColorIds.action_disabled))
                deleteIcon.setImageTint(getColorCompat(ColorIds.action_disabled))
                root.setOnClickListener(null)
            }
        }
    }

    private fun updateSelectedCount(count: Int) {
        // The count is formatted into the packages_list_title string, so the title always shows
        // the number last reported.
        binding.selectedCountTitle.text =
            strings
                .getFormattedString(
                    StringIds.packages_list_title,
                    StringReplacement.forValue().withNumber(count),
                ).toString()
    }

    /**
     * Sets up the base toolbar
     */
    private fun setupToolbar() {
        // Any earlier toolbar setup is released before this screen installs its own; back presses
        // go through verifyOnBackPressedStack.
        progressBarHolder.progressBar?.gone()
        toolbarManager.release()
        toolbarManager.setupToolbar(this) {
            verifyOnBackPressedStack()
        }
        toolbarManager.toolbar?.apply {
            // The toolbar is hidden, but its title is still set for this screen.
            toolbarVisible = false
            title = strings.getString(StringIds.packages_transactions_edit_title)
        }
    }

    private fun showToast(
        data: ToastData,
        accessibilityData: ToastAccessibility,
    ) {
        // Uses a default interaction, so the toast has no custom action.
        FlameToastManager.show(
            fragment = this,
            toastAccessibilityData = accessibilityData,
            data = data,
            interaction = ToastInteractionBuilder().build(),
        )
    }

    /**
     * Updates the delete button and the selected items counter
     */
    private fun updateSelectionState(
        selectedItem: Int,
        deleteButtonEnable: Boolean,
    ) {
        updateDeleteButton(deleteButtonEnable)
        updateSelectedCount(selectedItem)
    }

    /**
     * Data comes from [PackageTransactionsEditState.CloseScreenAfterDelete]
     */
    private fun showRemovalResult(state: PackageTransactionsEditState.CloseScreenAfterDelete) {
        // The result text is stored, not shown, because reset() moves the flow away from this
        // screen; showInfoToast on the next created instance reads it back.
        val message = buildResultMessage(state.fail, state.success)
        sharedViewModel.setPendingRequest(
            PackageActionResult(
                title = strings.getString(StringIds.tooltip_title).toString(),
                message = message.toStringOrEmpty(),
            ),
        )
        // Runs after the pending request is saved so the result is in the shared view model before
        // the flow resets.
        controller.reset()
    }

    /**
     * Returns [CharSequence] depending on the number of failed and successful deletions
     */
    private fun buildResultMessage(
        fail: Int,
        success: Int,
    ): CharSequence {
        // Example: fail 1 and success 2 give a total of 3, so the text is formatted with 2 and 3;
        // fail 0 and success 1 give a total of 1 and use the single-item text with no numbers, and
        // a total of 0 also takes that branch.
        val total = fail + success
        return if (total > 1) {
            strings.getFormattedString(
                StringIds.packages_delete_one_or_more_transaction_error_confirm_tooltip_desc,
                StringReplacement.forValue().withNumber(success),
                StringReplacement.forValue().withNumber(total),
            )
        } else {
            strings.getString(
                StringIds.packages_delete_one_transaction_confirm_desc,
            )
        }
    }
}
