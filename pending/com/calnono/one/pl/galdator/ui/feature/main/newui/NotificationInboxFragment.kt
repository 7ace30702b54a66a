/*
 * Shows a notification inbox screen built in Compose, driven by a view model scoped to the parent
 * fragment. After injection in onAttach, onViewCreated configures the toolbar, sends the current
 * notification-permission status to the view model and starts collecting its one-off events. UI
 * collects the state flow and builds a banner, filter controls and a list body from it. Taps and
 * deletes in the list go through handleItemAction to navigation or view model calls. A permission
 * request is written to the injected Store through PermissionConfigDelegate before the permission
 * manager is shown.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.galdator.ui.feature.main.GaldaTorMainViewModel
import com.calnono.one.pl.galdator.ui.feature.main.newui.view.EmptyInboxView
import com.calnono.one.pl.galdator.ui.feature.main.newui.view.NotificationNotFoundView
import com.calnono.one.pl.galdator.ui.feature.main.newui.view.NotificationsListContent
import com.calnono.one.pl.galdator.ui.feature.main.newui.view.ReadAllViewContent
import com.calnono.one.pl.galdator.ui.feature.main.newui.view.TurnOnNotificationViewContent
import com.calnono.one.pl.galdator.ui.feature.main.newui.view.filtersView
import com.calnono.one.pl.galdator.ui.feature.main.newui.view.loaderAnimation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import notifications.items.InboxInfoBannerItem
import app.velvirio.GaldaTorComponent
import notification.inbox.NotificationInboxEmptyItem
import notification.inbox.NotificationInboxInfoBannerItem
import notification.inbox.GaldaTorPushItem
import app.galdator.navigation.GaldaTorNavigator
import javax.inject.Inject
import permission.PermissionChecker
import permissionconfig.PermissionConfig
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

@Suppress("TooManyFunctions")
internal class NotificationInboxFragment : ComposeFragment(), StoreHolder {
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var pushTracker: GaldaTorNavigator

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var analyticsTracker: PermissionChecker

    /**
     * Must be injected before permissionConfig is read or written, because the delegate reads this
     * store and an uninitialized lateinit throws.
     */
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Has no backing field in the fragment; every read and write goes to the Store entry the
     * delegate keys by class name.
     */
    private var permissionConfig: PermissionConfig? by PermissionConfigDelegate()

    /**
     * The owner is the parent fragment, so this fragment shares one view model instance with it.
     * requireParentFragment throws if there is no parent. The factory is only read on first
     * access, after onAttach has injected viewModelFactory.
     */
    private val viewModel: GaldaTorMainViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the feature component exposed by the application.
        val component =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.component }
                .firstOrNull { it is GaldaTorComponent } as GaldaTorComponent?
                ?: run {
                    // Reached when the application context does not provide a
                    // GaldaTorComponent; this throws an IllegalStateException and the
                    // fragment cannot attach.
                    val simpleName = GaldaTorComponent::class.java.simpleName
                    error(
                        "Unable to find bindings for " + simpleName +
                            " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                            simpleName + ">()`.",
                    )
                }

        // Runs in onAttach so every @Inject field, including the factory used by viewModel, is set
        // before onViewCreated or UI use them.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Works with setReinitRequired(true) in openAlerts24, so coming back from that screen lets
        // the view model re-initialize.
        viewModel.reinitIfNeeded()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // Sends the permission status before any UI action, so the first state the view model
        // builds reflects it.
        loadNotifications()
        // Collection is tied to viewLifecycleOwner, so events are handled only while the view
        // exists.
        observeViewModel()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes on each new state and pauses collection while the lifecycle is below STARTED.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            InfoInboxBanner(state)

            // Filter chips and the read-all row only appear when the state reports visible
            // content.
            if (state.hasVisibleContent) {
                filtersView(
                    filters = state.filters,
                    stringResources = stringResources,
                    onCategoryToggled = { filter -> viewModel.toggleCategoryFilter(filter) },
                )

                ReadAllViewContent(
                    isChecked = state.isUnreadChecked,
                    stringResources = stringResources,
                    onToggleChanged = { checked -> viewModel.toggleStatusFilter(checked) },
                    onMarkAllRead = { viewModel.markNotificationsAsRead() },
                )
            }

            // hasMorePages is read straight from the view model at each recomposition, not from
            // state.
            NotificationsList(
                state = state,
                hasMorePages = viewModel.hasMorePages,
                onReload = { viewModel.reloadNotifications() },
                onLoadMore = { viewModel.loadNextPage() },
                onItemAction = ::handleItemAction,
            )
        }
    }

    @Composable
    fun InfoInboxBanner(state: GaldaTorMainViewModel.State) {
        // With items, the banner comes from the first NotificationInboxInfoBannerItem in the list,
        // if any. With no items, a fixed banner appears only when system notifications are on and
        // every category is off. Example: empty items, enabled true, allCategoriesDisabled true
        // shows categoriesDisabledBannerText.
        if (state.items.isNotEmpty()) {
            val inboxInfoBannerItem =
                state.items
                    .filterIsInstance<NotificationInboxInfoBannerItem>()
                    .firstOrNull()

            if (inboxInfoBannerItem != null) {
                InboxInfoBannerItem(
                    textId = inboxInfoBannerItem.textId,
                    contentDescriptionId = inboxInfoBannerItem.contentDescriptionId,
                    onLinkClicked = { openAlerts24() },
                )
            }
        } else {
            if (state.isSystemNotificationEnabled && state.allCategoriesDisabled) {
                InboxInfoBannerItem(
                    textId = ResourceIds.categoriesDisabledBannerText,
                    onLinkClicked = { openAlerts24() },
                )
            }
        }
    }

    @Composable
    private fun NotificationsList(
        state: GaldaTorMainViewModel.State,
        hasMorePages: Boolean,
        onReload: () -> Unit,
        onLoadMore: () -> Unit,
        onItemAction: (NotificationItemAction) -> Unit,
    ) {
        // The first matching branch wins. Categories off plus system notifications off shows the
        // turn-on view even if items exist. A lone NotificationInboxEmptyItem shows the empty
        // state. Items while loading show the loader. No items and not loading render nothing.
        when {
            state.allCategoriesDisabled && !state.isSystemNotificationEnabled ->
                TurnOnNotificationViewContent(
                    onActionClick = { showShortcutAlerts() },
                )

            state.items.size == 1 && state.items[0] is NotificationInboxEmptyItem -> EmptyStateLoader()

            state.items.isNotEmpty() && !state.isLoading ->
                NotificationsListContent(
                    state = state,
                    hasMorePages = hasMorePages,
                    onReload = onReload,
                    onLoadMore = onLoadMore,
                    onItemAction = onItemAction,
                )

            state.isLoading -> ListContentLoader()
        }
    }

    @Composable
    private fun EmptyStateLoader() {
        // With active filters, an empty result offers a not-found view whose action clears the
        // filters. Otherwise the plain empty inbox is shown.
        if (viewModel.hasActiveFilters()) {
            NotificationNotFoundView { viewModel.clearFilters() }
        } else {
            EmptyInboxView()
        }
    }

    @Composable
    fun ListContentLoader() {
        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            loaderAnimation()
        }
    }

    private fun showShortcutAlerts() {
        // The config is stored before the permission manager opens. Its callback calls
        // loadNotifications, which checks the permission again and passes the new result on.
        permissionConfig =
            PermissionConfig(
                permissionType = Permission.NotificationsPermission.instance,
                onSelectedPermissionUpdated = {
                    loadNotifications()
                },
            )
        showPermissionManagerFragment()
    }

    private fun collectSelectedPushIds(): List<String> {
        // Reads the current state snapshot once, not a collected value.
        val items = viewModel.stateFlow.value.items

        // Returns the ids of every GaldaTorPushItem in list order. Other item types are dropped.
        return items
            .filterIsInstance<GaldaTorPushItem>()
            .map { it.pushId }
    }

    /**
     * pushId must be a decimal number string, since toLong throws NumberFormatException otherwise.
     */
    private fun handleItemAction(notificationItemAction: NotificationItemAction) {
        when (notificationItemAction) {
            is NotificationItemAction.OnClickItem ->
                openPushDetail(
                    pushId = notificationItemAction.pushId,
                    listState = notificationItemAction.listState,
                )

            is NotificationItemAction.OnDeleteItem ->
                viewModel.deleteNotification(
                    id = notificationItemAction.pushId.toLong(),
                    listState = notificationItemAction.listState,
                )
        }
    }

    private fun observeViewModel() {
        viewModel.eventsFlow.collectInLifeCycle(viewLifecycleOwner, ::renderEvent)
    }

    private fun loadNotifications() {
        // Passes only a boolean, whether the notifications runtime permission is currently
        // granted.
        viewModel.onSystemNotificationsChanged(
            analyticsTracker.isPermissionGranted(
                Permission.NotificationsPermission.instance.permission,
            ),
        )
    }

    private fun openPushDetail(
        pushId: String,
        listState: GaldaTorMainViewModel.ListState,
    ) {
        // The detail pager gets the tapped id plus every push id now in the list. Marking as read
        // follows, using the listState from the tapped item.
        pushTracker.navigateToPushDetailPager(
            fragmentManager = parentFragmentManager,
            pushId = pushId,
            pushIds = collectSelectedPushIds(),
        )
        viewModel.markNotificationAsRead(pushId.toLong(), listState)
    }

    private fun openAlerts24() {
        // The flag is set before leaving, so onResume can re-initialize when the user comes back.
        viewModel.setReinitRequired(true)
        navigator.goTo(PolandWebViewNavigation.SHORTCUT_ALERTS24)
    }

    private fun renderEvent(event: GaldaTorMainViewModel.Event) {
        when (event) {
            is GaldaTorMainViewModel.Event.GenericError ->
                errorHandler.showOneGenericError(
                    this,
                    stringResources
                        .getString(
                            ResourceIds.genericErrorMessage,
                        ).toString(),
                )

            is GaldaTorMainViewModel.Event.AnnounceListRefresh ->
                requireView().announceForAccessibility(getString(ResourceIds.listRefreshedAnnouncement))
        }
    }

    private fun setupToolbar(): GenericToolbar? =
        toolbarManager.run {
            // Switches the toolbar mode before it is looked up and configured.
            applyCustomActionMode()
            // If the manager has no toolbar, nothing is set up and the function returns null.
            toolbar?.apply {
                setTitle(stringResources.getString(ResourceIds.galdaTorTitle))
                setCloseAction(fragment = this@NotificationInboxFragment) {
                    // Removes this fragment from the back stack only if it is still added.
                    popBackStackIfAdded()
                }
                focusPrimaryTitleForAccessibility()
            }
        }
}
