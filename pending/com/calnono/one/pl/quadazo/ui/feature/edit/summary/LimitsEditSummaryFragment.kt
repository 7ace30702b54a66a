/*
 * Shows the confirmation step of a transfer-limits edit as a Compose screen that redraws from the
 * ScaState held by LimitsEditSummaryViewModel. Each state picks its own top bar mode and content.
 * The screen shares PolandQuadaZoEditStateViewModel with its parent fragment and reads the
 * challenge and agreement signature from it. The expected order is: onAttach injects the fields,
 * onViewCreated sets the back top bar, subscribes to one-off events and loads the limits, submit
 * requests an OAP authorization id, the HandleScaScenario event opens authorization, and
 * onOapClosed confirms using the shared state. Back, close and the bottom sheets route to the
 * limits edit screen, the global position screen, a transfer or the help center.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.quadazo.ui.feature.edit.PolandQuadaZoEditStateViewModel
import com.calnono.one.pl.quadazo.ui.feature.edit.summary.state.LimitsEditSummaryViewEvent
import app.sca.event.ScaState
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.ComponentProvider
import limits.LimitsInjector
import javax.inject.Inject
import app.limits.error.LimitsErrorBottomSheet
import pl.belrovan.navigation.LimitsNavigator
import limitsviews.LimitsChangeSkeletonView
import limitsviews.LimitsEditErrorContent
import limitsviews.LimitsEditSuccessContent
import quadazo.summary.view.LimitsEditSummaryView
import app.logging3.Logger2 as Logger
import modalparams.ModalParams
import app.resources5.LocalizedStrings
import resources.R
import app.bottomsheet2.BottomSheetConfig
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Implements BackPressHandler so that the system back button follows the same rules as the
 * screen's own controls.
 */
internal class LimitsEditSummaryFragment : OapComposeFragment(), BackPressHandler {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to this fragment, so it lives and dies with this summary step.
     */
    private val summaryViewModel: LimitsEditSummaryViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the parent fragment, so this screen reads the same instance the edit screen filled
     * in. The fragment must be hosted as a child, or requireParentFragment throws on first access.
     */
    private val editViewModel: PolandQuadaZoEditStateViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * All lateinit fields are set by injector.inject in onAttach, and each must be set before any
     * lifecycle or UI code reads it.
     */
    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Used to go back to the limits edit screen and to open the agreement PDF viewer.
     */
    @Inject
    lateinit var messageHandler: LimitsNavigator

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    private fun navigateToGlobalPosition() {
        navigator.goTo(CoreNavigation.GLOBAL_POSITION)
    }

    /**
     * Repeats the same load that onViewCreated starts, so the limits are refreshed after an OAP
     * flow finishes.
     */
    override fun onOapFinished() {
        initLimits()
    }

    private fun initLimits() {
        summaryViewModel.onLimitsLoaded(editViewModel.navigator)
    }

    override fun navigateToUrl(relativeUrl: String) {
        navigateToGlobalPosition()
    }

    override fun navigateTo(destination: InternalNavigation) {
        messageHandler.openLimitsEdit()
    }

    /**
     * In Success or Error, back calls navigator.goTo() with no destination. In any other state it
     * returns to the limits edit screen.
     */
    override fun handlesBackPress(): Boolean {
        when (summaryViewModel.state.value) {
            is ScaState.Success, is ScaState.Error -> navigator.goTo()
            else -> messageHandler.openLimitsEdit()
        }
        // Returning true tells the host that the back press has been handled in every state.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackTopBar()
        // Collection is registered before initLimits runs, so the collector is in place before the
        // load starts emitting events.
        summaryViewModel.resultFlow.collectInLifeCycle(viewLifecycleOwner, ::onEvent)
        initLimits()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state = summaryViewModel.state.collectAsStateWithLifecycle()
        // Runs on each composition: the loader overlay shows only for Loading, and every other
        // state hides it.
        setLoading(state.value == ScaState.Loading)
        when (val value = state.value) {
            is ScaState.AgreementLoaded -> {
                applyBackTopBar()
                // Reached after onEditLimitsClicked has downloaded the agreement, and opens the
                // PDF viewer with a localized string argument.
                messageHandler.openLimitsPdfViewer(getString(R.string.limits_edit_open_chosen_files_pdf))
            }

            // Nothing is drawn for these states; while Loading, the overlay from setLoading covers
            // the screen.
            ScaState.Idle, ScaState.Loading -> {
            }

            is ScaState.Error -> {
                // Error and Success offer only a close button, which leads to the global position
                // screen.
                applyCloseTopBar()
                LimitsEditErrorContent(
                    onOkClicked = ::onTransferFailedOk, onHelpClicked = ::onTransferFailedHelp
                )
            }

            is ScaState.LoadedData -> {
                applyBackTopBar()
                Logger.logMessage("[TransferLimitsConfirmation] Otworzenie ekranu/Loaded transfer limits confirmation screen")
                // Edit leads to the agreement download, submit starts OAP authorization, and back
                // returns to the edit screen.
                LimitsEditSummaryView(
                    theme = theme,
                    limitsList = value.limits,
                    onEditLimitsClicked = ::onEditLimitsClicked,
                    onSubmitClicked = ::onSubmitClicked,
                    onBackClicked = ::onSuccessBack
                )
            }

            is ScaState.ChangingLimits -> {
                // While limits are changing, the top bar has no actions, so the user cannot leave
                // mid-request.
                applyLoadingTopBar()
                Logger.logMessage("[TransferLimitsLazyLoad] Start ładowania/LazyLoad started")
                LimitsChangeSkeletonView()
            }

            ScaState.Success -> {
                applyCloseTopBar()
                LimitsEditSuccessContent(
                    onOkClicked = ::onSuccessOk,
                    onMakeTransferClicked = ::onSuccessMakeTransfer
                )
            }
        }
    }

