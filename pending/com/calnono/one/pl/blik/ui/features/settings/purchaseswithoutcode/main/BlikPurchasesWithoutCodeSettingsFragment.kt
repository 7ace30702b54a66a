/*
 * Shows the Blik purchases-without-code settings screen, which lists aliases loaded by
 * BlikPurchasesWithoutCodeSettingsViewModel. Control starts in onAttach, where Dagger injection
 * fills the lateinit fields, then moves to onViewCreated, which configures the toolbar, subscribes
 * to the view model's state and one-shot events, and finally asks it to load aliases. State
 * changes drive the loading indicator and the RecyclerView list. Events either route errors to
 * GlobalErrorHandler, which closes the screen on dismissal, or hand the chosen alias to an
 * activity-scoped view model before opening the details screen.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.blik.injection.BlikComponent
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import alias2.AliasListAdapter
import purchases.alias.OcAliasItem
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.tooltip.TooltipDialogFactory
import app.ui.tooltip.TooltipViewModel
import app.viewmodel2.ViewModelFactory
import app.logging3.DynatraceLogger
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.R
import com.calnono.one.pl.blik.databinding.FragmentBlikPurchasesWithoutCodeSettingsBinding
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import app.blik2.BlikPurchasesWithoutCodeSettingsViewState
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import javax.inject.Inject
import kotlinx.coroutines.launch

class BlikPurchasesWithoutCodeSettingsFragment : Fragment(R.layout.fragment_blik_purchases_without_code_settings) {

    @Inject
    lateinit var themedContext: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var navigationHandler: NavigationCommands

    @Inject
    lateinit var featureRouter: InternalNavigator

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var logger: DynatraceLogger

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * The binding delegate ties the view binding to this fragment, so binding is only read from
     * view-lifecycle callbacks.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentBlikPurchasesWithoutCodeSettingsBinding::class.java)
    /**
     * The factory lambda runs lazily on first access, which happens after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: BlikPurchasesWithoutCodeSettingsViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Activity scope lets this instance, and any value stored in it, outlive this fragment within
     * the same activity.
     */
    private val tooltipViewModel: TooltipViewModel by activityViewModels { viewModelFactory }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application's component provider
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
        // Fails fast if the application is not a ComponentProvider or its component is not a
        // BlikComponent, since every later use of an @Inject field would otherwise hit an
        // uninitialized lateinit.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before onViewCreated and before the first access of either view model, because
        // both depend on injected fields.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the details screen or a dialog records the
        // screen view again.
        analyticsTracker.trackScreen(BlikWithoutCodeSettingsTag.Home.HOME.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.logMessage(LOG_SCREEN_OPENED_MESSAGE)

        setupToolbar()

        // Subscriptions are set up before loadOcAliases is called, so the load's loading flag,
        // aliases and any error reach renderState and handleEvent.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        // flowWithLifecycle with its default state only collects while the view is at least
        // STARTED and restarts collection when it returns there.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event -> handleEvent(event) }
        }

        viewModel.loadOcAliases()
    }

    private fun renderState(viewState: BlikPurchasesWithoutCodeSettingsViewState) {
        renderLoading(viewState)
        showAliases(viewState.aliases)
    }

    private fun renderLoading(viewState: BlikPurchasesWithoutCodeSettingsViewState) {
        loadingManager.setLoading(viewState.loading, this)
    }

    private fun setupToolbar() {
        toolbarManager.apply {
            applyClosableMode()
            // If the manager has no toolbar, none of the title, back or info handlers are set.
            toolbar?.apply {
                setupStyle()
                setCloseButtonVisible(false)
                setTitle(themedContext.getString(ResourceIds2.D00))
                // Back handling is registered against this fragment so the tracked click and pop
                // apply only while it is shown.
                toolbarManager.setOnBackClick(this@BlikPurchasesWithoutCodeSettingsFragment) {
                    handleBackClick()
                }
                setInfoButtonVisible(true)
                setOnInfoClickListener { view -> onInfoButtonClick(view) }
            } ?: return
        }
    }

    private fun handleBackClick() {
        logger.logInfo(LOG_SCREEN_BACK_BUTTON_CLICKED_MESSAGE)
        analyticsTracker.trackEvent(
            BlikWithoutCodeSettingsTag.Home.HOME.screenName,
            BlikWithoutCodeSettingsTag.Home.Event.CLICK_BACK.eventName
        )
        // Only pops when the fragment is still added, so a late click after removal does nothing.
        popBackStackIfAdded()
    }

    private fun onInfoButtonClick(view: View) = handleInfoClick(view)

    private fun handleInfoClick(view: View) {
        logger.logInfo(LOG_SCREEN_INFO_BUTTON_CLICKED_MESSAGE)
        showInformationTooltip(view)
    }

    private fun showAliases(aliases: List<OcAliasItem>) {
        with(binding.purchasesList) {
            // Each state emission builds a new layout manager and a new adapter from the full
            // alias list; an empty list simply shows no rows.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = AliasListAdapter(
                themedContext,
                aliases
            ) { alias ->
                onAliasDetailsClick(alias)
            }
        }
    }

    private fun onAliasDetailsClick(alias: OcAliasItem) {
        logger.logInfo(LOG_ALIAS_DETAILS_BUTTON_CLICKED_MESSAGE)
        viewModel.onAliasClicked(alias)
    }

    private fun handleEvent(event: BlikPurchasesWithoutCodeSettingsViewModel.Event) {
        when (event) {
            is BlikPurchasesWithoutCodeSettingsViewModel.Event.ShowError -> {
                errorHandler.handleError(
                    context = this,
                    error = event.error,
                    onDismiss = { onErrorDismissed() }
                )
            }

            is BlikPurchasesWithoutCodeSettingsViewModel.Event.NavigateToAliasDetails -> {
                // The alias is stored before navigation so it is already set in the
                // activity-scoped view model when openOcAliasDetails runs.
                tooltipViewModel.dependency = event.alias
                featureRouter.openOcAliasDetails()
            }
        }
    }

    private fun onErrorDismissed() {
        // Dismissing any error closes this screen rather than leaving an empty or stale list.
        popBackStackIfAdded()
    }

    private fun showInformationTooltip(view: View) {

        analyticsTracker.trackEvent(
            BlikWithoutCodeSettingsTag.Home.HOME.screenName,
            BlikWithoutCodeSettingsTag.Home.Event.CLICK_INFORMATION.eventName
        )

        val tooltipDialog = TooltipDialogFactory.instance.createTooltipDialog(
            view,
            themedContext
        )

        // The fixed tag names the dialog in the parent fragment manager, which is where it is
        // shown rather than in this fragment's child manager.
        tooltipDialog.show(parentFragmentManager, TAG_TOOLTIP_DIALOG)
    }

    companion object {
        private const val TAG_TOOLTIP_DIALOG = "TAG_TOOLTIP_DIALOG"
        private const val LOG_SCREEN_OPENED_MESSAGE =
            "[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Loaded shopping without code screen"
        private const val LOG_SCREEN_BACK_BUTTON_CLICKED_MESSAGE =
            "[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Back button"
        private const val LOG_SCREEN_INFO_BUTTON_CLICKED_MESSAGE =
            "[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Info button"
        private const val LOG_ALIAS_DETAILS_BUTTON_CLICKED_MESSAGE =
            "[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Alias details button"
    }
}
