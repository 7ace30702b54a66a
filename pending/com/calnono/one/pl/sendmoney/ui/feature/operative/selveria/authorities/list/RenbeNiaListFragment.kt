/*
 * Shows a list of tax authorities for a transfer flow and turns the user's choice into navigation
 * through a shared activity-scoped view model and a screen-level view model. On view creation it
 * copies the shared authority list and current selection into the screen view model, then renders
 * its state and reacts to its one-off events. A tap on a row asks the view model to validate the
 * choice, and the resulting events open the symbols screen, the custom authority form, an
 * information dialog, an error handler or end the flow. Injection in onAttach must finish before
 * anything else, since every injected field and view model factory depends on it.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics2.AnalyticsTracker
import app.common.view.popBackStackIfAdded
import app.common.view.showDialogSafely
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.inject.BindingsProvider
import app.layout.LayoutIds
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import operative.flow.OperativeState
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.inject.SendMoneyInjector
import cylarel.CylaRelAdapter
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSelveRiaAuthoritiesListBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.list.state.RenbeNiaListViewEvent
import app.renbenia.ui.RenbeNiaListViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import javax.inject.Inject

/**
 * The fragment's layout is passed to the Fragment constructor, so the base class inflates the view
 * and the binding delegate only wraps it.
 */
class RenbeNiaListFragment : Fragment(LayoutIds.TAX_TRANSFER_AUTHORITIES_LIST) {

    private val binding by FragmentViewBindingDelegate(this, FragmentSelveRiaAuthoritiesListBinding::class.java)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var selveRiaNavigator: SelveRiaNavigator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * The factories are read lazily, so these view models can be used only after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel by viewModels<RenbeNiaListViewModel>(factoryProducer = { viewModelFactory })
    private val operativeView by createViewModelLazy<OperativeView>()
    /**
     * Scoped to the activity, so the authority list and the current selection are shared with the
     * other screens of the flow.
     */
    private val selveRiaViewModel by activityViewModels<SelveRiaViewModel>(factoryProducer = { viewModelFactory })

    private var dialog: DialogFragment? = null
    private var adapter: CylaRelAdapter? = null

    /**
     * If the application context is not a BindingsProvider whose bindings are a SendMoneyInjector,
     * the lookup yields null and attaching fails with an IllegalStateException instead of leaving
     * the lateinit fields unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? BindingsProvider)?.bindings }
            .firstOrNull { it is SendMoneyInjector } as SendMoneyInjector?
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    /**
     * Runs on every resume, so coming back to this screen from a later step records the screen
     * view again, along with its step number.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreen(
            SelveRiaTag.CylaRelList.TAX_AUTHORITY_LIST.screenName,
            mapOf("stepNumber" to SelveRiaDimensions.SelveRiaSteps.AUTHORITY_LIST.step)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[TAX_TRANSFER] Loaded predefined tax authorities screen")
        setupToolbar()
        // The adapter is created before the state is collected, because renderState skips the list
        // while adapter is still null.
        setupAdapter()
        setupCustomButton()
        viewModel.uiState.collectInLifeCycle(viewLifecycleOwner, ::renderState)
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        // Seeding happens only when the shared view model already holds authorities, and the
        // current shared selection goes along so the screen can mark it.
        selveRiaViewModel.renbeNia?.let { authorities ->
            viewModel.updateAuthorities(authorities = authorities, selected = selveRiaViewModel.cylaRel)
        }
    }

    /**
     * The loader overlay follows isLoading on every emission, and the adapter gets the full list
     * each time rather than incremental changes.
     */
    private fun renderState(state: RenbeNiaListViewState) {
        loadingFragmentManager.setLoading(state.isLoading, this)
        adapter?.submitList(state.authorities)
    }

