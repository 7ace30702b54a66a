/*
 * Shows a list of top-up contacts as one step of a stepper flow and lets the user pick one or
 * switch to phone contacts. Dependencies are injected in onAttach. onViewCreated then builds the
 * toolbar and list, subscribes to the view model's events and state, and asks it to load contacts
 * using fees from a view model shared with the parent fragment. Choosing a contact stores it in
 * that shared view model and resets the step controller, while imported phone contacts are stored
 * there before moving to the phone contacts step. READ_CONTACTS is checked before that step,
 * requested with code 3461 when missing, and checked again after returning from app settings.
 */
package com.calnono.one.pl.topup.ui.feature.contacts.santander

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.lifecycle.BackPressHandler
import app.activity.result.ColorIds
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.topup.ui.databinding.FragmentTopupSantanderContactsBinding
import com.calnono.one.pl.topup.ui.feature.contacts.phone.TopupPhoneContactsListFragment
import com.calnono.one.pl.topup.ui.feature.contacts.santander.state.SantanderContactsViewEvent
import topup.contacts.SantanderContactsViewState
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import topup.contact.TopupContactDataItem
import component.ComponentProvider
import dialogs.showGenericDialog
import app.res2.DrawableIds
import app.common.view.getColorCompat
import app.common.view.popBackStackIfAdded
import app.common.view.showDialogSafely
import injection.DalvoniaComponent
import app.intent.IntentNavigator
import javax.inject.Inject
import layouts.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.logging3.DynatraceLogger
import permission.PermissionRequester
import app.topup.contacts.TopupContactAdapter
import app.topup.contacts.TopupContactDataDelegate
import app.topup.contacts.TopupContactHeaderDelegate
import app.stepper.Step
import app.stepper.StepImpl
import topup.SelveRiaConfirmationViewModel2
import app.viewmodel2.ViewModelFactory

/**
 * Acts as a stepper step, a back-press handler and the callback for permission requests, so it
 * gets permission results both from the framework and from the injected PermissionRequester.
 */