    /**
     * Handles one-off events from resultFlow, which are kept separate from the persistent state
     * rendered in UI.
     */
    private fun onEvent(event: LimitsEditSummaryViewEvent) {
        when (event) {
            is LimitsEditSummaryViewEvent.HandleScaScenario -> {
                // Passes the view model's model to the OAP authorize screen, and the result comes
                // back through onOapClosed or onOapFinished.
                navigator.goTo(ExternalNavigation.OapNavigation.OAP_AUTHORIZE_OPERATION, event.polandPelmeVoModel)
            }

            is LimitsEditSummaryViewEvent.AgreementLoadedError -> {
                // The tag keeps this sheet apart from the exit sheet in childFragmentManager, and
                // closing it leads to the global position screen.
                LimitsErrorBottomSheet.newInstance(
                    R.string.limits_edit_agreement_error,
                    callback = ::onErrorBottomSheetClosed
                ).show(
                    childFragmentManager,
                    TAG_ANGLES_ERROR
                )
            }
        }
    }

    private fun onErrorBottomSheetClosed() {
        navigateToGlobalPosition()
    }

    /**
     * Both branches pass this fragment to the loading manager as the owner of the overlay.
     */
    private fun setLoading(state: Boolean) {
        if (state) {
            loadingFragmentManager.showFlameLoading(this)
        } else {
            loadingFragmentManager.hideLoading(this)
        }
    }

