/*
 * Connects a notification row's view model to a fragment: events from the view model are collected
 * while the fragment's view is active and turned into permission screens, and the other methods
 * forward toggle changes or show a verification sheet. Each permission path first stores a request
 * config on the view model and then opens a fragment. A callback on that config refreshes the
 * permission state with defaults afterwards.
 */
package com.calnono.one.personalarea.ui.feature.common.component.notificationrow

import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.personalarea.ui.feature.common.component.notificationrow.NotificationRowViewModel.PermissionEffect
import app.permissions.Permission
import app.permissions2.PermissionRequest2
import app.permissions2.showCancelPermissionFragment
import app.permissions2.showPermissionManagerFragment
import accessibility.toAnnotatedString
import kotlinx.coroutines.launch

interface NotificationRowHelper : NotificationRowCompose {

    fun observeNotificationEvent(viewModel: NotificationRowViewModel, fragment: Fragment) {
        val events = viewModel.eventsFlow
        // Uses the view's lifecycle owner rather than the fragment itself, so collection ends when
        // the view is destroyed even if the fragment is kept.
        val owner = fragment.viewLifecycleOwner

        owner.lifecycleScope.launch {
            // flowWithLifecycle uses its default minimum state of STARTED here, so events are
            // collected only while the view is at least started.
            events
                .flowWithLifecycle(owner.lifecycle)
                .collect {
                    when (it) {
                        is PermissionEffect.RequestPermission -> {
                            configurePermissionManager(
                                viewModel, fragment, it.permissionType
                            )
                        }

                        is PermissionEffect.ShowCancelSettingsDialog -> {
                            configureCancelSettings(
                                viewModel, fragment, it.permissionType
                            )
                        }
                    }
                }
        }
    }

    private fun configurePermissionManager(
        viewModel: NotificationRowViewModel, fragment: Fragment, permission: Permission
    ) {
        // The config must be set before the fragment is shown. State is refreshed whenever the
        // selected permission is updated.
        viewModel.setPermissionConfig(
            PermissionRequest2(
                permissionType = permission, onSelectedPermissionUpdated = {
                    viewModel.refreshPermissionStateWithDefault()
                })
        )
        fragment.showPermissionManagerFragment()
    }

    fun onToggleChanged(
        enabled: Boolean,

        viewModel: NotificationRowViewModel,
    ) {
        viewModel.onToggleChanged(enabled)
    }

    private fun configureCancelSettings(
        viewModel: NotificationRowViewModel, fragment: Fragment, permission: Permission
    ) {
        // Unlike the manager path, state is refreshed only when the cancel screen is closed.
        viewModel.setPermissionConfig(
            PermissionRequest2(
                permissionType = permission, onClosed = { viewModel.refreshPermissionStateWithDefault() })
        )
        fragment.showCancelPermissionFragment()
    }

    fun showVerification(
        titleRes: Int,
        descriptionRes: Int,
        fragment: Fragment,
        viewModel: NotificationRowViewModel,
    ) {
        // The title is flattened to a plain String, while the description keeps its formatting as
        // an annotated string.
        VerificationSheet().apply {
            showVerificationSheet(
                childFragmentManager = fragment.childFragmentManager,
                verificationModel = VerificationModel(
                    title = viewModel.stringLoader.getString(titleRes).toString(),
                    description = viewModel.stringLoader.getString(descriptionRes)
                        .toAnnotatedString()
                )
            )
        }
    }
}
