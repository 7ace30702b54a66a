/*
 * Shows a searchable list of phone contacts from which the user picks a top-up recipient, as one
 * step inside a parent fragment that holds a shared form view model. Dependencies are injected in
 * onAttach, and onViewCreated then sets up the toolbar, list adapter and search field before
 * handing the shared model's packages to this screen's view model. Search text goes to the view
 * model, which sends state back to renderState. A contact tap goes to the view model too, which
 * answers with a ChooseContact event that stores the recipient in the shared model. Back, the
 * custom-number button and a chosen contact all end in controller.reset().
 */
package com.calnono.one.pl.topup.ui.feature.contacts.phone

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.lifecycle.BackPressHandler
import app.activity.result.ColorIds
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.topup.ui.R
import com.calnono.one.pl.topup.ui.databinding.FragmentTopupPhoneContactsBinding
import com.calnono.one.pl.topup.ui.feature.contacts.phone.state.PhoneContactsViewEvent
import topup.contacts.state.PhoneContactsViewState
import com.calnono.one.pl.topup.ui.feature.topup.tracker.TopupPhoneTracker
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.input.SearchEditText
import com.calnono.one.strings.StringReplacement
import app.topup.contacts.TopupContactAdapter
import app.topup.contacts.TopupContactDataDelegate
import app.topup.contacts.TopupContactHeaderDelegate
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.common.view.clearText
import app.common.view.getColorCompat
import app.common.view.observeKeyboardVisibility
import app.common.view.setDefaultThrottledClickListener
import injection.TopupPhoneContactsComponent
import app.resources5.LocalizedStrings
import localization.StringIds
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import app.stepper.Step
import topupform.TopupFormViewModel
import app.viewmodel2.ViewModelFactory

/**
 * Because it implements BackPressHandler, the host can ask it to take over back presses.
 */
