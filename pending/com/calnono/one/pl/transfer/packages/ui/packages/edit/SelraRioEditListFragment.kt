/*
 * Shows the packages held by an activity-scoped shared view model as a selectable list, where the
 * user can select or deselect packages and delete them. onViewCreated starts collectors for the
 * screen view model's uiState and events flows, sets up the listeners and the RecyclerView, and
 * then asks that view model to load the shared packages. From then on the UI changes only in
 * response to emitted states: the list, the empty placeholder, the selection counter, the delete
 * button and the toasts. Error events open dialogs, whose buttons come back through
 * onPackageActionChanged and onPackageAction. These either retry or dismiss the selected packages,
 * or close the module. Dependencies are injected in onAttach, which must happen before any lazy
 * member or view model is first read.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.edit

import adapter.SelraRioEditAdapter
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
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
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentSelraRioEditListBinding
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.strings.StringReplacement
import components.ComponentHolder
import app.transfer.editlist.EditListPackageAdapterDelegate
import app.transfer.editlist.EditListTitleAdapterDelegate
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import factory.AssistedViewModelFactory
import app.ui.wrapper.FlameImage
import nJ.PackagesComponent
import lorvobex.TorneBexContentEditItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import app.stepper.Step
import accessibility.toAnnotatedString
import app.viewmodel2.ViewModelFactory
import icons.R as IconsR
import localization.R as LocalizationR
import theme.R as ThemeR

/**
 * Acts as one Step of a multi-step flow and also receives dialog results, as both
 * PackageActionObserver and PackageActionListener.
 */
