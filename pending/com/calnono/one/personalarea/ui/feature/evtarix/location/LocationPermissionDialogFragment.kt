/*
 * Shows a start-up dialog that draws nothing visible and hands the fine-location permission
 * request to the permission manager. onAttach injects the shared Store from the application's
 * PersonalAreaComponent. onCreateView then writes a PermissionRequest2 into that Store through
 * permissionConfig, calls showPermissionManagerFragment and returns the Compose view. The order
 * matters: the delegate needs sharedDataInterface, so injection must happen before onCreateView
 * runs. When the request is closed, the start-up step ends with finishStartUp(created = true).
 */
package com.calnono.one.personalarea.ui.feature.evtarix.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.calnono.one.evtarix.ui.core.StartUpDialogFragment
import com.calnono.one.ui.compose.bridge.ComposeFragmentDelegate2
import component.ComponentProvider
import app.personalarea.di.PersonalAreaComponent
import javax.inject.Inject
import app.permissions.Permission
import app.permissions2.PermissionRequest2
import permissions2.showPermissionManagerFragment
import app.store.Store
import app.store.StoreHolder

class LocationPermissionDialogFragment : StartUpDialogFragment(),
    ComposeFragmentDelegate2, StoreHolder {
    /**
     * Has no backing field: reads and writes go to sharedDataInterface under a key derived from
     * the PermissionRequest2 class.
     */
    private var permissionConfig: PermissionRequest2? by PermissionConfigDelegate()

    @Inject
    override lateinit var sharedDataInterface: Store

    @Composable
    override fun renderContent() {
        Box(modifier = Modifier.alpha(0f))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the personal area component among the application's component providers
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is PersonalAreaComponent } as PersonalAreaComponent?
            ?: run {
                val simpleName = PersonalAreaComponent::class.java.simpleName
                // Reached when the application context is not a ComponentProvider or its component
                // is not a PersonalAreaComponent, because injection cannot go ahead then.
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = run {
        permissionConfig = PermissionRequest2(
            permissionType = Permission.FineLocationPermission.instance,
            onClosed = { finishStartUp(created = true) }
        )
        showPermissionManagerFragment(this)
        createComposeView(context = inflater.context)
    }
}
