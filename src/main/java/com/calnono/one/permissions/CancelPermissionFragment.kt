/*
 * Shows a bottom sheet asking the user to enable a permission in app settings, then reports back
 * whether it was granted. The PermissionConfig, holding the permission type and the caller's
 * callbacks, is not passed in directly; it is read from a shared Store through a delegate keyed by
 * the config's class name, so whoever shows this dialog must put it there first. onAttach injects
 * the dependencies from the application component. onViewCreated shows the sheet and subscribes to
 * its view model, where a primary click opens settings. On return, the permission is checked
 * again, a denial is published on the event bus, the callback runs and the dialog closes;
 * onDestroy removes the config from the store.
 */
package com.calnono.one.permissions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.presentation.event.CoreEventBus
import component.ComponentProvider
import events.PermissionDeniedEvent
import app.permissions2.PermissionRequest as PermissionConfig
import app.permissions2.PermissionResult as PermissionResult2
import app.intent.IntentNavigator
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import permission.PermissionChecker
import permissions.PermissionInjector
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import accessibility.toAnnotatedString
import secure.enableSecureFlag
import secure.registerSecureScreen

class CancelPermissionFragment : DialogFragment(PermissionsResourceIds.resourceId), StoreHolder {
    /**
     * Backed by the shared Store rather than a field, so this is whatever was stored under the
     * PermissionConfig class-name key, and null after onDestroy clears it.
     */
    private var permissionConfig by PermissionConfigDelegate()

    /**
     * Assigned in showVerificationSheet and torn down in handlePermissionResult; it stays null
     * until the view is created.
     */
    private var verificationSheet: VerificationSheet? = null
    private val viewModelDelegate by viewModels<VerificationSheetViewModel>()
    /**
     * Registered during construction because activity-result launchers must be registered before
     * the fragment is created; the callback runs when the user comes back from the settings
     * screen.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePermissionResult(result = it)
        }

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var permissionManager: IntentNavigator

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var eventBus: CoreEventBus

    /**
     * Handles the result of the permission request, checking if the permission was granted
     * and triggering a denied event if applicable.
     *
     * @param result The result of the permission request activity.
     */
    private fun handlePermissionResult(result: ActivityResult) {
        // With no stored config or permission type nothing is reported, but the dialog is still
        // dismissed below.
        permissionConfig?.permissionType?.let { permission ->
            val isGranted = permissionChecker.isPermissionGranted(permission.permission)
            if (!isGranted) {
                eventBus.trigger(
                    coreEvent = PermissionDeniedEvent(
                        permission = permission.permission
                    )
                )
            }
            // The caller's callback gets the permission type and the freshly checked grant state,
            // whether granted or not.
            permissionConfig?.onSelectedPermissionUpdated?.invoke(
                PermissionResult2(
                    permissionType = permission,
                    isGranted = isGranted
                )
            )
        }
        // Dismissal leads to onDismiss, which fires onClosed while the config is still stored.
        dismiss()
        verificationSheet?.onDestroy()
    }

    /**
     * Launches the permission request flow by navigating to the app settings screen.
     */
    private fun requestPermission() {
        // The result of the settings screen arrives later in handlePermissionResult through
        // permissionLauncher.
        permissionManager.launchAppSettingsForResult(this, permissionLauncher)
        // onGoToSettings fires right after the launch is requested, before any result exists.
        permissionConfig?.onGoToSettings?.invoke()
    }

    /**
     * Observes events emitted by the ViewModel and reacts to them.
     */
    private fun observeEvents() {
        val events = viewModelDelegate.events
        val lifecycleOwner = viewLifecycleOwner
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // collection restarts when it returns to that state.
        lifecycleOwner.lifecycleScope.launch {
            events.flowWithLifecycle(lifecycleOwner.lifecycle).onEach {
                when (it) {
                    is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> {
                        // This uses the fragment's lifecycleScope, not the view's, so the pending
                        // dismiss is tied to the fragment's lifetime.
                        lifecycleScope.launch {
                            delay(300)
                            // Allowing state loss lets the dismiss go through even if state was
                            // saved during the 300 ms wait.
                            dismissAllowingStateLoss()
                        }
                    }

                    is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> requestPermission()
                    else -> {}
                }
            }.collect()
        }
    }

    /**
     * Displays the verification sheet with localized texts.
     */
    private fun showVerificationSheet() {
        // Shown in the child fragment manager so the sheet belongs to this dialog, and the
        // returned sheet is kept so it can be destroyed later.
        verificationSheet = VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                title = getString(ResourceIds2.sheetTitle),
                description = stringProvider.getString(ResourceIds2.sheetDescription).toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        title = getString(ResourceIds2.sheetButton),
                        contentDescription = getString(
                            ResourceIds2.sheetButton
                        )
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                ),
                fontScaling = true
            ),
            config = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = stringProvider.getString(ResourceIds2.sheetClose).toString()
                )
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PermissionInjector }
            ?: run {
                val simpleName = PermissionInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Injection must happen here, before onCreateView and onViewCreated use stringProvider and
        // the other injected fields.
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both secure-screen calls run before the dialog's view is created.
        registerSecureScreen()
        enableSecureFlag()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Writing null through the delegate clears the config from the shared store, so later
        // reads see null.
        permissionConfig = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reads the config still in the store; once onDestroy has cleared it, this does nothing.
        permissionConfig?.onClosed?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is shown first and events observed next, so its primary button click reaches
        // requestPermission.
        showVerificationSheet()
        observeEvents()
    }

    companion object {

        /**
         * Reads and writes go through the holder's Store under the canonical class name, falling
         * back to the binary name when canonicalName is null, as for local or anonymous classes.
         */
        private class PermissionConfigDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {
            override operator fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionConfig? =
                thisRef.store.get(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name)
                    as PermissionConfig?

            override operator fun setValue(
                thisRef: StoreHolder,
                property: KProperty<*>,
                value: PermissionConfig?
            ) {
                thisRef.store.put(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name, value)
            }
        }
    }
}
