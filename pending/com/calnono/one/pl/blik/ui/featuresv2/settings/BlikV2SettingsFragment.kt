/*
 * Runs the BLIK settings screen: it injects its dependencies in onAttach, draws the Compose UI
 * from the view model's state, and turns user actions into view model calls, navigation or bottom
 * sheets. In onViewCreated it sets the accessibility title and the top bar, calls onInit on the
 * view model, then collects three event streams: screen events, verification-sheet events and
 * activity-scoped shared events. Each event becomes a toast, an error dialog, a navigation step or
 * a sheet. Every toast goes through one builder method. Injection has to finish before any
 * injected field is read, and onAttach runs before the view is created.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.blik.injection.BlikComponent
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.pl.blik.ui.featuresv2.settings.bottomsheet.BlikPhoneNumberUnregisterBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.settings.nocodepayments.AccountLabelView
import com.calnono.one.pl.blik.ui.featuresv2.settings.nocodepayments.ChangeAccountLabelBottomSheet
import com.calnono.one.pl.ui.extension.setAccessibilityScreenTitle
import com.calnono.one.pl.ui.extension.setGroupAccessibilityHeading
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.dialogs.ModalSheetHelper
import fragments.back
import app.activity.result.DrawableIds
import app.ids3.IconKeys
import app.torladex.compose.IconSource
import component.ComponentProvider
import app.blik.settings.BlikContactlessPaymentsSectionInteraction
import app.blik.settings.BlikNoCodePaymentsSectionInteraction
import app.blik.settings.BlikPaymentsSectionInteraction
import app.blik.settings.CyveRenSectionInteraction
import interaction.LimitsSectionInteraction
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.ResourceIds2
import app.resources5.LocalizedStrings as StringLoader
import app.bottomsheet2.BottomSheetConfig
import blik.phone.state.BlikSettingsState
import state.BlikV2SettingsViewEvent
import accessibility.toAnnotatedString
import theme.FlameTheme
import blik.unregister.ui.BlikPhoneNumberUnregisterActions
import app.viewmodel2.ViewModelFactory

/**
 * The interface overrides further down keep no state of their own; each one either forwards to the
 * view model or shows feedback.
 */
