/*
 * Runs the onboarding step that asks for the notifications permission and renders its Compose
 * screen. The view model's touchIdAccepted flag drives the step. If the flag is false and
 * PermissionChecker already reports the permission granted, onResume advances on its own. If the
 * flag is true, the activate button advances directly. Otherwise a PermissionConfig carrying the
 * follow-up callback is written to the holder's store through StoredValueDelegate, and then a
 * permission fragment is shown. Every path ends in goToNextStep, which updates the view model and
 * then calls startFlow.
 */
package com.calnono.one.onboarding.ui.feature.notifications

import android.content.Context
import androidx.compose.runtime.Composable
import component.ComponentProvider
import app.onboarding.notifications.NotificationsStepCompose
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
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.view.toolbar.OneTopBar
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import onboarding.di.OnboardingComponent
import permission.PermissionChecker

class QuadeBexStepFragment : OnboardingBaseStepFragment() {

    override val trackerTag: OnboardingTrackerTag.ScreenTracker =
        OnboardingTrackerTag.QuadeBexStep.NOTIFICATIONS_STEP

    /**
     * Stored in the holder's store through StoredValueDelegate rather than in a field.
     */
    private var permissionConfig: PermissionConfig? by StoredValueDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked; if it is not a ComponentProvider exposing an
        // OnboardingComponent, the run block throws IllegalStateException.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? OnboardingComponent }
            ?: run {
                val simpleName = OnboardingComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // onAttach precedes onResume, so notificationManager is already injected when onResume
        // reads it.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Moves on when the notifications permission is already granted.
        if (!onboardingViewModel.isTouchIdAccepted()
            && notificationManager.isPermissionGranted(Permission.NotificationsPermission.permission)
        ) {
            // Setting the flag first keeps later resumes from entering this branch and calling
            // goToNextStep again.
            onboardingViewModel.touchIdAccepted = true
            goToNextStep()
        }
    }

    @Inject
    lateinit var eventBus: CoreEventBus

    @Composable
    override fun renderContent(state: OnboardingViewModel.StepperBarState) {
        // isPermissionGranted mirrors touchIdAccepted, which turns true in onResume or
        // onPushPermissionAccepted.
        NotificationsStepCompose(
            barInfo = state.barInfo,
            onKnowMoreClick = ::onKnowMoreClicked,
            onActivatePushClick = ::onActivatePushClicked,
            onPushDenied = ::onPushDenied,
            isPermissionGranted = onboardingViewModel.isTouchIdAccepted()
        )
    }

    override fun onToolbarReady(toolbar: OneTopBar) = with(toolbar) {
        val title = resourcesProvider.getString(R.string.onb_push_text)
        setTitle(title)
        // The accessibility title repeats the visible title, and focus moves only after both are
        // set.
        setAccessibilityTitle(resourcesProvider.getString(R.string.onb_push_text))
        focusPrimaryTitleForAccessibility()
    }

    private fun setPermissionConfig(request: PermissionConfig) {
        permissionConfig = request
    }

    @Inject
    lateinit var notificationManager: PermissionChecker

    private fun onKnowMoreClicked() {
        // The sheet opens before the click is tracked, and the info comes from knowMoreDimensions
        // rather than the dimensions used for the activate click.
        showKnowMore()
        trackerManager.track(
            screenName = OnboardingTrackerTag.QuadeBexStep.NOTIFICATIONS_STEP.screenName,
            event = OnboardingTrackerTag.QuadeBexStep.TrackEvent.CLICK_KNOW_MORE.eventName,
            info = OnboardingTrackerTag.QuadeBexStep.knowMoreDimensions(
                alerts = onboardingViewModel.currentTitle,
            )
        )
    }

    private fun onActivatePushClicked() {
        trackerManager.track(
            screenName = OnboardingTrackerTag.QuadeBexStep.NOTIFICATIONS_STEP.screenName,
            event = OnboardingTrackerTag.QuadeBexStep.TrackEvent.ACTIVATE_PUSH_NOTIFICATIONS.eventName,
            info = OnboardingTrackerTag.QuadeBexStep.dimensions(
                alerts = onboardingViewModel.currentTitle,
            )
        )
        // With the flag already true, no dialog is shown and the step advances at once.
        if (onboardingViewModel.isTouchIdAccepted()) {
            goToNextStep()
        } else {
            showPushPermissionDialog()
        }
    }

    private fun onPushDenied() {
        // A denial leads to the cancel-permission fragment, with a callback that advances without
        // setting touchIdAccepted.
        requestPushPermission()
    }

    private fun goToNextStep() {
        // The view model is updated before startFlow runs.
        onboardingViewModel.updateGeolocationPermission()
        startFlow()
    }

    private fun showKnowMore() {
        showVerificationSheet(this, OnboardingBottomSheetConfig.NotificationsKnowMore)
    }

    private fun requestPushPermission() {
        setPermissionConfig(
            PermissionConfig(
                Permission.NotificationsPermission,
                onResult = { result ->
                    onPushPermissionResult(result)
                }
            )
        )
        // The config is already stored when this fragment is shown, because setPermissionConfig
        // has returned.
        showCancelPermissionFragment()
    }

    private fun onPushPermissionResult(result: PermissionResult) = goToNextStep()

    private fun showPushPermissionDialog() {
        // Overwrites any config from requestPushPermission, since both share the delegate's single
        // store key.
        setPermissionConfig(
            PermissionConfig(
                Permission.NotificationsPermission,
                onResult = { result ->
                    onPushPermissionAccepted(result)
                }
            )
        )
        showPermissionManagerFragment()
    }

    private fun onPushPermissionAccepted(result: PermissionResult) {
        // The flag is set for every result before advancing, so later activate clicks and
        // renderContent treat the permission as accepted.
        onboardingViewModel.touchIdAccepted = true
        goToNextStep()
    }

    // Keeps the permission config in the holder's store, keyed by the config's class name.
    class StoredValueDelegate : ReadWriteProperty<StoreHolder, PermissionConfig?> {
        /**
         * The property argument is ignored, so all properties using this delegate on one holder
         * share one key. A value of another type under that key makes the cast throw
         * ClassCastException.
         */
        override fun getValue(
            thisRef: StoreHolder, property: KProperty<*>
        ): PermissionConfig? =
            thisRef.store[PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name] as PermissionConfig?

        override fun setValue(
            thisRef: StoreHolder, property: KProperty<*>, value: PermissionConfig?
        ) {
            // Must use the same key expression as getValue. The name fallback covers classes whose
            // canonicalName is null.
            thisRef.store.put(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name, value)
        }
    }
}
