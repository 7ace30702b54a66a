/*
 * Holds the state of a sidebar menu and of an optional open sub-menu as two state flows, and sends
 * one-shot navigation, dismiss, back and sub-menu events through a shared flow. Construction sets
 * the logout item, then starts the header, section and footer loaders; a core event bus
 * subscription later reloads the header or the sections. Each action passed to dispatchAction is
 * tracked first and then routed by kind: navigation becomes an event, toggles rewrite the matching
 * item, and sub-menu actions replace the sub-menu state. Header and footer are written into both
 * the main model and any open sub-menu, so both show the same values. Subclasses can override the
 * onAction and onToggle hooks, which do nothing here.
 */
package com.calnono.one.tellanex.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsTracker
import app.events6.DismissedEvent
import app.events6.RefreshedEvent
import app.events6.ResetEvent
import app.fraud.tracking.track
import menumodel.FixedShortcutItem
import app.menu.GlobalSearchComposeItem
import app.menu.MenuAction
import app.menu.MenuAction2
import app.menu.MenuEntry
import app.menu.MenuMarker
import app.menu.TellaNexComposeVO
import app.menu.TellaNexSection
import app.menu.SubMenuComposeVo
import app.navigation.backstack.BackstackResolver
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.tracking.label.AnalyticsParams
import screen.tracking.ScreenTracker
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.components.view.selectable.ToggleSwitchContentDescription
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationInputData
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.tagging.TellaNexTag.TellaNex
import com.calnono.one.domain.type.fraudtracker.FraudContext
import com.calnono.one.domain.usecase.GetTellaNexAppConfigModelUseCase
import com.calnono.one.domain.usecase.GetTellaNexDataUseCase
import com.calnono.one.domain.usecase.GetTellaNexFooterUseCase
import com.calnono.one.domain.usecase.GetTellaNexHeaderUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.navigation.backstack.BackStackEntry
import com.calnono.one.tellanex.ui.feature.menu.TellaNexLogoutPosition
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesMultibinding
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tellanex.sidebar.SidebarSectionMapper
import resourceids.ButtonIds
import injection.config.AppScope
/**
 * Binds this class into the app-scope set of ViewModel bindings; safePrepare and the other
 * SafeFlowUseCaseDelegate members are delegated to the injected delegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
open class TellaNexSharedViewModel(
    private val stringLoader: LocalizedStrings,
    private val getTellaNexHeaderDataUseCase: GetTellaNexHeaderUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val menuMapper: SidebarSectionMapper,
    private val tellaNexLogoutPosition: TellaNexLogoutPosition,
    private val trackerManager: AnalyticsTracker,
    private val getTellaNexDataUseCase: GetTellaNexDataUseCase,
    private val getTellaNexAppConfigModelUseCase: GetTellaNexAppConfigModelUseCase,
    private val getTellaNexFooterUseCase: GetTellaNexFooterUseCase,
    private val navigationResolver: Set<@JvmSuppressWildcards BackstackResolver>,
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    private val lanlaVioTrackingApi: ScreenTracker,
    coreEventBus: CoreEventBus,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Null means no sub-menu is open; the header, footer and toggle updates only copy into it
     * while it is non-null.
     */
    protected val subMenuState = MutableStateFlow<SubMenuComposeVo?>(value = null)
    val subMenuFlow = subMenuState.asStateFlow()

    /**
     * Starts with an empty item list, so observers see an empty menu until the section and
     * app-config loads have both emitted.
     */
    protected val modelState = MutableStateFlow(TellaNexComposeVO(itemList = emptyList()))
    val modelFlow = modelState.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing is collecting is not kept for
     * later collectors.
     */
    private val eventChannel = MutableSharedFlow<ViewModelEvent>()
    private val eventFlow = eventChannel.asSharedFlow()

    val events get() = eventFlow

    sealed interface ViewModelEvent {
        object DismissEvent : ViewModelEvent
        data class MenuNavigation(
            val navigation: Navigation,
            val navigationInputData: NavigationInputData?,
        ) : ViewModelEvent

        data class MenuNavigationToOffer(
            val offerId: String,
            val gartaZaLocation: GartaZaLocation?,
            val closeOffer: Boolean,
            val params: Map<String, String>,
        ) : ViewModelEvent

        object BackEvent : ViewModelEvent
        object SubMenuChangedEvent : ViewModelEvent
    }

    /**
     * initModelState runs first so the logout item is in place before any loader writes. Each
     * loader launches its own collection in viewModelScope, so results may arrive in any order.
     * Each one only copies its own fields through update, so they do not overwrite each other.
     */
    init {
        initModelState()
        loadHeader()
        loadListItem()
        loadFooter()

        // Refreshed and reset events reload only the header, a dismissed event reloads only the
        // sections, and all other events are ignored. The subscription lasts as long as
        // viewModelScope.
        coreEventBus.sharedEventFlow
            .onEach {
                when (it) {
                    is RefreshedEvent, is ResetEvent -> {
                        loadHeader()
                    }

                    is DismissedEvent -> loadListItem()
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Passing null closes the sub-menu. The footer is reloaded so that the new sub-menu gets a
     * footer copy, because loadFooter writes into subMenuState only when it is non-null.
     */
    private fun updateSubMenu(subMenu: SubMenuComposeVo?) {
        subMenuState.value = subMenu
        loadFooter()
        emitEvent(ViewModelEvent.SubMenuChangedEvent)
    }

    /**
     * Changes the passed list in place and also returns it; callers pass a copy of the state's
     * list. Only the first matching toggle is changed, and the list is returned unchanged when no
     * entry matches. Every entry scanned before the match is cast to ActionableEntry.
     */
    private fun updateToggleInList(
        itemList: MutableList<TellaNexSection>,
        id: MenuMarker,
        toggleState: ToggleState,
    ): MutableList<TellaNexSection> {
        // Locate the section holding the toggle action and the toggle's position inside it
        var innerIndex: Int? = null
        // innerIndex is set as a side effect inside the predicate, and firstOrNull stops at the
        // first section that matches, so it keeps that section's position. For example, with
        // sections [A without the toggle, B = (x, toggle)], the result is outerIndex 1 and
        // itemIndex 1.
        val sectionMatch = itemList.withIndex().firstOrNull { section ->
            innerIndex = section.value.items.withIndex().firstOrNull { entry ->
                val action = (entry.value as MenuEntry.ActionableEntry).action
                (action as? MenuAction.ToggleAction)?.id == id
            }?.index
            innerIndex != null
        }

        // The captured var is copied into vals so that the null checks below can smart-cast them.
        val outerIndex = sectionMatch?.index
        val itemIndex = innerIndex

        if (outerIndex != null && itemIndex != null) {
            val items = itemList[outerIndex].items.toMutableList()
            // The matched entry must be an InteractiveItem whose type is WithToggleMenuAction; any
            // other shape makes these casts throw.
            val item = items[itemIndex] as MenuEntry.ActionableEntry.InteractiveItem
            val menuActionToggle = item.type as MenuAction2.WithToggleMenuAction
            // The localized active or inactive word is inserted into the toggle description text,
            // so the content description follows the new state.
            val status = stringLoader.getString(
                if (toggleState == ToggleState.ToggleStateActive) {
                    ResourceIds2.resourceIdToggleActive
                } else {
                    ResourceIds2.resourceIdToggleInactive
                },
            ).toString()
            items[itemIndex] = item.copy(
                type = menuActionToggle.copy(
                    toggleState = toggleState,
                    toggleContentDescription = ToggleSwitchContentDescription(
                        contentDescriptionActive = stringLoader.formatString(
                            ResourceIds2.resourceIdToggleDescription,
                            StringReplacement.forValue()
                                .withText(status),
                        ).toString(),
                    ),
                ),
            )
            // The section is replaced by a copy holding the new items list, so the next state
            // value differs from the previous one.
            itemList[outerIndex] = itemList[outerIndex].copy(
                items = items,
            )
        }
        return itemList
    }

    /**
     * Launching in viewModelScope lets non-suspending callers emit events; emit suspends until
     * collectors have taken the value.
     */
    private fun emitEvent(event: ViewModelEvent) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    private fun buildGlobalSearchAction(
        isGlobalSearchEnabled: Boolean,
    ): GlobalSearchComposeItem? =
        if (isGlobalSearchEnabled) {
            // The analytics metric falls back to "class" when there are no global-position
            // preferences or the domain is null.
            GlobalSearchComposeItem(
                image = ButtonIds.searchIcon,
                actionLabel = "searchInput",
                action = MenuAction.NavigationAction(
                    navigation = CoreNavigation.GLOBAL_SEARCH,
                    trackScreenId = TellaNex.PRIVATE_MENU_GLOBAL_SEARCH.screenName,
                    trackEventName = "click_element",
                    trackEventLabelValue = "click search bar",
                    trackExtraParameters = AnalyticsParams.eventParams(
                        "click search bar",
                        globalUserPrefsRepository.getGlobalPositionPreferences()?.pgDomain?.metric ?: "class",
                    ) + AnalyticsParams.pageParams(),
                ),
            )
        } else {
            null
        }

    private fun buildFixedShortcuts(
        isFixedShortcutsEnabled: Boolean,
        itemList: List<TellaNexSection>,
    ): FixedShortcutItem? {
        return if (isFixedShortcutsEnabled) {
            // Looks through the sections in order and takes the first ShortcutSectionList entry
            // found. The result is null when the feature is disabled or no section holds such an
            // entry.
            val shortcut = itemList.firstNotNullOfOrNull { sections ->
                sections.items.firstOrNull {
                    it is MenuEntry.DisplayEntry.ShortcutEntry.ShortcutSectionList
                } as? MenuEntry.DisplayEntry.ShortcutEntry.ShortcutSectionList
            }

            shortcut?.let { FixedShortcutItem(it) }
        } else {
            null
        }
    }

    private fun isInBackStack(
        action: MenuEntry.ActionableEntry.SideBarNavigationItem,
        currentScreensList: MutableList<BackStackEntry>,
    ): Boolean {
        // Each navigation resolver maps the action's navigation to back-stack entries. The item
        // counts as being in the back stack if any resolved entry equals an entry in the list.
        val actionList = navigationResolver.flatMap { it.resolve(action.navigation) }
        return actionList.any { it in currentScreensList }
    }

    /**
     * When no sub-menu is open or its title is null, calling toString on the null value gives the
     * string "null".
     */
    open val subMenuLabel: String get() = subMenuState.value?.title.toString()

    // region api
    private fun initModelState() {
        modelState.update { model ->
            model.copy(logoutItem = tellaNexLogoutPosition.getLogoutPosition())
        }
    }

    fun refreshHeader() {
        loadHeader()
    }

    /**
     * Every action is tracked before it is routed, including navigation and sub-menu actions.
     */
    open fun dispatchAction(action: MenuAction) {
        trackEvent(
            action.trackScreenId,
            action.trackEventName,
            action.trackEventLabelValue,
            action.trackExtraParameters,
            action.fraudContext,
        )
        when (action) {
            is MenuAction.NavigationAction -> {
                navigate(action.navigation, action.navigationInputData)
            }

            is MenuAction.ToggleAction -> {
                // Toggles reached through this path change the main menu list, not the sub-menu.
                updateModelToggle(action.id, action.toggleState)
            }

            is MenuAction.SimpleAction -> {
                // Only the id is passed on, to a hook that does nothing unless a subclass
                // overrides it.
                onToggle(action.id)
            }

            is MenuAction.TrackableMenuAction -> {
                onAction(action)
            }

            is MenuAction.SubMenuAction -> {
                // Opening a sub-menu replaces the current one, reloads the footer and emits
                // SubMenuChangedEvent.
                updateSubMenu(action.privateSubMenu)
            }
        }
    }

    fun emitDismissEvent() {
        emitEvent(ViewModelEvent.DismissEvent)
    }

    fun emitBackEvent() {
        emitEvent(ViewModelEvent.BackEvent)
    }

    open fun trackSidebarClick() {
        trackerManager.trackEvent(
            screenName = TellaNex.PRIVATE_MENU.screenName,
            eventName = "click_sidebar_menu",
            customParams = AnalyticsParams.eventParams(
                "click sidebar",
                globalUserPrefsRepository.getGlobalPositionPreferences()?.pgDomain?.metric ?: "class",
            ),
        )
    }

    fun navigate(
        navigation: Navigation,
        navigationInputData: NavigationInputData?,
    ) {
        // Offer input is unpacked into its own event. Any other input, null included, is sent
        // unchanged together with the navigation.
        when (navigationInputData) {
            is OfferInput -> emitEvent(
                ViewModelEvent.MenuNavigationToOffer(
                    navigationInputData.offerId,
                    navigationInputData.location,
                    navigationInputData.closeOffer,
                    navigationInputData.params,
                ),
            )
            else -> emitEvent(
                ViewModelEvent.MenuNavigation(
                    navigation,
                    navigationInputData,
                ),
            )
        }
    }

    /**
     * Toggles here are tracked without extra parameters or a fraud context and change the sub-menu
     * list. Every other action goes through dispatchAction, which tracks it with its full data.
     */
    open fun handleAction(action: MenuAction) {
        when (action) {
            is MenuAction.ToggleAction -> {
                trackEvent(action.trackScreenId, action.trackEventName, action.trackEventLabelValue)
                updateSubMenuToggle(action.id, action.toggleState)
            }
            else -> dispatchAction(action)
        }
    }

    open fun onAction(action: MenuAction.TrackableMenuAction) {
    }

    open fun onToggle(id: MenuMarker) {
    }

    protected fun trackEvent(
        trackScreenId: String? = null,
        trackEventName: String?,
        trackEventLabelValue: String?,
        trackExtraParameters: Map<String, Any>? = null,
        fraudContext: FraudContext? = null,
    ) {
        // An analytics event is sent only when both the name and the label are present. The screen
        // defaults to the main menu screen, and the parameters default to the label plus the
        // metric.
        if (trackEventName != null && trackEventLabelValue != null) {
            val screenId = trackScreenId ?: TellaNex.PRIVATE_MENU.screenName
            val extraParameters = trackExtraParameters
                ?: AnalyticsParams.eventParams(
                    trackEventLabelValue,
                    globalUserPrefsRepository.getGlobalPositionPreferences()?.pgDomain?.metric ?: "class",
                )
            trackerManager.trackEvent(
                screenName = screenId,
                eventName = trackEventName,
                customParams = extraParameters,
            )
        }

        // Fraud tracking does not depend on the analytics check, so it runs even when the name or
        // label is missing.
        if (fraudContext != null) {
            lanlaVioTrackingApi.track(fraudContext)
        }
    }

    /**
     * Marks each SideBarNavigationItem as selected when its resolved entries appear in the current
     * entry or the rest of the back stack, and clears the flag otherwise. Each section that
     * changes is replaced by a copy.
     */
    open fun updateBackStack(backStackContainer: Pair<BackStackEntry, List<BackStackEntry>>) {
        modelState.update { model ->
            val newList = model.itemList.toMutableList()

            newList.forEachIndexed { outerIndex, item ->
                val items = item.items.toMutableList()
                item.items.forEachIndexed { index, value ->
                    if (value is MenuEntry.ActionableEntry.SideBarNavigationItem) {
                        // The current entry comes first, followed by the rest of the stack; this
                        // list is rebuilt for every navigation item.
                        val container = mutableListOf<BackStackEntry>()
                        container.add(backStackContainer.first)
                        container.addAll(backStackContainer.second)
                        if (isInBackStack(value, container)) {
                            // Finding a matching item that is already selected ends the whole
                            // update with the model unchanged, so no later item in the scan is
                            // changed.
                            if (value.selected) {
                                return@update model
                            }
                            items[index] = value.copy(selected = true)
                            newList[outerIndex] = newList[outerIndex].copy(items = items)
                        } else if (value.selected) {
                            items[index] = value.copy(selected = false)
                            newList[outerIndex] = newList[outerIndex].copy(items = items)
                        }
                    }
                }
            }

            model.copy(
                itemList = newList,
            )
        }
    }

    /**
     * The update copies the item list before changing it, so the list held by the previous state
     * is left as it was.
     */
    protected fun updateModelToggle(id: MenuMarker, toggleState: ToggleState) {
        modelState.update { model ->
            model.copy(itemList = updateToggleInList(model.itemList.toMutableList(), id, toggleState))
        }
    }

    /**
     * When no sub-menu is open, update keeps null and nothing changes.
     */
    protected fun updateSubMenuToggle(id: MenuMarker, toggleState: ToggleState) {
        subMenuState.update { subMenu ->
            subMenu?.copy(items = updateToggleInList(subMenu.items.toMutableList(), id, toggleState))
        }
    }

    private fun loadHeader() {
        // Errors are dropped by an empty handler, so a failed load leaves the current header in
        // place.
        getTellaNexHeaderDataUseCase.safePrepare(
            onGenericError = { },
        ).onEach {
            // The mapped header goes into both the main model and any open sub-menu.
            val header = menuMapper.mapHeader(it)
            modelState.update {
                it.copy(header = header)
            }
            subMenuState.update { subMenu ->
                subMenu?.copy(header = header)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadFooter() {
        getTellaNexFooterUseCase.safePrepare(
            onGenericError = { },
        ).onEach {
            // Null footer emissions are skipped, so the previous footer stays.
            if (it != null) {
                val footer = menuMapper.mapFooter(it)

                modelState.update {
                    it.copy(footer = footer)
                }
                subMenuState.update { subMenu ->
                    subMenu?.copy(footer = footer)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun loadListItem() {
        // The mapped sections are not stored directly; they are written only after the app config
        // emits.
        getTellaNexDataUseCase.safePrepare(
            onGenericError = { },
        ).onEach {
            val sections = menuMapper.mapSections(it)
            loadAppConfigModelAndUpdateState(sections)
        }.launchIn(viewModelScope)
    }

    /**
     * The item list and the global-search and fixed-shortcut items built from it are written in
     * one update, so they never disagree. For example, with shortcuts enabled, shortCutFixedItem
     * wraps the first shortcut list found in itemList.
     */
    private fun loadAppConfigModelAndUpdateState(itemList: List<TellaNexSection>) {
        getTellaNexAppConfigModelUseCase.safePrepare(
            onGenericError = { },
        ).onEach { model ->
            modelState.update {
                it.copy(
                    itemList = itemList,
                    globalSearchComposeItem = buildGlobalSearchAction(
                        model.isGlobalSearchEnabled,
                    ),
                    shortCutFixedItem = buildFixedShortcuts(
                        model.isFixedShortcutsEnabled,
                        itemList,
                    ),
                )
            }
        }.launchIn(viewModelScope)
    }

    // endregion
}
