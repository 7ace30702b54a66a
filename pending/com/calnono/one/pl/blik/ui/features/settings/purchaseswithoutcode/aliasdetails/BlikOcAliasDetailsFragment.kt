/*
 * Shows the details of one BLIK purchases-without-code alias and lets the user change, delete or
 * save it. The fragment injects its collaborators from the application's BlikComponent in
 * onAttach. In onViewCreated it wires the buttons and toolbar, then asks
 * BlikOcAliasDetailsViewModel to load the alias passed through the activity-scoped
 * TooltipViewModel. Two streams come back from the view model: view states, which switch between a
 * trusted and an untrusted layout, and one-off events, which drive the loader, errors, navigation
 * and the success toast.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.aliasdetails

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.blik.injection.BlikComponent
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.databinding.FragmentBlikOcAliasDetailsBinding
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.strings.StringReplacement
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources10.LayoutIds
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import resources.StringIds
import state.BlikOcAliasDetailsViewState
import app.ui.tooltip.TooltipDialogFactory
import app.ui.tooltip.TooltipViewModel
import app.viewmodel2.ViewModelFactory
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible

class BlikOcAliasDetailsFragment : Fragment(LayoutIds.fragment_blik_oc_alias_details) {
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var internalNavigator: InternalNavigator

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Injection must finish here, before onViewCreated reads viewModelFactory, logger and the
     * managers; otherwise the lateinit fields throw on first access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the Blik component among the components provided by the application
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is BlikComponent } as? BlikComponent
        // The component is null when the application context is not a ComponentProvider or
        // provides something other than a BlikComponent, and the fragment then fails immediately
        // instead of running uninjected.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }
    private val binding: FragmentBlikOcAliasDetailsBinding by FragmentViewBindingDelegate(this, FragmentBlikOcAliasDetailsBinding::class.java)
    private val viewModel: BlikOcAliasDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Being activity-scoped, this view model is shared with other fragments of the same activity,
     * and its dependency is read below as the alias to show.
     */
    private val tooltipViewModel: TooltipViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.logMessage("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Loaded alias details screen")
        setupView()
        // States are observed with the view's lifecycle owner, so renderState never runs against a
        // destroyed view binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::renderState)
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects events only while the view lifecycle is at least STARTED
            // and cancels collection when the view is destroyed.
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                handleEvent(event)
            }
        }

        // With no dependency set, loadAlias is skipped and a generic error is shown whose action
        // pops back; by Elvis semantics the error also shows if loadAlias itself returns null.
        tooltipViewModel.dependency?.let {
            viewModel.loadAlias(it)
        } ?: showError(GlobalErrorType.GENERIC_ERROR)
    }

    /**
     * Maps each view model event to a UI effect; the when is exhaustive over the event types
     * shown.
     */
    private fun handleEvent(event: BlikOcAliasDetailsViewModel.Event) {
        when (event) {
            is BlikOcAliasDetailsViewModel.Event.ShowLoading -> loadingFragmentManager.showLisboaLoading(this)
            is BlikOcAliasDetailsViewModel.Event.HideLoading -> loadingFragmentManager.hideLoading(this)
            is BlikOcAliasDetailsViewModel.Event.ShowError -> showError(event.error)
            is BlikOcAliasDetailsViewModel.Event.NavigateBack -> internalNavigator.openChangeOcAliasExpirationDate()
            BlikOcAliasDetailsViewModel.Event.NavigateToHome -> internalNavigator.openRenameOcAlias()
            // The success screen is tracked first, then the toast is shown, and only then is the
            // screen popped.
            BlikOcAliasDetailsViewModel.Event.AliasRegistered -> {
                analyticsTracker.trackScreen(
                    BlikWithoutCodeSettingsTag.AddDeviceSuccess.ADD_DEVICE_SUCCESS.screenName
                )
                showSuccessToast()
                navigateBack()
            }
            BlikOcAliasDetailsViewModel.Event.NavigateToSettings -> {
                internalNavigator.openChecks()
            }
        }
    }

    /**
     * The operation lambda handed to the global handler makes every error path end by leaving this
     * screen through navigateBack.
     */
    private fun showError(errorType: GlobalErrorType) {
        globalErrorHandler.handleError(
            fragment = this,
            errorType = errorType,
            operation = { navigateBack() }
        )
    }

    /**
     * IdleState deliberately leaves the views as they are, so whatever was last rendered stays on
     * screen.
     */
    private fun renderState(state: BlikOcAliasDetailsViewState) {
        when (state) {
            is BlikOcAliasDetailsViewState.IdleState -> {
                // Nothing to render in idle state
            }
            is BlikOcAliasDetailsViewState.TrustedAliasDetailsLoaded -> renderTrustedAlias(state)
            is BlikOcAliasDetailsViewState.UntrustedAliasDetailsLoaded -> renderUntrustedAlias(state)
        }
    }

    /**
     * An untrusted alias hides the details group and shows only the save button; the alias text
     * uses the alias type's prefix string with the name substituted.
     */
    private fun renderUntrustedAlias(
        state: BlikOcAliasDetailsViewState.UntrustedAliasDetailsLoaded
    ) = binding.run {
        detailsGroup.setGone()
        fourthOptionButton.setVisible()
        aliasText.text = localizedStrings.formatString(
            state.aliasType.prefixResId,
            StringReplacement.forValue().withText(state.aliasName)
        )
        descriptionText.text = localizedStrings.getString(StringIds.oc_unknown_alias_description)
    }

    /**
     * The inverse of renderUntrustedAlias: the save button is hidden, the details group is shown
     * and the description embeds the displayable expiration date.
     */
    private fun renderTrustedAlias(
        state: BlikOcAliasDetailsViewState.TrustedAliasDetailsLoaded
    ) = binding.run {
        fourthOptionButton.setGone()
        detailsGroup.setVisible()
        aliasText.text = localizedStrings.formatString(
            state.aliasType.prefixResId,
            StringReplacement.forValue().withText(state.aliasName)
        )
        descriptionText.text = localizedStrings.formatString(
            StringIds.oc_alias_details_description,
            StringReplacement.forValue().withText(state.displayableExpirationDate)
        )
    }

    /**
     * Button mapping: first changes the expiration date, second changes the alias, third deletes
     * it, fourth saves it; all use throttled listeners against rapid repeat taps. If the toolbar
     * is null, no title, back action or info listener is set.
     */
    private fun setupView() = binding.run {
        toolbarManager.applyClosableMode()
        secondOptionButton.setDefaultThrottledClickListener(::onChangeAliasClicked)
        firstOptionButton.setDefaultThrottledClickListener(::onChangeExpirationDateClicked)
        thirdOptionButton.setDefaultThrottledClickListener(::onDeleteAliasClicked)
        fourthOptionButton.setDefaultThrottledClickListener(::onSaveAliasClicked)
        toolbarManager.toolbar?.run {
            isCloseButtonVisible = false
            setTitle(localizedStrings.getString(StringIds.oc_alias_details_toolbar_title))
            // The back action goes through navigateBack so that leaving by the toolbar is logged
            // the same way as the other exits.
            toolbarManager.setBackAction(this@BlikOcAliasDetailsFragment) {
                navigateBack()
            }
            setOnInfoClickListener(::handleInfoClick)
        }
    }

    /**
     * These on-click wrappers only forward to the handlers; the view argument is not used by any
     * handler.
     */
    private fun onChangeAliasClicked(view: View) = handleChangeAliasClick(
        view = view
    )

    private fun onChangeExpirationDateClicked(view: View) = handleChangeExpirationDateClick(
        view = view
    )

    private fun onDeleteAliasClicked(view: View) = handleDeleteAliasClick(
        view = view
    )

    private fun onSaveAliasClicked(view: View) = handleSaveAliasClick(
        view = view
    )

    private fun handleChangeAliasClick(view: View) {
        logger.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Change alias button")
        viewModel.changeAlias()
    }

    private fun handleChangeExpirationDateClick(view: View) {
        logger.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Change expiration date button")
        viewModel.changeExpirationDate()
    }

    private fun handleDeleteAliasClick(view: View) {
        logger.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Delete alias button")
        viewModel.deleteAlias()
    }

    /**
     * Passes the platform's Build.SERIAL value and the Settings.Secure ANDROID_ID as the device
     * identifiers for the alias being saved.
     */
    private fun handleSaveAliasClick(view: View) {
        logger.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Save alias button")
        viewModel.saveAlias(
            Build.SERIAL,
            Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        )
    }

    /**
     * Shared exit used by the toolbar back action, the error handler's operation and the
     * AliasRegistered event.
     */
    private fun navigateBack() {
        logger.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Back button")
        internalNavigator.popBackStack()
    }

    /**
     * The tooltip is shown first and the tap logged afterwards.
     */
    private fun handleInfoClick(view: View) {
        showTooltip(view)
        logger.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Info button")
    }

    /**
     * The dialog is created from the tapped info view and shown on the parent fragment manager
     * under a fixed tag.
     */
    private fun showTooltip(tooltipIconView: View) {
        TooltipDialogFactory.createTooltipDialog(
            tooltipIconView,
            localizedStrings
        ).show(parentFragmentManager, "oc_alias_details_tooltip_dialog")
    }

    /**
     * The same localized string serves as the visible label and as the accessibility description;
     * the toast sits at the top, allows text scaling and uses default interaction settings.
     */
    private fun showSuccessToast() {
        FlameToastManager.show(
            snackbarHost = getHostFragment(),
            data = ToastDataBuilder().apply {
                toastIcon = ToastIconBuilder().apply {
                    icon = FlameImage.Resource(DrawableIds.ic_success)
                }.build()
                label = localizedStrings.getString(StringIds.oc_alias_details_successfully_added_alias).toAnnotatedString()
                toastViewPosition = FlameToastViewPosition.Top
            }.build(),
            accessibility = ToastAccessibilityBuilder().apply {
                toastContentDescription = localizedStrings
                    .getString(StringIds.oc_alias_details_successfully_added_alias)
                    .toString()
                closeIconContentDescription = localizedStrings
                    .getString(StringIds.oc_alias_details_close_toast_description)
                    .toString()
                allowsTextScaling = true
            }.build(),
            modifier = WindowInsetsPadding_androidKt.d(WindowInsetsPadding_androidKt.e(Modifier)),
            interaction = ToastInteractionBuilder().build()
        )
    }

    /**
     * When this fragment is nested, the toast is hosted by its parent fragment; otherwise by this
     * fragment itself.
     */
    private fun getHostFragment(): Fragment {
        return parentFragment ?: this
    }

    companion object
}
