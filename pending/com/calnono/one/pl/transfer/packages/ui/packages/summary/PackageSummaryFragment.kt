/*
 * Shows the summary screen for a selected package as one step of an activity-wide step flow.
 * onAttach injects the fragment from the application's PackagesComponent. onViewCreated then sets
 * up the toolbar and the return button, starts collecting the screen view model's loading and
 * error events, and builds summary rows from the package and basket transaction stored in the
 * activity-scoped shared view model. Navigation back to the list or a reset of the flow goes
 * through the activity-scoped OperativeView controller.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.transfer.packages.ui.DrawableIds
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentSummaryPackagesBinding
import com.calnono.one.pl.transfer.packages.ui.packages.list.SelraRioListFragment
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.summary.SummaryDetailView
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.lifecycle.BackPressHandler
import listitems2.OperativeSummaryButtonsItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.transaction.mapping.PackagesMapper
import navigation.NavigationCallback
import progressbar.holder.CustomProgressBarHolder
import app.stepper.Step
import app.stepper.StepImpl
import app.summary3.SummaryDetailItem
import nJ.PackagesComponent
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone

class PackageSummaryFragment :
    Fragment(LayoutIds.summary),
    Step,
    BackPressHandler,
    NavigationCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBar: CustomProgressBarHolder

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var navigator: PackageErrorHandler

    @Inject
    lateinit var mapper: PackagesMapper

    /**
     * Resolved from the activity's ViewModelStore with the activity's default factory, not the
     * injected one, so every fragment in the same activity that resolves OperativeView this way
     * gets the same step controller.
     */
    private val controller: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private val binding by FragmentViewBindingDelegate(this, FragmentSummaryPackagesBinding::class.java)

    /**
     * Created lazily with the injected factory, so it must not be touched before onAttach has run
     * inject(this); otherwise reading the lateinit viewModelFactory throws.
     */
    private val viewModel by viewModels<PackageSummaryViewModel> { viewModelFactory }

    /**
     * Activity-scoped, so it keeps the package and basket transaction chosen on earlier steps
     * while this fragment is created and destroyed.
     */
    private val sharedViewModel by activityViewModels<SharedPackagesViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the dependency graph that injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PackagesComponent }
        // A null component makes checkNotNull throw IllegalStateException with this message, which
        // is built only on failure; otherwise inject fills every @Inject field before any view
        // setup uses them.
        checkNotNull(component) {
            val simpleName = PackagesComponent::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSummaryButtons()
        // Collection uses viewLifecycleOwner, which exists only once the view is created, so this
        // call cannot move earlier than onViewCreated.
        observeEvents()
        loadSummary()
    }

    private fun observeEvents() {
        // The collection is cancelled when the view's lifecycle scope ends, so events emitted
        // after the view is destroyed are not handled.
        viewModel.eventFlow
            .onEach { dispatchEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Loading toggles the shared loading overlay; Error passes this fragment and the error type to
     * PackageErrorHandler, which decides what to show or where to go.
     */
    private fun dispatchEvent(event: PackageSummaryViewModel.ViewState) {
        when (event) {
            is PackageSummaryViewModel.ViewState.Loading -> showLoading(event.isLoading)
            is PackageSummaryViewModel.ViewState.Error -> navigator.handlePackageError(
                this, event.errorType
            )
        }
    }

    private fun loadSummary() {
        // If no package is selected, run is skipped and the list is null; the rows otherwise come
        // from the mapper combining the package with the selected basket transaction.
        val list = sharedViewModel.findSelectedPackage()?.run {
            mapper.buildSignRows(this, sharedViewModel.findSelectedBasketTransaction())
        }
        // On a null list the summary view is left without items and no error is raised.
        if (list != null) {
            showSummary(list)
        }
    }

    /**
     * Hides the shared progress bar and switches the toolbar to closable mode; if the toolbar is
     * null the apply block is skipped, so no title or back action is set.
     */
    private fun setupToolbar() {
        progressBar.progressBar?.setGone()
        toolbarManager.applyClosableMode()
        toolbarManager.toolbar?.apply {
            setBackVisible(false)
            applyColors()
            // The back action is registered for this fragment and routes back presses to
            // navigateToList instead of default back handling.
            toolbarManager.setBackAction(this@PackageSummaryFragment) { navigateToList() }
            setTitle(stringProvider.getString(ResourceIds2.packages_packages_summary_title))
        }
    }

    private fun setupSummaryButtons() =
        binding.summaryButtons.apply {
            setListTitle(stringProvider.getString(ResourceIds2.packages_packages_summary_buttonsTitle))
            setItems(
                listOf(
                    OperativeSummaryButtonsItem(
                        DrawableIds.cancel_icon,
                        stringProvider.getString(ResourceIds2.acc_txt_return)
                    )
                ),
                object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                    override fun onItemClick(position: Int) {
                        // Only one button is added, so position 0 is the only click that arrives;
                        // it resets the whole step flow through the shared controller, and any
                        // other position is ignored.
                        when (position) {
                            0 -> { controller.reset() }
                        }
                    }
                })
        }

    override fun navigateToList() {
        // Moves the shared controller to a step for SelraRioListFragment with no extra arguments.
        controller.goToStep(
            StepImpl(SelraRioListFragment::class.java, null, null, true, true)
        )
    }

    private fun showSummary(summaryItems: List<SummaryDetailItem>) {
        binding.summaryDetailView.apply {
            // Items are set before the display settings, and collapse(true) runs after the visible
            // count of 3 and the expand flag are applied.
            setItems(summaryItems, SummaryDetailView.ThemeBackground.TORN)
            quantityOfShowItemsList = 3
            isExpandScreen = true
            collapse(true)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // Delegates to the setLoading extension on LoadingFragmentManager, passing this fragment
        // as the owner of the loading state.
        loadingManager.setLoading(isLoading, this)
    }

    companion object
}
