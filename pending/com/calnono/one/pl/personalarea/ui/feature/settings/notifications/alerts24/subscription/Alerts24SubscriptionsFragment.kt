/*
 * Shows the Alerts24 subscription list in Compose, where the user can switch each subscription on
 * or off and edit its amount through a child bottom sheet, then hands the edited list back through
 * a shared Store. onAttach injects dependencies from the application component, and onViewCreated
 * seeds the screen's view model with the product selected in the parent container's view model. It
 * also starts listening for view-model effects, verification-sheet events and amount results. The
 * bottomSheetHandled and leaving flags are shared between the sheet handlers, the exit paths and
 * the back-press hook.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

import accessibility.toAnnotatedString
import alerts242.CloseSettingsSheetDelegates
import alerts242.NoChangesSheetDelegates
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.alerts24.Alerts24SubscriptionUiModel
import app.bottomsheet2.BottomSheetConfig
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import app.logging3.Logger2
import app.navigation.alerts.AlertsNavigator
import app.personalarea.injection.PersonalAreaInjector
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsContainerViewModel
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.Alerts24SubscriptionsType
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.compose.Alerts24SubscriptionsView
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.PolandErrorOptionsBottomSheetFragment
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.model.PolandErrorOptionsCloseAction
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import error.options.ErrorOptionsConfig
import error.options.SubtitleOption
import javax.inject.Inject
import subscription.presentation.SubscriptionMapper
import theme.FlameTheme

/**
 * Screen for one product's Alerts24 subscriptions; it also takes part in the close-settings and
 * no-changes confirmation sheets, whose events arrive under this class's key constants.
 */
