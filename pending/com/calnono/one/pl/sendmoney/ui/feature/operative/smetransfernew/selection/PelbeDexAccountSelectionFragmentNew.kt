/*
 * Shows the account-selection step of an SME transfer operative as a Compose screen. The account
 * list comes from the activity-scoped shared view model. Picking an account passes it to that view
 * model with the AccountUpdated event, and the fragment moves the operative forward when that
 * event arrives on the view model's event flow. Dependencies are injected in onAttach, before
 * onViewCreated and the composable read the lateinit fields. The toolbar's back steps the
 * operative back and its close asks for confirmation; both that modal's confirm and the error
 * sheet's retry end the operative.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.selection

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
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.PelbeDexSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.ErrorBottomSheetFactory
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.views.AccountSelectionView
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import component.ComponentProvider
import app.common.view.setGone
import phone.format.PhoneNumberFormatter
import app.ui.wrapper.FlameImage
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.logging3.Logger2 as Logger
import modal.ModalOptions
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import app.res2.DrawableIds
import app.stepper.Step
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Fragment for selecting account in SME transfer operative.
 */
class PelbeDexAccountSelectionFragmentNew : ComposeFragment(), Step {

    /**
     * Resolved against the hosting activity's view model store and default factory, so this is
     * scoped to the activity rather than this fragment; every back, next and endWith call in this
     * screen goes through it.
     */
    private val operativeView: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )
    /**
     * The factory lambda is read only on first access, so the injected viewModelFactory must
     * already be set by then; this holds because onAttach injects before the view or composable
     * touch this property.
     */
    private val sharedViewModel by activityViewModels<PelbeDexSharedViewModelNew> { viewModelFactory }

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyInjector }
            .firstOrNull()
        // Failing fast here avoids a later UninitializedPropertyAccessException on the lateinit
        // fields with a less clear cause.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("$TAG Loaded select account screen")
        // observeViewModel runs last, after the toolbar and progress bar are set up, and needs
        // viewLifecycleOwner, which exists only once the view has been created.
        setupToolbar()
        hideProgressBar()
        observeViewModel()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection runs only while the lifecycle is at least STARTED; each new state recomposes
        // the list with its current accounts.
        val state by sharedViewModel.stateFlow.collectAsStateWithLifecycle()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AccountSelectionView(
                withdrawalAccounts = state.accounts,
                onSelected = { account ->
                    Logger.logInfo("$TAG Select account button")
                    sharedViewModel.setAccountSelected(
                        withdrawalAccount = account,
                        event = PelbeDexSharedViewModelNew.Event.AccountUpdated,
                    )
                },
                phoneNumberFormatter = phoneNumberFormatter,
            )
        }
    }

    private fun setupToolbar() {
        // If getOneTopBar returns null, nothing below runs, so the title, close action and back
        // action are all left unset.
        topBarManager.apply {
            setClosableMode()
            getOneTopBar()?.let { oneTopBar ->
                oneTopBar.apply {
                    title = getString(ResourceIds.accountSelectionTitle)
                    backVisible = true
                    backButtonContentDescription = localizedStrings.getString(ResourceIds.backButtonDescription)
                    accessibilityCloseBtn = localizedStrings.getString(ResourceIds.closeButtonDescription)
                    setupInfoIcon()
                }
                // Closing does not end the operative directly; the user must confirm in the exit
                // modal first.
                setCloseAction(this@PelbeDexAccountSelectionFragmentNew) {
                    Logger.logInfo("$TAG Close button")
                    showExitConfirmation()
                }
                oneTopBar.setupOneTopBar()
                // Back is registered with this fragment as owner and returns the operative to its
                // previous step instead of leaving it.
                setBackAction(this@PelbeDexAccountSelectionFragmentNew) {
                    Logger.logInfo("$TAG Back button")
                    operativeView.back()
                }
            }
        }
    }

    private fun showExitConfirmation() {
        // Builds a modal with an icon, title, description and two vertically stacked buttons; only
        // the primary button has an effect, ending the operative.
        val modal = FlameModal()
        val modalDataBuilder = ModalDataBuilder()
        modalDataBuilder.setIcon(
            ModalData.Icon(
                image = FlameImage.Resource(drawableRes = DrawableIds.exitModalIcon),
                width = 64.dp,
                height = 64.dp,
            ),
        )
        modalDataBuilder.title = getString(ResourceIds.exitModalTitle)
        modalDataBuilder.description = getString(ResourceIds.exitModalDescription)
        val orientation = ModalData.Orientation.Vertical(wrapContent = true)
        val clickableItemsBuilder = ClickableItemsBuilder()
        clickableItemsBuilder.items.add(
            ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
                setTitle(getString(ResourceIds.exitModalConfirm))
                setOnClick { endOperative() }
            }.build(),
        )
        clickableItemsBuilder.items.add(
            ButtonBuilder(ModalData.ButtonType.SECONDARY).apply {
                setTitle(getString(ResourceIds.exitModalCancel))
                setOnClick {}
            }.build(),
        )
        if (clickableItemsBuilder.items.isNotEmpty()) {
            modalDataBuilder.setClickableItems(
                ModalData.ClickableItems(
                    orientation = orientation,
                    items = clickableItemsBuilder.items,
                ),
            )
        }
        // removeWhenBackPressed lets the system back key close the sheet; the tag names it in the
        // parent fragment manager.
        modal.showModal(
            fragmentManager = parentFragmentManager,
            data = modalDataBuilder.build(),
            option = ModalOptions(removeWhenBackPressed = true),
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(ResourceIds.closeSheetDescription),
                ),
            ),
            tag = "new_zus_sme_transfer_confirm_exit_sheet_tag",
        )
    }

    private fun showErrorBottomSheet() {
        // The "try again" action does not repeat any request here; it ends the operative like the
        // exit confirmation does.
        ErrorBottomSheetFactory.create(
            resourceId = ResourceIds.errorMessage,
            onTryAgain = { endOperative() },
        ).show(parentFragmentManager, "new_zus_sme_transfer_error_bottom_sheet_tag")
    }

    private fun endOperative() {
        // Ends the operative with SHORTCUT_SENDMONEY as the navigation target; shared by the exit
        // modal's confirm button and the error sheet's retry.
        operativeView.endWith(
            OperativeState.Ended(
                navigation = SendMoneyNavigation.SHORTCUT_SENDMONEY,
            ),
        )
    }

    private fun hideProgressBar() {
        // If the holder has no progress bar, nothing is hidden and no error is raised.
        progressBarHolder.progressBar?.setGone()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so collection follows the view's lifecycle, not the
        // fragment's, and does not outlive a destroyed view.
        sharedViewModel.eventFlow
            .onEach(::handleEvent)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun handleEvent(event: PelbeDexSharedViewModelNew.Event) {
        // Error shows the sheet, AccountUpdated advances to the next step, and any other event
        // type is ignored on this screen.
        when (event) {
            is PelbeDexSharedViewModelNew.Event.Error -> showErrorBottomSheet()
            is PelbeDexSharedViewModelNew.Event.AccountUpdated -> {
                operativeView.next()
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Prefix for every log line from this screen, so its messages can be filtered together.
         */
        private const val TAG = "[ZUS_TRANSFER_SME]"
    }
}