class BlikV2SettingsFragment :
    OapComposeFragment(),
    AccountLabelView,
    BlikPhoneNumberUnregisterActions {
    /**
     * All lateinit fields are filled by component.inject in onAttach; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var stringProvider: StringLoader

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var navigation: NavigationCommands

    @Inject
    lateinit var presenter: BlikNavigator

    /**
     * Fragment-scoped and created lazily through viewModelFactory, so the first access must come
     * after onAttach has injected the factory.
     */
    private val blikViewModel: BlikV2SettingsViewModel by viewModels { viewModelFactory }
    /**
     * Uses the default factory, unlike the other two view models, and is scoped to this fragment.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()
    /**
     * Activity-scoped, so every fragment in the same activity that asks for this type gets the
     * same instance, and events posted there reach this screen.
     */
    private val sharedViewModel: BlikV2SettingsSharedViewModel by activityViewModels { viewModelFactory }

    private fun showActivationError() {
        showToast(DrawableIds.activation_icon, ResourceIds2.activation_toast_title, ResourceIds2.activation_error_description)
    }

    /**
     * Events on this view model are filtered by key; only the key passed in showVerificationSheet
     * is acted on, and events with any other key are dropped without effect.
     */
    private fun handleAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event.key) {
            CONTACTLESS_DEACTIVATION_KEY -> onAlertConfirmed(event)
        }
    }

    /**
     * Only the primary button, labelled with the confirm string, starts deactivation; a secondary
     * click or any other sheet event does nothing.
     */
    private fun onAlertConfirmed(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
            presenter.goToContactlessDeactivation()
        }
    }

    /**
     * Written as an expression body without an else branch, so the compiler requires every event
     * type to be covered, and adding a new event breaks the build until it is handled here.
     */
    private fun handleEvent(event: BlikV2SettingsViewEvent) =
        when (event) {
            is BlikV2SettingsViewEvent.UnrecoverableError -> errorHandler.handleError(this, event.type) {
                // back() is passed as the handler's callback, so leaving the screen is left to the
                // error handler.
                back()
            }

            is BlikV2SettingsViewEvent.GenericError -> errorHandler.showGenericError(this)
            is BlikV2SettingsViewEvent.SettingToggleSuccess -> showErrorToast()
            is BlikV2SettingsViewEvent.ContactlessToggleError -> showEnabledToast(event.enabled)
            is BlikV2SettingsViewEvent.ContactlessToggleSuccess -> showPaymentsToast(event.enabled)

            is BlikV2SettingsViewEvent.NavigateToSca -> navigation.goTo(OapNavigation.OAP_AUTHORIZE_OPERATION, event.scaModel)
            is BlikV2SettingsViewEvent.PhoneNumberUnregisterFailed -> errorHandler.showGenericError(this) {
                // Runs inside the generic-error callback. Only when the event's flag is set does
                // it call the view model with the same phone-transfer toggle that the switch sends
                // when it is turned off.
                if (event.showUnregisterBottomSheet) blikViewModel.onPhoneTransferSettingToggled(isEnabled = false)
            }

            BlikV2SettingsViewEvent.PhoneNumberUnregistered -> showActivationError()
            // This and NavigateToPhoneNumberRegistrationPage both lead to the same registration
            // call on the navigator.
            BlikV2SettingsViewEvent.RegisterPhoneNumberInitialize -> presenter.goToPhoneNumberRegistration()
            is BlikV2SettingsViewEvent.UnregisterPhoneNumberInitialize ->
                BlikPhoneNumberUnregisterBottomSheet.show(childFragmentManager, event.accountNumber)

            is BlikV2SettingsViewEvent.NavigateToPhoneNumberRegistrationPage -> presenter.goToPhoneNumberRegistration()
            // Goes through NavigationCommands with a route constant, not through the BLIK
            // navigator used by the nearby branches.
            BlikV2SettingsViewEvent.ActivateBlikContactless -> navigation.goTo(BlikNavigation.BLIK_CONTACTLESS_ACTIVATION)
            // A rooted device shows a modal sheet instead of any toast or navigation.
            BlikV2SettingsViewEvent.RootedDeviceError -> ModalSheetHelper.showModal(this)
        }

    /**
     * Also an exhaustive expression, so a new shared event type has to get a branch here.
     */
    private fun handleSharedEvent(event: BlikV2SettingsSharedViewModel.Event) =
        when (event) {
            BlikV2SettingsSharedViewModel.Event.ContactlessActivated ->
                showToast(DrawableIds.activation_icon, ResourceIds2.activation_toast_title, ResourceIds2.activation_success_description)
        }

    /**
     * reset() comes first so no earlier screen's top-bar setup carries over. If getTopBar()
     * returns null, all configuration is skipped and null is returned.
     */
    private fun setupTopBar(): OneTopBar? {
        topBarManager.reset()
        val topBar = topBarManager.getTopBar()
        topBar?.let {
            it.setTitle(stringProvider.getString(ResourceIds2.settings_title))
            it.setBackButtonContentDescription(stringProvider.getString(ResourceIds2.back_button_description))
            it.setCustomActionVisible(false)
            it.setInfoIconVisible(false)
            // Closing from the top bar ends in the same back() as the error path in handleEvent.
            topBarManager.setClosableMode(this) { back() }
            setupOneTopBar(it)
        }
        return topBar
    }

    /**
     * The key must match CONTACTLESS_DEACTIVATION_KEY for handleAlertEvent to react to the click.
     * The title and button labels are turned into plain strings, while the description stays an
     * annotated string.
     */
    private fun showVerificationSheet(): VerificationSheet =
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data =
                VerificationModel(
                    title = stringProvider.getString(ResourceIds2.deactivation_sheet_title).toString(),
                    description = stringProvider.getString(ResourceIds2.deactivation_sheet_description).toAnnotatedString(),
                    buttonLayout =
                        VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
                            primaryButton =
                                VerificationModel.ButtonInfo(
                                    stringProvider.getString(ResourceIds2.deactivation_sheet_confirm).toString(),
                                ),
                            secondaryButton =
                                VerificationModel.ButtonInfo(
                                    stringProvider.getString(ResourceIds2.deactivation_sheet_cancel).toString(),
                                ),
                        ),
                ),
            config =
                BottomSheetConfig().setGroupAccessibilityHeading(
                    stringProvider,
                ),
            key = CONTACTLESS_DEACTIVATION_KEY,
        )

    /**
     * The flag picks only the description. For example, isEnabled = true gives enabled_toast_on,
     * and false gives enabled_toast_off; the icon and title stay the same.
     */
    private fun showEnabledToast(isEnabled: Boolean) {
        showToast(
            IconKeys.enabled_icon,
            ResourceIds2.enabled_toast_title,
            if (isEnabled) ResourceIds2.enabled_toast_on else ResourceIds2.enabled_toast_off,
        )
    }

    /**
     * Works the same way as showEnabledToast, with the settings icon and the payments strings:
     * true gives payments_toast_on, false gives payments_toast_off.
     */
    private fun showPaymentsToast(isEnabled: Boolean) {
        showToast(
            IconKeys.settings_icon,
            ResourceIds2.payments_toast_title,
            if (isEnabled) ResourceIds2.payments_toast_on else ResourceIds2.payments_toast_off,
        )
    }

    private fun showErrorToast() {
        showToast(IconKeys.settings_icon, ResourceIds2.status_toast_title, ResourceIds2.status_toast_description)
    }

    /**
     * Every toast on this screen is built here. It is placed at the top, padded for the status and
     * navigation bars so system bars do not cover it, and uses one shared content description
     * whatever the title. The interaction comes from a default ToastInteractionBuilder.
     */
    private fun showToast(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes description: Int,
    ) {
        // The padding is applied through the modifier passed to FlameToastManager, not through the
        // toast data.
        val modifier = Modifier.statusBarsPadding().navigationBarsPadding()
        val accessibilityBuilder = ToastAccessibilityBuilder()
        accessibilityBuilder.setContentDescription(stringProvider.getString(ResourceIds2.toast_content_description).toString())
        accessibilityBuilder.setImportantForAccessibility(true)
        val accessibilityInfo = accessibilityBuilder.build()
        val dataBuilder = ToastDataBuilder()
        val iconBuilder = ToastIconBuilder()
        // The icon id is wrapped as a resource source, so callers pass drawable ids, not
        // ready-made images.
        iconBuilder.setSource(IconSource.Resource(icon))
        dataBuilder.setIcon(iconBuilder.build())
        dataBuilder.setTitle(stringProvider.getString(title).toAnnotatedString())
        dataBuilder.setDescription(stringProvider.getString(description).toAnnotatedString())
        dataBuilder.setPosition(FlameToastViewPosition.Top)
        FlameToastManager.show(
            this,
            accessibilityInfo,
            dataBuilder.build(),
            modifier,
            ToastInteractionBuilder().build(),
        )
    }

    /**
     * The label is passed to the view model first, then feedback is shown; the toast does not wait
     * for any result.
     */
    override fun showAccountLabel(label: String) {
        blikViewModel.onValueChanged(label)
        showToast(IconKeys.settings_icon, ResourceIds2.payments_toast_title, ResourceIds2.status_toast_description)
    }

    /**
     * Confirmation only forwards to the view model; any follow-up arrives later as an event
     * through handleEvent.
     */
    override fun onConfirm() {
        blikViewModel.onEnableClicked()
    }

    /**
     * Cancelling shows the generic error dialog and makes no view model call.
     */
    override fun onCancel() {
        errorHandler.showGenericError(this)
    }

    /**
     * Forwarded so the view model can react when the authorization flow started by NavigateToSca
     * is closed.
     */
    override fun onOapClosed() {
        blikViewModel.onOapClosed()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection stops while the lifecycle is below STARTED, so no recomposition is driven by
        // state while the screen is in the background.
        val state by blikViewModel.state.collectAsStateWithLifecycle()
        // Keyed on state, so the effect restarts on every new state value and the loader always
        // matches the latest one.
        LaunchedEffect(state) {
            // state is a delegated property, so Kotlin cannot smart-cast it and needs the explicit
            // cast. Example: Initialized with loading = true shows the loader; Initialized with
            // loading = false, or any other state, hides it.
            if (state is BlikSettingsState.Initialized && (state as BlikSettingsState.Initialized).loading) {
                loadingFragmentManager.showFlameLoading(this@BlikV2SettingsFragment)
            } else {
                loadingFragmentManager.hideLoading(this@BlikV2SettingsFragment)
            }
        }
        // Rebuilt on every recomposition; each lambda reads the fragment's view model or navigator
        // when it is called, not when it is built.
        val interaction =
            BlikV2SettingsViewInteraction(
                settingsInteraction =
                    CyveRenSectionInteraction(
                        onPhoneTransferChanged = {
                            blikViewModel.onPhoneTransferSettingToggled(isEnabled = it)
                        },
                        onPhoneTransferUnregisterClick = {
                            blikViewModel.unregisterPhoneNumber(true)
                        },
                    ),
                limitsSettingsInteraction =
                    LimitsSectionInteraction(
                        onLimitsClick = {
                            presenter.goToTransactionLimits()
                        },
                    ),
                paymentsInteraction =
                    BlikPaymentsSectionInteraction(
                        onBeforeLoginChange = {
                            blikViewModel.onBeforeLoginToggled(isEnabled = it)
                        },
                        onMicropaymentsChanged = {
                            blikViewModel.onMicroPaymentToggled(isEnabled = it)
                        },
                    ),
                contactlessPaymentsSectionInteraction =
                    BlikContactlessPaymentsSectionInteraction(
                        onContactlessSettingsChanged = {
                            blikViewModel.onContactlessToggled(it)
                        },
                        onContactlessActivateClick = {
                            blikViewModel.onContactlessActivateClicked()
                        },
                        onContactlessDeactivateClick = {
                            showVerificationSheet()
                        },
                    ),
                noCodeSectionInteraction =
                    BlikNoCodePaymentsSectionInteraction(
                        onChangeAccountLabelClick = { label ->
                            ChangeAccountLabelBottomSheet.show(childFragmentManager, label)
                        },
                        onNoCodePaymentsChanged = {
                            blikViewModel.onNoCodePaymentsToggled(it)
                        },
                    ),
            )
        // The view gets only the state and the callbacks; all side effects stay in this fragment.
        BlikV2SettingsView(state = state, interaction = interaction)
    }

    /**
     * super.onAttach runs first so that requireContext() inside the lookup does not throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Dagger component exposed by the application.
        val component =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.getComponent() }
                .filterIsInstance<BlikComponent>()
                .firstOrNull()
        // The component is null if the application context is not a ComponentProvider or if its
        // component is not a BlikComponent; either case stops with this exception.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        // Injection fills all @Inject fields, which the lazy view models and onViewCreated rely
        // on.
        component.inject(this)
    }

    /**
     * The steps must stay in this order: the top bar needs the injected manager, and the
     * collectors are created for the new view lifecycle each time the view is recreated.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setAccessibilityScreenTitle(stringProvider.getString(ResourceIds2.settings_title))
        setupTopBar()
        // onInit is called before the collectors below are launched.
        blikViewModel.onInit()
        // Tied to viewLifecycleOwner, so collection ends with the view. flowWithLifecycle also
        // pauses it below STARTED and resumes it when the view is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            blikViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(this@BlikV2SettingsFragment::handleEvent)
        }
        // Delivers the sheet button clicks that handleAlertEvent filters by key.
        viewLifecycleOwner.lifecycleScope.launch {
            verificationViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(this@BlikV2SettingsFragment::handleAlertEvent)
        }
        // Delivers events from the activity-scoped shared view model, such as the contactless
        // activation message.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(this@BlikV2SettingsFragment::handleSharedEvent)
        }
    }

    companion object {
        /**
         * Shared by showVerificationSheet and handleAlertEvent; changing it in only one of those
         * places would cut the link between them.
         */
        private const val CONTACTLESS_DEACTIVATION_KEY = "contactless_deactivation"
    }
}