internal class TopupPhoneContactsListFragment :
    Fragment(R.layout.fragment_topup_phone_contacts),
    BackPressHandler,
    Step {

    /**
     * These lateinit fields are set only by inject in onAttach, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var toolbarManager: GenericToolbarManager

    lateinit var stringProvider: LocalizedStrings

    lateinit var tracker: AnalyticsTracker

    lateinit var analytics: DynatraceLogger

    lateinit var navigator: NavigationCommands

    private val binding by FragmentViewBindingDelegate(this, FragmentTopupPhoneContactsBinding::class.java)

    private lateinit var adapter: TopupContactAdapter

    /**
     * The lazy delegate reads viewModelFactory on first access, which happens in onViewCreated,
     * after onAttach has injected it.
     */
    private val viewModel by viewModels<TopupPhoneContactsListViewModel> { viewModelFactory }

    /**
     * Scoping to the parent fragment lets the selected recipient outlive this step for the rest of
     * the form; requireParentFragment throws if this fragment has no parent.
     */
    private val sharedViewModel by viewModels<TopupFormViewModel>(
        ownerProducer = { requireParentFragment() },
    ) { viewModelFactory }

    /**
     * Created lazily from the view model store and factory returned by cb(), so cb() is called
     * only on the first use of controller.
     */
    private val controller by createViewModelLazy(
        this,
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application context is the only candidate; it must implement ComponentProvider and
        // return a TopupPhoneContactsComponent, otherwise error throws IllegalStateException and
        // attaching fails.
        val componentProvider = sequenceOf(requireContext().applicationContext)
            .mapNotNull { it as? ComponentProvider }
            .map { it.provideComponent() }
            .filterIsInstance<TopupPhoneContactsComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${TopupPhoneContactsComponent::class.java.simpleName} " +
                    "in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${TopupPhoneContactsComponent::class.java.simpleName}>()`.",
            )

        // Must run before anything reads the injected lateinit fields or the view models.
        componentProvider.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the screen view again.
        tracker.trackScreen(TopupPhoneTracker.ContactList.TOPUP_PHONE_CONTACT_LIST.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logMessage("[TOP_UP] Loaded phone recipients screen")

        setupToolbar()
        setupAdapter()
        setupSearch()
        setupSearchField()

        // Events stop being collected when the view lifecycle ends, while state below is collected
        // against the fragment's own lifecycle.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        viewModel.state.collectInLifeCycle(this) { state ->
            renderState(state)
        }

        // Called after both collectors are registered; the contacts come from the packages held by
        // the shared form view model.
        viewModel.setContacts(sharedViewModel.packages)

        binding.addContactButton.apply {
            isActivated = true
            setOnClickListener {
                analytics.logInfo("[TOP_UP] Custom phone number button")

                tracker.apply {
                    trackEvent(
                        screenName = TopupPhoneTracker.ContactList.TOPUP_PHONE_CONTACT_LIST.screenName,
                        eventName = TopupPhoneTracker.ContactList.Event.CLICK_OTHER_PHONE_NUMBER.eventName,
                    )
                }

                // Exits this step without choosing a contact, after logging and tracking the tap.
                controller.reset()
            }
        }
    }

    /**
     * Returning true marks the back press as handled here, so reset replaces the default back
     * behaviour.
     */
    override fun handlesBackPress(): Boolean {
        controller.reset()
        return true
    }

    private fun setupToolbar() =
        toolbarManager.let { manager ->
            manager.toolbar?.apply {
                setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
                setBackVisible(true)
                manager.setOnBackClickListener(this@TopupPhoneContactsListFragment) {
                    analytics.logInfo("[TOP_UP] Back button")

                    tracker.apply {
                        trackEvent(
                            screenName = TopupPhoneTracker.ContactList.TOPUP_PHONE_CONTACT_LIST.screenName,
                            eventName = TopupPhoneTracker.ContactList.Event.CLICK_BACK.eventName,
                        )
                    }

                    controller.reset()
                }
                manager.setOnCloseClickListener(this@TopupPhoneContactsListFragment) {
                    analytics.logInfo("[TOP_UP] Close button")
                    // navigator.closeModule is passed only as the dialog's callback, so the module
                    // closes only through that dialog.
                    showGenericDialog(stringProvider, {
                        navigator.closeModule()
                    })
                }
                setTitle(stringProvider.getString(StringIds.contactsToolbarTitle))
            }
        }

    private fun setupAdapter() {
        // setupAdapter has to run before state collection starts, because renderState reads the
        // lateinit adapter.
        adapter = TopupContactAdapter(
            TopupContactDataDelegate { contact ->
                analytics.logInfo(
                    "[TOP_UP] Select recipient button",
                )

                viewModel.onContactClick(contact)
            },
            TopupContactHeaderDelegate(),
        )
        binding.contactsList.adapter = adapter
    }

    private fun setupSearch() {
        binding.searchLayout.clearButton.setDefaultThrottledClickListener {
            binding.searchLayout.searchEditText.clearText()
        }
        binding.searchLayout.searchInputLayout.hint = stringProvider.getString(StringIds.contactsSearchHint)
        with(binding.searchLayout.searchEditText) {
            deliveryDelayMiliseconds = 500
            onSearchTermsChangedListener = object : SearchEditText.OnSearchTermsChangedListener {
                // Only term changes matter here, so the empty and typing callbacks do nothing.
                override fun onEmptyStateChanged(isEmpty: Boolean) {
                }

                override fun onTypingStateChanged(isChanging: Boolean) {
                }

                override fun onSearchTermsChanged(newSearchTerms: String) {
                    viewModel.onSearchTextChanged(newSearchTerms)
                    // Blank terms such as "  " show the search icon and hide the clear button;
                    // "an" does the opposite.
                    binding.searchLayout.clearButton.isVisible = newSearchTerms.isNotBlank()
                    binding.searchLayout.searchIcon.isVisible = newSearchTerms.isBlank()
                }
            }
        }
    }

    private fun renderState(state: PhoneContactsViewState) {
        adapter.submitList(state.phoneContacts)
        // The icon and the title share one flag, so they always appear or disappear together.
        binding.contactIcon.isVisible = state.emptyListStateVisible
        binding.contactsTitle.isVisible = state.emptyListStateVisible
        // This checks isNotEmpty, not isNotBlank: "Ann" gives the formatted results title with
        // Ann, and "  " also takes this branch and inserts the spaces.
        if (state.searchText.isNotEmpty()) {
            binding.contactsTitle.text = stringProvider.formatString(
                resId = StringIds.contactsSearchResultsTitle,
                replacement = StringReplacement.forValue().withText(state.searchText),
            )
        } else {
            binding.contactsTitle.text = stringProvider.getString(StringIds.contactsTitle)
        }
    }

    private fun handleEvent(event: PhoneContactsViewEvent) {
        // The only case is ChooseContact, so any new event type needs a branch here.
        when (event) {
            is PhoneContactsViewEvent.ChooseContact -> {
                // The recipient is stored in the shared model before reset, so it is already set
                // when this step is left.
                sharedViewModel.setSelectedRecipient(event.topupContact)
                controller.reset()
            }
        }
    }

    private fun setupSearchField() =
        with(binding) {
            // Drop the focus once the keyboard is hidden
            observeKeyboardVisibility { isKeyboardVisible ->
                if (!isKeyboardVisible) root.clearFocus()
            }
            searchLayout.searchEditText.apply {
                // Tracking fires only when focus is lost, so each visit to the search field and
                // departure from it counts once.
                logFocusChange("[TOP_UP] Search field") { hasFocus ->
                    if (!hasFocus) {
                        tracker.trackEvent(
                            screenName = TopupPhoneTracker.ContactList.TOPUP_PHONE_CONTACT_LIST.screenName,
                            eventName = TopupPhoneTracker.ContactList.Event.FILL_SEARCH_CONTACT.eventName,
                        )
                    }
                }
            }
        }

    companion object
}
