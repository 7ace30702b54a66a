/*
 * Displays and manages the user's contactless payment methods in a single list, and connects that
 * list to ManageContactlessPaymentsViewModel. Dependencies are injected in onAttach. onCreate then
 * starts the one-time availability checks, and onViewCreated sets up the toolbar and the list
 * before collecting the view model's state and events. Each state replaces the list items and the
 * loading overlay. Each event opens a dialog, modal, snackbar, navigation target or settings
 * screen, and some events call back into the view model. Item callbacks in the composite adapter
 * send clicks and swipes to the view model, and several Blik actions first pass through a
 * maintenance check.
 */
package com.calnono.one.pl.contactlesspayment.ui.managecontactlesspayments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.result.ActivityResultListener
import app.bottomsheet2.BottomSheetConfig
import app.common.view.showDialogSafely
import app.contactless.adapter.CardsAdapter
import app.contactless.adapter.DefaultPaymentAdapter
import app.contactless.adapter.EmptyAdapter
import app.contactless.adapter.NfcDisabledAdapter
import app.contactless2.GenericDialogFactory
import app.contactless2.LayoutIds
import component.ComponentProvider
import app.intent.IntentNavigator
import app.logging3.DynatraceLogger
import app.modal.ModalOptions
import contactless.ContactlessPaymentNavigator
import app.payments.adapters.PaymentItemsAdapter
import app.pl.contactless.ContactlessPaymentInjector
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.resources5.LocalizedStrings as StringLoader
import app.snackbar.holder.WeakSnackbarHolder
import app.ui.wrapper.FlameImage
import app.viewmodel2.ViewModelFactory
import blik.result.BlikMaintenanceMessageModel
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.LegacyNavigation
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.pl.contactlesspayment.googlepay.ui.TapAndPayRequestsHandler
import com.calnono.one.pl.contactlesspayment.ui.databinding.FragmentManageContactlessPaymentsBinding
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements ActivityResultListener so that results delivered to the fragment reach
 * tapAndPayRequestsHandler, which must have been initialized in onCreate first.
 */
