/*
 * Shows the personal-area permission toggles as a Compose screen, with its fields filled from the
 * application's component on attach. The view model's permissionsState drives UI(), and toggle
 * clicks go back to the view model through onClickPermission. Events from the view model open
 * either the permission manager screen or the cancel-settings screen. Before either screen is
 * shown, a PermissionConfig carrying a refresh callback is written into the Store. Permission
 * states are refreshed on every onStart and whenever one of those callbacks fires.
 */
package com.calnono.one.personalarea.ui.feature.permission

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.selectable.ToggleSwitchState
import com.calnono.one.framework.model.PermissionType
import app.permissions2.PermissionRequest as PermissionConfig
import com.calnono.one.permissions.extension.showCancelPermissionFragment
import com.calnono.one.permissions.extension.showPermissionManagerFragment
import com.calnono.one.personalarea.ui.feature.permission.compose.OldPersonalAreaPermissionComposeView
import com.calnono.one.personalarea.ui.feature.permission.compose.ToggleItemContract
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import app.common.kotlin.ApiMarker
import app.personalarea.di.PersonalAreaComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

@ApiMarker
open class OldPersonalAreaPermissionFragment :
    ComposeFragment(),
    StoreHolder {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var messageHelper: DataManagementToolbarHelper
    @Inject lateinit var stringProvider: LocalizedStrings

    private val viewModel: PersonalAreaPermissionViewModel by viewModels { viewModelFactory }

    @Inject
    override lateinit var store: Store

    override fun onAttach(context: Context) {
        // Injection happens here, before viewModel is first read, because the viewModels lazy
        // needs the lateinit viewModelFactory and would throw if it were read uninjected.
        super.onAttach(context)
        // Looks up the component able to inject this fragment from the application context
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? PersonalAreaComponent }
            .firstOrNull()
        // Fails fast when the application context is not a ComponentProvider or its component is
        // not a PersonalAreaComponent; every injected field stays unset in that case.
        if (component == null) {
            val simpleName = PersonalAreaComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills the four @Inject fields, so store, messageHelper and stringProvider are usable
        // from here on.
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Refreshing on each start re-reads the permission states after the fragment has been
        // stopped.
        viewModel.refreshPermissionStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        messageHelper.showToolbar(
            this,
            stringProvider.getString(ResourceIds2.resourceIdPi),
            stringProvider.getString(ResourceIds2.resourceIdPi)
        )
    }

    private fun initObservers() {
        // The collection is tied to viewLifecycleOwner, which only exists once the view is
        // created, so this is called from onViewCreated.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is PersonalAreaPermissionViewModel.Event.RequestPermission -> showPermissionDialog(event.permissionType)
                is PersonalAreaPermissionViewModel.Event.ShowCancelSettingsDialog -> showPermissionInfo(event.permissionType)
            }
        }
    }

    private fun showPermissionDialog(
        permission: PermissionType
    ) {
        // The config is stored before the manager fragment is shown, so it is already in the Store
        // when that fragment opens.
        setPermissionState(
            PermissionConfig(
                permissionType = permission,
                onSelectedPermissionUpdated = { viewModel.refreshPermissionStates() }
            )
        )
        showPermissionManagerFragment()
    }

    /**
     * Has no backing field: every read and write goes through the holder's Store, so the value
     * lives in the Store rather than in this fragment.
     */
    private var permissionConfig: PermissionConfig by PermissionStateDelegate<OldPersonalAreaPermissionFragment>()

    private fun setPermissionState(
        permissionRequest: PermissionConfig
    ) {
        permissionConfig = permissionRequest
    }

    /**
     * The key is the canonical class name, or the binary name when canonicalName is null. It never
     * depends on the property or holder, so all holders share one slot and each new request
     * replaces the previous one.
     */
    class PermissionStateDelegate<PermissionStateHolder : StoreHolder> :
        ReadWriteProperty<PermissionStateHolder, PermissionConfig> {
        override fun getValue(
            thisRef: PermissionStateHolder,
            property: KProperty<*>
        ): PermissionConfig {
            return thisRef.store.get(
                PermissionConfig::class.java.canonicalName
                    ?: PermissionConfig::class.java.name
            )
        }

        override fun setValue(
            thisRef: PermissionStateHolder,
            property: KProperty<*>,
            value: PermissionConfig
        ) {
            thisRef.store.put(
                PermissionConfig::class.java.canonicalName
                    ?: PermissionConfig::class.java.name,
                value
            )
        }
    }

    /**
     * Same flow as showPermissionDialog, but the refresh runs through onClosed instead of
     * onSelectedPermissionUpdated.
     */
    private fun showPermissionInfo(permission: PermissionType) {
        setPermissionState(
            PermissionConfig(
                permissionType = permission,
                onClosed = { viewModel.refreshPermissionStates() }
            )
        )
        showCancelPermissionFragment()
    }

    /**
     * Open so that a subclass can supply a different list source for UI().
     */
    open val permissionItemsFlow: StateFlow<List<ToggleItemContract>>
        get() = viewModel.permissionsState

    open fun onClickPermission(permission: PermissionType, state: ToggleSwitchState) {
        viewModel.onCheckedChange(permission, state)
    }

    /**
     * Per-item content hook passed to the compose view; it renders nothing unless a subclass
     * overrides it.
     */
    @Composable
    open fun CreateCountryComposeView(item: ToggleItemContract) {
    }

    @Composable
    override fun UI() {
        val items = permissionItemsFlow.collectAsStateWithLifecycle()

        val title = stringProvider.getString(ResourceIds2.resourceIdZz).toString()

        val permissionItems = items.value

        // Keyed on this fragment, so recompositions reuse the same function reference instead of
        // passing a new one each time.
        val onPermissionClick = remember(this) { ::onClickPermission }

        OldPersonalAreaPermissionComposeView(
            title = title,
            permissionItems = permissionItems,
            itemContent = { item -> CreateCountryComposeView(item) },
            onPermissionClick = onPermissionClick
        )
    }
}
