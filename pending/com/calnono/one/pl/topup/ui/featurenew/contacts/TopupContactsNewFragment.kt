/*
 * Lets the user pick a top-up recipient, either from a list of contacts handed over by an
 * activity-scoped shared view model or from the phone's own contacts. When the view is created,
 * the fragment seeds its own view model from the shared state and starts collecting two streams:
 * contact actions and verification-sheet clicks. Picking a contact writes it back to the shared
 * view model and closes the dialog through the operative. Phone contacts are read only after a
 * READ_CONTACTS check; a denial shows a sheet whose button opens the app's system settings. Each
 * sheet is shown under a tag string, and the click handler matches on that tag to tell the sheets
 * apart.
 */
package com.calnono.one.pl.topup.ui.featurenew.contacts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.pl.topup.ui.featurenew.contacts.TopupContactsNewViewModel.ContactsAction
import com.calnono.one.pl.topup.ui.featurenew.shared.TopUpNewSharedViewModel
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.ComponentProvider
import illustrations.TopupIllustrations
import app.ui.image.ImageSource
import injection.TopupComponent
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import permission.PermissionChecker
import screen.ScreenState
import app.sheets.ConfirmExitSheets
import app.stepper.Step
import strings.ResourceIds
import app.resources5.LocalizedStrings as StringLoader
import accessibility.toAnnotatedString
import topup.TopupContactModel
import topup.contact.TopupContactDataItem
import uiscope.UiScope
import verification.VerificationSheetHost
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject

