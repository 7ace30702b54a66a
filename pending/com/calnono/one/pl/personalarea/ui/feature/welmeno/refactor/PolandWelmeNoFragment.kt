/*
 * Shows the Poland variant of the WelmeNo screen. It injects dependencies on attach, feeds the
 * parent's carousel from the view model's UI state, and turns view-model events into permission
 * prompts, help sheets or sheets with actions. Permission requests are routed by type to a
 * location flow or a notifications flow, and their results call back into the view model. The
 * pending location or cancel request is kept in the fragment's store through a delegated property,
 * and it is set before the matching permission fragment is shown.
 */
package com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel.SheetEvent.PrimaryClickEvent
import com.calnono.one.personalarea.ui.feature.welmeno.WelmeNoFragment
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoBodyItems
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.PolandWelmeNoViewModel.UiEvent.RequestPermission as RequestPermissionEvent
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.PolandWelmeNoViewModel.UiEvent.ShowHelp as ShowHelpEvent
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.PolandWelmeNoViewModel.UiEvent.ShowInteractiveDialog as ShowInteractiveDialogEvent
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.PolandWelmeNoViewModel.UiEvent.ShowPermissionCancelSettingsDialog as ShowPermissionCancelSettingsEvent
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.messagetypes.WelmeNoSimpleMessageType
import com.calnono.one.presentation.delegate.collectInLifeCycle
import component.ComponentProvider
import app.personalarea.injection.PersonalAreaInjector
import kotlinx.coroutines.flow.StateFlow
import app.permissions2.PermissionRequest as PermissionConfig
import app.permissions2.PermissionResult
import app.permissions2.showCancelPermissionFragment
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.store.StoreHolder

class PolandWelmeNoFragment : WelmeNoFragment(), StoreHolder {

    /**
     * Resolved lazily through viewModelFactory on first access; here the first access is in
     * onViewCreated, which runs after onAttach has performed injection.
     */
    private val viewModel by viewModels<PolandWelmeNoViewModel> { viewModelFactory }
    /**
     * Has no backing field: every read and write goes through PermissionConfigDelegate into this
     * holder's store, under one key shared by all such properties.
     */
    private var permissionConfig by PermissionConfigDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector among the components exposed by the application context
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PersonalAreaInjector }
            ?: run {
                // No provider on the application context exposed PersonalAreaInjector, so error
                // throws an IllegalStateException that names the missing binding.
                val simpleName = PersonalAreaInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Runs after super.onAttach and before any view callback touches the view model.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so it is set up again each time a view is
        // created, and the location permission state is refreshed each time as well.
        observeEvent()
        viewModel.trackScreenView()
        viewModel.updateLocationPermission()
    }

    override fun observeCountryCarouselItems(): StateFlow<WelmeNoBodyItems> {
        // The parent class renders the carousel from this flow, and the view model's state is
        // passed through unchanged.
        return viewModel.uiState
    }

    private fun observeEvent() {
        // Maps each of the four view-model events to one screen action: a permission flow, the
        // cancel-permission dialog, a help sheet or a sheet with actions.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is RequestPermissionEvent -> onPermissionResult(event.permissionType)
                is ShowPermissionCancelSettingsEvent -> showPermissionCancelDialog(event.permissionType)
                is ShowHelpEvent -> showVerificationSheet(event.welmeNoHelp)
                is ShowInteractiveDialogEvent -> showVerificationSheetWithActions(event.welmeNoInteractiveDialog)
            }
        }

        // Only primary clicks on the verification sheet reach the view model; every other sheet
        // event is dropped.
        verificationSheetViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is PrimaryClickEvent -> viewModel.onVerificationEventPrimaryClick(event)
                else -> Unit
            }
        }
    }

    private fun onPermissionResult(permissionType: Permission) {
        // Only fine location and notifications start a request, and any other permission type is
        // ignored.
        when (permissionType) {
            is Permission.FineLocationPermission -> requestLocationPermission()
            is Permission.NotificationsPermission -> requestAlternativePermission()
            else -> Unit
        }
    }

    private fun showPermissionCancelDialog(permissionType: Permission) {
        // Whatever the permission type, closing the cancel dialog refreshes the location
        // permission state in the view model.
        permissionConfig = PermissionConfig(
            permissionType = permissionType,
            onClosed = viewModel::updateLocationPermission
        )
        // The config is assigned first, so it is already in the store when the cancel fragment is
        // shown.
        showCancelPermissionFragment()
    }

    private fun requestLocationPermission() {
        // A result first refreshes the location state, and then onLocationPermissionResult decides
        // whether to show the success sheet.
        permissionConfig = PermissionConfig(
            permissionType = Permission.FineLocationPermission,
            onSelectedPermissionUpdated = this::onLocationPermissionResult
        )
        showPermissionManagerFragment()
    }

    private fun requestAlternativePermission() {
        // Unlike the other two flows, this config goes to the view model instead of the fragment's
        // store.
        viewModel.updatePermissionConfig(
            PermissionConfig(
                permissionType = Permission.NotificationsPermission,
                onSelectedPermissionUpdated = this::onAlternativePermissionResult
            )
        )
        showPermissionManagerFragment()
    }

    private fun onLocationPermissionResult(result: PermissionResult) {
        viewModel.updateLocationPermission()
        // The success sheet appears only when the permission is granted; a denial only refreshes
        // the state.
        if (result.isGranted) {
            showBottomSheet(WelmeNoSimpleMessageType.LOCATION_ACTIVATION_OK)
        }
    }

    private fun onAlternativePermissionResult(result: PermissionResult) {
        // The result value is not inspected, and the view model re-reads the permissions itself.
        viewModel.refreshPermissions()
    }
}
