/*
 * Renders a form screen for one step of an operative flow and passes user input from the form back
 * to a view model. The composable form gets its state from a view model scoped to this fragment
 * and calls back through the IxteFenFormView methods. A second view model, scoped to the activity,
 * carries the bank account, transfer mask, payee list and selected payee between steps. Injection
 * happens in onAttach, then onViewCreated sets up the top bar and event collection, and onStart
 * reloads the form from shared state. A NavigateToConfirmation event stores the transfer data in
 * the shared model and moves the navigator to the next step.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import accessibility.toAnnotatedString
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheetHeader
import app.common.view.setGone
import app.logging3.Logger2
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.inject.SendMoneyInjector
import component.ComponentProvider
import app.stepper.Step
import app.ui.wrapper.FlameImage
import modal.ModalOptions
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewLazy
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet.AccountSelectionBottomSheet
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet.showAccountSelection
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views.IxteFenForm
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views.createPayeesSheet
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import operative.OperativeAction
import progressbar.holder.FlameProgressBarHolder
import theme.FlameTheme
import zus.transfer3.DatePickerOption
import java.lang.ref.WeakReference
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

class IxteFenFormFragmentNew : ComposeFragment(), Step, IxteFenFormView {

    /**
     * Both view model delegates below build their instances through this factory, so it must be
     * injected in onAttach before either delegate is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * Scoped to this fragment, so the form state is discarded with the fragment and is not shared
     * with other steps.
     */
    private val formViewModel: IxteFenFormViewModelNew by viewModels { viewModelFactory }

    /**
     * Scoped to the hosting activity, so each step in that activity reads and writes the same
     * instance.
     */
    private val sharedViewModel: IxteFenSharedViewModelNew by activityViewModels { viewModelFactory }

    // Operative controller shared through the hosting activity
    private val navigator: OperativeView by operativeViewLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Holds the payee sheet weakly so a closed dialog is not kept in memory. It starts empty, so a
     * PayeeChosen event dismisses nothing until a payee sheet has been shown. Only the non-empty
     * payee sheet is stored here, never the empty-list verification sheet.
     */
    private var dialogRef = WeakReference<DialogFragment>(null)

    @Composable
    @Suppress("UndocumentedPublicFunction")
    override fun UI(theme: FlameTheme) {
        // Recomposes the form whenever the view model emits a new state, and collection follows
        // the lifecycle so it pauses while the screen is not started.
        val state by formViewModel.state.collectAsStateWithLifecycle()
        IxteFenForm(state = state, view = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[ZUS_TRANSFER] Loaded ZUS transfer screen")
        setupTopBar()
        hideProgressBar()
        // Collection is bound to viewLifecycleOwner, which exists only once the view is created,
        // so this call must stay in onViewCreated and not in onCreate or onAttach.
        observeEvents()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen becomes visible again, for example when coming back
        // from a later step. The account, the selection flag and the mask are therefore read again
        // from the shared model rather than cached here.
        formViewModel.setSelectedBankAccount(sharedViewModel.getSelectedBankAccount(), sharedViewModel.isAccountSelectionEnabled())
        formViewModel.setTransferMask(sharedViewModel.getTransferMask())
    }

    /**
     * Clears the selected payee in both the shared model and the form so that the next time this
     * step is entered the fields start empty.
     */
    override fun onExit() {
        sharedViewModel.setSelectedPayee(null)
        formViewModel.clearForm()
    }

    fun announceForAccessibility(resId: Int) {
        // Does nothing when the view has not been created yet or has already been destroyed.
        view?.announceForAccessibility(getString(resId))
    }

    private fun hideProgressBar() {
        // If the holder has no progress bar, nothing is hidden.
        progressBarHolder.progressBar?.setGone()
    }

    private fun observeEvents() {
        // Form events and shared events are collected on separate coroutines, so their handlers
        // can run in either order.
        formViewModel.events.onEach(::handleEvents)
            .launchInLifeCycle(viewLifecycleOwner)
        sharedViewModel.events.onEach { onSharedEvent(it) }
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun onSharedEvent(it: IxteFenSharedViewModelNew.Event) {
        when (it) {
            is IxteFenSharedViewModelNew.Event.PayeeChosen -> {
                // Dismisses the payee sheet if it still exists, then takes the payee from the
                // current shared state, which may be null.
                dialogRef.get()?.dismiss()
                formViewModel.onPayeeSelected(sharedViewModel.state.value.selectedPayee)
            }
            is IxteFenSharedViewModelNew.Event.RefreshForm -> {
                // Refreshes only the bank account. The transfer mask and the account-selection
                // flag are reloaded only in onStart.
                formViewModel.updateSelectedBankAccount(sharedViewModel.getSelectedBankAccount())
            }
        }
    }

    private fun handleEvents(event: IxteFenFormViewModelNew.Event) {
        when (event) {
            is IxteFenFormViewModelNew.Event.NavigateToConfirmation -> {
                // The data must be stored before next() so that the following step can read it
                // from the shared model.
                sharedViewModel.setTransferData(event.transferData)
                navigator.next()
            }
        }
    }

    private fun navigate(destination: InternalNavigation) {
        // Only the accept button of the close confirmation calls this.
        navigator.perform(OperativeAction.Navigate(destination))
    }

    private fun setupTopBar() {
        topBarManager.run {
            // Closable mode is set even if topBar is null; the title, icons and listeners below
            // are applied only when a top bar exists.
            setClosableMode()
            topBar?.apply {
                setTitle(getString(ResourceIds2.ixteFenTitle))
                setBackVisible(true)
                setInfoIconVisible()

                // The listeners are registered with this fragment as owner, so closing asks for
                // confirmation while going back calls navigator.back() right away.
                topBarManager.setCloseListener(this@IxteFenFormFragmentNew) { handleCloseClick() }
                setAccessibilityTitle(resourceProvider.getString(ResourceIds2.ixteFenTitle))
                focusPrimaryTitleForAccessibility()
                topBarManager.setBackListener(this@IxteFenFormFragmentNew) { handleBackClick() }
            }
        }
    }

    private fun handleCloseClick() {
        Logger2.logInfo("[ZUS_TRANSFER] Close button")
        showCloseConfirmation()
    }

    private fun handleBackClick() {
        Logger2.logInfo("[ZUS_TRANSFER] Back button")
        navigator.back()
    }

    private fun showCloseConfirmation() {
        // Builds a confirmation dialog with two stacked buttons. The primary button leaves the
        // flow for the send-money shortcut; the secondary button has an empty click handler.
        val modal = FlameModal()
        // The dialog is shown in the parent fragment manager, not in this fragment's child
        // manager.
        val fragmentManager = parentFragmentManager
        val options = ModalOptions(true)
        val modalData = ModalDataBuilder().apply {
            icon(
                ModalData.Icon(
                    image = FlameImage.Resource(DrawableIds.closeConfirmationIcon),
                    width = 64.dp,
                    height = 64.dp,
                ),
            )
            title(getString(ResourceIds2.closeConfirmationTitle))
            description(getString(ResourceIds2.closeConfirmationDescription))
            val arrangement = ModalData.ButtonsArrangement.Vertical(true)
            val clickableItems = ClickableItemsBuilder()
            clickableItems.items.add(
                ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
                    text(getString(ResourceIds2.closeConfirmationAccept))
                    onClick { navigate(SendMoneyNavigation.SHORTCUT_SENDMONEY) }
                }.build(),
            )
            clickableItems.items.add(
                ButtonBuilder(ModalData.ButtonType.SECONDARY).apply {
                    text(getString(ResourceIds2.closeConfirmationCancel))
                    onClick { }
                }.build(),
            )
            if (clickableItems.items.isNotEmpty()) {
                buttons(ModalData.Buttons(arrangement, clickableItems.items))
            }
        }.build()
        modal.showModal(
            fragmentManager,
            modalData,
            options,
            config = BottomSheetConfig(
                type = SheetStateType.ExpandedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(ResourceIds2.closeButtonDescription),
                ),
            ),
            tag = "IxteFenFormFragmentNew.CLOSE_MODULE_CONFIRMATION_TAG",
        )
    }

    //region IxteFenFormView implementation

    override fun onSelectRecipientClick() {
        Logger2.logInfo("[ZUS_TRANSFER] Select recipient button")

        // Decides on the payee list as it is in shared state at the moment of the click. With no
        // payees, a sheet with one button is shown in place of the picker.
        if (sharedViewModel.state.value.payees.isEmpty()) {
            VerificationSheet().showVerificationSheet(
                childFragmentManager,
                VerificationModel(
                    title = resourceProvider.getString(ResourceIds2.noPayeesTitle).toString(),
                    description = resourceProvider.getString(ResourceIds2.noPayeesDescription).toAnnotatedString(),
                    buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                        VerificationModel.ButtonInfo(
                            title =
                            resourceProvider.getString(ResourceIds2.noPayeesButton).toString(),
                        ),
                    ),
                ),
                BottomSheetConfig(
                    contentDescription =
                    BottomSheetConfig.BottomSheetContentDescription(
                        contentDescription = "${resourceProvider.getString(ResourceIds2.noPayeesTitle)} ${resourceProvider.getString(ResourceIds2.noPayeesDescription)}",
                        closeContentDescription = getString(ResourceIds2.closeButtonDescription),
                    ),
                    header = BottomSheetHeader.LineAndClose,
                ),
                "IxteFenFormFragmentNew.EMPTY_CHOOSE_ZUS_PAYEE_TAG",
            )
        } else {
            val fragment = createPayeesSheet()
            // The reference is stored before show() so that a PayeeChosen event arriving at any
            // time afterwards can dismiss this sheet.
            dialogRef = WeakReference(fragment)
            fragment.show(childFragmentManager, "IxteFenFormFragmentNew.CHOOSE_ZUS_PAYEE_TAG")
        }
    }

    override fun onDescriptionFocusChanged(hasFocus: Boolean) {
        // Each focus handler logs only when the field gains focus, but passes both gain and loss
        // on to the view model.
        if (hasFocus) {
            Logger2.sendMessage("[ZUS_TRANSFER] Title field")
        }
        formViewModel.onDescriptionFocusChanged(hasFocus)
    }

    override fun onSubmitClick() {
        Logger2.logInfo("[ZUS_TRANSFER] Done button")
        formViewModel.onContinueClicked()
    }

    override fun onIbanChanged(iban: String) {
        formViewModel.onIbanChanged(iban)
    }

    override fun onAmountFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            Logger2.sendMessage("[ZUS_TRANSFER] Amount field")
        }
        formViewModel.onAmountFocusChanged(hasFocus)
    }

    /**
     * The amount already arrives as a BigDecimal; this callback does no parsing or validation.
     */
    override fun onAmountChanged(amount: BigDecimal) {
        formViewModel.onAmountChanged(amount)
    }

    override fun onRecipientNameFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            Logger2.sendMessage("[ZUS_TRANSFER] Recipient name field")
        }
        formViewModel.onRecipientNameFocusChanged(hasFocus)
    }

    /**
     * The textPasted flag is passed through so the view model can tell typed text from pasted
     * text.
     */
    override fun onRecipientNameChanged(name: String, textPasted: Boolean) {
        formViewModel.onRecipientNameChanged(name, textPasted)
    }

    override fun onDescriptionChanged(description: String, textPasted: Boolean) {
        formViewModel.onDescriptionChanged(description, textPasted)
    }

    override fun onIbanFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            Logger2.sendMessage("[ZUS_TRANSFER] Recipient account number field")
        }
        formViewModel.onIbanFocusChanged(hasFocus)
    }

    override fun onDateChanged(date: DatePickerOption) {
        // Every option other than Today is logged as a custom date; the view model receives the
        // option as it is in both cases.
        if (date is DatePickerOption.Today) {
            Logger2.sendMessage("[ZUS_TRANSFER] Today button")
        } else {
            Logger2.sendMessage("[ZUS_TRANSFER] Custom date button")
        }
        formViewModel.setTransferDate(date)
    }

    override fun onChangeAccountClick() {
        Logger2.logInfo("[ZUS_TRANSFER] Change account button")
        // The account sheet is opened in the child fragment manager, so it belongs to this
        // fragment and not to the activity.
        showAccountSelection(
            sheet = AccountSelectionBottomSheet(),
            fragmentManager = childFragmentManager,
            title = getString(ResourceIds2.accountSelectionTitle),
            description = getString(ResourceIds2.accountSelectionDescription)
        )
    }

    //endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val injectorName = SendMoneyInjector::class.java.simpleName
        // Looks up the application context only. If it is not a ComponentProvider, or its
        // component does not implement SendMoneyInjector, the chain is empty and an
        // IllegalStateException is thrown.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.getComponent() }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
            ?: throw IllegalStateException("Unable to find bindings for $injectorName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$injectorName>()`.")
        // Must run in onAttach, before onViewCreated or UI first reads the factory-backed view
        // models and the injected managers.
        injector.inject(this)
    }
}
