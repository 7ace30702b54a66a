/*
 * Shows a list of bank accounts and lets the user pick one. The chosen account goes into an
 * activity-scoped shared view model, and then the activity-scoped operative controller moves to
 * the next step. Dependencies are injected in onAttach. onViewCreated then sets up the toolbar,
 * hides the progress bar and starts collecting the shared view model's events. Close asks for
 * confirmation first, back steps the controller back, and an error event opens an error sheet;
 * accepting the confirmation and the error sheet's callback both end the flow with the send-money
 * shortcut destination. The Compose UI redraws each time the shared uiState changes.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet.newInstance
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import app.bottomsheet2.BottomSheetConfig
import app.common.view.setGone
import component.ComponentProvider
import app.logging3.Logger
import app.modal.ModalOptions
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.sendmoney.inject.SendMoneyInjector
import app.stepper.Step
import theme.FlameTheme
import app.ui.wrapper.FlameImage
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeState
import phone.format.PhoneNumberFormatter
import progressbar.holder.FlameProgressBarHolder

class IxteFenAccountSelectionFragmentNew : ComposeFragment(), Step {

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    /**
     * Passed unchanged to the account list view as its viewState argument.
     */
    @Inject
    lateinit var viewState: PhoneNumberFormatter

    /**
     * Resolved from the activity's store, so it is the same controller instance as the activity's
     * other fragments get from that store, and its back, next and finish calls drive the whole
     * flow.
     */
    private val controller: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped and built by the injected factory, so it can only be touched after onAttach
     * has run the injection.
     */
    private val sharedViewModel: IxteFenSharedViewModelNew by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application-level component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
        // Fails fast here when the application context is not a ComponentProvider or its component
        // is not a SendMoneyInjector, rather than leaving the lateinit fields unset until first
        // use.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Must run before onViewCreated, which reads toolbarManager, progressBarHolder and the
        // shared view model.
        injector.inject(this)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[ZUS_TRANSFER] Loaded select account screen")
        setupTopBar()
        // The holder's progress bar is nullable; when it is null nothing is hidden.
        hideProgressBar()
        observeViewModel()
    }

    private fun setupTopBar() {
        toolbarManager.setClosableMode()
        // The toolbar is nullable; when it is null none of this setup runs, including the close
        // and back listeners.
        toolbarManager.toolbar?.run {
            setTitle(getString(ResourceIds.ixteFenTitle))
            setBackVisible(true)
            setInfoIconVisible()
            setBackButtonContentDescription(stringResources.getString(ResourceIds.backButtonDescription))
            setAccessibilityCloseBtn(stringResources.getString(ResourceIds.closeButtonDescription))
            setAccessibilityTitle(stringResources.getString(ResourceIds.ixteFenTitle))
            // Listeners are registered against this fragment, which is passed as the owner
            // argument.
            toolbarManager.setOnCloseClickListener(this@IxteFenAccountSelectionFragmentNew) { onCloseClicked() }
            focusPrimaryTitleForAccessibility()
            toolbarManager.setOnBackClickListener(this@IxteFenAccountSelectionFragmentNew) { onBackClicked() }
        }
    }

    private fun onCloseClicked() {
        Logger.logInfo("[ZUS_TRANSFER] Close button")
        showExitConfirmation()
    }

    private fun onBackClicked() {
        Logger.logInfo("[ZUS_TRANSFER] Back button")
        controller.back()
    }

    private fun showExitConfirmation() {
        val modal = FlameModal()
        val modalDataBuilder = ModalDataBuilder()
        modalDataBuilder.icon = ModalData.Icon(
            image = FlameImage.Resource(DrawableIds.exitIcon),
            width = 64.dp,
            height = 64.dp
        )
        modalDataBuilder.title = getString(ResourceIds.exitConfirmTitle)
        modalDataBuilder.description = getString(ResourceIds.exitConfirmDescription)
        val orientation = ModalData.Orientation.Vertical(fullWidthButtons = true)
        val clickableItemsBuilder = ClickableItemsBuilder()
        clickableItemsBuilder.buttons.add(
            ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
                title = getString(ResourceIds.exitConfirmAccept)
                // Accepting ends the whole flow, the same as the error sheet's callback.
                onClick = { navigateToSendMoney() }
            }.build()
        )
        clickableItemsBuilder.buttons.add(
            ButtonBuilder(ModalData.ButtonType.SECONDARY).apply {
                title = getString(ResourceIds.exitConfirmCancel)
                // The secondary button's handler does nothing.
                onClick = {}
            }.build()
        )
        if (clickableItemsBuilder.buttons.isNotEmpty()) {
            modalDataBuilder.clickableItems = ModalData.ClickableItems(orientation, clickableItemsBuilder.buttons)
        }
        // The tag lets the sheet be found by tag in the parent fragment manager.
        modal.showModal(
            fragmentManager = parentFragmentManager,
            data = modalDataBuilder.build(),
            options = ModalOptions(isCloseButtonAvailable = true),
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                accessibility = BottomSheetConfig.Accessibility(
                    closeContentDescription = getString(ResourceIds.closeSheetDescription)
                )
            ),
            tag = EXIT_CONFIRM_SHEET_TAG
        )
    }

    private fun showErrorSheet() {
        // The lambda given to the sheet ends the flow toward send money.
        newInstance(ResourceIds.errorMessage) { navigateToSendMoney() }
            .show(parentFragmentManager, ERROR_SHEET_TAG)
    }

    private fun onAccountSelected(account: TransferBankAccountModel) {
        Logger.logInfo("[ZUS_TRANSFER] Select account button")
        // The account is stored before next() so the following step can read the choice from the
        // shared view model.
        sharedViewModel.selectAccount(account)
        controller.next()
    }

    private fun navigateToSendMoney() {
        // Ends the operative flow with an Ended state that names the send-money shortcut as the
        // destination.
        controller.finish(
            OperativeState.Ended(destination = SendMoneyNavigation.SHORTCUT_SENDMONEY)
        )
    }

    private fun observeViewModel() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launching in the view's scope cancels collection when the view is destroyed.
        sharedViewModel.events
            .onEach { event -> handleEvent(event) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEvent(event: IxteFenSharedViewModelNew.Event) {
        // Only ShowError is handled; every other event is ignored by this screen.
        when (event) {
            is IxteFenSharedViewModelNew.Event.ShowError -> showErrorSheet()
            else -> Unit
        }
    }

    private fun hideProgressBar() {
        progressBarHolder.progressBar?.setGone()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collects uiState with lifecycle awareness, so each new state recomposes the list with
        // the current accounts.
        val state by sharedViewModel.uiState.collectAsStateWithLifecycle()
        val accounts = state.accounts

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IxteFenAccountSelectionView(
                accounts = accounts,
                viewState = viewState,
                onAccountSelected = ::onAccountSelected
            )
        }
    }

    companion object {
        /**
         * Tags used when showing the exit confirmation and error sheets in the parent fragment
         * manager.
         */
        private const val EXIT_CONFIRM_SHEET_TAG = "new_zus_transfer_confirm_exit_sheet_tag"
        private const val ERROR_SHEET_TAG = "new_zus_transfer_error_bottom_sheet_tag"
    }
}
