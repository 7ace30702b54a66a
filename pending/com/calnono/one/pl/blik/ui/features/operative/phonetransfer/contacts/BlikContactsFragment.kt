/*
 * Shows the device's contacts as a searchable list so the user can pick a phone-transfer recipient
 * or choose to type a number. After onAttach injects the dependencies, onViewCreated builds the
 * list, search field and toolbar. It then starts lifecycle-aware collectors for the view model's
 * state and events, and finally asks for READ_CONTACTS. If the permission is granted, the view
 * model loads contacts; if it is denied, the stepper drops step 0 and advances. Search input and
 * contact taps go to the view model, and its NavigateNext event writes the recipient into the
 * activity-scoped shared view model before the stepper moves.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.contacts

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import accessibility.isTalkBackOverridden
import app.blik.injection.BlikComponent
import com.google.android.material.textfield.TextInputLayout
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.pl.blik.databinding.FragmentBlikContactsBinding
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneTrackerTag.SearchAccount
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.BlikPermissionsManager
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.CyveRenSharedViewModel
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.SearchEditText
import com.calnono.one.strings.StringReplacement
import blik.contacts.BlikContactsAdapter
import blik.contacts.BlikHeaderItemAdapterDelegate
import blik.contacts.BlikUserItemAdapterDelegate
import app.sticky.StickyHeaderDecoration
import dynatrace.DynatraceScreenLogger
import dynatrace.Logger
import app.logging3.logFocusChange
import app.logging3.screenLogger
import injection.injectFromApplication
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.BlikContactUserItem
import navigation.hasUpStep
import permission.PermissionChecker
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import state.BlikContactsViewEvent
import blik.state.BlikContactsViewState
import app.stepper.Step
import app.blik.transfer2.CyveRenUiModel
import app.viewmodel2.ViewModelFactory
import app.common.view.clearText
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import views.setupScrollOnFocus

internal class BlikContactsFragment :
    Fragment(app.resources10.LayoutIds.fragmentBlikContacts),
    Step {

    /**
     * Binding is resolved through the delegate, so it is only usable while the fragment's view
     * exists.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentBlikContactsBinding::class.java)

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    /**
     * Despite its name, this field is used here only to check whether READ_CONTACTS is already
     * granted.
     */
    @Inject
    lateinit var accessibilityHelper: PermissionChecker

    @Inject
    lateinit var navigator: BlikPermissionsManager

    @Inject
    lateinit var trackerHelper: AnalyticsTracker

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    /**
     * The factory is injected in onAttach, so the view models must not be touched before onAttach
     * has run.
     */
    private val viewModel: BlikContactsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so the recipient written here outlives this fragment and is visible
     * to the other steps.
     */
    private val sharedViewModel: CyveRenSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * Lazy because requireContext() fails before the fragment is attached, and the first use comes
     * later, in view setup or rendering.
     */
    private val accessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * Backed by the activity's view model store, so each fragment of the activity that uses it
     * gets the same stepper state.
     */
    private val stepperController: OperativeController by operativeController(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val dynatraceScreenLogger: DynatraceScreenLogger by screenLogger()
    /**
     * Assigned in setupAdapter, which onViewCreated runs before launching the state collector;
     * renderState would throw if it ran first.
     */
    private lateinit var adapter: BlikContactsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectFromApplication<BlikComponent>().inject(this)
        // Marks the screen as loaded when the fragment attaches; onResume later clears the logger.
        dynatraceScreenLogger.logScreenLoaded("[BLIK_TRANSFER_TO_PHONE] Loaded BLIK recipients screen")
    }

    override fun onResume() {
        super.onResume()
        dynatraceScreenLogger.clear()
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupToolbar()

        // flowWithLifecycle pauses collection below STARTED, so state is not rendered into a
        // stopped view; the scope is tied to the view, not the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach(::renderState).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach(::handleEvent).collect()
        }

        // Runs after the collectors start, so a grant that triggers loading straight away still
        // has its state rendered.
        requestContactsPermission()
    }

    private fun handleEvent(event: BlikContactsViewEvent) {
        when (event) {
            is BlikContactsViewEvent.ErrorEvent -> {
                Logger.logErrorType(event.errorType.name)
                errorHandler.handleError(this, event.errorType)
            }
            is BlikContactsViewEvent.NavigateNext -> {
                sharedViewModel.updateSharedRecipient(
                    recipientName = event.recipientName,
                    phoneNumber = event.phoneNumber
                )
                // If the stepper has an up step, the user is returned to it with back(); otherwise
                // the flow advances with next().
                stepperController.run { if (this@BlikContactsFragment.hasUpStep()) back() else next() }
            }
        }
    }

    private fun CyveRenSharedViewModel.updateSharedRecipient(recipientName: String, phoneNumber: String) {
        // Only the recipient name and phone number carry data; the amount is zero and the last
        // field is empty.
        updateTransferData(CyveRenUiModel(recipientName, phoneNumber, BigDecimal.ZERO, ""))
    }

    private fun renderState(state: BlikContactsViewState) {
        // The no-results text is joined directly to the query with no separator, so a query of
        // "ann" is appended right after the translated text.
        val emptySearchText = stringProvider.getString(ResourceIds.noResultsFor) + state.searchText
        with(binding) {
            h.root.isVisible = state.searchVisible
            // The view used as the clear button and its sibling swap visibility: one shows only
            // while there is non-blank search text, the other only while it is blank.
            h.b.isVisible = state.searchText.isNotBlank()
            h.c.isVisible = state.searchText.isBlank()
            d.isVisible = state.isEmptyStateVisible
            e.isVisible = state.isEmptyListStateVisible
            g.isVisible = state.isEmptySearchStateVisible
            g.text = emptySearchText
            adapter.submitList(state.contacts)
        }

        // Accessibility announcements are made only once loading has finished, so the count
        // reflects the loaded list.
        when (state.isLoading) {
            true -> loadingFragmentManager.showLoading(this@BlikContactsFragment)
            false -> {
                loadingFragmentManager.hideLoading(this@BlikContactsFragment)
                if (accessibilityManager.isEnabled) {
                    // Header items are filtered out, so a list with 2 headers and 5 contacts
                    // announces 5.
                    val contacts = state.contacts.filterIsInstance<BlikContactUserItem>()
                    val announceText: CharSequence = if (contacts.isNotEmpty()) {
                        stringProvider.formatString(
                            ResourceIds.contactsFoundAnnouncement,
                            StringReplacement.of(StringReplacement.Placeholder.VALUE).withNumber(contacts.size)
                        )
                    } else {
                        // With no contacts, even when the query is blank, the announcement is the
                        // no-results text.
                        emptySearchText
                    }
                    view?.announceForAccessibility(announceText)
                }
            }
        }
    }

    private fun requestContactsPermission() {
        // If the permission is already granted, loading starts at once without prompting;
        // otherwise the prompt is announced to screen readers first.
        if (accessibilityHelper.isPermissionGranted(android.Manifest.permission.READ_CONTACTS)) {
            viewModel.onContactsAccessGranted()
        } else {
            view?.announceForAccessibility(getString(ResourceIds.contactsPermissionAnnouncement))
            permissionLauncher.launch(android.Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed. The Activity Result API requires this to happen before the fragment is started.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    private fun onPermissionResult(isGranted: Boolean) {
        navigator.savePermissionDenied(android.Manifest.permission.READ_CONTACTS)
        if (isGranted) {
            viewModel.onContactsAccessGranted()
        } else {
            // On denial, the stepper's first step is removed and the flow moves forward without a
            // contacts list.
            stepperController.removeStepAt(0)
            stepperController.next()
        }
    }

    private fun setupToolbar() {
        toolbarManager.run {
            applyClosableMode()
            // The toolbar may be null; in that case none of the toolbar settings are applied.
            toolbar?.run {
                applyColors()
                setCloseButtonVisible(false)
                setTitle(stringProvider.getString(ResourceIds.toolbarTitle))
                setBackButtonContentDescription(stringProvider.getString(ResourceIds.backButtonDescription))
                setBackAction(this@BlikContactsFragment) { onToolbarBackClick() }
                this.setupGenericToolbar()
            }
        }
        // The shared progress bar is hidden for this step.
        progressBarHolder.progressBar?.setGone()
    }

    private fun onToolbarBackClick() {
        dynatraceScreenLogger.setNavigationContext(
            navigationContext = "[BLIK_TRANSFER_TO_PHONE] Back button"
        )
        // The navigation context is set before back() so the logger attributes the navigation to
        // the back button.
        stepperController.back()
    }

    private fun setupAdapter() {
        adapter = BlikContactsAdapter(
            BlikUserItemAdapterDelegate(
                onItemClick = ::onContactClicked,
                dynatraceScreenLogger
            ),
            BlikHeaderItemAdapterDelegate()
        )

        with(binding.f) {
            adapter = this@BlikContactsFragment.adapter
            // The sticky-header decoration reads the same adapter instance, so both must be built
            // from one object.
            addItemDecoration(StickyHeaderDecoration(this, this@BlikContactsFragment.adapter))
            // Scroll-on-focus is enabled only if accessibility is on when the view is set up;
            // turning it on later does not add it.
            if (accessibilityManager.isEnabled) setupScrollOnFocus()
        }
    }

    private fun setupSearch() {
        binding.h.b.setDefaultThrottledClickListener(::onClearSearchClick)
        binding.h.d.apply {
            // With saving disabled, the view system does not restore this field's text on
            // recreation.
            isSaveEnabled = false
            // The value is passed as the delivery delay in milliseconds.
            setDeliveryDelayMiliseconds(100)
            setOnSearchTermsChangedListener(object : SearchEditText.OnSearchTermsChangedListener {
                // Only term changes reach the view model; the changing and empty callbacks do
                // nothing.
                override fun onSearchTermsChanged(newSearchTerms: String) {
                    viewModel.onSearchTextChanged(newSearchTerms)
                }

                override fun onChangingChanged(isChanging: Boolean) = Unit
                override fun onEmptyChanged(isEmpty: Boolean) = Unit
            })

            logFocusChange("[BLIK_TRANSFER_TO_PHONE] Search field") { hasFocus ->
                onSearchFocusChanged(hasFocus)
            }
        }
    }

    private fun onSearchFocusChanged(hasFocus: Boolean) {
        // The recipient-search event is tracked only when the field loses focus, not on each
        // keystroke.
        if (hasFocus.not()) {
            trackerHelper.trackEvent(
                screenName = SearchAccount.BLIK_CONTACTS.screenName,
                event = SearchAccount.Event.RECIPIENT.eventName
            )
        }
    }

    private fun onClearSearchClick(view: View) {
        binding.h.d.clearText()
    }

    private fun setupViews() = with(binding) {
        setupAdapter()
        setupSearch()
        e.text = stringProvider.getString(ResourceIds.emptyContactsText)

        h.e.run {
            val manager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
            // The TalkBack hint needs accessibility enabled, touch exploration on and no TalkBack
            // override; a null manager falls back to the standard hint.
            hint = if (manager?.isEnabled == true &&
                manager.isTouchExplorationEnabled &&
                !isTalkBackOverridden()
            ) {
                stringProvider.getString(ResourceIds.searchHintTalkBack)
            } else {
                stringProvider.getString(ResourceIds.searchHint)
            }
        }

        c.apply {
            // The view is marked activated before its click handler is set; its listener starts
            // manual number entry.
            isActivated = true
            setOnClickListener(::onAnotherNumberClick)
        }
    }

    private fun onAnotherNumberClick(view: View) {
        // Logging and tracking run before onManualEntry, so both record the tap even though the
        // view model handles the navigation.
        dynatraceScreenLogger.setNavigationContext("[BLIK_TRANSFER_TO_PHONE] Custom phone number button")
        trackerHelper.trackEvent(
            screenName = SearchAccount.BLIK_CONTACTS.screenName,
            event = SearchAccount.Event.ANOTHER_NUMBER.eventName
        )
        viewModel.onManualEntry()
    }

    private fun onContactClicked(contact: BlikContactUserItem) {
        viewModel.onNumberSelect(contact)
    }

    private fun trackScreenView() {
        trackerHelper.trackScreen(
            screenName = SearchAccount.BLIK_CONTACTS.screenName,
            monitorState = mapOf("stepNumber" to "2")
        )
    }

    companion object
}
