/*
 * Runs a single runtime-permission request inside a dialog fragment, reading the request's
 * settings and callbacks from the injected Store through a property delegate. After onAttach
 * injects dependencies, onViewCreated checks the SDK bounds and the current grant state. It then
 * reports success at once, opens the app settings, or shows the system permission prompt. A denial
 * without rationale shows a verification sheet whose primary button opens the settings. Every
 * result goes to onSelectedPermissionUpdated before the dialog dismisses, onClosed runs on
 * dismiss, and onDestroy clears the stored config.
 */
package com.calnono.one.permissions

import accessibility.toAnnotatedString
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import secure.enableSecureFlag
import secure.registerSecureScreen
import app.bottomsheet2.BottomSheetConfig
import events.PermissionGrantedEvent as CategoryTransactionsData
import app.intent.IntentNavigator
import app.permissions.Permission
import app.permissions2.PermissionRequest as PermissionConfig
import app.permissions2.PermissionResult as PermissionResult2
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.presentation.event.CoreEventBus
import permission.PermissionChecker
import component.ComponentProvider
import permissions.PermissionInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Implementing StoreHolder lets PermissionConfigDelegate reach the store through this fragment.
 */
internal class PermissionManagerFragment :
    DialogFragment(PermissionsResourceIds.resourceId),
    StoreHolder {

    /**
     * The delegate reads the permission config from this store, so permissionConfig can only be
     * used after onAttach has injected it.
     */
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var eventBus: CoreEventBus

    @Inject
    lateinit var permissionRequester: IntentNavigator

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * Its events are collected in attachObservers; they close the dialog or open the settings.
     */
    private val viewModel: VerificationSheetViewModel by viewModels()

    // Back from the app settings: report whatever state the permission is in now
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val selectedPermission = permissionConfig?.permissionType ?: run {
                // Without a config there is no callback to report to, so the dialog just closes.
                dismiss()
                return@registerForActivityResult
            }

            // The settings activity returns no permission data, so the grant state is checked
            // again here.
            val isPermissionStoredInSettings = permissionChecker.isPermissionGranted(selectedPermission.permission)
            if (isPermissionStoredInSettings)
                eventBus.trigger(CategoryTransactionsData(selectedPermission.permission))
            requestPermissionResult(selectedPermission, isPermissionStoredInSettings)
        }

    /**
     * Handles the answer from the system permission prompt started by checkAndRequestPermission.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            val selectedPermission = permissionConfig?.permissionType ?: return@registerForActivityResult

            if (isGranted) {
                eventBus.trigger(CategoryTransactionsData(selectedPermission.permission))
                requestPermissionResult(selectedPermission, true)
            } else if (!shouldShowRequestPermissionRationale(selectedPermission.permission)) {
                // Denied without rationale: the user has to go to the settings
                showRationaleSheet(selectedPermission)
            } else {
                // Rationale is still allowed, so this counts as an ordinary denial and is reported
                // as not granted.
                requestPermissionResult(selectedPermission, false)
            }
        }

    /**
     * The config lives in the Store under one class-name key, not in the fragment, so every
     * StoreHolder sharing that store sees the same single request.
     */
    private var permissionConfig by PermissionConfigDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks for a ComponentProvider on the application context whose component is a
        // PermissionInjector, and throws with a setup hint if there is none.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? PermissionInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${PermissionInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${PermissionInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both secure calls run before the view is created, so the dialog's content is protected
        // from its first frame.
        registerSecureScreen()
        enableSecureFlag()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the request from the shared store so a later fragment cannot pick up stale
        // callbacks; onDismiss, which needs onClosed, runs before this during normal teardown.
        permissionConfig = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        permissionConfig?.onClosed?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check runs first and may dismiss at once; observers are still attached for the
        // rationale sheet.
        checkAndRequestPermission()
        attachObservers()
    }

    private fun attachObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> {
                            // Uses the fragment's scope rather than the view's, so the delayed
                            // dismiss still runs after the view lifecycle stops collecting.
                            lifecycleScope.launch {
                                delay(300)
                                dismissAllowingStateLoss()
                            }
                        }
                        is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                            // The sheet's only button is the go-to-settings one.
                            requestPermission()
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Passes the result to the caller first, then dismisses, which in turn fires onClosed from
     * onDismiss.
     */
    private fun requestPermissionResult(selectedPermission: Permission, permissionGranted: Boolean) {
        permissionConfig?.onSelectedPermissionUpdated?.invoke(
            PermissionResult2(
                selectedPermission,
                permissionGranted
            )
        )
        dismiss()
    }

    private fun requestPermission() {
        permissionRequester.launchAppSettingsForResult(this, settingsLauncher)
        // Called after the settings launch, so the caller hears of it once the settings screen is
        // requested.
        permissionConfig?.onGoToSettings?.invoke()
    }

    /**
     * For example, with maxSdkVersion 28 on SDK 33 the permission counts as granted without
     * asking; with minSdkVersion 33 on SDK 30 the user is sent to settings; otherwise the runtime
     * prompt is shown.
     */
    private fun checkAndRequestPermission() {
        val selectedPermission = permissionConfig?.permissionType ?: return
        val currentSdkVersion = Build.VERSION.SDK_INT

        // An SDK above the maximum, or an existing grant, needs no prompt.
        if (currentSdkVersion > selectedPermission.maxSdkVersion
            || permissionChecker.isPermissionGranted(selectedPermission.permission)
        ) {
            requestPermissionResult(selectedPermission, true)
        } else if (currentSdkVersion < selectedPermission.minSdkVersion) {
            requestPermission()
        } else {
            permissionLauncher.launch(selectedPermission.permission)
        }
    }

    /**
     * The title falls back to a default string, and the description falls back to the permission's
     * neverAskAlertText.
     */
    private fun showRationaleSheet(selectedPermission: Permission) {
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                title = permissionConfig?.title ?: resourceProvider.getString(ResourceIds2.defaultPermissionTitle).toString(),
                description = (permissionConfig?.description
                    ?: resourceProvider.getString(selectedPermission.neverAskAlertText)).toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        title = getString(ResourceIds2.goToSettingsButton)
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                ),
                fontScaling = true
            ),
            config = BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = resourceProvider.getString(ResourceIds2.closeDescription).toString()
                )
            )
        )
    }

    /**
     * Keys the value by the config class's canonical name, or by its binary name when the
     * canonical name is null, so reads and writes always use the same key.
     */
    private class PermissionConfigDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionConfig? =
            thisRef.store.get(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: PermissionConfig?
        ) {
            thisRef.store.put(
                PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name,
                value
            )
        }
    }

    /**
     * Declared empty; it adds no members.
     */
    companion object
}