class SelraRioEditListFragment :
    Fragment(R.layout.fragment_transfer_packages_edit_list),
    Step,
    PackageActionObserver,
    PackageActionListener {

    /**
     * The binding is resolved through FragmentViewBindingDelegate. Here it is read only from
     * view-lifecycle paths: onViewCreated, view listeners, and collectors scoped to
     * viewLifecycleOwner.
     */
    private val binding: FragmentSelraRioEditListBinding by FragmentViewBindingDelegate(
        this,
        FragmentSelraRioEditListBinding::class.java
    )
    /**
     * Used as the FragmentManager tag for all four error dialogs. Because they share it,
     * findFragmentByTag cannot tell which dialog is showing.
     */
    private val tag: String = "tag:SelraRioEditListFragment"

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringResource: LocalizedStrings

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var callbacks: PackageErrorHandler

    @Inject
    lateinit var presenter: SelraRioEditPresenter

    /**
     * Scoped to this fragment and built lazily from the injected presenter. It is first touched in
     * onViewCreated, after onAttach has injected the presenter.
     */
    private val viewModel: SelraRioEditListViewModel by viewModels {
        AssistedViewModelFactory(presenter, this)
    }
    /**
     * Scoped to the activity, so it outlives this fragment. It supplies the source package list
     * and parameters, and it resolves selected ids back to packages.
     */
    private val parentViewModel: SharedPackagesViewModel by activityViewModels { viewModelFactory }
    /**
     * Package rows report toggles straight to viewModel.changeSelection. The fragment sees the
     * result only as a new LoadedPackagesList state, which updates the counter and the delete
     * button.
     */
    private val selraRioAdapter: SelraRioEditAdapter by lazy {
        SelraRioEditAdapter(
            titleAdapterDelegate = EditListTitleAdapterDelegate(),
            packageAdapterDelegate = EditListPackageAdapterDelegate(viewModel::changeSelection)
        )
    }
    /**
     * Created on first tap, anchored to optionsButton and aligned to its end edge. Because the
     * menu is cached, item visibility is recomputed on every open in onOptionsButtonClicked.
     */
    private val optionsMenu: PopupMenu by lazy {
        PopupMenu(requireContext(), binding.optionsButton, Gravity.END).apply {
            // Returns true for every item id, so clicks on unlisted ids are also consumed.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.selectAll -> viewModel.selectAll()
                    R.id.deleteAll -> viewModel.clearPackageSelection()
                    R.id.deselectAll -> viewModel.deselectAll()
                }
                true
            }
            // Resets the icon set to the open state in onOptionsButtonClicked. This covers both
            // item clicks and outside taps, since each of them dismisses the popup.
            setOnDismissListener {
                binding.optionsButton.setImageResource(R.drawable.ic_options_closed)
            }
            // Inflated only once, because this block runs only when the lazy value is first
            // created.
            inflate(R.menu.loans_options_menu_1)
        }
    }

    /**
     * Runs on each view creation, so a recreated view reloads from the current shared packages.
     * Results arrive through uiState.
     */
    private fun loadPackages() = viewModel.loadPackages(
        parentViewModel.packages,
        parentViewModel.getParameters()
    )

    /**
     * A plain vertical LinearLayoutManager. It uses the RecyclerView's own context, so no Activity
     * reference is needed here.
     */
    private fun setUpRecyclerView() {
        binding.recyclerView.adapter = selraRioAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    /**
     * The swipe spinner is stopped later, when showEmptyState or showPackages handles the state
     * that follows. It is not stopped here.
     */
    private fun onRefresh() {
        viewModel.refreshPackages()
    }

    /**
     * The view argument is ignored and only matches the click listener signature. The view model
     * deletes whatever it currently holds as selected.
     */
    private fun onDeleteClicked(view: View) {
        viewModel.deleteSelectedPackages()
    }

    /**
     * Swaps to the open icon first. The dismiss listener on optionsMenu swaps it back.
     */
    private fun onOptionsButtonClicked(view: View) {
        binding.optionsButton.setImageResource(R.drawable.ic_options_open)

        // For example, with all rows selected, isAllSelected is true, so deleteAll is hidden for
        // this opening.
        optionsMenu.menu.findItem(R.id.deleteAll).setVisible(!viewModel.isAllSelected())
        optionsMenu.menu.findItem(R.id.deselectAll).setVisible(viewModel.hasSelectedPackages())
        optionsMenu.menu.findItem(R.id.selectAll).setVisible(viewModel.hasSelectedPackages())
        optionsMenu.show()
    }

    /**
     * Handles both the Loading state and an empty result. It clears the adapter, hides the list
     * behind the placeholder, stops the swipe spinner and releases the loading overlay.
     */
    private fun showEmptyState() {
        selraRioAdapter.setItems(emptyList())
        binding.emptyState.root.visibility = View.VISIBLE
        binding.emptyState.description.text = stringResource.getString(LocalizationR.string.ks_packageEditListEmptyMessage)
        binding.swipeRefresh.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false

        loadingManager.setLoading(false, this)
    }

    /**
     * When forceRefresh is true, notifyDataSetChanged rebinds every row after setItems. Otherwise
     * only setItems runs. Like showEmptyState, it ends the spinner and the overlay.
     */
    private fun showPackages(packageList: List<TorneBexContentEditItem>, forceRefresh: Boolean) {
        selraRioAdapter.setItems(packageList)
        if (forceRefresh) {
            selraRioAdapter.notifyDataSetChanged()
        }
        binding.emptyState.root.visibility = View.GONE
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false

        loadingManager.setLoading(false, this)
    }

    /**
     * Options taps go through the throttled listener, so rapid repeat taps are filtered before a
     * second show() call.
     */
    private fun setUpListeners() {
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        binding.optionsButton.setDefaultThrottledClickListener(::onOptionsButtonClicked)
    }

    /**
     * Both collectors are tied to viewLifecycleOwner. flowWithLifecycle uses STARTED as its
     * default minimum, so collection stops below STARTED and restarts when the view is started
     * again.
     */
    private fun setObservable() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    when (it) {
                        // Loading resets the counter to 0 and disables the delete button, so no
                        // stale selection stays actionable while the list is cleared.
                        SelraRioEditState.Loading -> {
                            showEmptyState()
                            updateSelection(0, false)
                        }
                        is SelraRioEditState.Error -> callbacks.handlePackageError(this@SelraRioEditListFragment, it.type)
                        is SelraRioEditState.LoadedPackagesList -> {
                            showPackages(it.packageList, it.forceRefresh)
                            updateSelection(it.selectedCount, it.deleteButtonEnable)
                        }
                        // The Empty state only turns the loading overlay on. The next Loading or
                        // list state turns it off again through showEmptyState or showPackages.
                        SelraRioEditState.Empty -> loadingManager.setLoading(true, this@SelraRioEditListFragment)
                        is SelraRioEditState.DeletedSinglePackages -> showSuccessToast(it)
                        is SelraRioEditState.DeletedManyPackages -> showInfoToast(it)
                        is SelraRioEditState.ClosedSinglePackages -> showWarningToast(it)
                        is SelraRioEditState.ClosedManyPackages -> showErrorToast(it)
                    }
                }
        }
        // Each failure event opens one DefaultPackagesDialog in childFragmentManager. Its button
        // presses return as a PackageEvent through the observer and listener callbacks.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    when (it) {
                        is BatchEditAction.RemoveBatch -> {
                            // A single failed removal names the package in the message. The
                            // positive button emits RetryEvent, which onPackageActionChanged
                            // routes to viewModel.onRetry.
                            DefaultPackagesDialog.newInstance(
                                PackageErrorMessage(
                                    icon = PackageIconRes(IconsR.drawable.ic_error),
                                    title = PackageStringRes(LocalizationR.string.ks_packageEditListDialogDeletingErrorTitle),
                                    message = PackageStringRes(LocalizationR.string.ks_packageEditListDialogDeletingErrorMessage_2, listOf(StringReplacement.forValue().withText(it.name))),
                                    positiveBtnText = LocalizationR.string.ks_commonRetry,
                                    negativeBtnText = LocalizationR.string.ks_commonCancel,
                                    positivePackageEventType = PackageEvent.RetryEvent
                                )
                            ).show(childFragmentManager, tag)
                        }
                        is BatchEditAction.CloseBatch -> {
                            // This mirrors RemoveBatch with the closing strings. RetryEvent here
                            // reaches the same viewModel.onRetry path.
                            DefaultPackagesDialog.newInstance(
                                PackageErrorMessage(
                                    icon = PackageIconRes(IconsR.drawable.ic_error),
                                    title = PackageStringRes(LocalizationR.string.ks_packageEditListDialogClosingErrorTitle),
                                    message = PackageStringRes(LocalizationR.string.ks_packageEditListDialogClosingErrorMessage_2, listOf(StringReplacement.forValue().withText(it.name))),
                                    positiveBtnText = LocalizationR.string.ks_commonRetry,
                                    negativeBtnText = LocalizationR.string.ks_commonCancel,
                                    positivePackageEventType = PackageEvent.RetryEvent
                                )
                            ).show(childFragmentManager, tag)
                        }
                        is BatchEditAction.RemoveBatches -> {
                            // Multiple failures show only the count, with no icon or title. The
                            // positive button is labelled retry but emits DismissEvent, so it
                            // reaches viewModel.onDismiss.
                            DefaultPackagesDialog.newInstance(
                                PackageErrorMessage(
                                    message = PackageStringRes(LocalizationR.string.ks_packageEditListDialogDeletingErrorsMessage_2, listOf(StringReplacement.forNumber().withNumber(it.count))),
                                    positiveBtnText = LocalizationR.string.ks_commonRetry,
                                    negativeBtnText = LocalizationR.string.ks_commonCancel,
                                    positivePackageEventType = PackageEvent.DismissEvent
                                )
                            ).show(childFragmentManager, tag)
                        }
                        is BatchEditAction.CloseBatches -> {
                            // This mirrors RemoveBatches with the closing strings, and its
                            // positive button also leads to viewModel.onDismiss.
                            DefaultPackagesDialog.newInstance(
                                PackageErrorMessage(
                                    message = PackageStringRes(LocalizationR.string.ks_packageEditListDialogClosingErrorsMessage_2, listOf(StringReplacement.forNumber().withNumber(it.count))),
                                    positiveBtnText = LocalizationR.string.ks_commonRetry,
                                    negativeBtnText = LocalizationR.string.ks_commonCancel,
                                    positivePackageEventType = PackageEvent.DismissEvent
                                )
                            ).show(childFragmentManager, tag)
                        }
                    }
                }
        }
    }

    /**
     * The count is passed as a number replacement to LocalizedStrings. For example, 3 selected
     * rows fill the selected-count string with 3.
     */
    private fun updateSelectedCount(selectedCount: Int) {
        binding.selectedCount.text = stringResource
            .formatString(LocalizationR.string.ks_packageEditListSelectedCount, StringReplacement.forNumber().withNumber(selectedCount))
            .toString()
    }

    /**
     * Disabling removes the click listener entirely, so the grey colour and the lack of
     * clickability always change together.
     */
    private fun updateDeleteButton(isEnable: Boolean) {
        binding.deleteButton.apply {
            if (isEnable) {
                deleteLabel.setTextColor(this@SelraRioEditListFragment.getColorCompat(ThemeR.color.actionEnabled))
                deleteIcon.setImageTint(this@SelraRioEditListFragment.getColorCompat(ThemeR.color.actionEnabled))
                root.setDefaultThrottledClickListener(::onDeleteClicked)
            } else {
                deleteLabel.setTextColor(this@SelraRioEditListFragment.getColorCompat(ThemeR.color.actionDisabled))
                deleteIcon.setImageTint(this@SelraRioEditListFragment.getColorCompat(ThemeR.color.actionDisabled))
                root.setOnClickListener(null)
            }
        }
    }

    /**
     * The four toast helpers each format one result state and pass it to showToast. The two "many"
     * variants fill successCount and then totalCount, so 2 of 3 closed yields replacements 2 and
     * 3.
     */
    private fun showErrorToast(it: SelraRioEditState.ClosedManyPackages) =
        showToast(
            stringResource.formatString(
                LocalizationR.string.ks_packageEditListToastClosedManyMessage,
                StringReplacement.forNumber().withNumber(it.successCount),
                StringReplacement.forNumber().withNumber(it.totalCount)
            )
        )

    /**
     * Single-package variants fill only the package name.
     */
    private fun showWarningToast(it: SelraRioEditState.ClosedSinglePackages) =
        showToast(
            stringResource.formatString(
                LocalizationR.string.ks_packageEditListToastClosedSingleMessage,
                StringReplacement.forValue().withText(it.packageName)
            )
        )

    private fun showInfoToast(it: SelraRioEditState.DeletedManyPackages) =
        showToast(
            stringResource.formatString(
                LocalizationR.string.ks_packageEditListToastDeletedManyMessage,
                StringReplacement.forNumber().withNumber(it.successCount),
                StringReplacement.forNumber().withNumber(it.totalCount)
            )
        )

    private fun showSuccessToast(it: SelraRioEditState.DeletedSinglePackages) =
        showToast(
            stringResource.formatString(
                LocalizationR.string.ks_packageEditListToastDeletedSingleMessage,
                StringReplacement.forValue().withText(it.packageName)
            )
        )

    /**
     * Every toast shares the icon, the 32dp icon size, the title and the top position. Only the
     * label varies, and interaction uses the builder defaults.
     */
    private fun showToast(message: CharSequence) =
        FlameToastManager.show(
            activity = this,
            data = ToastDataBuilder()
                .setToastIcon(
                    ToastIconBuilder()
                        .setIcon(FlameImage.Resource(ThemeR.drawable.ic_toast))
                        .setIconSize(32.dp)
                        .build()
                )
                .setLabel(message.toAnnotatedString())
                .setTitle(stringResource.getString(LocalizationR.string.ks_packageEditListToastTitle).toAnnotatedString())
                .setViewPosition(FlameToastViewPosition.Top)
                .build(),
            accessibility = ToastAccessibilityBuilder()
                .setCloseIconContentDescription(stringResource.getString(LocalizationR.string.ks_commonCloseContentDescription).toString())
                .build(),
            interaction = ToastInteractionBuilder().build()
        )

    /**
     * The counter and the delete button are always updated together from the same state, so they
     * cannot drift apart.
     */
    private fun updateSelection(selectedValue: Int, isDeleteButtonEnable: Boolean) {
        updateSelectedCount(selectedValue)
        updateDeleteButton(isDeleteButtonEnable)
    }

    /**
     * The currently selected ids are resolved against the shared package list. If
     * filterPackagesByIds returns null, nothing happens.
     */
    override fun onPackageActionChanged(eventType: PackageEvent) {
        eventType ?: return

        val packageList = parentViewModel.filterPackagesByIds(
            packageIds = viewModel.getSelectedPackages().map { it.id }
        )

        if (packageList != null) {
            // Only RetryEvent and DismissEvent trigger work. Any other PackageEvent is ignored.
            when (eventType) {
                PackageEvent.RetryEvent -> {
                    viewModel.onRetry(packageList)
                }
                PackageEvent.DismissEvent -> {
                    viewModel.onDismiss(packageList)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Closes the module only while the current uiState is Error. In any other state, this callback
     * has no effect.
     */
    override fun onPackageAction(eventType: PackageEvent) {
        if (viewModel.uiState.value is SelraRioEditState.Error) {
            navigator.closeModule()
        }
    }

    companion object

    /**
     * Injection happens here, so the lateinit fields are set before onViewCreated touches the lazy
     * members.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injection component exposed by the application context
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<PackagesComponent>()
            .firstOrNull()
        // A missing component fails fast with IllegalStateException rather than leaving the
        // lateinit fields unset.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    /**
     * The collectors, listeners and adapter are attached before loadPackages, so the states
     * produced by the load have a UI to render into.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservable()
        setUpListeners()
        setUpRecyclerView()
        loadPackages()
    }
}
