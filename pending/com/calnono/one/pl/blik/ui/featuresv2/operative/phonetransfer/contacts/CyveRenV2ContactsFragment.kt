/*
 * Shows the contacts step of a phone-number transfer as a Compose screen and passes the chosen
 * recipient on to a step controller. On creation it checks or requests READ_CONTACTS, and it tells
 * the contacts view model to load only once access is granted. User actions go through the
 * fragment, which logs them and sends analytics before handing them to the contacts view model or
 * the shared transfer view model. Events from the contacts and verification-sheet view models are
 * collected once the view exists. Injection in onAttach must finish before any of this runs.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.extension.hide
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.BlikPermissionsManager
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts.model.BlikContactSelection
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts.state.CyveRenV2ContactsViewEvent
import com.calnono.one.pl.ui.extension.setAccessibilityScreenTitle
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import analytics2.AnalyticsTracker
import app.blik.contacts.BlikContactItem
import injection.config.ComponentHolder
import app.blik.injection.BlikComponent
import app.logging3.Logger2 as Logger
import navigation.shouldGoBack
import operative.operativeViewModels
import permission.PermissionChecker
import app.blik.ui.PhoneTransferViewModel
import app.blik.ui.shareText
import app.blik.ui.showTwoButtonSheet
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.Step
import theme.FlameTheme
import tracking.LocalAnalyticsTracker
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject

class CyveRenV2ContactsFragment : ComposeFragment(), Step {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var operativeViewModelFactory: PhoneTransferViewModel.Factory
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder
    @Inject
    lateinit var permissionChecker: PermissionChecker
    @Inject
    lateinit var phoneTransferHelper: BlikPermissionsManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings
    @Inject
    lateinit var errorHandler: GlobalErrorHandler
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val contactsViewModel by viewModels<CyveRenV2ContactsViewModel> { viewModelFactory }
    private val operativeViewModel by operativeViewModels<PhoneTransferViewModel> { operativeViewModelFactory.create(it) }
    private val verificationViewModel by viewModels<VerificationSheetViewModel>()

    /**
     * Built from the activity's ViewModelStore and factory, so this controller is shared with
     * other fragments in the same activity rather than owned by this screen.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment reaches the CREATED state, and requestContactsPermission
     * launches it from onCreate.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            onPermissionResult(it)
        }

    /**
     * The primary button only closes the sheet, and the secondary button hands off to shareText.
     */
    private fun handleAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> verificationViewModel.closeDialog()
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> shareText(this, resourceProvider)
        }
    }

    private fun handleEvent(event: CyveRenV2ContactsViewEvent) {
        when (event) {
            is CyveRenV2ContactsViewEvent.Error -> errorHandler.handleError(this, event.errorType)
            is CyveRenV2ContactsViewEvent.NavigateToForm -> {
                // The selection must be stored before continueFlow, so the step that follows can
                // read the chosen phonebook contact from the shared view model.
                operativeViewModel.setSelectedContact(BlikContactSelection.Phonebook(event.contact))
                continueFlow(operativeController)
            }

            is CyveRenV2ContactsViewEvent.ShowRecipientNotRegisteredAlert -> {
                // The analytics event is sent before the two-button sheet appears.
                analyticsTracker.trackEvent(
                    "/blik/transfer/contacts",
                    "alert",
                    mapOf("alert_message" to "number_not_BLIK_registered")
                )
                showTwoButtonSheet(this, resourceProvider)
            }
        }
    }

    /**
     * Picks the direction from shouldGoBack(): true moves the controller back and false moves it
     * forward.
     */
    private fun continueFlow(operativeView: OperativeView) {
        when (shouldGoBack()) {
            true -> operativeView.back()
            false -> operativeView.next()
        }
    }

    /**
     * Hides the progress bar and resets the manager first. The title, buttons and back action are
     * set only if getTopBar() returns a bar, otherwise the method returns null and no
     * configuration is done.
     */
    private fun setupTopBar(): OneTopBar? = with(topBarManager) {
        progressBarHolder.progressBar?.hide()
        reset()
        getTopBar()
    }?.apply {
        setTitle(resourceProvider.getString(ResourceIds.contactsTitle))
        setBackButtonContentDescription(resourceProvider.getString(ResourceIds.backButtonDescription))
        setSearchVisible(false)
        setCloseButtonVisible(false)
        // Back in the top bar moves the shared step controller back.
        topBarManager.setBackAction(this@CyveRenV2ContactsFragment) {
            Logger.logInfo("[BLIK_TRANSFER_TO_PHONE_V2] Back button")
            operativeController.back()
        }
        setupOneTopBar()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by contactsViewModel.state.collectAsStateWithLifecycle()
        // Keyed on the flag, so the effect reruns only when showEmptyContactsView changes, not on
        // every recomposition. The "no contacts" event is therefore sent once each time the flag
        // turns true.
        LaunchedEffect(state.showEmptyContactsView) {
            if (state.showEmptyContactsView) {
                analyticsTracker.trackEvent(
                    "/blik/transfer/contacts",
                    "alert",
                    mapOf("alert_message" to "no_contacts_found")
                )
            }
        }
        // Lets composables inside CyveRenV2ContactsView read the tracker without it
        // being passed as a parameter.
        CompositionLocalProvider(LocalAnalyticsTracker provides analyticsTracker) {
            // Selection and custom-number callbacks go through fragment methods so that logging
            // and analytics happen before any state changes.
            CyveRenV2ContactsView(
                state.showEmptyContactsView,
                state.searchText,
                state.groupedContacts,
                contactsViewModel::onSearchTextChanged,
                { onSelectRecipient(it) },
                { onCustomPhoneNumber() }
            )
        }
    }

    /**
     * Does not navigate itself. Here, leaving the screen for a picked contact happens only when
     * handleEvent receives NavigateToForm.
     */
    private fun onSelectRecipient(contact: BlikContactItem) {
        Logger.logInfo("[BLIK_TRANSFER_TO_PHONE_V2] Select recipient button")
        analyticsTracker.trackEvent("/blik/transfer/contacts", "click_contact")
        contactsViewModel.onContactSelected(contact)
    }

    /**
     * Unlike a picked contact, the custom-number path skips the contacts view model and advances
     * straight away.
     */
    private fun onCustomPhoneNumber() {
        Logger.logInfo("[BLIK_TRANSFER_TO_PHONE_V2] Custom phone number button")
        analyticsTracker.trackEvent("/blik/transfer/contacts", "click_another_phone_number")
        operativeViewModel.setSelectedContact(BlikContactSelection.Custom)
        continueFlow(operativeView = operativeController)
    }

    /**
     * If access is already granted, the system dialog is skipped and loading starts immediately.
     */
    private fun requestContactsPermission() {
        when (permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            true -> contactsViewModel.onContactsAccessGranted()
            false -> permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        phoneTransferHelper.savePermissionDenied(Manifest.permission.READ_CONTACTS)
        // When access is granted, contacts load. When it is refused, the controller is set to step
        // 0 and then moved forward.
        when (isGranted) {
            true -> contactsViewModel.onContactsAccessGranted()
            false -> {
                // Without contacts access, move on from the first step.
                operativeController.setCurrentStep(0)
                operativeController.next()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component holder.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentHolder)?.component }
            .filterIsInstance<BlikComponent>()
            .firstOrNull()
        // Thrown when the application context is not a ComponentHolder or its component is not a
        // BlikComponent.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run here, before onCreate, because requestContactsPermission uses the injected
        // permissionChecker and contactsViewModel uses viewModelFactory.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including after recreation, so the permission check repeats each
        // time.
        requestContactsPermission()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back to this screen is tracked again, always with
        // stepNumber 1.
        analyticsTracker.trackScreen(
            "/blik/transfer/contacts",
            mapOf("page_name" to "BLIK transfer - contacts", "stepNumber" to "1")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[BLIK_TRANSFER_TO_PHONE_V2] Loaded BLIK recipients screen")
        view.setAccessibilityScreenTitle(resourceProvider.getString(ResourceIds.contactsTitle))
        setupTopBar()
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // restarts with a new view without double subscriptions.
        contactsViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleAlertEvent)
    }
}
