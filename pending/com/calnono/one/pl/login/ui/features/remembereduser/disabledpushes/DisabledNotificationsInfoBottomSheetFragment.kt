/*
 * Shows a bottom-sheet page saying notifications are off, with a button that opens the permission
 * manager for the notifications permission. Dependencies are injected in onAttach, and the button
 * is wired in onViewCreated. onResume closes the parent sheet once the permission is granted. The
 * permission request setup is handed on through the injected Store under a class-name key, using a
 * property delegate.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.disabledpushes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.pl.login.ui.R
import com.calnono.one.pl.login.ui.databinding.FragmentBottomSheetDisabledPushesInfoBinding
import component.ComponentProvider
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import login.di.LoginInjector
import permission.PermissionChecker
import permissionmanager.PermissionConfig
import app.permissions2.PermissionResult2
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.store.Store
import app.store.StoreHolder

class DisabledNotificationsInfoBottomSheetFragment :
    Fragment(R.layout.fragment_bottom_sheet_disabled_pushes_info), StoreHolder {
    
    /**
     * Checks whether the notifications permission is granted; it is not set until onAttach has
     * injected this fragment.
     */
    @Inject
    lateinit var preferences: PermissionChecker
    
    /**
     * Shared key-value holder that backs permissionConfig through PermissionConfigDelegate.
     */
    @Inject
    override lateinit var store: Store
    
    private lateinit var binding: FragmentBottomSheetDisabledPushesInfoBinding
    
    /**
     * Reads and writes go straight to the store, so nothing is kept in the fragment itself.
     */
    private var permissionConfig: PermissionConfig by PermissionConfigDelegate
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        
        // Looks up the login injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() as? LoginInjector }
            .firstOrNull()
        // The application context must implement ComponentProvider and return a LoginInjector;
        // otherwise attaching fails here with a hint about the binding setup.
        if (injector == null) {
            val simpleName = LoginInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs before onCreateView and onResume, so preferences and store are ready when they are
        // used.
        injector.inject(this)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBottomSheetDisabledPushesInfoBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onResume() {
        super.onResume()
        
        // Checked on every resume, so returning from the permission screen or system settings with
        // the permission now granted closes the sheet.
        if (shouldShowSheet()) {
            dismissParentBottomSheet()
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupButtonListener()
    }
    
    private fun shouldShowSheet(): Boolean {
        return preferences.isPermissionGranted(Permission.NotificationsPermission.permission)
    }
    
    private fun setupButtonListener() {
        binding.button.setOnClickListener { showPermissionConfig() }
    }
    
    private fun showPermissionConfig() {
        // The config is written to the store before the permission manager is shown, so it is
        // already stored when showPermissionManagerFragment runs.
        permissionConfig = PermissionConfig(
            permissionType = Permission.NotificationsPermission,
            onSelectedPermissionUpdated = ::ignoreConfigEvent
        )
        showPermissionManagerFragment()
    }
    
    /**
     * The permission result is ignored here; the sheet instead reacts through the granted check in
     * onResume.
     */
    private fun ignoreConfigEvent(result: PermissionResult2) {
        // Intentionally left empty
    }
    
    /**
     * Typed on StoreHolder, so it works on any holder's store, not just this fragment.
     */
    private object PermissionConfigDelegate :
        ReadWriteProperty<StoreHolder, PermissionConfig> {
        
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionConfig {
            // The key is the class's canonical name, or its binary name when canonicalName is
            // null, which matches the key the setter uses.
            return thisRef.store[PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name]
        }
        
        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: PermissionConfig,
        ) {
            // Writing under the same key replaces any config stored earlier.
            thisRef.store[PermissionConfig::class.java.canonicalName
                ?: PermissionConfig::class.java.name] = value
        }
    }
}
