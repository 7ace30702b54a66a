/*
 * Shows the final summary step of the change-account operative and ends the flow. onAttach injects
 * dependencies from the application's bindings. onViewCreated fills the detail, share and option
 * lists from SummaryItemBuilder and the shared view model, then sets up the toolbar. Back presses,
 * the toolbar back action and the two summary options all send OperativeState.Ended to the
 * activity-scoped container view model, with or without a destination. Sharing logs an analytics
 * event and passes the summary detail view to ShareableManager.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.summary

import share.ShareableItem
import share.ShareableManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.common.view.setGone
import app.loans.di.LoansInjector
import bindings.BindingsProvider
import app.resources5.LocalizedStrings
import resources2.StringIds
import app.ui.lifecycle.BackPressHandler
import operativestep.OperativeStep
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import progressbar.holder.CustomProgressBarHolder
import layouts.LayoutIds
import javax.inject.Inject
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.loans.ui.databinding.FragmentValviTixSummaryBinding
import com.calnono.one.loans.ui.feature.operative.changeaccount.ValviTixSharedViewModel
import com.calnono.one.loans.ui.feature.operative.model.LoansSummaryGoToType
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeContainerViewModels
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.list.HorizontalButtonListAdapter
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import operative.flow.OperativeState

class ValviTixSummaryFragment :
    Fragment(LayoutIds.fragmentValviTixSummary), BackPressHandler, OperativeStep {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    internal lateinit var toolbarManager: GenericToolbarManager
    @Inject
    internal lateinit var stringLoader: LocalizedStrings
    @Inject
    internal lateinit var stepBarManager: CustomProgressBarHolder
    @Inject
    internal lateinit var shareableManager: ShareableManager
    @Inject
    internal lateinit var trackerManager: AnalyticsTracker
    @Inject
    internal lateinit var viewHelper: SummaryItemBuilder


    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentValviTixSummaryBinding::class.java
    )

    /**
     * Scoped to the activity, so its state is shared with other fragments there. The factory
     * lambda reads viewModelFactory, which stays uninitialized until injection in onAttach.
     */
    private val sharedViewModel by activityViewModels<ValviTixSharedViewModel> { viewModelFactory }

    /**
     * Built from the activity's own store and default factory, not the injected factory.
     */
    private val controllerViewModel: OperativeView by operativeContainerViewModels(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * A null destination ends the operative without a target. The back paths use it that way.
     */
    private fun dispatchNavigation(destination: InternalNavigation? = null) {
        controllerViewModel.dispatch(OperativeState.Ended(destination))
    }

    private fun setupContent() {
        binding.summaryDetail.apply {
            setExpandScreen(false)
            // When infoWrapper is null, no detail rows are set, but the buttons and options are
            // still set up.
            sharedViewModel.infoWrapper?.let {
                setDetails(
                    viewHelper.buildDetailItems(it)
                )
            }
        }
        binding.optionsList.setButtons(
            viewHelper.buildButtonItems(),
            object : HorizontalButtonListAdapter.HorizontalButtonClickListener {
                // The clicked position is not used: every share button shares the same summary.
                override fun onItemClick(position: Int) = run {
                    shareSummary()
                }
            }
        )

        binding.operativeButtons.apply {
            setListTitle(stringLoader.getString(StringIds.summaryOptionsTitle))
            setItems(
                viewHelper.buildSummaryItems(),
                object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                    override fun onItemClick(position: Int) {
                        // Unrecognized positions fall to the else branch and do nothing.
                        when (LoansSummaryGoToType.fromPosition(position)) {
                            LoansSummaryGoToType.GO_TO_GLOBAL_POSITION ->
                                dispatchNavigation(CoreNavigation.GLOBAL_POSITION)
                            LoansSummaryGoToType.HELP_US -> {
                                // The event is tracked before navigation dispatches the end of the
                                // operative.
                                trackerManager.trackEvent(
                                    "prestamos_cambio_cuenta_asociada_resumen",
                                    "ayudanos_a_mejorar"
                                )
                                dispatchNavigation(CoreNavigation.ZENREDEX)
                            }
                            else -> Unit
                        }
                    }
                }
            )
        }
    }

    private fun shareSummary() {
        trackerManager.trackEvent("prestamos_cambio_cuenta_asociada_resumen", "compartir")
        shareableManager.share(getShareView())
    }

    /**
     * The detail view itself is the shareable item, so what is shared is whatever that view
     * currently shows.
     */
    private fun getShareView(): ShareableItem {
        return binding.summaryDetail
    }

    override fun onBackPressed() {
        dispatchNavigation()
    }

    /**
     * Injection must happen here, before onViewCreated, because setupContent and setupToolbar read
     * lateinit fields. Running them earlier would throw UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the loans injector among the bindings exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? BindingsProvider)?.bindings as? LoansInjector }
            .firstOrNull()
        // Reached when the application context is not a BindingsProvider or its bindings are not a
        // LoansInjector. Either case fails fast instead of leaving the fields uninjected.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content is set up before the toolbar. Both need the injected builder, strings and
        // managers.
        setupContent()
        setupToolbar()
    }

    private fun setupToolbar() {
        toolbarManager.apply {
            // Hides the step progress bar, if there is one. A null progressBar is skipped.
            stepBarManager.progressBar?.setGone()
            getToolbar<GenericToolbar>()?.apply {
                applyColors()
                setInfoIconVisible(false)
                setHelpButtonVisible(false)
                // The toolbar back arrow is hidden. Back handling is registered below and ends the
                // operative with no destination, the same as onBackPressed.
                setBackVisible(false)
                setTitle(stringLoader.getString(StringIds.summaryToolbarTitle))

                toolbarManager.setBackPressedAction(this@ValviTixSummaryFragment) {
                    dispatchNavigation()
                }
            }
        }
    }
}