class TopupContactsNewFragment :
    ComposeFragment(),
    VerificationSheetHost,
    ConfirmExitSheets {

    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var stringProvider: StringLoader

    @Inject lateinit var topBarManager: OneTopBarManager

    /**
     * Looked up through the activity's view model store and default factory instead of the
     * fragment's, so closeDialog and endWith act on an object that belongs to the hosting
     * activity.
     */
    private val operative: OperativeView by operativeViewModels(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Scoped to this fragment and built by the injected factory, so it must not be touched before
     * onAttach has run the injection.
     */
    private val contactsViewModel: TopupContactsNewViewModel by viewModels { presenter }

    /**
     * Scoped to the activity, so other fragments of the same activity see the recipient picked
     * here.
     */
    private val sharedViewModel: TopUpNewSharedViewModel by activityViewModels { presenter }

    /**
     * Uses the default factory, not the injected one; its events are routed into
     * handleBottomSheetEvents.
     */
    override val verificationSheetViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Registered while the fragment is being constructed, because AndroidX requires launchers to
     * exist before the fragment reaches the CREATED state. A grant loads the phone contacts; a
     * denial shows the permissions sheet.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permissionGranted ->
        if (permissionGranted) {
            contactsViewModel.loadSystemContacts()
        } else {
            showPermissionsSheet()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The feature component is exposed by the application through its component provider.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? TopupComponent }
            ?: error(
                "Unable to find bindings for ${TopupComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${TopupComponent::class.java.simpleName}>()`."
            )
        // Injecting here, before onViewCreated and onResume, guarantees that the lateinit fields
        // and the presenter factory exist before any view model or the top bar is used.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and the back and close handlers are restored when the
        // user returns from another screen that changed the shared top bar.
        setupTopBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.logScreen("[TOP_UP] Loaded predefined recipients screen")

        // Passes a one-time snapshot of the shared state's current value; later changes to the
        // shared state are not forwarded here.
        contactsViewModel.onInit(sharedViewModel.stateFlow.value.internetContacts)

        // Both collectors are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and start again when it is recreated.
        observeContactEvents()
        observeBottomSheetEvents()
    }

    @Composable
    override fun UI(scope: UiScope) {
        val state = contactsViewModel.state.collectAsStateWithLifecycle()
        val contacts = state.value.internetContacts
        // The second value is only set when there are no contacts to show.
        val screenState = ScreenState(Unit, if (contacts.isEmpty()) Unit else null)

        // The arguments are positional: search input goes to the view model, a tapped contact goes
        // to onRecipientSelected, and the phone-contacts button goes through the permission check.
        InternetContactsView(
            contactsViewModel::onSearchAction,
            {},
            { model ->
                AppLogger.logAction("[TOP_UP] Select recipient button")
                onRecipientSelected(model)
            },
            false,
            contacts,
            {
                AppLogger.logAction("[TOP_UP] Phone contacts button")
                openPhoneContacts()
            },
            state.value.showSystemContacts,
            screenState
        )
    }

    private fun setupTopBar() {
        topBarManager.setClosableMode()
        topBarManager.topBar?.apply {
            setTitle(stringProvider.getString(ResourceIds.contactsTitle))
            setBackVisible(true)
            setCloseButtonVisible()
            // Back returns to the previous screen, while close dismisses the whole flow through
            // the operative.
            topBarManager.setBackClick(fragment = this@TopupContactsNewFragment) { navigateBack(fragment = this@TopupContactsNewFragment) }
            topBarManager.setCloseClick(fragment = this@TopupContactsNewFragment) { operative.closeDialog() }
            setAccessibilityTitle(stringProvider.getString(ResourceIds.contactsTitle))
            setupOneTopBar()
        }
    }

    private fun observeBottomSheetEvents() {
        verificationSheetViewModel.events
            .onEach(::handleBottomSheetEvents)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun observeContactEvents() {
        // LoadSystemContacts re-enters the permission check instead of loading directly;
        // ErrorNoContactsOnPhone shows the sheet whose button closes the flow.
        contactsViewModel.systemContactsFlow.collectInLifeCycle(viewLifecycleOwner) { action ->
            when (action) {
                is ContactsAction.LoadSystemContacts -> openPhoneContacts()
                is ContactsAction.ErrorNoContactsOnPhone -> showNoContactsSheet()
            }
        }
    }

    private fun handleBottomSheetEvents(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                // The keys are the tags passed to showVerificationSheet, plus the confirm-exit
                // sheet's key, which cancels the whole flow. Keys that match none of these, and
                // non-primary events, are ignored.
                when (event.key) {
                    PERMISSIONS_VERIFICATION_SHEET -> openAppSettings()
                    NO_CONTACTS_VERIFICATION_SHEET -> operative.closeDialog()
                    "ConfirmExitBottomSheetDelegate" -> operative.endWith(Step.Cancelled())
                }
            }

            else -> {}
        }
    }

    private fun onRecipientSelected(topupContactModel: TopupContactModel) {
        // isPredefined is the inverse of the phone's error flag; for example, a phone with error =
        // false produces isPredefined = true.
        sharedViewModel.onContactSelected(
            TopupContactDataItem(
                photo = "",
                name = topupContactModel.name,
                number = topupContactModel.phone.value,
                isPredefined = !topupContactModel.phone.error
            )
        )
        // Closes the dialog only after the selection has been written to the shared view model.
        operative.closeDialog()
    }

    private fun showNoContactsSheet() {
        showVerificationSheet(
            title = stringProvider.getString(ResourceIds.noContactsTitle).toString(),
            description = stringProvider.getString(ResourceIds.noContactsDescription).toString(),
            buttonText = stringProvider.getString(ResourceIds.noContactsButton).toString(),
            tag = NO_CONTACTS_VERIFICATION_SHEET
        )
    }

    private fun openPhoneContacts() {
        requestContactsPermission()
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings, where a denied contacts permission can
        // be granted by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun showVerificationSheet(
        title: String,
        description: String,
        buttonText: String,
        tag: String
    ) {
        // The sheet is shown in the child fragment manager under the given tag. That tag comes
        // back as the key of the primary-click event.
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                image = ImageSource.Resource(TopupIllustrations.sheetIllustration),
                title = title,
                description = description.toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    primaryButton = VerificationModel.ButtonInfo(
                        text = buttonText,
                        isLoading = false,
                    ),
                    buttonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
                ),
                isCancelable = true,
            ),
            config = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    accessibilityTitle = stringProvider.getString(ResourceIds.sheetAccessibilityTitle).toString(),
                )
            ),
            tag = tag,
        )
    }

    private fun showPermissionsSheet() {
        showVerificationSheet(
            title = stringProvider.getString(ResourceIds.permissionsTitle).toString(),
            description = stringProvider.getString(ResourceIds.permissionsDescription).toString(),
            buttonText = stringProvider.getString(ResourceIds.permissionsButton).toString(),
            tag = PERMISSIONS_VERIFICATION_SHEET
        )
    }

    private fun requestContactsPermission() {
        // If the permission is already granted, contacts load at once with no prompt; otherwise
        // the launcher's callback decides what happens next.
        if (permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            contactsViewModel.loadSystemContacts()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * The keys are prefixed with the class name so they do not collide with keys from other sheets
     * that reach the same click handler.
     */
    private companion object {
        const val PERMISSIONS_VERIFICATION_SHEET = "TopupContactsNewFragment.PERMISSIONS_VERIFICATION_SHEET"
        const val NO_CONTACTS_VERIFICATION_SHEET = "TopupContactsNewFragment.NO_CONTACTS_VERIFICATION_SHEET"
    }
}