    /**
     * Opened from the close button of the back top bar. The secondary exit button leaves for the
     * global position screen, while the primary button's handler only writes a log entry and does
     * not navigate.
     */
    private fun showExitBottomSheet() {
        Logger.logMessage("[TransferLimitsBottomSheet] Otworzenie bottom sheet wyjścia bez zapisu/Loaded exit w/o transfer limits modification bottom sheet screen")
        FlameModal().showModal(
            fragmentManager = childFragmentManager,
            data = ModalDataBuilder().apply {
                setDescription(getString(R.string.limit_management_exit_without_saving_bottom_sheet_description))
                setTitle(getString(R.string.limit_management_exit_without_saving_bottom_sheet_title))
                // The true argument is passed to the horizontal layout; the check below enforces
                // its two-button limit.
                val layout = ModalData.Layout.Horizontal(true)
                val clickableItems = ClickableItemsBuilder()
                clickableItems.items.add(
                    ButtonBuilder(
                        type = ModalData.ButtonType.SECONDARY
                    ).apply {
                        setTitle(getString(R.string.general_exit))
                        setOnClick {
                            Logger.logInfo("[TransferLimitsBottomSheet] Potwierdzono wyjście bez zapisu/Exit without saving confirmed")
                            onExitWithoutSaving()
                        }
                    }.build()
                )
                clickableItems.items.add(
                    ButtonBuilder(
                        type = ModalData.ButtonType.PRIMARY
                    ).apply {
                        setTitle(
                            resourceProvider.getString(R.string.limits_save_edited_limits)
                                .toString()
                        )
                        // Passing the object rather than a lambda works because
                        // BackToEditingAction is itself a () -> Unit.
                        setOnClick(BackToEditingAction)
                    }.build()
                )
                // A horizontal layout holds at most two buttons
                if (clickableItems.items.size > 2) {
                    throw IllegalArgumentException("Horizontal clickable items can have a maximum of 2 elements")
                }
                // Clickable items are attached only when at least one button exists.
                if (clickableItems.items.isNotEmpty()) {
                    setClickableItems(ModalData.ClickableItems(layout, clickableItems.items))
                }
            }.build(),
            params = ModalParams(true),
            config = BottomSheetConfig(
                type = SheetStateType.ExpandedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = resourceProvider.getString(R.string.content_desc_close_button)
                        .toString()
                )
            ),
            tag = TAG_EXIT_WARNING
        )
    }

    private fun onExitWithoutSaving() {
        navigateToGlobalPosition()
    }

    /**
     * A singleton Function0 so it can be handed straight to setOnClick, and it logs with the
     * LOGGER_TIPE prefix.
     */
    private object BackToEditingAction : Function0<Unit> {
        override fun invoke() {
            Logger.logInfo(LOGGER_TIPE + "Wybrano powrót do edytowania limitów/Back to editing button chosen")
        }
    }

    private fun applyLoadingTopBar() {
        // getTopBar may return null, and in that case none of the top bar setup below is applied.
        topBarManager.getTopBar()?.apply {
            // Mode used while limits are changing: title only, with no back or close actions.
            topBarManager.setNoActionMode()
            setTitle(resourceProvider.getString(R.string.inapp_transactions_confirmation_toolbar))
            this.setupOneTopBar()
        }
    }

    private fun applyCloseTopBar() {
        topBarManager.getTopBar()?.apply {
            // Close-only mode: the back button is hidden and close goes to the global position
            // screen.
            topBarManager.setClosableMode()
            setBackVisible(false)
            setTitle(resourceProvider.getString(R.string.inapp_transactions_confirmation_toolbar))
            setCloseButtonContentDescription(
                resourceProvider.getString(R.string.content_desc_close_button)
            )
            topBarManager.setCloseClickListener(this@LimitsEditSummaryFragment) {
                onCloseTopBarClicked()
            }
            this.setupOneTopBar()
        }
    }

    private fun applyBackTopBar() {
        topBarManager.getTopBar()?.apply {
            // Back-and-close mode: back returns to the edit screen, and close asks for
            // confirmation through the exit bottom sheet.
            topBarManager.setClosableMode()
            setBackVisible(true)
            setTitle(resourceProvider.getString(R.string.limits_title))
            setBackButtonContentDescription(
                resourceProvider.getString(R.string.label_back)
            )
            setCloseButtonContentDescription(
                resourceProvider.getString(R.string.content_desc_close_button)
            )
            topBarManager.setBackClickListener(this@LimitsEditSummaryFragment) { onBackClicked() }
            topBarManager.setCloseClickListener(this@LimitsEditSummaryFragment) { onCloseClicked() }
            this.setupOneTopBar()
        }
    }

    private fun onSuccessOk() {
        Logger.logInfo("[TransferLimitsSuccess] Wybór OK/OK chosen")
        navigateToGlobalPosition()
    }

    private fun onSuccessMakeTransfer() {
        Logger.logInfo("[TransferLimitsSuccess] Wybór przejścia do przelewu/ Make a transfer chosen")
        navigator.goTo(PolandNavigation.SEND_MONEY_WITH_CONTEXT_VERIFICATION)
    }

    private fun onSuccessBack() {
        messageHandler.openLimitsEdit()
    }

    private fun onTransferFailedOk() {
        Logger.logInfo("[TransferLimitsFailed] Wybór OK/OK chosen")
        navigateToGlobalPosition()
    }

    private fun onTransferFailedHelp() {
        Logger.logInfo("[TransferLimitsFailed] Wybór pomocy i kontaktu/Helpcenter button chosen")
        navigator.goTo(HelpCenterNavigation.CONTACT)
    }

    private fun onEditLimitsClicked() {
        // If the edit state or its signature is null, an empty string is passed as the signature.
        summaryViewModel.downloadAgreement(editViewModel.state?.agrSignature.orEmpty())
    }

    private fun onSubmitClicked() {
        // If the edit state or its challenge is null, the submit tap does nothing.
        editViewModel.state?.challenge?.let { challenge ->
            summaryViewModel.requestOapAuthorizationId(challenge)
        }
    }

    private fun onCloseTopBarClicked() {
        navigateToGlobalPosition()
    }

    private fun onBackClicked() {
        messageHandler.openLimitsEdit()
    }

    private fun onCloseClicked() {
        showExitBottomSheet()
    }

    override fun onOapClosed() {
        // Confirms the change using the challenge and signature saved in the shared edit state,
        // and does nothing when that state is null.
        editViewModel.state?.let { state ->
            summaryViewModel.confirmBrateNix(
                challenge = state.challenge,
                signature = state.agrSignature
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is provided by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.getComponent() }
            .filterIsInstance<LimitsInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${LimitsInjector::class.java.simpleName} " +
                    "in the ApplicationComponent. If you're using a dagger.Subcomponent, " +
                    "you probably need `scopedBindings<${LimitsInjector::class.java.simpleName}>()`."
            )
        // Fills the lateinit fields declared above on this fragment.
        injector.inject(this)
    }

    /**
     * The two tags identify each bottom sheet in childFragmentManager, and LOGGER_TIPE prefixes
     * the log entries of the exit sheet.
     */
    companion object {
        private const val LOGGER_TIPE = "[TransferLimitsBottomSheet] "
        private const val TAG_EXIT_WARNING = "limits_exit_bottom_sheet_tag"
        private const val TAG_ANGLES_ERROR = "limits_error_bottom_sheet_tag"
    }
}
