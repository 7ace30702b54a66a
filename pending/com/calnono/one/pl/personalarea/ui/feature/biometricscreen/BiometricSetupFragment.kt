/*
 * Hosts a Compose screen of biometric switch items and serves as both the screen view and the
 * callback target for biometric crypto results. Dependencies are injected in onAttach.
 * onViewCreated launches lifecycle-bound collectors on the view model's events, stateFlow and
 * eventFlow. onResume pushes the current sensor state and authentication ability into the view
 * model. Each alert is built as AlertData and written into the shared Store under a class-name key
 * before showBottomSheet opens OneAlertBottomSheetFragment.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

import alert.AlertBuilder
import alert.AlertButtonBuilder
import alert.AlertButtonGroup
import alert.AlertData
import alert.ButtonList
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import biometric.BiometricCryptoHandler
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import extensions.back
import app.personalarea.injection.PersonalAreaInjector
import app.intent.IntentNavigator
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging4.Logger2
import app.permissions2.PermissionRequest as PermissionRequest2
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

class BiometricSetupFragment :
    ComposeFragment(),
    StoreHolder,
    BiometricScreenView,
    BiometricCryptoHandler.Callback {

    /**
     * The factory lambda runs only on the first read of this property, so viewModelFactory must
     * already be injected by then; onAttach does that before any view callback touches the view
     * model.
     */
    override val biometricSetupViewModelDelegate: BiometricSetupViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Both properties keep no field of their own: every read and write goes to the Store, keyed by
     * the value's class name rather than the property name.
     */
    private var oneAlertConfig: AlertData? by OneAlertConfigDelegate()
    private var permissionConfig: PermissionRequest2? by PermissionConfigDelegate()

    /**
     * Each lateinit dependency is filled by inject(this) in onAttach; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    override lateinit var loadingManager: LoadingFragmentManager
    override lateinit var biometricAuthenticator: BiometricCryptoHandler
    override lateinit var biometricsConfig: IntentNavigator
    override lateinit var navigator: NavigationCommands
    override lateinit var globalErrorHandler: GlobalErrorHandler
    override lateinit var resourceProvider: LocalizedStrings
    override lateinit var store: Store

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the injector exposed by the application's component provider
        sequenceOf(requireContext().applicationContext)
            .filterIsInstance<ComponentProvider>()
            .map { it.provideComponent() }
            .filterIsInstance<PersonalAreaInjector>()
            .firstOrNull()
            ?.inject(this)
            ?: error(
                "Unable to find bindings for ${PersonalAreaInjector::class.java.simpleName} " +
                        "in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        "${PersonalAreaInjector::class.java.simpleName}>()`."
            )
    }

    @Composable
    override fun UI() {
        // collectAsStateWithLifecycle recomposes the view with each new list while the lifecycle
        // is active and pauses collection otherwise.
        val items by biometricSetupViewModelDelegate.getSwitchItems().collectAsStateWithLifecycle()
        BiometricSetupView(
            items,
            onBack = this::back
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the view model always gets sensor and
        // authentication values read at that moment.
        updateBiometricState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are launched before the view model calls below; flowWithLifecycle
        // delivers only while the view lifecycle is at least STARTED and restarts collection each
        // time it returns to that state.
        observeEvent()
        setBiometricObservers()
        biometricSetupViewModelDelegate.disableBiometricWhenSensorInactive()
        disableBiometricIfRequested()
        initializeObservers()
    }

    private fun disableBiometricIfRequested() {
        // Only an explicit true triggers this; null arguments give null and a missing key gives
        // false, and neither matches.
        if (arguments?.getBoolean(EXTRA_DISABLE_BIOMETRIC) == true) {
            biometricSetupViewModelDelegate.onDelegateResume()
        }
    }

    private fun setBiometricObservers() {
        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, even if the fragment itself survives.
        viewLifecycleOwner.lifecycleScope.launch {
            biometricSetupViewModelDelegate.stateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { handleSensorState(it) }
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            biometricSetupViewModelDelegate.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { handleBiometricState(it) }
                .collect()
        }
    }

    override fun onFailed() {
        // After logging the fixed failure message with its call stack, the token flow is started
        // again with this fragment passed as both arguments.
        Logger2.logWithCallStack(
            BiometricSetupFragment::class.java.simpleName,
            ERROR_FORMAT_FAILED_AUTH
        )
        launchTokenFlow(this, this)
    }

    override fun onError(errorType: ErrorType) {
        // The message is the fixed prefix followed by the enum constant name. The view model is
        // then told to resume before the token flow is relaunched.
        Logger2.logWithCallStack(
            BiometricSetupFragment::class.java.simpleName,
            ERROR_FORMAT_FAILED_TOKEN + errorType.name
        )
        biometricSetupViewModelDelegate.onDelegateResume()
        launchTokenFlow(this, this)
    }

    override fun onBiometricSetupSkipped() {
        // The three alert methods differ only in their texts and the single button's click action.
        oneAlertConfig = AlertBuilder().apply {
            title = resourceProvider.getString(ResourceIds2.biometricSkippedTitle)
            subtitle = resourceProvider.getString(ResourceIds2.biometricSkippedMessage)
            isFontScaling = true
            val direction = OneAlertButtonDirection.VERTICAL
            val buttonList = ButtonList()
            // The guard checks the newly created list before its one add, so it limits what is
            // added here and does not count the button that follows.
            require(buttonList.items.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
            buttonList.items.add(
                AlertButtonBuilder(OneAlertButtonType.RED).apply {
                    text = resourceProvider.getString(ResourceIds2.biometricSkippedButton)
                    onClick = { biometricSetupViewModelDelegate.onDelegateResume() }
                }.build()
            )
            // buttons stays null when the list is empty; with the one red button added here, a
            // vertical AlertButtonGroup is set.
            buttons = buttonList.takeIf { it.items.isNotEmpty() }
                ?.let { AlertButtonGroup(direction, it.items) }
        }.build()
        // onClose reads permissionConfig back from the Store at close time, so it does nothing
        // unless a PermissionRequest2 with a non-null onClosed is stored.
        showBottomSheet(
            targetClass = OneAlertBottomSheetFragment::class.java,
            onClose = { permissionConfig?.onClosed?.invoke() }
        )
    }

    override fun showBiometricSetupSuccess() {
        oneAlertConfig = AlertBuilder().apply {
            title = resourceProvider.getString(ResourceIds2.biometricSuccessTitle)
            subtitle = resourceProvider.getString(ResourceIds2.biometricAlertMessage)
            isFontScaling = true
            val direction = OneAlertButtonDirection.VERTICAL
            val buttonList = ButtonList()
            require(buttonList.items.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
            buttonList.items.add(
                AlertButtonBuilder(OneAlertButtonType.RED).apply {
                    text = resourceProvider.getString(ResourceIds2.biometricAlertButton)
                    // Unlike the skipped alert, confirming here calls onDelegateRequested rather
                    // than onDelegateResume.
                    onClick = { biometricSetupViewModelDelegate.onDelegateRequested() }
                }.build()
            )
            buttons = buttonList.takeIf { it.items.isNotEmpty() }
                ?.let { AlertButtonGroup(direction, it.items) }
        }.build()
        showBottomSheet(
            targetClass = OneAlertBottomSheetFragment::class.java,
            onClose = { permissionConfig?.onClosed?.invoke() }
        )
    }

    override fun navigateToEnrollment() {
        oneAlertConfig = AlertBuilder().apply {
            title = resourceProvider.getString(ResourceIds2.biometricEnrollmentTitle)
            subtitle = resourceProvider.getString(ResourceIds2.biometricAlertMessage)
            isFontScaling = true
            val direction = OneAlertButtonDirection.VERTICAL
            val buttonList = ButtonList()
            require(buttonList.items.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
            buttonList.items.add(
                AlertButtonBuilder(OneAlertButtonType.RED).apply {
                    text = resourceProvider.getString(ResourceIds2.biometricAlertButton)
                    // The button hands off to biometricsConfig to open the system enrollment
                    // screen; after returning, onResume re-reads the sensor state.
                    onClick = { biometricsConfig.openBiometricEnrollment() }
                }.build()
            )
            buttons = buttonList.takeIf { it.items.isNotEmpty() }
                ?.let { AlertButtonGroup(direction, it.items) }
        }.build()
        showBottomSheet(
            targetClass = OneAlertBottomSheetFragment::class.java,
            onClose = { permissionConfig?.onClosed?.invoke() }
        )
    }

    override fun onSuccess(result: String) {
        // The result string goes to the view model unchanged.
        biometricSetupViewModelDelegate.onDelegateStringEvent(result)
    }

    override fun onBiometricCancelled() {
        // Cancelling the prompt does not log an error; it only asks the view model to re-check
        // whether biometrics are active.
        biometricSetupViewModelDelegate.checkBiometricActive()
    }

    private fun observeEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            biometricSetupViewModelDelegate.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { event ->
                    when (event) {
                        is BiometricSetupViewModel.ViewEvent.BiometricChanged -> {
                            // The token handling runs before the toggle is tracked, and both
                            // receive the same enabled flag.
                            handleTokenStored(event.enabled)
                            biometricSetupViewModelDelegate.trackBiometricToggle(event.enabled)
                        }
                        is BiometricSetupViewModel.ViewEvent.AutoLoginChanged -> {
                            // Auto-login changes bypass any fragment-side handling and go straight
                            // back to the view model.
                            biometricSetupViewModelDelegate.setAutoLoginEnabled(event.enabled)
                        }
                    }
                }.collect()
        }
    }

    private fun updateBiometricState() {
        // Both values come from the authenticator at call time, so they reflect any enrollment or
        // settings change made while the fragment was paused.
        biometricSetupViewModelDelegate.onBiometricStateUpdated(
            biometricAuthenticator.getSensorState(),
            biometricAuthenticator.canAuthenticate()
        )
    }

    companion object {
        /**
         * The argument key is read only by disableBiometricIfRequested.
         */
        private const val EXTRA_DISABLE_BIOMETRIC = "disable_biometric"
        private const val ERROR_FORMAT_FAILED_AUTH = "authentication failed"
        private const val ERROR_FORMAT_FAILED_TOKEN = "failed to store biometric token, error type is "
    }

    /**
     * The key falls back to the binary name when canonicalName is null, as it is for local or
     * anonymous classes. Every StoreHolder using this delegate shares one slot per Store.
     */
    class OneAlertConfigDelegate : ReadWriteProperty<StoreHolder, AlertData?> {

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: AlertData?) {
            val stateKey = AlertData::class.java.canonicalName ?: AlertData::class.java.name
            thisRef.store.put(stateKey, value)
        }

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): AlertData? {
            val stateKey = AlertData::class.java.canonicalName ?: AlertData::class.java.name
            // The cast throws ClassCastException if another value type was stored under the same
            // key; a missing entry reads as null only if the Store returns null for it.
            return thisRef.store.get(stateKey) as AlertData?
        }
    }

    /**
     * It works the same way as OneAlertConfigDelegate but keys by the PermissionRequest2 class
     * name, so the two configs never overwrite each other.
     */
    class PermissionConfigDelegate : ReadWriteProperty<StoreHolder, PermissionRequest2?> {

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: PermissionRequest2?
        ) {
            val stateKey =
                PermissionRequest2::class.java.canonicalName ?: PermissionRequest2::class.java.name
            thisRef.store.put(stateKey, value)
        }

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): PermissionRequest2? {
            val stateKey =
                PermissionRequest2::class.java.canonicalName ?: PermissionRequest2::class.java.name
            // The onClose lambdas above read this value when each sheet closes.
            return thisRef.store.get(stateKey) as PermissionRequest2?
        }
    }
}
