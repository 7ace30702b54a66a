/*
 * Runs the onboarding step that asks for the fine location permission and renders its Compose
 * screen. Once onAttach has injected the fragment, renderContent connects three screen callbacks
 * to it: a know-more sheet, an activate button and a request button. Each permission path first
 * writes a PermissionConfig into the holder's store through StoredValueDelegate, then shows a
 * permission fragment. That config's onResult callback decides what happens next. Every path ends
 * in goToNextStep, which updates the view model before calling startFlow.
 */
package com.calnono.one.onboarding.ui.feature.geolocation

import android.content.Context
import androidx.compose.runtime.Composable
import component.ComponentProvider
import app.permissions.Permission
import app.permissions.extension.PermissionConfig
import app.permissions.extension.PermissionResult
import app.permissions2.showCancelPermissionFragment
import app.permissions2.showPermissionManagerFragment
import app.resources.R
import app.store.StoreHolder
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag
import com.calnono.one.onboarding.ui.feature.OnboardingBaseStepFragment
import com.calnono.one.onboarding.ui.feature.OnboardingBottomSheetConfig
import com.calnono.one.onboarding.ui.feature.OnboardingViewModel
import com.calnono.one.presentation.view.toolbar.OneTopBar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import onboarding.di.OnboardingComponent
import app.onboarding2.OnboardingGeolocationStep

class OnboardingGeolocationStepFragment : OnboardingBaseStepFragment() {

    override val trackerTag: OnboardingTrackerTag.ScreenTracker =
        OnboardingTrackerTag.OnboardingGeolocationStep.GEOLOCATION_STEP

    /**
     * Backed by the holder's store instead of a field: reads and writes go through
     * StoredValueDelegate, whose receiver type requires this fragment to be a StoreHolder.
     */
    private var permissionConfig: PermissionConfig? by StoredValueDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks only at the application context. It must implement ComponentProvider and expose an
        // OnboardingComponent, or the sequence yields null and the run block below executes.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? OnboardingComponent }
            ?: run {
                val simpleName = OnboardingComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails instead of going on
                // without injection.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injected here so it comes before the later lifecycle and click callbacks.
        component.inject(this)
    }

    @Composable
    override fun renderContent(state: OnboardingViewModel.StepperBarState) {
        // areNotificationsAccepted is read from the view model each time this runs;
        // onPermissionDialogAccepted is what sets it to true.
        OnboardingGeolocationStep(
            barInfo = state.barInfo,
            areNotificationsAccepted = onboardingViewModel.isNotificationsAccepted(),
            onKnowMoreClick = ::showKnowMore,
            onActivateGeolocationButtonClick = ::onActivateClicked,
            onRequestGeolocationPermissionButtonClick = ::onRequestPermissionClicked
        )
    }

    override fun onToolbarReady(toolbar: OneTopBar) = with(toolbar) {
        val title = resourcesProvider.getString(R.string.onb_alert_text)
        setTitle(title)
        // The accessibility title reuses the visible title string, and focus moves only after both
        // titles are set.
        setAccessibilityTitle(resourcesProvider.getString(R.string.onb_alert_text))
        focusPrimaryTitleForAccessibility()
    }

    private fun onRequestPermissionClicked() {
        requestLocationPermission()
    }

    /**
     * The stored callback advances without touching notificationsAccepted, unlike the one in
     * showPermissionDialog.
     */
    private fun requestLocationPermission() = setPermissionConfig(
        PermissionConfig(
            Permission.FineLocationPermission,
            onResult = { result ->
                onLocationPermissionResult(result)
            }
        )
    ).also {
        // setPermissionConfig has already returned when also runs, so the config is in the store
        // before the cancel fragment is shown.
        showCancelPermissionFragment()
    }

    private fun setPermissionConfig(request: PermissionConfig) {
        permissionConfig = request
    }

    private fun onActivateClicked() {
        trackerManager.track(
            screenName = OnboardingTrackerTag.OnboardingGeolocationStep.GEOLOCATION_STEP.screenName,
            event = OnboardingTrackerTag.OnboardingGeolocationStep.TrackEvent.ACTIVATE_GEOLOCATION.eventName,
            info = OnboardingTrackerTag.OnboardingGeolocationStep.dimensions(
                alerts = onboardingViewModel.currentTitle,
            )
        )
        // When the flag is already true, the step advances without showing a dialog; otherwise the
        // dialog path sets the flag.
        if (onboardingViewModel.isNotificationsAccepted()) {
            goToNextStep()
        } else {
            showPermissionDialog()
        }
    }

    private fun showKnowMore() {
        showVerificationSheet(this, OnboardingBottomSheetConfig.GeolocationKnowMore)
    }

    /**
     * Granted and denied results both advance the same way.
     */
    private fun onLocationPermissionResult(result: PermissionResult) = goToNextStep()

    private fun showPermissionDialog() {
        // Replaces any config stored by requestLocationPermission, because the delegate uses one
        // store key for both.
        setPermissionConfig(
            PermissionConfig(
                Permission.FineLocationPermission,
                onResult = { result ->
                    onPermissionDialogAccepted(result)
                }
            )
        )
        showPermissionManagerFragment()
    }

    private fun onPermissionDialogAccepted(result: PermissionResult) {
        // Set before advancing, so later activate clicks skip the dialog and renderContent passes
        // true.
        onboardingViewModel.notificationsAccepted = true
        goToNextStep()
    }

    private fun goToNextStep() {
        // The view model is updated before startFlow runs.
        onboardingViewModel.updateNotificationsPermission()
        startFlow()
    }

    // Keeps the permission config in the holder's store, keyed by the config's class name.
    class StoredValueDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {
        /**
         * The property argument is ignored, so every property using this delegate on one holder
         * shares a single key. The cast throws ClassCastException if another type sits under that
         * key.
         */
        override fun getValue(
            thisRef: StoreHolder, property: KProperty<*>
        ): PermissionConfig? =
            thisRef.store[PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name] as PermissionConfig?

        override fun setValue(
            thisRef: StoreHolder, property: KProperty<*>, value: PermissionConfig?
        ) {
            // Must build the same key as getValue. canonicalName is null only for local or
            // anonymous classes, and the fallback to name keeps the key non-null.
            thisRef.store.put(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name, value)
        }
    }
}
