/*
 * Shows the user's BLIK checks in two tabs, active and archived, and turns view-model output into
 * screen changes. After injection in onAttach, onViewCreated builds the toolbar, list and
 * listeners, then observes the view model's state LiveData and its navigation event flow. Each
 * CheckState is drawn by one of the show* helpers, which set loading, error, placeholder, list and
 * button visibility together. One-off events open details, check creation, PIN screens, the
 * overflow menu or the limit dialog. User taps are logged and passed to the view model rather than
 * acted on here.
 */
package com.calnono.one.pl.blik.ui.features.checks.list

import app.blik3.BlikCheck
import blikresources.DrawableIds
import app.resources10.LayoutIds
import blikresources.MenuIds
import app.resources10.ViewIds
import app.checks.CheckState
import commonresources.CommonDrawableIds
import component.ComponentProvider
import app.blik.injection.BlikComponent
import localization.StringIds
import app.resources5.LocalizedStrings as StringLoader
import app.logging3.Logger2
import analytics2.AnalyticsTracker
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import app.common.view.setVisible
import app.viewmodel2.ViewModelFactory
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.calnono.one.pl.blik.databinding.FragmentBlikChecksBinding
import com.calnono.one.pl.blik.domain.tagging.checks.BlikChecksTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.blik.ui.features.checks.pin.BlikChecksPinFragment
import com.calnono.one.pl.ui.view.dialog.showDialogWithResult
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.strings.StringReplacement
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BlikChecksFragment : Fragment(LayoutIds.fragment_blik_checks) {

    /**
     * Binding is resolved through the delegate against this fragment's view, so it is only usable
     * while the view exists.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentBlikChecksBinding::class.java)

    @Inject
    lateinit var presenter: InternalNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * A tap on a row is logged and the tapped check is forwarded to the view model; no navigation
     * is started directly here.
     */
    private var adapter: ChecksListAdapter? = ChecksListAdapter { checkModel ->
        Logger2.logInfo((TAG_BLIK_CHECKS + "Check details button"))
        viewModel.onCheckClick(checkModel)
    }

    /**
     * Created lazily, so viewModelFactory must already be injected by onAttach before the first
     * access.
     */
    private val viewModel: BlikChecksViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks only at the application context: if it is not a ComponentProvider or its component
        // is not a BlikComponent, error() throws IllegalStateException and the fragment cannot
        // start.
        val component =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
                ?: run {
                    val simpleName = BlikComponent::class.java.simpleName
                    error(
                        "Unable to find bindings for " + simpleName +
                            " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                            simpleName + ">()`.",
                    )
                }
        // Fills the @Inject lateinit fields; any use of them before this line would throw
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onDestroy() {
        // Drops the adapter reference; later calls go through adapter?. so they become no-ops
        // instead of failing.
        adapter = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports a screen view again.
        viewModel.trackScreenView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage(TAG_BLIK_CHECKS + "Loaded BLIK checks screen")

        // Order matters: setupList reads viewModel.state.value to choose the starting tab, and the
        // listeners and observers are attached before onRetryClick asks the view model to load.
        setupToolbar()
        setupList()
        bindListeners()
        observeEvents()
        viewModel.state.observe(viewLifecycleOwner) { state -> renderState(state) }
        viewModel.onRetryClick()

        // The OK callback only records the CLICK_OK analytics event through onDialogOk.
        showDialogWithResult(onOkButtonClick = { onDialogOk() })
    }

    private fun hideListAndPlaceholder() {
        with(binding) {
            placeholderView.setGone()
            checksList.setGone()
        }
    }

    private fun bindListeners() {
        with(binding) {
            // Clears listeners already on the tab layout first, so only the one below reacts to
            // tab changes.
            tabs.tabLayout.clearOnTabSelectedListeners()
            tabs.tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: TabLayout.Tab) {}

                    override fun onTabReselected(tab: TabLayout.Tab) {}

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        Logger2.logMessage(
                            TAG_BLIK_CHECKS +
                                // Tab 1 holds the archived checks.
                                if (tab.position == 1) {
                                    "Archived checks button"
                                } else {
                                    "Active checks button"
                                },
                        )
                        // Position 0 is the active tab and 1 the archived one; the view model
                        // receives the raw index.
                        viewModel.onTabSelected(tab.position)
                    }
                },
            )
            // Pull-to-refresh, the retryButton and the error view's retry are routed to
            // refreshChecks, onCreateCheckClick and retryLoading respectively.
            refreshLayout.setOnRefreshListener(::refreshChecks)
            retryButton.setOnClickListener(::onCreateCheckClick)
            errorView.setOnRetryClickListener(::retryLoading)
        }
    }

    private fun setupList() {
        with(binding) {
            // The starting tab comes from the current state: 1 only if the last state was an
            // archived list, otherwise 0.
            tabs.tabLayout.setupTabs(
                selectedTabPosition = getSelectedTabPosition(),
                activeChecksTabTitle = resourceProvider.getString(StringIds.blik_in_use_tab),
                archivedChecksTabTitle = resourceProvider.getString(StringIds.blik_completed_tab),
            )
            checksList.adapter = adapter
            checksList.layoutManager = LinearLayoutManager(checksList.context)
            // Sets the activated flag on the button so it is drawn in that state from the start.
            retryButton.isActivated = true
        }
    }

    private fun observeEvents() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with the next view.
        viewModel.events
            .onEach { event ->
                when (event) {
                    is BlikChecksViewModel.NavigationEvent.NavigateToDetails ->
                        presenter.openCheckDetails(
                            event.checkModel,
                        )

                    is BlikChecksViewModel.NavigationEvent.NavigateToCreateCheck ->
                        presenter.openCreateCheck(
                            event.checkParamsModel,
                        )

                    is BlikChecksViewModel.NavigationEvent.ActiveChecksLimitExceeded ->
                        showChecksLimitAlert(
                            event.activeChecksLimit,
                        )

                    is BlikChecksViewModel.NavigationEvent.NavigateToOptions ->
                        showOverflowMenuItems()

                    is BlikChecksViewModel.NavigationEvent.NavigateToChangePin ->
                        presenter.openChecksPin(
                            BlikChecksPinFragment.Mode.Initial,
                        )

                    is BlikChecksViewModel.NavigationEvent.NavigateToSetPinBeforeCreatingCheck ->
                        presenter.openChecksPin(
                            BlikChecksPinFragment.Mode.BeforeCreatingCheck(
                                event.checksParamModel,
                            ),
                        )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Hides loading, error and placeholder views, stops the refresh spinner and shows the list;
     * the new-check button and divider follow newCheckButtonVisible, which renderState sets true
     * for active and false for archived lists.
     */
    private fun showChecks(
        checks: List<BlikCheck>,
        newCheckButtonVisible: Boolean,
    ) {
        with(binding) {
            loadingAnimation.setGone()
            errorView.setGone()
            refreshLayout.isRefreshing = false
            retryButton.isVisible = newCheckButtonVisible
            divider.isVisible = newCheckButtonVisible
            checksList.setVisible()
            placeholderView.setGone()
        }
        // Safe call: after onDestroy the adapter is null and the items are dropped.
        adapter?.setItems(checks)
    }

    /**
     * Shows the placeholder with a two-line message and keeps the button and divider visible,
     * while the list and errorView are hidden.
     */
    private fun showGenericError() {
        with(binding) {
            loadingAnimation.setGone()
            refreshLayout.isRefreshing = false
            errorView.setGone()
            checksList.setGone()
            retryButton.setVisible()
            divider.setVisible()
            placeholderView.setVisible()
        }

        showPlaceholder(
            headerText = resourceProvider.getString(StringIds.blik_something_went_wrong),
            messageText = resourceProvider.getString(StringIds.try_again_later),
        )
    }

    /**
     * Shows the placeholder with only a header; the button and divider are hidden too, so the
     * screen offers no action apart from pull-to-refresh.
     */
    private fun showConnectionError() {
        with(binding) {
            loadingAnimation.setGone()
            errorView.setGone()
            refreshLayout.isRefreshing = false
            checksList.setGone()
            retryButton.setGone()
            divider.setGone()
            placeholderView.setVisible()
        }

        showPlaceholder(
            headerText = resourceProvider.getString(StringIds.blik_connection_error),
        )
    }

    /**
     * Shows errorView with the list and placeholder hidden, and also sends an ERROR analytics
     * event whose error_message is the blik_check_error text.
     */
    private fun showEmptyState(newCheckButtonVisible: Boolean) {
        with(binding) {
            loadingAnimation.setGone()
            refreshLayout.isRefreshing = false
            errorView.setVisible()
            hideListAndPlaceholder()
            retryButton.isVisible = newCheckButtonVisible
            divider.isVisible = newCheckButtonVisible
        }
        analytics.trackEvent(
            eventTag = BlikChecksTag.Home.HOME.screenName,
            eventName = BlikChecksTag.Home.Event.ERROR.eventName,
            params =
                mapOf(
                    "error_message" to
                        resourceProvider.getString(StringIds.blik_check_error).toString(),
                ),
        )
    }

    /**
     * Each state maps to one visual routine; Idle changes nothing, while Loading and Refreshing
     * only switch on their indicator and leave the other views as they are until a later state.
     */
    private fun renderState(state: CheckState) {
        when (state) {
            CheckState.Idle -> Unit
            CheckState.Loading -> binding.loadingAnimation.setVisible()
            CheckState.Refreshing -> binding.refreshLayout.isRefreshing = true
            CheckState.ActiveChecksError -> showEmptyState(true)
            CheckState.ArchivalChecksError -> showEmptyState(false)
            CheckState.EmptyActiveChecksList -> showGenericError()
            CheckState.EmptyArchivalChecksList -> showConnectionError()
            is CheckState.ActiveChecksList -> showChecks(state.checks, true)
            is CheckState.ArchivalChecksList -> showChecks(state.checks, false)
        }
    }

    /**
     * When messageText is null the message line is hidden, so a header from an earlier call cannot
     * show with a stale message beneath it.
     */
    private fun showPlaceholder(
        headerText: CharSequence,
        messageText: CharSequence? = null,
    ) {
        binding.placeholderView.run {
            setHeaderText(headerText)
            if (messageText != null) {
                setMessageText(messageText)
                setMessageTextVisible(true)
            } else {
                setMessageTextVisible(false)
            }
        }
    }

    private fun setupToolbar() {
        toolbarManager.run {
            applyCustomActionMode()
            // If the manager has no toolbar, the title and the action icon are skipped, but the
            // back handler below is still registered.
            toolbar?.run {
                setTitle(resourceProvider.getString(StringIds.checks))
                setCustomActionIcon(DrawableIds.ic_more, ::onToolbarMenuClick)
            }
            // Back presses are routed to onBackPressed for as long as this fragment is registered.
            registerBackHandler(this@BlikChecksFragment, onBackListener = ::onBackPressed)
        }
    }

    private fun refreshChecks() {
        // Uses the selected tab, falling back to 0 (active) when no tab index is available.
        viewModel.refreshTab(binding.tabs.selectedIndex ?: 0)
    }

    private fun onBackPressed() {
        Logger2.logInfo(TAG_BLIK_CHECKS + "Back button")
        viewModel.onBackClick()
        // The view model is notified before the fragment leaves the back stack.
        popBackStackIfAdded()
    }

    private fun onCreateCheckClick(view: View) {
        Logger2.logInfo(TAG_BLIK_CHECKS + "Create check button")
        viewModel.onCreateCheckClick()
    }

    private fun retryLoading(view: View) {
        viewModel.onRefreshClick(binding.tabs.selectedIndex ?: 0)
    }

    private fun onToolbarMenuClick(view: View) {
        Logger2.logInfo(TAG_BLIK_CHECKS + "Overflow menu button")
        viewModel.onOptionsButtonClick()
    }

    /**
     * The limit number is inserted into the message through a number replacement, e.g. checksLimit
     * = 5 gives the limit message with 5 in it; the same text is shown and sent as alert_message.
     */
    private fun showChecksLimitAlert(checksLimit: Int) {
        val btnTxt = resourceProvider.getString(StringIds.ok).toString()
        val messageTxt =
            resourceProvider
                .formatString(
                    id = StringIds.blik_checks_limit_exceeded_message,
                    StringReplacement.forNumber().withNumber(checksLimit),
                ).toString()
        showDialog(messageTxt, btnTxt)
        analytics.trackEvent(
            eventTag = BlikChecksTag.Home.HOME.screenName,
            eventName = BlikChecksTag.Home.Event.ALERT.eventName,
            params =
                mapOf(
                    "alert_message" to messageTxt,
                ),
        )
    }

    private fun showDialog(
        messageText: String,
        buttonText: String,
    ) {
        // isCancelable = false means the dialog can be closed only through its button.
        showGenericDialog(
            iconRes = CommonDrawableIds.ic_outside_bank,
            title = resourceProvider.getString(StringIds.blik_check_time),
            message = messageText,
            buttonText = buttonText,
            isCancelable = false,
        )
    }

    private fun showOverflowMenuItems() {
        // Without a toolbar nothing is shown; the popup is anchored to the toolbar and aligned to
        // its end edge.
        toolbarManager.toolbar?.let { toolbar ->

            val popupMenu = PopupMenu(requireContext(), toolbar, Gravity.END)
            popupMenu.setOnMenuItemClickListener { onOverflowItemSelected(it) }
            popupMenu.inflate(MenuIds.menu_blik_checks_overflow)
            popupMenu.show()
        }
    }

    private fun onOverflowItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Change PIN is the only item acted on; the view model decides what happens next.
            ViewIds.menuItemChangePin -> {
                Logger2.logInfo((TAG_BLIK_CHECKS + "Change PIN button"))
                viewModel.onChangePinMenuOptionClick()
            }
        }

        // Returns true for every item, so the click counts as handled even for ids that match no
        // branch.
        return true
    }

    private fun getSelectedTabPosition(): Int {
        // Reads the current LiveData value, which may be null before any state; null and every
        // state other than ArchivalChecksList give tab 0.
        val state = viewModel.state.value
        return if (state is CheckState.ArchivalChecksList) {
            1
        } else {
            0
        }
    }

    companion object {
        /**
         * Prefix for every log line written from this screen, so they can be filtered together.
         */
        private const val TAG_BLIK_CHECKS = "[BLIK_CHECKS] "
    }

    private fun onDialogOk() {
        // Sends only the CLICK_OK event under the home screen name, with no extra params.
        analytics.trackEvent(
            eventTag = BlikChecksTag.Home.HOME.screenName,
            eventName = BlikChecksTag.Home.Event.CLICK_OK.eventName,
        )
    }
}
