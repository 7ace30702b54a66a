/*
 * Poland-specific version of the shared TellaNex sidebar view model: it passes every dependency
 * except the permission checker straight to the base class and adds a stream of one-shot submenu
 * events for the UI. handleAction intercepts the location toggle. Switching it on emits an
 * interactive dialog event, and switching it off emits a settings dialog event. Every non-toggle
 * action goes to the base dispatchAction. After the user confirms the dialog, onVerificationResult
 * turns the sheet key into a permission request event. checkLocationPermission then sets the
 * toggle from the real permission state. Events pass through a shared flow with no replay, so only
 * collectors active at emission time receive them.
 */
package com.calnono.one.pl.tellanex.ui.viewmodel

import analytics2.AnalyticsTracker
import app.menu.MenuAction
import app.menu.MenuMarker
import app.navigation.backstack.BackstackResolver
import app.permissions.Permission
import app.resources5.LocalizedStrings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.PhoneCallInput
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.GetTellaNexAppConfigModelUseCase
import com.calnono.one.domain.usecase.GetTellaNexDataUseCase
import com.calnono.one.domain.usecase.GetTellaNexFooterUseCase
import com.calnono.one.domain.usecase.GetTellaNexHeaderUseCase
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoInteractiveDialog
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.messagetypes.WelmeNoInteractionDialogType
import com.calnono.one.pl.tellanex.ui.id.PolandTellaNexItemsIds
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.tellanex.ui.feature.TellaNexSharedViewModel
import com.calnono.one.tellanex.ui.feature.menu.TellaNexLogoutPosition
import com.squareup.anvil.annotations.ContributesMultibinding
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import injection.config.AppScope
import permission.PermissionChecker
import tellanex.sidebar.SidebarSectionMapper
import screen.tracking.ScreenTracker

/**
 * Anvil adds this class to the AppScope multibinding bound as ViewModel, so it is supplied through
 * the ViewModel set rather than by its own type.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)

/**
 * Only permissionsManager is kept as a property, because the location methods here read it; all
 * other parameters go only to the superclass constructor.
 */
