/*
 * Runs a paged push-notification inbox. It loads enabled categories first, then pages of
 * notifications through the use cases, and rebuilds inbox rows with the mapper. It publishes one
 * State through stateFlow and one-shot ViewEvents through eventsFlow. Every loader shares the
 * notifications cache, the lastPushId cursor and hasMorePages. Mark-read and delete either patch
 * the current rows in place or, when the new-notifications count is positive, clear the cache and
 * reload enough rows to cover what was shown plus the new ones. Filter changes edit
 * selectedCategories or selectedStatuses and then always reset and reload.
 */
package com.calnono.one.pl.galdator.ui.feature.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.customer.domain.usecase.GetIsCompanyContextUseCase
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.calnono.one.pl.galdator.domain.model.PushNotificationFilters
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel
import com.calnono.one.pl.galdator.domain.usecase.ClearNewNotificationsCountUseCase
import com.calnono.one.pl.galdator.domain.usecase.DeletePushNotificationUseCase
import com.calnono.one.pl.galdator.domain.usecase.GetEnabledNotificationsCategoriesUseCase
import com.calnono.one.pl.galdator.domain.usecase.GetNewNotificationsCountUseCase
import com.calnono.one.pl.galdator.domain.usecase.GetPushNotificationsUseCase
import com.calnono.one.pl.galdator.domain.usecase.MarkNotificationAsReadUseCase
import com.calnono.one.pl.galdator.domain.usecase.MarkNotificationsAsReadUseCase
import com.calnono.one.pl.galdator.ui.feature.main.adapter.model.EnabledNotificationsCategories
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import notification.inbox.DateHeaderItem
import notification.inbox.InboxItem
import notification.inbox.NotificationInboxEmptyItem
import notification.inbox.NotificationInboxInfoBannerItem
import notification.inbox.GaldaTorPushItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import log.logTag
import app.logging4.Logger2 as Logger
import notifications.inbox.mapper.NotificationsCategoriesResolver
import notifications.inbox.mapper.GaldaTorMapper
import galdator.GaldaTorPageParamsModel
import galdator.PushNotificationModel
import app.core.result.Result2 as Result

