/*
 * Shows a Compose list of permission toggles from PersonalAreaPermissionViewModel and sends the
 * view model's events on to permission screens. The fragment gets its dependencies from the
 * application's component in onAttach, rereads permission states in onStart and starts collecting
 * events once its view exists. For each event it writes a PermissionConfig into the injected Store
 * through a property delegate, then opens the manager or cancel screen. The callbacks in that
 * config refresh the states when the selection updates or the screen closes. Subclasses can
 * replace the item flow, click handling and the per-item extra view.
 */
package com.calnono.one.personalarea.ui.feature.permission

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemData
import com.calnono.one.components.extension.hide
import com.calnono.one.personalarea.ui.feature.permission.compose.PersonalAreaPermission
import com.calnono.one.personalarea.ui.feature.permission.compose.ToggleItemContract
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import app.personalarea.di.PersonalAreaComponent
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.calnono.one.personalarea.ui.feature.permission.PermissionType
import app.common.view.popBackStackIfAdded
import app.permissions2.PermissionRequest as PermissionConfig
import permissions.showCancelPermissionFragment
import permissions.showPermissionManagerFragment
import app.resources5.LocalizedStrings
import app.store.Store
import app.store.StoreHolder
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

open class PersonalAreaPermissionFragment : ComposeFragment(), StoreHolder {
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var topBarProvider: DataManagementToolbarHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel by viewModels<PersonalAreaPermissionViewModel> {
        viewModelFactory
    }

    /**
     * Not held in the fragment: every read and write goes to the shared Store under one fixed key,
     * through PermissionStateDelegate.
     */
    private var permissionConfig: PermissionConfig? by PermissionStateDelegate()

    @Inject
    lateinit var permissionNavigator: LocalizedStrings

    override fun onResume() {
        super.onResume()
        // Runs on every resume; if getTopBar returns null, nothing is hidden.
        topBarProvider.getToolbarManager().getTopBar()?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from another screen rereads the permission states.
        viewModel.refreshPermissionStates()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Dagger component exposed by the application
        val simpleName = PersonalAreaComponent::class.java.simpleName
        // Only the application context is checked; if it is not a ComponentProvider, or it
        // provides a component of another type, this throws.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? PersonalAreaComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        // Must run before any injected field is read; the lazy viewModel reads viewModelFactory
        // the first time it is accessed, in onViewCreated or onStart.
        component.inject(this)
    }

    /**
     * Open so a subclass can feed the list from another StateFlow.
     */
    open val flow: StateFlow<List<ToggleItemContract>>
        get() {
            return viewModel.permissionsState
        }

    private fun initObservers() {
        val eventStateFlow = viewModel.getEventFlow()
        val lifecycleOwner = viewLifecycleOwner
        // Tied to the view lifecycle, so the job ends when the view is destroyed;
        // flowWithLifecycle also pauses collection while the view is below STARTED.
        lifecycleOwner.lifecycleScope.launch {
            eventStateFlow.flowWithLifecycle(lifecycleOwner.lifecycle).onEach { event ->
                when (event) {
                    is PersonalAreaPermissionViewModel.Event.RequestPermission -> openPermissionSheet(
                        event.permissionType
                    )

                    is PersonalAreaPermissionViewModel.Event.ShowCancelSettingsDialog -> openPermissionDialog(
                        event.permissionType
                    )
                }
            }.collect()
        }
    }

    private fun openPermissionSheet(permission: PermissionType) {
        // The delegate puts the config into the Store before the screen is shown, so it is already
        // stored when that screen opens.
        permissionConfig = PermissionConfig(
            permissionType = permission,
            onSelectedPermissionUpdated = { viewModel.refreshPermissionStates() }
        )

        showPermissionManagerFragment()
    }

    private fun openPermissionDialog(permission: PermissionType) {
        // Only onClosed is set here, so the states refresh when the dialog closes rather than on a
        // selection update.
        permissionConfig = PermissionConfig(
            permissionType = permission,
            onClosed = { viewModel.refreshPermissionStates() }
        )
        showCancelPermissionFragment()
    }

    @Composable
    override fun UI() {

        // Each new list from the flow recomposes the screen, and collection stops while the
        // lifecycle is below STARTED.
        val itemsFlow = flow.collectAsStateWithLifecycle()

        // Arguments in order: current items, per-item extra content, toggle handler and the back
        // action, which pops this fragment only if it is added.
        PersonalAreaPermission(
            itemsFlow.value,
            { CreateCountryComposeView(it) },
            ::onClickPermission
        ) { popBackStackIfAdded() }
    }

    open fun onClickPermission(
        permission: PermissionType,
        interactiveListItemData: InteractiveListItemData
    ) {
        viewModel.onToggleItemChange(permission, interactiveListItemData)
    }

    /**
     * Empty by default, so no extra content is drawn for an item unless a subclass overrides this.
     */
    @Composable
    open fun CreateCountryComposeView(item: ToggleItemContract) {

    }

    class PermissionStateDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {

        /**
         * The canonical name is null for local or anonymous classes, so the plain class name is
         * used as the key in that case.
         */
        private val tag = PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionConfig? =
            thisRef.store.get(tag)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: PermissionConfig?
        ) = thisRef.store.put(tag, value)
    }

}