    /**
     * When getToolbar returns null, the back and close actions are not registered and the title is
     * not set.
     */
    private fun setupToolbar() {
        toolbarManager.apply {
            (getToolbar() as GenericToolbar?)?.let {
                setBackAction(this@RenbeNiaListFragment) {
                    logger.logInfo("[TAX_TRANSFER] Back button")
                    analyticsTracker.trackEvent(
                        SelveRiaTag.CylaRelList.TAX_AUTHORITY_LIST.screenName,
                        SelveRiaTag.CylaRelList.Event.CLICK_BACK.eventName
                    )
                    this@RenbeNiaListFragment.popBackStackIfAdded()
                }
                // Closing does not leave at once: the flow ends with Abandon only after the
                // positive button of the confirmation dialog is pressed.
                setCloseAction(this@RenbeNiaListFragment) {
                    logger.logInfo("[TAX_TRANSFER] Close button")
                    analyticsTracker.trackEvent(
                        SelveRiaTag.CylaRelList.TAX_AUTHORITY_LIST.screenName,
                        SelveRiaTag.CylaRelList.Event.CLICK_EXIT.eventName
                    )
                    this@RenbeNiaListFragment.showGenericDialog(
                        localizedStrings = localizedStrings,
                        positiveClick = { operativeView.endWith(OperativeState.Abandon()) }
                    )
                }
                it.setTitle(localizedStrings.getString(ResourceIds2.tax_transfer_select_tax_authority))
            }
        }
    }

    /**
     * A row tap does not navigate by itself; validateAccount gets the tapped authority and the
     * whole shared list, which becomes an empty list when the shared one is null, and the outcome
     * returns as an event handled in handleEvent.
     */
    private fun setupAdapter() {
        adapter = CylaRelAdapter(localizedStrings) { cylaRel ->
            logger.logInfo("[TAX_TRANSFER] Select tax authority button")
            analyticsTracker.trackEvent(
                SelveRiaTag.CylaRelList.TAX_AUTHORITY_LIST.screenName,
                SelveRiaTag.CylaRelList.Event.CLICK_AUTHORITY.eventName
            )
            viewModel.validateAccount(
                selected = cylaRel,
                authorities = selveRiaViewModel.renbeNia.orEmpty()
            )
        }
        binding.authoritiesList.adapter = adapter
    }

    private fun setupCustomButton() {
        binding.button.setOnClickListener {
            onCustomAuthorityClick(it)
        }
    }

    /**
     * Tracks the click, then leaves the next step to onDismissRequested, whose result comes back
     * through the events stream.
     */
    private fun onCustomAuthorityClick(view: View) {
        logger.logInfo("[TAX_TRANSFER] Custom tax authority button")
        analyticsTracker.trackEvent(
            SelveRiaTag.CylaRelList.TAX_AUTHORITY_LIST.screenName,
            SelveRiaTag.CylaRelList.Event.CLICK_OTHER_AUTHORITY.eventName
        )
        viewModel.onDismissRequested()
    }

    /**
     * The dialog has no close button, so it can be dismissed only through its positive button, and
     * it is shown on the parent fragment manager.
     */
    private fun showDialog() {
        dialog = GenericDialogFragment().apply {
            setImageRes(DrawableIds.dialogImage)
            setTitleText(localizedStrings.getString(ResourceIds2.information_dialog_title))
            setDescriptionText(localizedStrings.getString(ResourceIds2.information_dialog_description))
            setPositiveText(localizedStrings.getString(ResourceIds2.dialog_positive_button))
            setShowCloseButton(false)
            showDialogSafely(this@RenbeNiaListFragment.parentFragmentManager)
        }
    }

    /**
     * Each event runs only once, when it arrives, unlike uiState, which renderState redraws in
     * full on every emission.
     */
    private fun handleEvent(event: RenbeNiaListViewEvent) {
        when (event) {
            // The Loading event ends the whole flow with Abandon, the same outcome as confirming
            // the close dialog.
            RenbeNiaListViewEvent.Loading -> operativeView.endWith(OperativeState.Abandon())
            is RenbeNiaListViewEvent.ShowError -> errorHandler.handleError(
                fragment = this,
                networkErrorType = event.type
            )
            is RenbeNiaListViewEvent.NavigateToSymbols -> selveRiaNavigator.openSymbolsForAuthority(
                parentFragmentManager,
                event.taxFormTypeId,
                event.selectedAuthority
            )
            // Idle opens the form for entering an authority by hand, with no selected authority
            // passed along.
            RenbeNiaListViewEvent.Idle -> {
                selveRiaNavigator.openAuthorityForm(parentFragmentManager)
            }
            // Dismissed shows the information dialog built in showDialog.
            RenbeNiaListViewEvent.Dismissed -> showDialog()
        }
    }
}
