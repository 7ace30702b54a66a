/*
 * Shows the closing summary screen of a loan operative flow. It reads the flow's state from an
 * activity-scoped shared view model and fills a summary view, a help list and a list of
 * destination buttons. It ends the flow through the operative controller. Dependencies arrive by
 * field injection in onAttach, so every lateinit field is set before onViewCreated builds the
 * views and toolbar. Analytics events are sent on resume, on share and from the help-us button.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import backhandler.OperativeBackHandler
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.loans.ui.databinding.FragmentDalroTorSummaryBinding
import com.calnono.one.loans.ui.feature.operative.model.LoansSummaryGoToType
import com.calnono.one.loans.ui.feature.operative.dalrotor.DalroTorSharedViewModel
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.lazyOperativeController
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import component.ComponentProvider
import app.loans.di.LoansInjector
import javax.inject.Inject
import layouts.LoansLayouts
import app.resources5.LocalizedStrings
import resources2.StringIds
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.ui.lifecycle.BackPressHandler
import share.ShareableManager
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone

class DalroTorSummaryFragment : Fragment(LoansLayouts.fragment_partial_amortization_summary),
    OperativeBackHandler, BackPressHandler {

    private val binding by FragmentViewBindingDelegate(this, FragmentDalroTorSummaryBinding::class.java)
    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity;
     * the factory lambda runs on first access, which must come after onAttach has set
     * viewModelFactory.
     */
    private val sharedViewModel by activityViewModels<DalroTorSharedViewModel> { viewModelFactory }
    /**
     * The activity's view model store and default factory are passed as lambdas, so the
     * requireActivity calls are deferred until the controller is first needed.
     */
    private val controller: OperativeController by lazyOperativeController(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var stepBarManager: CustomProgressBarHolder

    @Inject
    lateinit var shareableManager: ShareableManager

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var viewHelper: AmortizationSummaryBuilder

    /**
     * Ends the operative by pushing an Ended state that carries the destination; close paths pass
     * null, and the summary buttons pass a CoreNavigation value.
     */
    private fun navigateTo(navigation: InternalNavigation?) = with(controller) {
        updateState(OperativeState.Ended(navigation))
    }

    override fun closeOperative() = with(controller) {
        navigateTo(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the loans component provided by the application and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? LoansInjector }
            ?: error(
                "Unable to find bindings for ${LoansInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${LoansInjector::class.java.simpleName}>()`."
            )
        // Runs on every attach, before onViewCreated, so all lateinit fields are ready by then;
        // when no LoansInjector is found, the error call above has already thrown
        // IllegalStateException.
        injector.inject(this)
    }

    /**
     * Hides the step progress bar first, then styles the toolbar only when the manager has one;
     * the result is that toolbar or null.
     */
    private fun setupToolbar(): GenericToolbar? = toolbarManager.apply {
        stepBarManager.progressBar?.setGone()
    }.toolbar?.apply {
        applyColors()
        setInfoIconVisible(false)
        setHelpButtonVisible(false)
        setBackVisible(false)
        setTitle(stringLoader.getString(StringIds.summaryTitle))
        // The close listener is registered with this fragment as owner and ends the flow with no
        // destination, the same as closeOperative.
        toolbarManager.setOnCloseListener(this@DalroTorSummaryFragment) {
            navigateTo(null)
        }
    }

    private fun setupViews() = with(binding) {
        binding.summary.apply {
            // Summary rows are set only when the shared state exists; with null state nothing is
            // set here, but the display settings below are still applied.
            sharedViewModel.getDalroTorState()?.let {
                setItems(viewHelper.getSummaryItems(it), SummaryDetailView.ThemeBackground.TORN)
            }
            // These settings apply whether or not rows were set: four rows shown, and the list
            // starts collapsed.
            setQuantityOfShowItemsList(4)
            setExpandScreen(true)
            setCollapsed(true)
        }
        // The click lambda ignores which help item was tapped, so every item in this list triggers
        // share.
        optionsList.setItems(viewHelper.getHelpItems()) {
            share()
        }
        operativeButtons.apply {
            setListTitle(stringLoader.getString(StringIds.summaryButtonsTitle))
            // Each tapped item is mapped to a destination type with fromPosition; global position
            // and help-us end the flow with that destination, and any other type does nothing.
            setItems(viewHelper.getPositionItems()) { item ->
                when (LoansSummaryGoToType.fromPosition(item)) {
                    LoansSummaryGoToType.GO_TO_GLOBAL_POSITION -> navigateTo(CoreNavigation.GLOBAL_POSITION)
                    LoansSummaryGoToType.HELP_US -> {
                        // The event is tracked before navigateTo, because navigateTo ends the
                        // flow.
                        trackerManager.trackEvent(
                            "prestamos_amortizacion_anticipada_resumen",
                            "ayudanos_a_mejorar"
                        )
                        navigateTo(CoreNavigation.ZENREDEX)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Tracks the share event, then passes the summary view itself to the share manager.
     */
    private fun share() {
        trackerManager.trackEvent(
            "prestamos_amortizacion_anticipada_resumen",
            "compartir"
        )
        shareableManager.share(binding.summary)
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking repeats on every resume, and only when state exists; the amount is sent
        // as its value's toString and the currency as its symbol.
        sharedViewModel.getDalroTorState()?.let {
            trackerManager.trackScreen(
                "prestamos_amortizacion_anticipada_resumen",
                mapOf(
                    "importe" to it.amount.value.toString(),
                    "divisa" to it.amount.currency.symbol
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up here because binding needs the created view; the toolbar is configured
        // after them.
        setupViews()
        setupToolbar()
    }
}