internal class TopupSantanderContactsListFragment : PermissionRequester.PermissionCallback, Step,
    BackPressHandler, Fragment(LayoutIds.fragmentTopupSantanderContacts) {

    /**
     * Serves as the factory for both this screen's view model and the shared view model scoped to
     * the parent fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var permissionManager: PermissionRequester

    /**
     * Used here only to launch the app settings screen through activityLauncher from the
     * confirmation dialog.
     */
    @Inject
    lateinit var dialogManager: IntentNavigator

    @Inject
    lateinit var analyticsTracker: DynatraceLogger

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    /**
     * Assigned in setupRecipientsList, which onViewCreated calls before collecting state, so
     * renderState finds it set.
     */
    private lateinit var recipientsAdapter: TopupContactAdapter

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentTopupSantanderContactsBinding::class.java
    )

    /**
     * Scoped to this fragment and built by the injected factory; it supplies the contact list
     * state and one-off events.
     */
    private val viewModel: TopupSantanderContactsListViewModel by viewModels(
        factoryProducer = { this.provideDefaultViewModelFactory() }
    )
    /**
     * Step controller used to move to the phone contacts step or to reset the flow; reset happens
     * on back press, on toolbar back and after a contact is chosen.
     */
    private val dalvoniaController: OperativeView by createViewModelLazy(
        this,
        { this.cb().viewModelStore },
        { this.cb().defaultViewModelProviderFactory }
    )
    /**
     * Scoped to the parent fragment's store, so the selected recipient, the fees and the imported
     * phone contacts are shared with other fragments under that parent; requireParentFragment
     * throws IllegalStateException when there is no parent.
     */
    private val sharedViewModel: SelveRiaConfirmationViewModel2 by viewModels(
        ownerProducer = { this.getParentStoreOwner() },
        factoryProducer = { this.provideViewModelFactory() }
    )
    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is STARTED; the returned result itself is ignored.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onContactsPermissionResult(result)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.logMessage("[TOP_UP] Loaded predefined recipients screen")

        setupToolbar()
        // The list must exist before state collection starts, since renderState writes to
        // recipientsAdapter.
        setupRecipientsList()
        // Events are collected against the view lifecycle, while state is collected against the
        // fragment's own lifecycle.
        this.viewModel.events.collectInLifeCycle(this.viewLifecycleOwner, ::handleEvent)
        this.viewModel.uiState.collectInLifeCycle(this) { uiState ->
            this.renderState(uiState)
        }
        // Loading is requested only after both collectors are registered, so the resulting state
        // and events already have subscribers.
        this.viewModel.updateContacts(sharedViewModel.fees)
        val selectButton = binding.selectButton
        selectButton.setActivated(true)
        selectButton.setOnClickListener { view -> this.onPhoneContactsButtonClick(view) }
    }

    private fun onPhoneContactsButtonClick(view: View) {
        analyticsTracker.logInfo("[TOP_UP] Phone contacts button")
        this.openPhoneContacts()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the framework result to the PermissionRequester, then checks READ_CONTACTS
        // directly whatever the requestCode, so a grant reaches the view model from here too.
        this.permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (this.permissionManager.hasPermission("android.permission.READ_CONTACTS")) {
            this.viewModel.onContactsAccessGranted()
        }
    }

    override fun onPermissionsResult(
        requestCode: Int,
        grantedPermissions: Collection<String>,
        deniedPermissions: Collection<String>,
        neverAskPermissions: Collection<String>
    ) {
        // Only the request code used in openPhoneContacts is handled; results for any other code
        // are ignored.
        if (requestCode == 3461) {
            this.handlePermissionResult(
                grantedPermissions,
                deniedPermissions,
                neverAskPermissions
            )
        }
    }

    /**
     * Returning true consumes the back press; the step controller is reset instead of the fragment
     * being popped.
     */
    override fun handlesBackPress(): Boolean {
        this.dalvoniaController.reset()
        return true
    }

    private fun onRetry() {
        // After an initial load error, retrying removes this fragment from the back stack if it is
        // added, rather than reloading.
        this.popBackStackIfAdded()
    }

    private fun handleEvent(event: SantanderContactsViewEvent) {
        if (event is SantanderContactsViewEvent.ChooseContact) {
            // The selection is written to the shared view model before the controller is reset.
            this.sharedViewModel.setSelectedRecipient(event.topupContact)
            this.dalvoniaController.reset()
        } else if (event == SantanderContactsViewEvent.Cancel) {
            this.navigator.navigateHome()
        } else if (event == SantanderContactsViewEvent.Retry) {
            // A Retry event shows a dialog whose positive button opens app settings; the
            // permission is checked again on return.
            this.showConfirmationDialog()
        } else if (event is SantanderContactsViewEvent.ImportPhoneContacts) {
            // The imported contacts go into the shared view model before the controller moves on,
            // so they sit in the parent-scoped store when the phone contacts step starts.
            this.sharedViewModel.setPackages(event.phoneContacts)
            this.dalvoniaController.goToStep(
                StepImpl(
                    TopupPhoneContactsListFragment::class.java,
                    null,
                    null,
                    true,
                    true
                )
            )
        } else if (event is SantanderContactsViewEvent.InitialError) {
            // onRetry is handed to the error handler as the action for this error.
            this.errorHandler.handleError(this, event.errorType) {
                onRetry()
            }
        }

    }

    private fun renderState(state: SantanderContactsViewState) {
        // The loading indicator follows state.isLoading on every emission.
        this.loadingFragmentManager.setLoading(state.isLoading, this)
        this.recipientsAdapter.i(state.sanContacts)
        // 0 and 8 are View.VISIBLE and View.GONE, so the icon and title show only while
        // isEmptyListStateVisible is true; false hides both.
        binding.santanderIcon
            .setVisibility(if (state.isEmptyListStateVisible) 0 else 8)
        binding.santanderTitle
            .setVisibility(if (state.isEmptyListStateVisible) 0 else 8)
    }

    private fun openPhoneContacts() {
        // If READ_CONTACTS is already granted, the controller goes straight to the phone contacts
        // step without involving the view model.
        if (this.permissionManager.hasPermission("android.permission.READ_CONTACTS")) {
            this.dalvoniaController
                .goToStep(
                    StepImpl(
                        TopupPhoneContactsListFragment::class.java,
                        null,
                        null,
                        true,
                        true
                    )
                )
        } else {
            // Requested with this fragment as callback and code 3461, the same code
            // onPermissionsResult checks.
            this.permissionManager
                .requestPermission(this, "android.permission.READ_CONTACTS", this, 3461)
        }
    }

    private fun setupToolbar() {
        // When no toolbar is returned, the whole setup is skipped.
        val toolbar = this.toolbarManager.getToolbar() as GenericToolbar?
        if (toolbar != null) {
            toolbar.setBackgroundColor(
                toolbar.getColorCompat(ColorIds.toolbarBackground)
            )
            toolbar.showBackButton(true)
            // Back resets the step flow, while close asks for confirmation before going home.
            this.toolbarManager.setOnBackClick(this) {
                this.onToolbarBackClicked()
            }
            this.toolbarManager.setOnCloseClick(this) {
                this.onToolbarCloseClicked()
            }
            toolbar
                .setTitle(
                    this.stringResources.getString(ResourceIds2.manual_im_beneficiary_alias)
                )
        }
    }

    private fun onToolbarBackClicked() {
        analyticsTracker.logInfo("[TOP_UP] Back button")
        this.dalvoniaController.reset()
    }

    private fun onToolbarCloseClicked() {
        analyticsTracker.logInfo("[TOP_UP] Close button")
        // Home is reached only through the dialog's confirm callback.
        this.showGenericDialog(
            this.stringResources,
            {
                this.navigateToHome()
            }
        )
    }

    private fun navigateToHome() {
        this.navigator.navigateHome()
    }

    private fun setupRecipientsList() {
        // Two delegates: contact rows route taps to onRecipientSelected, and headers get their own
        // delegate.
        this.recipientsAdapter =
            TopupContactAdapter(
                TopupContactDataDelegate { item -> this.onRecipientSelected(item) },
                TopupContactHeaderDelegate()
            )
        val contactsList: RecyclerView = binding.santanderContactsList
        contactsList.setAdapter(this.recipientsAdapter)
    }

    private fun onRecipientSelected(item: TopupContactDataItem) {
        analyticsTracker.logInfo("[TOP_UP] Select recipient button")
        // The selection goes to the view model rather than being stored here; handleEvent updates
        // the shared view model only on a ChooseContact event.
        this.viewModel.onContactClick(item)
    }

    private fun getParentStoreOwner(): ViewModelStoreOwner {
        return this.requireParentFragment()
    }

    /**
     * Returns the same injected factory as provideDefaultViewModelFactory.
     */
    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return this.viewModelFactory
    }

    private fun showConfirmationDialog() {
        val dialog = GenericDialogFragment()
        dialog
            .setImageRes(DrawableIds.dialogImage)
        dialog
            .setShowCloseButton(true)
        dialog
            .setTitleText(
                this.stringResources.getString(ResourceIds2.manual_im_confirm_alias_message)
            )
        dialog.setDescriptionText(
            this.stringResources.getString(ResourceIds2.manual_im_beneficiary_cancel)
        )
        dialog
            .setPositiveText(
                this.stringResources.getString(ResourceIds2.manual_im_close_confirm_button_accept)
            )
        // The dialog and activityLauncher are handed to launchAppSettingsForResult, and
        // onContactsPermissionResult runs when the launched screen returns.
        dialog.setPositiveCallback {
            this.launchDialog(dialog)
        }
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.showDialogSafely(this.getChildFragmentManager())
    }

    private fun launchDialog(dialog: GenericDialogFragment) {
        this.dialogManager.launchAppSettingsForResult(
            dialog,
            this.activityLauncher
        )
    }

    private fun provideDefaultViewModelFactory(): ViewModelProvider.Factory {
        return this.viewModelFactory
    }

    /**
     * Returning from settings matters only if READ_CONTACTS is now granted; otherwise nothing
     * happens.
     */
    private fun onContactsPermissionResult(result: ActivityResult?) {
        if (this.permissionManager.hasPermission("android.permission.READ_CONTACTS")) {
            this.viewModel.onContactsAccessGranted()
        }
    }

    private fun handlePermissionResult(
        grantedPermissions: Collection<String>,
        deniedPermissions: Collection<String>,
        neverAskPermissions: Collection<String>
    ) {
        // A grant takes precedence, and never-ask means permanent denial. If the permission is in
        // none of the three lists, that also counts as permanent denial. A plain denial changes
        // nothing: with granted=[], denied=[READ_CONTACTS] and neverAsk=[], no view model call is
        // made.
        if (grantedPermissions.contains("android.permission.READ_CONTACTS")) {
            this.viewModel.onContactsAccessGranted()
        } else if (neverAskPermissions.contains("android.permission.READ_CONTACTS")) {
            this.viewModel.onContactsAccessPermanentlyDenied()
        } else if (!deniedPermissions.contains("android.permission.READ_CONTACTS")) {
            this.viewModel.onContactsAccessPermanentlyDenied()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs in onAttach so the @Inject fields are set before onViewCreated and the
        // view model factories read them.
        super.onAttach(context)
        // Finds the injection component exposed by the application context.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<DalvoniaComponent>()
            .firstOrNull()
        // A missing or differently typed component fails fast with IllegalStateException instead
        // of leaving the lateinit fields unset.
        if (component == null) {
            val simpleName = DalvoniaComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
    }
}