class Alerts24SubscriptionsFragment :
    ComposeFragment(),
    CloseSettingsSheetDelegates,
    NoChangesSheetDelegates,
    BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var flowController: AlertsNavigator

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var amountMapper: SubscriptionMapper

    /**
     * Key/value store used only to pass the edited subscription list to the screen reached by
     * navigateToSubscriptions.
     */
    @Inject
    lateinit var resultNavigator: Store

    /**
     * Set to true when a sheet button click has been handled, so the CloseDialogEvent that follows
     * for the same sheet skips its "x" log. It is reset to false before a new sheet is shown or
     * the flow is exited.
     */
    private var bottomSheetHandled = false
    /**
     * Becomes true once the user picks "leave" in the close-settings sheet; after that,
     * handlesBackPress stops intercepting back presses even while changes are pending.
     */
    private var leaving = false

    private val alerts24ViewModel: Alerts24SubscriptionsViewModel by viewModels { viewModelFactory }
    override val verificationViewModel: VerificationSheetViewModel by viewModels()
    /**
     * Scoped to the parent fragment so both fragments share one container instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val settingsContainerViewModel: PolandNotificationsSettingsContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    private fun observeViewModelEvents() {
        alerts24ViewModel.effects.collectInLifeCycle(this) {
            when (it) {
                // ShowGenericError is the only effect handled here.
                Alerts24SubscriptionsEffect.ShowGenericError -> showGenericErrorSheet()
            }
        }
    }

    private fun onAmountResult(bundle: Bundle) {
        // A missing amount becomes EMPTY; a missing type reads as 0, the Bundle default for
        // getInt.
        val amountResult = bundle.getString(ALERTS_AMOUNT_RESULT_ARGUMENT) ?: EMPTY
        val uniqueTypeResult = bundle.getInt(UNIQUE_TYPE_RESULT_ARGUMENT)

        Logger2.logInfo(
            "[Notifications settings] " +
                    "Select Value " +
                    amountResult +
                    " " +
                    alerts24ViewModel.state.value.currencyCode
        )
        // The type number tells the view model which subscription the amount belongs to.
        alerts24ViewModel.updateAmount(
            uniqueType = uniqueTypeResult,
            text = amountResult
        )
    }

    private fun returnResultToCaller() {
        val result = alerts24ViewModel.state.value.subscriptions
        // For Kotlin's List this resolves to "java.util.List"; the receiving side must read the
        // Store under the same key. The name fallback is used only when canonicalName is null.
        val key = List::class.java.canonicalName ?: List::class.java.name
        // The list is stored before navigating so it is already there when the destination reads
        // it.
        resultNavigator.put(key, result)
        flowController.navigateToSubscriptions()
    }

    private fun setupTopBar() {
        topBarManager.setClosableMode()
        // If the toolbar is null, the block is skipped and neither the title nor the back and
        // close listeners are set.
        topBarManager.toolbar?.apply {
            setTitle(stringProvider.getString(ResourceIds2.ALERTS24_TITLE))
            setAccessibilityTitle(stringProvider.getString(ResourceIds2.ALERTS24_ACCESSIBILITY_TITLE))
            topBarManager.setOnBackClick(this@Alerts24SubscriptionsFragment) {
                Logger2.logInfo("[Notifications managament] click on back")

                popBackStackIfAdded()
            }
            // Close leaves the whole flow, while back only pops this fragment.
            topBarManager.setOnCloseClick(this@Alerts24SubscriptionsFragment) {
                Logger2.logInfo("[Notifications managament] click on close")

                exitFlow()
            }
            focusPrimaryTitleForAccessibility()
        }
    }

    private fun exitFlow() {
        bottomSheetHandled = false
        // Resetting the flag lets the "x" dismissal of the next sheet be logged again.
        navigateBackToHub(this, stringProvider)
    }

    /**
     * Used when the user tries to edit the amount of a subscription that is switched off. The
     * sheet has a single primary button, so only PrimaryClickEvent and CloseDialogEvent are
     * handled for its key.
     */
    private fun showLeaveConfirmation() {
        bottomSheetHandled = false

        val verificationSheet = VerificationSheet()

        val sheetConfig = BottomSheetConfig().withStringLoaderTitle(stringProvider)
        val primaryButton = VerificationModel.ButtonInfo(
            title = stringProvider.getString(ResourceIds2.GENERIC_CLOSE).toString()
        )
        val verticalButtons = VerificationModel.ButtonsLayout.VerticalButtons(
            buttonPrimary = primaryButton,
            verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
        )

        verificationSheet.showVerificationSheet(
            manager = childFragmentManager,
            data = VerificationModel(
                title = stringProvider.getString(ResourceIds2.ENABLE_TO_CHANGE_TITLE).toString(),
                description = stringProvider.getString(ResourceIds2.ENABLE_TO_CHANGE_DESCRIPTION).toAnnotatedString(),
                buttons = verticalButtons
            ),
            config = sheetConfig,
            tag = ENABLE_TO_CHANGE_SHEET
        )
    }

    private fun showGenericErrorSheet() {
        // FRAGMENT_BACK is passed as the close action of the error sheet, which offers a contact
        // option and a global-position option.
        PolandErrorOptionsBottomSheetFragment.newInstance(
            config = ErrorOptionsConfig(
                options = listOf(
                    SubtitleOption.ContactOption(ResourceIds2.ERROR_CONTACT_OPTION),
                    SubtitleOption.GlobalPositionOption(ResourceIds2.ERROR_GLOBAL_POSITION_OPTION)
                ),
                closeAction = PolandErrorOptionsCloseAction.FRAGMENT_BACK
            )
        ).show(
            childFragmentManager,
            ALERTS24_GENERIC_ERROR_SHEET
        )
    }

    private fun onSwitchChanged(position: Int) {
        Logger2.sendMessage("[Notifications managament] change of switch status")
        // The list position is passed straight through; the view model decides what toggling it
        // means.
        alerts24ViewModel.toggleSubscription(position)
    }

    private fun onSavePressed() {
        Logger2.logInfo("[Notifications managament] Select save")

        // With changes, the list is returned through the Store. Without changes, the flag is reset
        // and the hub navigation runs, so nothing is stored.
        if (alerts24ViewModel.state.value.isChanged) returnResultToCaller()
        else {
            bottomSheetHandled = false
            navigateToHub(this, stringProvider)
        }
    }

    private fun onAmountRequested(item: Alerts24SubscriptionUiModel, currencyCode: String) {
        // Only a switched-on item opens the amount editor. Its result is picked up by the listener
        // registered in onViewCreated on the same child fragment manager under
        // ALERTS_AMOUNT_REQUEST_KEY.
        if (item.isOn) {
            Alerts24AmountBottomSheet.show(
                fragmentManager = childFragmentManager,
                subscription = item,
                currencyCode = currencyCode
            )
        } else {
            showLeaveConfirmation()
        }
    }

    private fun observeBottomSheetEvents() {
        // Collection is tied to the view lifecycle, so events stop when the view is destroyed.
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleBottomSheetEvent)
    }

    private fun handleBottomSheetEvent(event: VerificationSheetViewModel.SheetEvent) {
        // Events whose key matches none of the three constants are ignored.
        when (event.key) {
            CLOSE_SETTINGS_BOTTOM_SHEET_DELEGATE -> handleCloseSettingsEvent(event)

            ENABLE_TO_CHANGE_SHEET -> handleEnableToChangeEvent(event)

            NO_CHANGES_SHEET -> handleNoChangesEvent(event)
        }
    }

    /**
     * Primary means "stay" and only marks the sheet as handled. Secondary means "leave": it also
     * sets leaving, so the back-press hook lets this pop through.
     */
    private fun handleCloseSettingsEvent(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
            // A CloseDialogEvent that follows a handled button click is not logged as an "x"
            // click.
            if (!bottomSheetHandled) {
                Logger2.logInfo(ALERTS24_SETTINGS + "\"Clicking \"x\" in message \"are you sure to leave")
            }
        } else if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
            Logger2.logInfo(ALERTS24_SETTINGS + "\"Clicking \"stay\" in message \"are you sure to leave")
            bottomSheetHandled = true
        } else if (event is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent) {
            Logger2.logInfo(ALERTS24_SETTINGS + "\"Clicking \"leave\" in message \"are you sure to leave")
            bottomSheetHandled = true
            leaving = true
            popBackStackIfAdded()
        }
    }

    private fun handleEnableToChangeEvent(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
            Logger2.logInfo(ALERTS24_SETTINGS + "\"Clicking \"close\" in message \"do you want to change amount?\"")
            bottomSheetHandled = true
        } else if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
            if (!bottomSheetHandled) {
                Logger2.logInfo(ALERTS24_SETTINGS + "\"Clicking close in message \"do you want to change amount?\"")
            }
        }
    }

    /**
     * Primary saves without changes by popping this fragment. Secondary keeps the user on the
     * screen to keep editing.
     */
    private fun handleNoChangesEvent(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
            Logger2.logInfo(ALERTS24_SETTINGS + "\"Clicking \"save\" in message \"Do you want to save Alerts24 without changes?")
            bottomSheetHandled = true
            popBackStackIfAdded()
        } else if (event is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent) {
            Logger2.logInfo(ALERTS24_SETTINGS + "\"Clicking \"change\" in message \"Do you want to save Alerts24 without changes?")
            bottomSheetHandled = true
        } else if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
            if (!bottomSheetHandled) {
                Logger2.logInfo(ALERTS24_SETTINGS + "\"Clicking \"x\" in message \"Do you want to save Alerts24 without changes?")
            }
        }
    }

    /**
     * Returning true consumes the back press. For example, with isChanged true and leaving false,
     * exitFlow runs and true is returned. Once leaving is true, or when nothing changed, false
     * lets default back handling pop the screen.
     */
    override fun handlesBackPress(): Boolean {
        if (alerts24ViewModel.state.value.isChanged && !leaving) {
            exitFlow()
            return true
        }
        return false
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Both states are collected only while the lifecycle is at least started, and each new
        // value recomposes the view.
        val state by alerts24ViewModel.state.collectAsStateWithLifecycle()
        val settingsState by settingsContainerViewModel.uiState.collectAsStateWithLifecycle()

        Alerts24SubscriptionsView(
            state = amountMapper.map(state),
            onSwitchChange = ::onSwitchChanged,
            onSave = ::onSavePressed,
            onEditAmount = { item -> onAmountRequested(item, state.currencyCode) },
            selectedProduct = settingsState.selectedProduct
        )
    }

    override fun onAttach(context: Context) {
        // requireContext is valid here because super.onAttach has already run.
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PersonalAreaInjector }
            ?: run {
                val simpleName = PersonalAreaInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before any viewModels delegate is first read, because viewModelFactory is
        // lateinit and is used by those factories.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        observeViewModelEvents()

        // Without a selected product, selectSubscriptionType is not called and the view model
        // keeps its initial state.
        val produto = settingsContainerViewModel.uiState.value.selectedProduct
        if (produto != null) {
            // The subscription type, account, contract and currency all come from the one selected
            // product.
            alerts24ViewModel.selectSubscriptionType(
                subscription = Alerts24SubscriptionsType.fromProduct(produto),
                accountNumber = produto.id.accountId,
                contractNumber = produto.id.systemId,
                currencyCode = produto.currencyCode
            )
        }

        observeBottomSheetEvents()

        // The listener is tied to this fragment's lifecycle and receives results set on the child
        // fragment manager, where the amount sheet is shown.
        childFragmentManager.setFragmentResultListener(
            ALERTS_AMOUNT_REQUEST_KEY,
            this
        ) { _, bundle ->
            onAmountResult(bundle)
        }
    }

    /**
     * The sheet keys must match the tags used when the sheets are shown, or their events fall
     * through handleBottomSheetEvent unhandled.
     */
    companion object {
        private const val ALERTS_AMOUNT_REQUEST_KEY = "alerts_amount_request_key"
        private const val ALERTS_AMOUNT_RESULT_ARGUMENT = "alerts_amount_result_argument"
        private const val UNIQUE_TYPE_RESULT_ARGUMENT = "unique_type_result_argument"
        private const val ENABLE_TO_CHANGE_SHEET = "ENABLE_TO_CHANGE"
        private const val CLOSE_SETTINGS_BOTTOM_SHEET_DELEGATE = "Alerts24CloseSettingsBottomSheetDelegate"
        private const val NO_CHANGES_SHEET = "Alerts24NoChangesBottomSheetDelegate"
        private const val ALERTS24_GENERIC_ERROR_SHEET = "ALERTS24_GENERIC_ERROR"
        private const val ALERTS24_SETTINGS = "[Alerts24 settings] "
        private const val EMPTY = ""
    }
}
