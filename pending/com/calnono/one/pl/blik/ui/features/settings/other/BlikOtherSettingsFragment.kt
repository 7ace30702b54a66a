/*
 * Drives a BLIK settings screen with two switches, a customer label with an edit action and a help
 * tooltip. In onAttach the fragment is injected from the application's component. onViewCreated
 * then wires the toolbar and click listeners and starts collecting the view model's state and
 * events. Each state is rendered into the binding, and each switch change goes back to the view
 * model. Events from the view model lead to back navigation, toasts, the authorization flow
 * through oapNavigator, or the alias change screen. onResume calls viewModel.onInit again each
 * time the screen returns to the foreground.
 */
package com.calnono.one.pl.blik.ui.features.settings.other

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import app.blik.injection.BlikComponent
import component.ComponentProvider
import app.resources10.LayoutIds
import app.resources5.LocalizedStrings
import localization.ResourceIds
import logging.AppLogger
import app.common.view.popBackStackIfAdded
import app.common.view.setCheckedSilently
import app.common.view.setDefaultThrottledClickListener
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.blik.databinding.FragmentBlikOtherSettingsBinding
import com.calnono.one.pl.blik.domain.tagging.settings.BlikOtherSettingsTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.pl.ui.view.tooltip.TooltipDialogs
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class BlikOtherSettingsFragment : OapFragment(LayoutIds.fragmentBlikOtherSettings) {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var navigator: InternalNavigator

    @Inject
    lateinit var screenViewModelFactory: ViewModelFactory

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var fragmentNavigator: BlikOtherSettingsToasts

    @Inject
    lateinit var tagger: AnalyticsTracker

    @Inject
    lateinit var logger: AppLogger

    private val binding by FragmentViewBindingDelegate(this, FragmentBlikOtherSettingsBinding::class.java)
    /**
     * Created lazily on first access, which happens in onViewCreated or onResume, both after
     * onAttach has injected screenViewModelFactory; an earlier access would hit an uninitialized
     * lateinit.
     */
    private val viewModel: BlikOtherSettingsViewModel by viewModels { screenViewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the BLIK component exposed by the application and injects this fragment with it.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                // Throws IllegalStateException when the application is not a ComponentProvider or
                // its component is not a BlikComponent, so attaching fails at once instead of
                // failing later on an uninjected field.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Must run before any @Inject field is read; onViewCreated and onResume both depend on
        // these fields being set.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back from the authorization or alias
        // screens triggers onInit and the screen tag again.
        viewModel.onInit()
        tagger.trackScreen(BlikOtherSettingsTag.Home.HOME.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[BLIK_OTHER_SETTINGS] Loaded other BLIK settings screen")
        setupToolbar()
        setupListeners()
        observeViewModel()
    }

    /**
     * Hook from OapFragment; the only reaction here is enableMicroPayment, which takes nothing
     * from the closed flow.
     */
    override fun onOapClosed() {
        viewModel.enableMicroPayment()
    }

    private fun setupToolbar() {
        toolbarManager.apply {
            applyClosableMode()
            toolbar?.apply {
                applyColors()
                setCloseButtonVisible(false)
                setTitle(localizedStrings.getString(ResourceIds.otherSettingsTitle))
                // Routes through onBackPressed so the click is logged and tracked before popping;
                // the NavigateBack event pops without that tracking.
                setOnBackAction(this@BlikOtherSettingsFragment) { onBackPressed() }
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            helpIcon.setDefaultThrottledClickListener(::onInfoClicked)
            optionsLayout.setDefaultThrottledClickListener(::onChangeIdClicked)
        }
    }

    private fun observeViewModel() {
        // State and events each get their own coroutine because collect suspends until cancelled,
        // so a second collect in the same coroutine would never start. Both are cancelled with the
        // view lifecycle, and flowWithLifecycle pauses collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                renderState(state)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                handleEvent(event)
            }
        }
    }

    private fun renderState(state: BlikOtherSettingsViewState) {
        // Applied on every render, so each state emission sets the loader on or off.
        loadingFragmentManager.setLoading(isLoading = state.loading, this)

        binding.contentLayout.isVisible = state.dataLoaded
        binding.secondSwitch.setCheckedSilently(
            checked = state.detailsVisibilityChecked,
            listener = ::onDetailsSwitchChanged
        )
        // Blank labels are ignored, so a state with an empty customerLabel keeps the text already
        // shown. An equal label is not reassigned either.
        if (binding.thirdLabel.text.toString() != state.customerLabel && state.customerLabel.isNotBlank()) {
            binding.thirdLabel.text = state.customerLabel
        }
        binding.firstSwitch.setCheckedSilently(
            checked = state.microPaymentChecked,
            listener = ::onSwitchChanged
        )
    }

    private fun handleEvent(event: BlikOtherSettingsEvent) {
        when (event) {
            is BlikOtherSettingsEvent.NavigateBack -> navigateBack()
            is BlikOtherSettingsEvent.Retry -> {
                // Uses the parent fragment as the toast host when this screen is nested, otherwise
                // this fragment.
                fragmentNavigator.showBoldMessageToast(parentFragment ?: this@BlikOtherSettingsFragment)
            }
            is BlikOtherSettingsEvent.NavigateToSca -> oapNavigator.navigateTo(
                    OapNavigation.OAP_AUTHORIZE_OPERATION,
                    PolandPelmeVoModel(
                        authorizationId = event.pelmeVoModel.authorizationId,
                        scope = event.pelmeVoModel.scope
                    )
                )
            // Dismiss and Confirm tag the same thank-you screen and show the same toast; they
            // differ only in the log message.
            BlikOtherSettingsEvent.Dismiss -> {
                logger.logMessage("[BLIK_OTHER_SETTINGS] Loaded BLIK before details toggled toast")
                tagger.trackScreen(BlikOtherSettingsTag.ThankYou.THANK_YOU.screenName)
                fragmentNavigator.showLabelToast(parentFragment ?: this@BlikOtherSettingsFragment)
            }
            BlikOtherSettingsEvent.Confirm -> {
                logger.logMessage("[BLIK_OTHER_SETTINGS] Loaded BLIK before toggled toast")
                tagger.trackScreen(BlikOtherSettingsTag.ThankYou.THANK_YOU.screenName)
                fragmentNavigator.showLabelToast(parentFragment ?: this@BlikOtherSettingsFragment)
            }
            is BlikOtherSettingsEvent.GoToCustomerAliasChange -> {
                // Passes the label carried by the event, not the text currently shown in
                // thirdLabel.
                navigator.openOtherCustomerAlias(event.customerLabel)
            }
        }
    }

    /**
     * The button argument is not used; this signature only matches the listener type that
     * setCheckedSilently expects.
     */
    private fun onSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        logger.logMessage("[BLIK_OTHER_SETTINGS] BLIK before switch")
        viewModel.onMicroPaymentChange(isChecked)
    }

    private fun onInfoClicked(view: View) {
        logger.logInfo("[BLIK_OTHER_SETTINGS] BLIK ID info button")
        showInfoTooltip(view)
    }

    private fun onChangeIdClicked(view: View) {
        logger.logInfo("[BLIK_OTHER_SETTINGS] Change BLIK ID button")
        viewModel.onEditClick()
    }

    private fun showInfoTooltip(view: View) {
        tagger.trackEvent(
            BlikOtherSettingsTag.Home.HOME.screenName,
            BlikOtherSettingsTag.Home.Event.CLICK_INFO.eventName
        )
        // The tooltip is shown on parentFragmentManager under the tag customer_label_tooltip,
        // anchored to the clicked help icon.
        TooltipDialogs.createTooltip(
            anchorView = view, title = localizedStrings.getString(ResourceIds.customerLabelTooltipTitle),
            message = localizedStrings.getString(ResourceIds.customerLabelTooltipMessage), false
        ).show(parentFragmentManager, "customer_label_tooltip")
    }

    /**
     * Bound to secondSwitch in renderState; it forwards the new checked value and does no local
     * state handling.
     */
    private fun onDetailsSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        logger.logMessage("[BLIK_OTHER_SETTINGS] BLIK before details switch")
        viewModel.onDetailsVisibilitySwitchChange(isChecked)
    }

    private fun onBackPressed() {
        logger.logInfo("[BLIK_OTHER_SETTINGS] Back button")
        tagger.trackEvent(
            BlikOtherSettingsTag.Home.HOME.screenName,
            BlikOtherSettingsTag.Home.Event.CLICK_BACK.eventName
        )
        navigateBack()
    }

    /**
     * Used by both the toolbar back action and the NavigateBack event.
     */
    private fun navigateBack() = popBackStackIfAdded()

    companion object
}