class ManageContactlessPaymentsFragment :
    OapFragment(LayoutIds.fragmentManageContactlessPayments), ActivityResultListener {

    private companion object

    /**
     * The binding is valid only while the fragment has a view, so it is read only from
     * setupRecyclerView, which runs inside onViewCreated.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentManageContactlessPaymentsBinding::class.java)
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. A false result is ignored, so only a confirmed default
     * payment app reaches the view model.
     */
    private val openSettingsLauncher =
        registerForActivityResult(OpenPaymentAppSettingsContract()) { isDefaultPaymentApp ->
            if (isDefaultPaymentApp) viewModel.onDefaultPaymentAppSet()
        }

    /**
     * Injection must run here, before onCreate, because the viewModels delegate, the lazy adapter
     * and onCreate all read lateinit fields that are set only by injector.inject.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is ContactlessPaymentInjector } as ContactlessPaymentInjector?
            ?: run {
                // Reached when the application context is not a ComponentProvider, its component
                // is null, or that component is not a ContactlessPaymentInjector. error then
                // throws an IllegalStateException that explains the missing binding.
                val simpleName = ContactlessPaymentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject field below. Reading any of them before this line throws
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: StringLoader

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var contactlessPaymentNavigator: ContactlessPaymentNavigator

    @Inject
    lateinit var snackbarHolder: WeakSnackbarHolder

    @Inject
    lateinit var intentNavigator: IntentNavigator

    @Inject
    lateinit var tapAndPayRequestsHandler: TapAndPayRequestsHandler

    @Inject
    lateinit var genericDialogFactory: GenericDialogFactory

    @Inject
    lateinit var dynatraceLogger: DynatraceLogger

    /**
     * The factory lambda is evaluated on first access, so the view model can only be touched after
     * onAttach has injected viewModelFactory.
     */
    private val viewModel: ManageContactlessPaymentsViewModel by viewModels { viewModelFactory }

    /**
     * Built on first access in setupRecyclerView, after injection, because the child adapters
     * capture imageManager, dynatraceLogger and the view model. The four child adapters are
     * combined into one PaymentItemsAdapter that receives the mixed list from renderState.
     */
    private val transactionsAdapter: PaymentItemsAdapter by lazy {
        // Activating a Blik card runs the maintenance check and then opens the Blik contactless
        // flow. Any other payment method is logged and activated directly, without the check.
        val cardAdapter = CardsAdapter(
            imageManager = imageManager,
            onActivateCardClick = { card ->
                if (card.paymentMethodModel is PaymentMethodModel.Blik) {
                    viewModel.checkBlikMaintenance { viewModel.openBlikContactless() }
                } else {
                    dynatraceLogger.logInfo("[BLIK_C] Activate button")
                    viewModel.activatePaymentMethod(card.paymentMethodModel)
                }
            },
            onDefaultCardSwipe = { card ->
                if (card.paymentMethodModel is PaymentMethodModel.Blik) {
                    // A swipe on a Blik card changes the default only after the maintenance check.
                    // Other methods change the default immediately.
                    viewModel.checkBlikMaintenance { viewModel.changeDefaultPaymentMethod(card) }
                } else {
                    viewModel.changeDefaultPaymentMethod(card)
                }
            }
        )
        val emptyAdapter = EmptyAdapter()
        // Unlike the card callbacks, both toggles on the default payment item go through the
        // maintenance check whatever the payment method type is.
        val defaultPaymentAdapter = DefaultPaymentAdapter(
            imageManager = imageManager,
            onTurnOnClick = { card ->
                dynatraceLogger.logInfo("[BLIK_C] Turn on button")
                viewModel.checkBlikMaintenance {
                    viewModel.toggleDefaultPaymentMethod(card.paymentMethodModel, isEnabled = true)
                }
            },
            onTurnOffClick = { card ->
                dynatraceLogger.logInfo("[BLIK_C] Turn off button")
                viewModel.checkBlikMaintenance {
                    viewModel.toggleDefaultPaymentMethod(card.paymentMethodModel, isEnabled = false)
                }
            },
        )
        // Opens the system NFC settings using the host activity. After the user returns, onResume
        // triggers a refresh.
        val nfcDisabledAdapter = NfcDisabledAdapter(
            onOpenNfcSettingsClick = {
                contactlessPaymentNavigator.openNfcSettings(requireActivity())
            },
        )
        PaymentItemsAdapter(
            cardAdapter,
            emptyAdapter,
            defaultPaymentAdapter,
            nfcDisabledAdapter,
        )
    }

    /**
     * These checks run once per fragment instance, while onResume refreshes on every return. The
     * handler is given the activity before any check can lead to a tap-and-pay request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tapAndPayRequestsHandler.initialize(requireActivity())
        viewModel.checkContactlessPaymentAvailable()
        viewModel.checkKidsApp()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from NFC settings, the Play Store or the
        // payment app settings screen, so the list reflects changes made outside the app.
        viewModel.refreshOnResume(true)
    }

    /**
     * The observers start last, so the toolbar and the recycler adapter are in place before the
     * first state or event is handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceLogger.logMessage("[BLIK_C] Loaded manage mobile payments screen")
        setupToolbarTitle()
        setupRecyclerView()
        observeViewModel()
    }

    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
        tapAndPayRequestsHandler.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * State and events are collected in separate coroutines so that neither stream waits on the
     * other. flowWithLifecycle defaults to STARTED, so collection pauses while the view is stopped
     * and ends when the view lifecycle is destroyed.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state -> renderState(state) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event -> handleEvent(event) }
        }
    }

    /**
     * Items are ordered as NFC banner, empty state, default payment, then the cards, and null
     * entries are dropped. For example, with NFC on and no empty state, the list is the default
     * item followed by every card. The loading overlay is synced on every emission.
     */
    private fun renderState(state: ManageContactlessPaymentsViewModel.ContactlessPaymentsState) {
        transactionsAdapter.setItems(
            listOfNotNull(
                state.nfcDisabledInfoItem,
                state.emptyStateItem,
                state.defaultPaymentItem
            ) + state.contactlessPaymentItemList
        )
        setLoading(state.loading)
    }

    private fun handleEvent(event: ManageContactlessPaymentsViewModel.Event) {
        when (event) {
            // NavigateToSca copies only authorizationId and scope into a new PolandPelmeVoModel
            // for the authorization screen.
            ManageContactlessPaymentsViewModel.Event.ShowNoDefaultPaymentPopup -> showNoDefaultPaymentSnackbar()
            is ManageContactlessPaymentsViewModel.Event.ErrorEvent -> showErrorDialog(event)
            is ManageContactlessPaymentsViewModel.Event.BlikContactlessEnabledOrDisabledError -> showBlikContactlessSnackbar()
            is ManageContactlessPaymentsViewModel.Event.NavigateToSca -> navigator.goTo(
                navigation = OapNavigation.OAP_AUTHORIZE_OPERATION,
                objectModel = PolandPelmeVoModel(
                    authorizationId = event.pelmeVoModel.authorizationId,
                    scope = event.pelmeVoModel.scope
                )
            )

            is ManageContactlessPaymentsViewModel.Event.SetAppForPayment -> {
                // Opens the payment app settings for the given package and class. The outcome
                // returns through openSettingsLauncher, which notifies the view model only when
                // the app became the default.
                openSettingsLauncher.launch(
                    OpenPaymentAppSettingsContract.Input(
                        event.packageName,
                        event.packageClass
                    )
                )
            }

            is ManageContactlessPaymentsViewModel.Event.InstallApp -> installApp(event.packageName)
            // Asks the navigator to reload with the RELOAD session type.
            ManageContactlessPaymentsViewModel.Event.RefreshGlobalPosition -> navigator.reload(DorsaVikType.RELOAD)
            is ManageContactlessPaymentsViewModel.Event.OpenBlikContactlessScreen -> {
                // Emitted by openBlikContactless, for example after a Blik card passes the
                // maintenance check.
                navigator.goTo(
                    navigation = BlikNavigation.BLIK_CONTACTLESS_ACTIVATION
                )
            }

            is ManageContactlessPaymentsViewModel.Event.RootedDeviceError -> showDescriptionModal(
                ResourceIds2.rootedDeviceError
            )

            is ManageContactlessPaymentsViewModel.Event.ScreenLockNotSetError -> showDescriptionModal(
                ResourceIds2.screenLockNotSetError
            )

            // Hides the overlay regardless of state.loading. A later state with loading set to
            // true shows it again.
            ManageContactlessPaymentsViewModel.Event.HideLoadingFragment -> setLoading(false)
            // Availability of NFC leads to two follow-up view model calls in this order: refresh
            // the selected payment app, then check whether NFC is switched on.
            ManageContactlessPaymentsViewModel.Event.NfcAvailable -> {
                viewModel.refreshSelectedPaymentApp()
                viewModel.checkNfcState()
            }

            // The device has no NFC, so the dialog leads the user out of the module to the
            // shortcuts screen.
            ManageContactlessPaymentsViewModel.Event.NfcNotAvailable -> showMissingNfcErrorDialog()
            is ManageContactlessPaymentsViewModel.Event.BlikMaintenance -> showMaintenanceDialog(event.message)
        }
    }

    /**
     * The fragment itself is passed as owner, so the manager ties the overlay to this screen.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingFragmentManager.showLoading(this)
        } else {
            loadingFragmentManager.hideLoading(this)
        }
    }

    /**
     * Each text from the server message is used only when it is non-null and not blank, and
     * otherwise the localized default is used. For example, a title of "  " falls back to the
     * default maintenance title, while the description can still come from the server.
     */
    private fun showMaintenanceDialog(maintenanceMessage: BlikMaintenanceMessageModel?) {
        GenericDialogFragment().apply {
            setImageRes(DrawableIds.maintenanceDialogImage)
            setTitleText(
                if (!maintenanceMessage?.title.isNullOrBlank()) {
                    maintenanceMessage?.title ?: ""
                } else {
                    stringLoader.getString(ResourceIds2.maintenanceDialogTitle)
                }
            )
            setDescriptionText(
                if (!maintenanceMessage?.message.isNullOrBlank()) {
                    maintenanceMessage?.message ?: ""
                } else {
                    stringLoader.getString(ResourceIds2.maintenanceDialogDescription)
                }
            )
            setPositiveText(stringLoader.getString(ResourceIds2.maintenanceDialogButton))
            setCancelable(true)
        }.also { it.showDialogSafely(parentFragmentManager) }
    }

    /**
     * toolbar is nullable, so when there is no toolbar the title is silently skipped and the
     * function returns null.
     */
    private fun setupToolbarTitle() = toolbarManager.toolbar?.apply {
        setTitle(stringLoader.getString(ResourceIds2.manageContactlessPaymentsTitle))
    }

    /**
     * A vertical LinearLayoutManager shows the items in the order built by renderState.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.recyclerView.adapter = transactionsAdapter
    }

    /**
     * If the holder has no live snackbar view, nothing is shown. The 5000 value is in
     * milliseconds.
     */
    private fun showBlikContactlessSnackbar() {
        snackbarHolder.snackbarView?.show(
            message = stringLoader.getString(ResourceIds2.blikContactlessSnackbarTitle),
            actionTitle = stringLoader.getString(ResourceIds2.blikContactlessSnackbarMessage),
            duration = 5000L
        )
    }

    /**
     * Shown for ShowNoDefaultPaymentPopup, with the same null handling and 5000 ms duration as the
     * Blik snackbar.
     */
    private fun showNoDefaultPaymentSnackbar() {
        snackbarHolder.snackbarView?.show(
            message = stringLoader.getString(ResourceIds2.noDefaultPaymentSnackbarTitle),
            actionTitle = stringLoader.getString(ResourceIds2.noDefaultPaymentSnackbarMessage),
            duration = 5000L
        )
    }

    /**
     * Shared bottom-sheet modal for device checks that block activation. The title and the single
     * button are fixed, and only the description resource changes, for example rootedDeviceError
     * or screenLockNotSetError. It is shown through childFragmentManager.
     */
    private fun showDescriptionModal(description: Int) = FlameModal().showModal(
        fragmentManager = childFragmentManager,
        data = ModalDataBuilder().apply {
            setIcon(
                ModalData.Icon(
                    image = FlameImage.Resource(DrawableIds.descriptionModalIcon),
                    width = 64.dp,
                    height = 64.dp,
                )
            )
            setTitle(
                getString(ResourceIds2.mayNotActivateContactlessPaymentOnThisDevice)
            )
            setDescription(
                getString(description)
            )
            // The button list is built with exactly one primary button, laid out with the vertical
            // orientation.
            val orientation = ModalData.Orientation2.Vertical(true)
            val clickableItems = ClickableItemsBuilder().apply {
                items += ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
                    setTitle(getString(ResourceIds2.descriptionModalButton))
                }.build()
            }.items
            if (clickableItems.isNotEmpty()) {
                setClickableItems(
                    ModalData.ClickableItems(
                        orientation = orientation,
                        clickableItems = clickableItems
                    )
                )
            }
        }.build(),
        modalOptions = ModalOptions(
            closeOnTapOutside = true
        ),
        config = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetConfig.ContentDescription(
                closeContentDescription = getString(ResourceIds2.modalCloseContentDescription)
            ),
            isCancelable = false
        )
    )

    /**
     * Shows a dialog whose action opens the store listing for packageName. It is shown through
     * parentFragmentManager with no tag.
     */
    private fun installApp(packageName: String) {
        genericDialogFactory.create {
            intentNavigator.openPlayStore(packageName = packageName)
        }.show(parentFragmentManager, null)
    }

    /**
     * Leaves this module for the shortcuts screen. It is used by both exits of the missing-NFC
     * dialog.
     */
    private fun goToShortcuts() =
        navigator.closeModule(LegacyNavigation.SHORTCUT_OPERATE)

    /**
     * Called through the OapFragment base. It reads the current state synchronously and
     * re-requests enabling the default payment method, marked as user-initiated. When there is no
     * default item, nothing happens.
     */
    override fun onOapClosed() {
        viewModel.state.value.defaultPaymentItem?.let { defaultCard ->
            viewModel.toggleDefaultPaymentMethod(
                defaultCard.model.paymentMethodModel,
                isEnabled = true,
                userInitiated = true,
            )
        }
    }

    /**
     * The global handler chooses the presentation from event.type. Its callback closes the whole
     * module only when the event asks for it, and otherwise the user stays on this screen.
     */
    private fun showErrorDialog(event: ManageContactlessPaymentsViewModel.Event.ErrorEvent) {
        errorHandler.handleError(
            owner = this,
            errorType = event.type,
            callback = {
                if (event.isCloseWindowOnDismiss) {
                    navigator.closeModule()
                }
            }
        )
    }

    /**
     * Both the positive button and dismissal go to shortcuts. On dismissal the dialog is first
     * dismissed with state loss allowed, so closing it cannot fail after the state has been saved.
     */
    private fun showMissingNfcErrorDialog() {
        GenericDialogFragment().apply {
            setTitleText(stringLoader.getString(ResourceIds2.nfcDialogTitle))
            setDescriptionText(stringLoader.getString(ResourceIds2.nfcDialogDesc))
            setPositiveText(stringLoader.getString(ResourceIds2.liveToday))
            setPositiveCallback { goToShortcuts() }
            setPositiveCallbackForDismiss {
                dismissAllowingStateLoss()
                goToShortcuts()
            }
        }.also { it.showDialogSafely(parentFragmentManager) }
    }
}