class PolandTellaNexSharedViewModel @Inject constructor(
    stringLoader: LocalizedStrings,
    private val permissionsManager: PermissionChecker,
    getTellaNexHeaderDataUseCase: GetTellaNexHeaderUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    menuMapper: SidebarSectionMapper,
    tellaNexLogoutPosition: TellaNexLogoutPosition,
    trackerManager: AnalyticsTracker,
    getTellaNexDataUseCase: GetTellaNexDataUseCase,
    getTellaNexAppConfigModelUseCase: GetTellaNexAppConfigModelUseCase,
    getTellaNexFooterUseCase: GetTellaNexFooterUseCase,
    navigationResolver: Set<@JvmSuppressWildcards BackstackResolver>,
    globalUserPrefsRepository: GlobalPositionAlertManager,
    lanlaVioTrackingApi: ScreenTracker,
    coreEventBus: CoreEventBus,
) : TellaNexSharedViewModel(
    stringLoader = stringLoader,
    getTellaNexHeaderUseCase = getTellaNexHeaderDataUseCase,
    safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
    menuMapper = menuMapper,
    tellaNexLogoutPosition = tellaNexLogoutPosition,
    trackerManager = trackerManager,
    getTellaNexDataUseCase = getTellaNexDataUseCase,
    getTellaNexAppConfigModelUseCase = getTellaNexAppConfigModelUseCase,
    getTellaNexFooterUseCase = getTellaNexFooterUseCase,
    navigationResolver = navigationResolver,
    globalUserPrefsRepository = globalUserPrefsRepository,
    lanlaVioTrackingApi = lanlaVioTrackingApi,
    coreEventBus = coreEventBus
) {

    companion object

    // Requests the UI must carry out itself (show a dialog, ask for a permission, open settings),
    // because the view model cannot do these directly.
    sealed interface SubMenuAction {

        data class OnSimpleAction(val id: MenuMarker) : SubMenuAction
        data class ShowInteractiveDialog(val welmeNoInteractiveDialog: WelmeNoInteractiveDialog) : SubMenuAction
        data class RequestPermission(val permissionType: Permission) : SubMenuAction
        data class ShowPermissionCancelSettingsDialog(val permissionType: Permission) : SubMenuAction
    }

    // Built with default settings: no replay and no extra buffer. An event emitted while no one
    // collects is dropped, and emit suspends until current subscribers take it.
    private val submenuEventsMutable = MutableSharedFlow<SubMenuAction>()
    private val submenuEvents = submenuEventsMutable.asSharedFlow()
    // Copies each text field and the action tag from the dialog type into the dialog model the UI
    // renders.
    private fun toInteractiveDialog(dialogType: WelmeNoInteractionDialogType): WelmeNoInteractiveDialog {
        return WelmeNoInteractiveDialog(
            title = dialogType.title,
            message = dialogType.message,
            question = dialogType.question,
            yesButtonText = dialogType.yesButtonText,
            noButtonText = dialogType.noButtonText,
            tagForActions = dialogType.tagForActions
        )
    }

    // Launches a coroutine for each event so callers that are not suspending, such as onToggle,
    // can fire events without blocking.
    private fun emitEventSubmenu(eventSubmenu: SubMenuAction) {
        viewModelScope.launch {
            submenuEventsMutable.emit(eventSubmenu)
        }
    }

    // The base class updates its own toggle state first; the id is then forwarded so the UI can
    // react to the same tap.
    override fun onToggle(id: MenuMarker) {
        super.onToggle(id)
        emitEventSubmenu(SubMenuAction.OnSimpleAction(id))
    }

    // Only the LOCATION toggle is handled in the first branch; a toggle action with any other id
    // matches that branch too and does nothing here.
    override fun handleAction(action: MenuAction) {
        when (action) {
            is MenuAction.ToggleAction -> if (action.id == PolandTellaNexItemsIds.LOCATION) {
                viewModelScope.launch {
                    // Turning location on asks the user first through the interactive dialog; any
                    // other state sends the user to the settings dialog for the fine location
                    // permission.
                    if (action.toggleState == ToggleState.ToggleStateActive) {
                        submenuEventsMutable.emit(
                            SubMenuAction.ShowInteractiveDialog(
                                toInteractiveDialog(WelmeNoInteractionDialogType.LOCATION)
                            )
                        )
                    } else {
                        viewModelScope.launch {
                            submenuEventsMutable.emit(
                                SubMenuAction.ShowPermissionCancelSettingsDialog(Permission.FineLocationPermission.instance)
                            )
                        }
                    }
                }
            }

            else -> {
                // All non-toggle actions follow the base class's normal handling.
                dispatchAction(action)
            }
        }
    }


    // Builds a navigation action to the phone call destination with a fixed number; it is returned
    // for the caller to dispatch and is not sent from here.
    fun createPhoneCallAction() = MenuAction.NavigationAction(
        destination = CoreNavigation.OPEN_PHONE_CALL,
        args = PhoneCallInput(phone = "+48 55 55 5 5555"),
    )

    // Syncs the toggle with the system rather than with the user's tap. For example, if the
    // permission was denied, the toggle becomes inactive even after it was switched on.
    fun checkLocationPermission() {
        val isEnabled = permissionsManager.isPermissionGranted(
            Permission.FineLocationPermission.instance.permission
        )
        updateSubMenuToggle(
            id = PolandTellaNexItemsIds.LOCATION,
            toggleState = if (isEnabled) ToggleState.ToggleStateActive else ToggleState.ToggleStateInactive
        )
    }

    // Exposes only the read-only view, so only this class can emit.
    fun getSubmenuEvents(): SharedFlow<SubMenuAction> = submenuEvents

    fun onVerificationResult(event: VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
        // A key that matches no dialog type returns early and emits nothing.
        val type = WelmeNoInteractionDialogType.fromKey(event.key) ?: return
        when (type) {
            // Confirming the location dialog leads to the actual runtime permission request, which
            // the UI carries out.
            WelmeNoInteractionDialogType.LOCATION -> {
                emitEventSubmenu(
                    SubMenuAction.RequestPermission(Permission.FineLocationPermission.instance)
                )
            }
        }
    }

}
