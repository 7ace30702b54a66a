/*
 * Shows the user's packages in two tabs, pending (index 0) and done (index 1), and reacts to a
 * state flow from a list view model owned by the parent fragment. onViewCreated sets up the
 * toolbar, the collectors, the tab listener and the views, and only then calls selectTab for the
 * current tab. Each emitted state becomes one UI action: the loader, an error routed to
 * PackageErrorHandler, a list or empty message, a toast, or a move to the confirm step. Data that
 * other steps need, such as the selected package, the saved and read-only flags and the basket
 * transactions, is written into an activity-scoped shared view model.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import androidx.compose.ui.unit.Dp as h_2
import accessibility.plainToAnnotatedString
import transfer.packages.adapter.PackageListAdapter
import transfer.packages.adapter.TitleAdapter
import alert.BottomSheetFactory
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.pellatia.PackageBatchSignInfoModel
import com.google.android.material.tabs.TabLayout
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.SelraRioViewModel
import com.calnono.one.pl.transfer.packages.ui.common.PackageActionListener
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.common.PackageEvent
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentSelraRioListBinding
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageFragment
import com.calnono.one.pl.transfer.packages.ui.packages.edit.SelraRioEditListFragment
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import nJ.PackagesComponent
import app.common.view.getColorCompat
import extensions.popBackStackIfAdded
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setImageTint
import app.common.view.toStringOrEmpty
import app.ui.wrapper.FlameImage
import com.calnono.one.pl.ui.operative.OapHost
import transfer.content.TransferContentItem
import transfer.packages.SelraRioAdapter
import app.resources5.LocalizedStrings
import localization.StringIds
import packages.model2.PackageErrorWithTypeModel
import app.stepper.Step
import app.stepper.StepImpl
import progressbar.holder.CustomProgressBarHolder
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject
import kotlin.sequences.sequenceOf

/**
 * onPackageAction ignores the event it receives and only closes the module while the list state is
 * Error.
 */