/**
 * ViewModel contributed to the AppScope ViewModel multibinding through Anvil. It implements
 * SafeFlowUseCaseDelegate by delegating to the injected instance, which is where the safePrepare
 * calls on use cases come from.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class GaldaTorMainViewModel(
    private val getPushNotificationsUseCase: GetPushNotificationsUseCase,
    private val pushNotificationsMapper: GaldaTorMapper,
    private val markNotificationsAsReadUseCase: MarkNotificationsAsReadUseCase,
    private val markNotificationAsReadUseCase: MarkNotificationAsReadUseCase,
    private val deletePushNotificationUseCase: DeletePushNotificationUseCase,
    private val getEnabledNotificationsCategoriesUseCase: GetEnabledNotificationsCategoriesUseCase,
    private val getIsCompanyContextUseCase: GetIsCompanyContextUseCase,
    private val getNewNotificationsCountUseCase: GetNewNotificationsCountUseCase,
    private val clearNewNotificationsCountUseCase: ClearNewNotificationsCountUseCase,
    private val notificationCategoriesMapper: NotificationsCategoriesResolver,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Scroll position snapshot passed through into State.listState; a null value in State means
     * nothing to restore.
     */
    data class ListState(val firstVisibleItemIndex: Int, val firstVisibleItemScrollOffset: Int)

    /**
     * Filled in asynchronously by checkUserContext and read when building rows and filters, so a
     * page built before it arrives uses false.
     */
    private var isCompanyContext = false
    /**
     * True only for counts above zero; a zero or negative new-notifications count selects the
     * local patch instead of a reload.
     */
    private fun isValidPosition(value: Int): Boolean = value > 0

    data class State(
        val loading: Boolean,
        val loadingMore: Boolean,
        val items: List<InboxItem>,
        val filters: List<Pair<PushNotificationFilters, Boolean>>,
        val unreadChecked: Boolean,
        val isSystemNotificationEnabled: Boolean,
        val allCategoriesDisabled: Boolean,
        val listState: ListState?
    ) {
        /**
         * Only push rows count; headers, banners and the empty item do not.
         */
        private val hasNotifications: Boolean get() = items.any { it is GaldaTorPushItem }
        /**
         * Both branches give the same result, because any on an empty list is false: any selected
         * category pair or the unread toggle.
         */
        private val hasSelectedFilters: Boolean get() =
            if (filters.isEmpty()) unreadChecked else filters.any { it.second } || unreadChecked
        /**
         * False whenever all categories are disabled or system notifications are off; otherwise
         * push rows or an active filter are enough, so a filtered result with no rows still counts
         * as content.
         */
        val hasVisibleContent: Boolean get() = !allCategoriesDisabled && isSystemNotificationEnabled &&
                (hasNotifications || hasSelectedFilters)
    }

    /**
     * One-shot events sent through the rendezvous channel, separate from the replayed State.
     */
    sealed class ViewEvent {
        data object GenericError : ViewEvent()
        data object AnnounceListRefresh : ViewEvent()
    }

    companion object {
        /**
         * Sent as the request categories whenever no category filter is selected.
         */
        private val ALL_CATEGORIES = PushNotificationCategoryModel.values().toList()
        /**
         * Sent as the request statuses when the unread filter is off; turning it on replaces them
         * with SENT and DELIVERED only.
         */
        private val DEFAULT_STATUSES = listOf(
            PushNotificationStatusModel.READ,
            PushNotificationStatusModel.DELIVERED,
            PushNotificationStatusModel.SENT
        )
    }

    /**
     * Set from outside; reinitIfNeeded consumes it to reload categories and filters instead of
     * just checking for new notifications.
     */
    private var reinitRequired = false
    /**
     * Paging cursor taken from the last notification of the latest page; null requests the first
     * page and is restored by resetAndReload.
     */
    private var lastPushId: Long? = null
    /**
     * All pages loaded so far. Each new page is appended here, and the mapper rebuilds the full
     * row list from it.
     */
    private var notifications = mutableListOf<PushNotificationModel>()
    /**
     * Stays ALL_ENABLED until a category request succeeds; a failed request keeps whatever value
     * was there.
     */
    private var enabledCategories: EnabledNotificationsCategories =
        EnabledNotificationsCategories.ALL_ENABLED
    /**
     * Updated by onSystemNotificationsChanged but only read when a page or the filter state is
     * built, so a change shows up on the next load.
     */
    private val systemNotificationsStatus = SystemNotificationsStatusBannerData()
    /**
     * Info banners whose textId is listed here are dropped from every built page by isExcluded.
     */
    private val excludedIds = mutableListOf<Int>()
    /**
     * Empty means no category filter; buildRequest then sends ALL_CATEGORIES.
     */
    private val selectedCategories = mutableListOf<PushNotificationCategoryModel>()
    /**
     * Empty means the unread filter is off; buildRequest then sends DEFAULT_STATUSES.
     */
    private val selectedStatuses = mutableListOf<PushNotificationStatusModel>()

    /**
     * Read from outside to decide whether to page further. Only a short page lowers it, and only a
     * filter change in resetAndReload raises it again.
     */
    var hasMorePages = true

    /**
     * With RENDEZVOUS each send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to a single collector.
     */
    private val events = Channel<ViewEvent>(Channel.RENDEZVOUS)
    val eventsFlow = events.receiveAsFlow()

    private val state = MutableStateFlow(
        State(
            loading = false,
            loadingMore = false,
            items = emptyList(),
            filters = emptyList(),
            unreadChecked = false,
            isSystemNotificationEnabled = false,
            allCategoriesDisabled = false,
            listState = null
        )
    )
    /**
     * Read-only view of the single state holder that every loader below updates.
     */
    val stateFlow = state.asStateFlow()

    /**
     * The three flows run concurrently; only the category flow's completion starts the first page
     * load.
     */
    init {
        clearNewNotificationsCount()
        checkUserContext()
        getCategories()
    }

    private fun checkUserContext() {
        // The flag is updated on every emission and no loading state is touched.
        getIsCompanyContextUseCase.safePrepare()
            .onEach { isCompanyContext = it }
            .launchIn(viewModelScope)
    }

    private fun getCategories() {
        // All three error callbacks are empty, so a failed category request sends no GenericError.
        getEnabledNotificationsCategoriesUseCase.safePrepare(
            onGenericError = {},
            onUnauthorized = {},
            onNetworkUnavailable = {}
        )
            .onStart { state.value = state.value.copy(loading = true, loadingMore = false) }
            .map { result ->
                if (result is Result.Success) {
                    // Only a Success result replaces the categories; other results leave the
                    // previous value.
                    enabledCategories = notificationCategoriesMapper.resolve(result.data)
                }
            }
            .onCompletion {
                // Runs on completion even when the category request failed, so filters are rebuilt
                // and a page is requested either way. Filters are refreshed before the page load
                // starts.
                updateFilterState()
                getPushNotifications()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears both spinner flags and touches nothing else, used on every failure path.
     */
    private fun hideLoading() {
        state.value = state.value.copy(loading = false, loadingMore = false)
    }

    /**
     * Local mark-all when no new notifications arrived. It sets every push row to unread = false,
     * publishes that, then marks each cached model READ so later rebuilds and the check in
     * markNotificationsAsRead see them as read.
     */
    private suspend fun markFetchedNotificationsAsRead() {
        val readItems = state.value.items.map {
            if (it is GaldaTorPushItem) it.copy(unread = false) else it
        }
        state.value = state.value.copy(loading = false, loadingMore = false, items = readItems)
        // Suspends until the event is collected, so the cache is updated only after the
        // announcement is delivered.
        events.send(ViewEvent.AnnounceListRefresh)
        notifications.replaceAll { it.copy(status = PushNotificationStatusModel.READ) }
    }

    /**
     * Local single mark-read. The row is flipped to read; under the unread filter it is removed
     * instead, and so is its cached model. Example with the filter on and pushId 5: [Header A,
     * Push 5, Header B, Push 7] becomes [Header A, Header B, Push 7], then [Header B, Push 7]
     * after separator cleanup.
     */
    private fun updateNotificationAsRead(pushId: Long, listState: ListState?) {
        val currentItems = state.value.items
        val updatedItems = currentItems.map {
            if (it is GaldaTorPushItem && it.pushId == pushId.toString()) {
                it.copy(unread = false)
            } else it
        }.let { excludeNotification(it, pushId) }.let {
            removeOrphanSeparators(it)
        }
        // Model ids are strings, converted here to match pushId; -1 means the notification is not
        // in the loaded pages, so only the rows are changed.
        val index = notifications.indexOfFirst { it.id.toLong() == pushId }
        if (index != -1) {
            // Mirrors excludeNotification so later page rebuilds agree with the rows shown now.
            if (stateFlow.value.unreadChecked) {
                notifications.removeAt(index)
            } else {
                notifications[index] =
                    notifications[index].copy(status = PushNotificationStatusModel.READ)
            }
        }
        state.update {
            it.copy(loading = false, loadingMore = false, items = updatedItems, listState = listState)
        }
    }

    /**
     * Removes the matching push row only while the unread filter is on, since a read item no
     * longer matches that filter.
     */
    private fun excludeNotification(
        items: List<InboxItem>,
        pushId: Long
    ) = when {
        stateFlow.value.unreadChecked ->
            items.filterNot {
                it is GaldaTorPushItem && it.pushId == pushId.toString()
            }

        else -> items
    }

    // Drops date headers that are followed by another header or end the list
    private fun removeOrphanSeparators(items: List<InboxItem>): List<InboxItem> {
        // Looks at neighbours in the original list, so one pass handles runs. For example, [H1,
        // H2] drops H1 because a header follows it, and drops H2 because it is last.
        val filtered = items.filterIndexed { index, item ->
            val isSeparator = item is DateHeaderItem
            val isNextSeparator = items.getOrNull(index + 1) is DateHeaderItem
            val isLast = index == items.lastIndex
            !(isSeparator && (isNextSeparator || isLast))
        }
        // A list left empty by the filter is replaced by a single empty-inbox item.
        return filtered.ifEmpty { listOf(NotificationInboxEmptyItem()) }
    }

    /**
     * Local delete when no new notifications arrived: drops the row and its cached model, then
     * cleans up separators.
     */
    private fun removeNotification(pushId: Long, listState: ListState?) {
        val stateItems = state.value.items
        val filteredItems = stateItems.filterNot {
            it is GaldaTorPushItem && it.pushId == pushId.toString()
        }.let {
            removeOrphanSeparators(it)
        }
        notifications.removeIf { it.id == pushId.toString() }
        state.update {
            it.copy(
                loading = false,
                loadingMore = false,
                items = filteredItems,
                listState = listState
            )
        }
    }

    /**
     * Clears the stored scroll position so a later state update does not restore it again.
     */
    fun clearListState() {
        viewModelScope.launch {
            state.update { it.copy(listState = null) }
        }
    }

    /**
     * Requests the next page from the current cursor. pageSize is raised to at least 10 in
     * buildRequest. Each call launches its own collection into viewModelScope.
     */
    fun getPushNotifications(
        pageSize: Int = 10,
        listState: ListState? = null,
        emitRefreshListAnnouncement: Boolean = false
    ) {
        // The request is built when this is called, so it uses the cursor and filters as they are
        // at that moment.
        getPushNotificationsUseCase.prepare(buildRequest(lastPushId, pageSize))
            .onStart {
                // An empty cache shows the full loader; otherwise the load-more indicator.
                when {
                    notifications.isEmpty() ->
                        state.value = state.value.copy(loading = true, loadingMore = false)

                    else ->
                        state.value = state.value.copy(loading = false, loadingMore = true)
                }
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.data

                        // Appended before mapping so the rows cover every page loaded so far.
                        notifications.addAll(data.notifications)

                        // An empty page sets the cursor to null.
                        lastPushId = data.notifications.lastOrNull()?.id?.toLong()
                        // Compared with a fixed 10, not with the requested size. A reload asking
                        // for 25 that returns 12 keeps paging enabled; a page of 7 disables it.
                        if (hasMorePages) {
                            hasMorePages = data.notifications.size >= 10
                        }

                        // Rebuilt from the whole cache, so items are replaced rather than
                        // appended.
                        val rows = pushNotificationsMapper.buildRows(
                            notifications = notifications,
                            enabledCategories = enabledCategories,
                            isCompanyContext = isCompanyContext,
                            isSystemNotificationEnabled = systemNotificationsStatus.isNotificationsEnabled,
                        )

                        val filteredItems = rows.filterNot { isExcluded(it) }

                        val currentState = state.value
                        // A null listState argument keeps the position already in State.
                        state.value = currentState.copy(
                            loading = false,
                            loadingMore = false,
                            items = filteredItems,
                            filters = buildFilters(selectedCategories),
                            unreadChecked = selectedStatuses.isNotEmpty(),
                            isSystemNotificationEnabled = systemNotificationsStatus.isNotificationsEnabled,
                            listState = listState ?: state.value.listState
                        )

                        // Sent after the new items are published.
                        if (emitRefreshListAnnouncement) {
                            events.send(ViewEvent.AnnounceListRefresh)
                        }
                    }

                    is Result.Failure -> hideLoading()
                }
            }
            .catch {
                // Exceptions log, hide loading and send GenericError, while a Failure result above
                // only hides loading.
                Logger.logAny(logTag(this), it)
                hideLoading()
                events.send(ViewEvent.GenericError)
            }
            .launchIn(viewModelScope)
    }

    private fun isExcluded(item: InboxItem): Boolean {
        // Only info banners can be excluded; other rows always pass.
        return item is NotificationInboxInfoBannerItem && item.textId in excludedIds
    }

    /**
     * Empty filters fall back to the defaults. Example: a pageSize of 3 is sent as 10, a pageSize
     * of 23 as 23.
     */
    private fun buildRequest(lastPushId: Long?, pageSize: Int): GaldaTorPageParamsModel {
        val categories = if (selectedCategories.isNotEmpty()) selectedCategories else ALL_CATEGORIES
        val statuses = if (selectedStatuses.isNotEmpty()) selectedStatuses else DEFAULT_STATUSES
        val pageSize = maxOf(pageSize, 10)
        return GaldaTorPageParamsModel(
            lastPushId = lastPushId,
            size = pageSize,
            pushNotificationStatus = statuses,
            pushNotificationCategories = categories
        )
    }

    /**
     * Filters are offered only when all categories are enabled and the user is not in company
     * context; otherwise the list is empty and State.hasSelectedFilters depends on the unread
     * toggle alone. Each filter is marked selected when any of its categories is selected, e.g. a
     * filter of [X, Y] with [Y] selected.
     */
    private fun buildFilters(categories: List<PushNotificationCategoryModel>?): List<Pair<PushNotificationFilters, Boolean>> {
        return when {
            enabledCategories == EnabledNotificationsCategories.ALL_ENABLED &&
                    !isCompanyContext -> {
                PushNotificationFilters.entries
                    .map {
                        Pair(
                            it,
                            !categories.isNullOrEmpty() &&
                                    categories.any { category -> category in it.categories }
                        )
                    }
            }

            else -> emptyList()
        }
    }

    /**
     * Rebuilds the filter-related State fields without touching items. Called after categories
     * load, before the first page.
     */
    private fun updateFilterState() {
        state.update {
            it.copy(
                filters = buildFilters(selectedCategories),
                unreadChecked = selectedStatuses.isNotEmpty(),
                isSystemNotificationEnabled = systemNotificationsStatus.isNotificationsEnabled,
                allCategoriesDisabled = enabledCategories == EnabledNotificationsCategories.ALL_DISABLED,
            )
        }
    }

    /**
     * Skipped when the cached model is already READ. A pushId not in the cache gives null, which
     * also differs from READ, so the request is still sent.
     */
    fun markNotificationAsRead(pushId: Long, listState: ListState? = null) {
        val currentNotification = notifications.find { it.id == pushId.toString() }
        when {
            currentNotification?.status != PushNotificationStatusModel.READ -> {
                // combine emits once both flows have emitted and again whenever either emits,
                // pairing the mark result with the latest new-notifications count.
                combine(
                    markNotificationAsReadUseCase.safePrepare(pushId),
                    getNewNotificationsCountUseCase.safePrepare(),
                    ::Pair
                )
                    .onStart {
                        state.value = state.value.copy(loading = true, loadingMore = false)
                    }
                    .onEach { (result, unreadCount) ->
                        when (result) {
                            is Result.Success -> {
                                // A positive count reloads enough rows for the current push rows
                                // plus the new ones; otherwise the row is patched in place.
                                when {
                                    isValidPosition(unreadCount) -> {
                                        resetAndReload(
                                            listState = listState,
                                            newNotificationsCount = unreadCount
                                        )
                                    }

                                    else -> updateNotificationAsRead(pushId, listState)
                                }
                            }

                            is Result.Failure -> {
                                // The request failed, so the spinner is cleared and the screen
                                // gets a GenericError.
                                hideLoading()
                                events.send(ViewEvent.GenericError)
                            }
                        }
                    }
                    .catch {
                        Logger.logAny(logTag(this), it)
                        hideLoading()
                        events.send(ViewEvent.GenericError)
                    }
                    .launchIn(viewModelScope)
            }

            else -> Unit
        }
    }

    /**
     * Same pairing as the single mark-read. On a reload the first visible index is shifted by the
     * new count, e.g. index 4 with 3 new becomes 7.
     */
    fun deleteNotification(pushId: Long, listState: ListState) {
        combine(
            deletePushNotificationUseCase.safePrepare(pushId),
            getNewNotificationsCountUseCase.safePrepare(),
            ::Pair
        )
            .onStart { state.value = state.value.copy(loading = true, loadingMore = false) }
            .onEach { (deleteResult, unreadCount) ->
                if (deleteResult is Result.Success) {
                    if (isValidPosition(unreadCount)) {
                        resetAndReload(
                            listState = listState.copy(
                                firstVisibleItemIndex = listState.firstVisibleItemIndex + unreadCount
                            ),
                            newNotificationsCount = unreadCount
                        )
                    } else {
                        removeNotification(pushId, listState)
                    }
                }
                // Checked separately from Success; a result that is neither changes nothing after
                // onStart turned loading on.
                if (deleteResult is Result.Failure) {
                    hideLoading()
                    events.send(ViewEvent.GenericError)
                }
            }
            .catch {
                Logger.logAny(logTag(this), it)
                hideLoading()
                events.send(ViewEvent.GenericError)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sends the request only when at least one cached model is not READ.
     */
    fun markNotificationsAsRead() {
        when {
            notifications.any { it.status != PushNotificationStatusModel.READ } -> {
                combine(
                    markNotificationsAsReadUseCase.safePrepare(),
                    getNewNotificationsCountUseCase.safePrepare(),
                    ::Pair
                )
                    .onStart {
                        state.value = state.value.copy(loading = true, loadingMore = false)
                    }
                    .onEach { (result, unreadCount) ->
                        when (result) {
                            is Result.Success -> {
                                // A positive count triggers a reload with a list announcement;
                                // otherwise every row is marked read locally.
                                if (isValidPosition(unreadCount)) {
                                    resetAndReload(
                                        newNotificationsCount = unreadCount,
                                        emitRefreshListAnnouncement = true
                                    )
                                } else {
                                    markFetchedNotificationsAsRead()
                                }
                            }
                            is Result.Failure -> {
                                hideLoading()
                                events.send(ViewEvent.GenericError)
                            }
                        }
                    }
                    .catch {
                        Logger.logAny(logTag(this), it)
                        hideLoading()
                        events.send(ViewEvent.GenericError)
                    }
                    .launchIn(viewModelScope)
            }

            else -> Unit
        }
    }

    fun setReinitRequired(reinit: Boolean) {
        reinitRequired = reinit
    }

    /**
     * With the flag set, it is cleared first, then categories, filters and a page are reloaded.
     * Without it, only the new-notifications count is checked, and a positive count reloads
     * without resetting hasMorePages.
     */
    fun reinitIfNeeded() {
        when {
            reinitRequired -> {
                setReinitRequired(false)
                getCategories()
            }
            else -> getNewNotificationsCountUseCase.safePrepare()
                .onEach { unreadCount ->
                    when {
                        isValidPosition(unreadCount) -> resetAndReload(
                            newNotificationsCount = unreadCount,
                            filtersChanged = false
                        )
                        else -> Unit
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Clears the cache and cursor so the next page starts from the top. hasMorePages is reset only
     * on filter changes.
     */
    private fun resetAndReload(
        listState: ListState? = null,
        newNotificationsCount: Int = 0,
        filtersChanged: Boolean = false,
        emitRefreshListAnnouncement: Boolean = false
    ) {
        notifications.clear()
        lastPushId = null

        if (filtersChanged) {
            hasMorePages = true
        }
        // Counted from the rows still shown before the reload. Example: 14 push rows and 3 new ask
        // for 17; 2 rows and 0 new ask for 2, raised to 10.
        val notificationsToLoad = state.value.items.filterIsInstance<GaldaTorPushItem>().size + newNotificationsCount
        getPushNotifications(
            pageSize = notificationsToLoad,
            listState = listState,
            emitRefreshListAnnouncement = emitRefreshListAnnouncement
        )
    }

    /**
     * Fire and forget: the result is collected and ignored.
     */
    private fun clearNewNotificationsCount() {
        clearNewNotificationsCountUseCase.safePrepare()
            .launchIn(viewModelScope)
    }

    /**
     * Checking it narrows the request statuses to SENT and DELIVERED; unchecking clears them back
     * to the defaults.
     */
    fun toggleStatusFilter(checked: Boolean) {
        if (checked) {
            selectedStatuses.addAll(listOf(PushNotificationStatusModel.SENT, PushNotificationStatusModel.DELIVERED))
        } else {
            selectedStatuses.clear()
        }
        resetAndReload(filtersChanged = true, emitRefreshListAnnouncement = true)
    }

    /**
     * Acts as a toggle per group. If any of the filter's categories is selected, all of them are
     * removed; otherwise the missing ones are added without duplicates.
     */
    fun toggleCategoryFilter(filter: PushNotificationFilters) {
        when {
            filter.categories.any { it in selectedCategories } -> {
                selectedCategories.removeAll(filter.categories)
                resetAndReload(filtersChanged = true, emitRefreshListAnnouncement = true)
            }

            else -> {
                filter.categories.forEach { category ->
                    if (category !in selectedCategories) {
                        selectedCategories.add(category)
                    }
                }
                resetAndReload(filtersChanged = true, emitRefreshListAnnouncement = true)
            }
        }
    }

    /**
     * Also reloads, but with filtersChanged false, so hasMorePages keeps its current value.
     */
    fun clearFilters() {
        selectedCategories.clear()
        selectedStatuses.clear()
        resetAndReload(emitRefreshListAnnouncement = true)
    }

    /**
     * True when any category or status filter is selected.
     */
    fun hasActiveFilters(): Boolean = selectedCategories.isNotEmpty() || selectedStatuses.isNotEmpty()

    fun onSystemNotificationsChanged(enabled: Boolean) {
        // Only stores the value; State picks it up on the next page load or filter update.
        systemNotificationsStatus.updateNotificationsEnabled(enabled)
    }

    /**
     * Holds the current and previous system-notification setting; null means it has not been
     * reported yet.
     */
    private data class SystemNotificationsStatusBannerData(
        var isBannerClosedByUser: Boolean = false,
        var areNotificationsEnabled: Boolean? = null,
        var wereNotificationsDisabled: Boolean? = null
    ) {
        /**
         * An unreported setting counts as disabled.
         */
        val isNotificationsEnabled: Boolean get() = areNotificationsEnabled ?: false

        /**
         * The first report fills both fields with the same value; later reports move the current
         * value into the previous one. Example: true, then false gives previous true and current
         * false.
         */
        fun updateNotificationsEnabled(turnedOn: Boolean) {
            when {
                areNotificationsEnabled == null && wereNotificationsDisabled == null -> {
                    wereNotificationsDisabled = turnedOn
                    areNotificationsEnabled = turnedOn
                }

                else -> {
                    wereNotificationsDisabled = areNotificationsEnabled
                    areNotificationsEnabled = turnedOn
                }
            }
        }
    }
}