class SelraRioListFragment :
    Fragment(LayoutIds.fragment_transfer_packages_list),
    Step,
    OapHost,
    PackageActionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var errorHandler: PackageErrorHandler

    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    private val binding by FragmentViewBindingDelegate(this, FragmentSelraRioListBinding::class.java)

    /**
     * The parent fragment owns this view model, so its state outlives this fragment's view and is
     * seen again on recreation; requireParentFragment throws if this fragment has no parent
     * fragment.
     */
    private val viewModel: SelraRioListViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )
    /**
     * Activity-scoped, so values written here stay available to the confirm and edit steps that
     * this fragment navigates to.
     */
    private val sharedViewModel: SelraRioViewModel by activityViewModels(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Created lazily once per fragment instance; package taps go to onSelraRioItemClicked and
     * error-icon taps go to onErrorIconClick.
     */
    private val selraRioAdapter: SelraRioAdapter by lazy {
        SelraRioAdapter(
            titleAdapter = TitleAdapter(),
            packageListAdapter = PackageListAdapter(
                onPackageClick = ::onSelraRioItemClicked,
                onErrorClick = ::onErrorIconClick,
            ),
        )
    }

    /**
     * Built once when the fragment is constructed and shown again on each item tap, with the class
     * simple name as its tag; the user can dismiss it.
     */
    private val optionsBottomSheet: OneBottomSheetFragment<TorneBexItemOptionsBottomSheetFragment> =
        BottomSheetFactory.newInstance(
            TorneBexItemOptionsBottomSheetFragment::class.java,
        ).apply {
            setDialogCancelable(true)
        }

    /**
     * Navigation between steps: goToStep opens the confirm screen and pushStep opens the edit
     * list.
     */
    private val dalvoniaController: OperativeView by createViewModelLazy()

    /**
     * Restores the tab from the state already held by the parent-scoped view model: DonePackages
     * gives 1, while PendingPackages, DoneEmpty, Loading and every other state give 0.
     */
    private fun computeInitialTabIndex(): Int {
        val state = viewModel.state.value
        return when (state) {
            is SelraRioListState.PendingPackages -> 0
            is SelraRioListState.DonePackages -> 1
            else -> 0
        }
    }

    /**
     * Calls selectTab again for the visible tab, or for tab 0 when no index is selected;
     * pull-to-refresh and several state branches use this to reload.
     */
    private fun syncSelectedTab() {
        viewModel.selectTab(binding.tabs.selectedIndex ?: 0)
    }

    private fun setupViews() {
        val initialTabIndex = computeInitialTabIndex()
        // The view model gets the same index as the tab layout, so both start on the same tab.
        viewModel.updateDoneTab(initialTabIndex)
        with(binding) {
            tabs.tabLayout.c(
                initialTabIndex,
                strings.getString(StringIds.pendingTabTitle),
                strings.getString(StringIds.doneTabTitle),
            )
            packagesList.adapter = selraRioAdapter
            packagesList.layoutManager = LinearLayoutManager(packagesList.context)
        }
    }

    private fun onErrorIconClick(packageErrorWithTypeModel: PackageErrorWithTypeModel) {
        errorHandler.handlePackageError(this, packageErrorWithTypeModel)
    }

    /**
     * Writes the selected id and the editing flag (true when the done tab is selected) into the
     * shared view model before the options sheet is shown.
     */
    private fun onSelraRioItemClicked(id: Long) = with(sharedViewModel) {
        setSelectedPackageId(id)
        setEditing(viewModel.isDoneTabSelected())
        optionsBottomSheet.show(
            parentFragmentManager,
            TorneBexItemOptionsBottomSheetFragment::class.java.simpleName,
        )
    }

    private fun openConfirmScreen() {
        dalvoniaController.goToStep(
            StepImpl(ConfirmPackageFragment::class.java, null, null, true, true),
        )
    }

    /**
     * mode 0 chooses the pending-empty text and mode 1 the done-empty text; any other value falls
     * back to the pending text.
     */
    private fun showErrorState(mode: Int) {
        val errorMessage = when (mode) {
            0 -> strings.getString(StringIds.pendingEmptyMessage)
            1 -> strings.getString(StringIds.doneEmptyMessage)
            else -> strings.getString(StringIds.pendingEmptyMessage)
        }
        // Clears the adapter so old rows do not come back when the list is shown again.
        selraRioAdapter.setItems(emptyList())
        loadingFragmentManager.setLoading(false, this@SelraRioListFragment)
        with(binding) {
            emptyList.root.visibility = View.VISIBLE
            emptyList.emptyMessage.text = errorMessage
            refreshLayout.visibility = View.GONE
            // Stops a pull-to-refresh spinner that a swipe may have started; showPackages does the
            // same.
            refreshLayout.isRefreshing = false
        }
    }

    private fun showPackages(packages: List<TransferContentItem>) {
        selraRioAdapter.setItems(packages)
        loadingFragmentManager.setLoading(false, this@SelraRioListFragment)
        with(binding) {
            emptyList.root.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
            refreshLayout.isRefreshing = false
        }
    }

    private fun setupTabListener() {
        binding.tabs.tabLayout.apply {
            // Removes any listener already on this TabLayout, so one tab change makes one
            // selectTab call.
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        val selectedTab = tab.position
                        viewModel.selectTab(selectedTab)
                        // Editing is allowed only on the pending tab (position 0); selecting the
                        // done tab dims the button and removes its click handler.
                        updateEditButton(enable = selectedTab == 0)
                    }

                    // Tapping the tab that is already selected does not reload.
                    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                    override fun onTabReselected(tab: TabLayout.Tab) = Unit
                },
            )
        }
        binding.refreshLayout.setOnRefreshListener {
            syncSelectedTab()
        }
    }

    private fun setObservable() {
        with(viewModel) {
            // Collection follows viewLifecycleOwner, so it is tied to this view rather than to the
            // fragment instance.
            state.collectInLifeCycle(viewLifecycleOwner) { state ->
                when (state) {
                    is SelraRioListState.Loading -> {
                        loadingFragmentManager.setLoading(true, this@SelraRioListFragment)
                    }

                    is SelraRioListState.Error -> {
                        // The loader is hidden before the error handler runs, so the error UI is
                        // not covered by the spinner.
                        loadingFragmentManager.hideLoading(this@SelraRioListFragment)
                        errorHandler.handlePackageError(this@SelraRioListFragment, state.error)
                    }

                    is SelraRioListState.PendingPackages -> {
                        showPackages(state.packages)
                    }

                    is SelraRioListState.DonePackages -> {
                        showPackages(state.packages)
                    }

                    is SelraRioListState.PendingEmpty -> {
                        showErrorState(0)
                    }

                    is SelraRioListState.DoneEmpty -> {
                        showErrorState(1)
                    }

                    is SelraRioListState.ConfirmNew -> {
                        loadingFragmentManager.hideLoading(this@SelraRioListFragment)
                        syncSelectedTab()
                        sharedViewModel.setSaved(false)
                        sharedViewModel.setReadOnly(state.readOnly)
                        setBasketTransactions(state.batchSignInfoList)
                        openConfirmScreen()
                    }

                    is SelraRioListState.ConfirmSaved -> {
                        loadingFragmentManager.hideLoading(this@SelraRioListFragment)
                        syncSelectedTab()
                        sharedViewModel.setSaved(true)
                        sharedViewModel.setReadOnly(state.readOnly)
                        setBasketTransactions(state.batchSignInfoList)
                        openConfirmScreen()
                    }

                    // InfoToast is an object, so it is matched by equality; InfoToastWithValue is
                    // a class, so it is matched with is.
                    SelraRioListState.InfoToast -> {
                        loadingFragmentManager.hideLoading(this@SelraRioListFragment)
                        showToast(
                            strings.getString(StringIds.infoToastTitle).toString(),
                            strings.getString(StringIds.infoToastMessage).toString(),
                        )
                        syncSelectedTab()
                    }

                    is SelraRioListState.InfoToastWithValue -> {
                        loadingFragmentManager.hideLoading(this@SelraRioListFragment)
                        showToast(
                            strings.getString(StringIds.infoToastTitle).toString(),
                            strings.formatString(
                                StringIds.infoToastValueMessage,
                                StringReplacement.forValue().withText(state.value),
                            ).toString(),
                        )
                        syncSelectedTab()
                    }

                    // Hides the loader and reloads the current tab without changing the UI in any
                    // other way.
                    SelraRioListState.Refresh -> {
                        loadingFragmentManager.hideLoading(this@SelraRioListFragment)
                        syncSelectedTab()
                    }
                }
            }

            // A side channel apart from the state flow: each PackagesUpdated event copies its
            // packages and packages state into the shared view model.
            eventFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
                when (event) {
                    is SelraRioListEvent.PackagesUpdated -> {
                        sharedViewModel.setPackages(event.packages)
                        sharedViewModel.setPackagesState(event.packagesState)
                    }
                }
            }
        }
    }

    /**
     * Inside with, sharedViewModel is the innermost implicit receiver, so it is searched before
     * the fragment when the inner call is resolved.
     */
    private fun setBasketTransactions(transactions: List<PackageBatchSignInfoModel>) = with(sharedViewModel) {
        setBasketTransactions(transactions)
    }

    /**
     * The enabled branch sets the enabled colours and a throttled click that pushes the edit step;
     * the disabled branch sets the disabled colours and passes null to remove click handling.
     */
    private fun updateEditButton(enable: Boolean) = if (enable) {
        binding.editButton.editText.setTextColor(getColorCompat(ColorIds.editEnabled))
        binding.editButton.editIcon.setImageTint(getColorCompat(ColorIds.editEnabled))
        binding.editButton.root.setDefaultThrottledClickListener {
            dalvoniaController.pushStep(
                StepImpl(SelraRioEditListFragment::class.java, null, null, true, true),
            )
        }
    } else {
        binding.editButton.editText.setTextColor(getColorCompat(ColorIds.editDisabled))
        binding.editButton.editIcon.setImageTint(getColorCompat(ColorIds.editDisabled))
        binding.editButton.root.setOnClickListener(null)
    }

    /**
     * Hides the shared progress bar and resets the toolbar before configuring it; back pops this
     * fragment if it is added, and the close icon is hidden.
     */
    private fun setupToolbar() {
        progressBarProvider.progressBar?.setGone()
        toolbarManager.reset()
        toolbarManager.setupBackButton(this@SelraRioListFragment) { popBackStackIfAdded(this) }
        toolbarManager.toolbar?.apply {
            setTitle(strings.getString(StringIds.toolbarTitle))
            setCloseVisible(false)
        }
    }

    /**
     * Builds a toast shown at the top with a 32f icon; a null title becomes empty through
     * toStringOrEmpty, and the close icon gets a localized content description.
     */
    private fun showToast(title: String, subtitle: String) {
        val toast = ToastDataBuilder().apply {
            setIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(DrawableIds.toastIcon))
                    setSize(h_2(32f))
                }.build(),
            )
            setLabel(subtitle.plainToAnnotatedString())
            setTitle(title.toStringOrEmpty().plainToAnnotatedString())
            setViewPosition(FlameToastViewPosition.Top)
        }.build()
        val accessibilityData = ToastAccessibilityBuilder().apply {
            setCloseIconContentDescription(strings.getString(StringIds.toastCloseDescription).toString())
        }.build()
        FlameToastManager.show(
            this@SelraRioListFragment,
            accessibilityData,
            toast,
            interaction = ToastInteractionBuilder().build(),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the feature's Dagger component from the application context.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PackagesComponent }
        // Throws IllegalStateException through error() when the application context does not
        // provide a PackagesComponent; after this check the compiler treats component as non-null.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        // Injection runs in onAttach, so every field is set before onViewCreated reads strings,
        // toolbarManager and the view model factory.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the collectors start before syncSelectedTab calls selectTab, and
        // setupViews sets the initial tab before that index is read back.
        sharedViewModel.clearPackageSelection()
        setupToolbar()
        setObservable()
        setupTabListener()
        setupViews()
        syncSelectedTab()
        showInitialToast()
    }

    /**
     * Shows a toast only when the shared view model already holds packages, using their title and
     * subtitle.
     */
    private fun showInitialToast() {
        sharedViewModel.getPackages()?.let { packages ->
            showToast(packages.title, packages.subtitle)
        }
    }

    override fun onPackageAction(event: PackageEvent) {
        when (viewModel.state.value) {
            is SelraRioListState.Error -> navigator.closeModule()
            else -> Unit
        }
    }
}
