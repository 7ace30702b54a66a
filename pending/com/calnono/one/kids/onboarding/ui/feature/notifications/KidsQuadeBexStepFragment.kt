/*
 * Shows the kids onboarding notifications step and handles its two buttons. Later tracks the click
 * and opens an info sheet. Accept branches on stepViewModel.updateInProgress. When it is set, a
 * verification sheet appears: its primary button finishes the step, and its secondary button opens
 * app settings through permissionLauncher. When it is unset, a notifications permission request
 * goes into the fragment's store and the permission manager fragment is shown. Confirming that
 * dialog sets the flag and finishes the step.
 */
package com.calnono.one.kids.onboarding.ui.feature.notifications

import analytics.KidsOnboardingNotificationsAnalyticsContract
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingBaseStepFragment
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingViewModel
import com.calnono.one.kids.onboarding.ui.feature.OnboardingBottomSheet
import com.calnono.one.presentation.view.toolbar.OneTopBar
import injection.config.applicationComponent
import Bk.KidsOnboardingFragmentsComponent
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import localization.R
import permission.PermissionType
import app.permissions2.PermissionRequest as PermissionConfig
import eu.pelravex.android.permissions.PermissionResult
import permissions.showPermissionManagerFragment
import presenter.KidsQuadeBexPresenterContract
import settings.OneAppSettingsInterface
import app.store.StoreHolder
import ui.KidsOnboardingNotificationCompose

class KidsQuadeBexStepFragment : KidsOnboardingBaseStepFragment() {
    /**
     * Registered as a property initializer, so it exists before the fragment is created, which is
     * when registerForActivityResult must be called; results go to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPermissionResult(it)
    }

    @Inject
    override lateinit var regexConfig: KidsQuadeBexPresenterContract

    @Inject
    lateinit var permissionManager: OneAppSettingsInterface

    @Inject
    lateinit var analyticsTracker: KidsOnboardingNotificationsAnalyticsContract

    /**
     * Backed by the StoreHolder store rather than a field, so this fragment must be a StoreHolder;
     * reading it returns null when nothing has been stored under the key.
     */
    private var permissionConfig by StoredValueDelegate<PermissionConfig>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackerDelegate.trackScreenView()
    }

    @Composable
    override fun renderContent(barInfo: KidsOnboardingViewModel.StepperBarState) {
        KidsOnboardingNotificationCompose(
            stepperBarInfo = barInfo.barInfo,
            onLaterClicked = ::onLaterClicked,
            onAcceptClicked = ::onAcceptClicked,
        )
    }

    override fun configureToolbar(toolbar: OneTopBar) = with(toolbar) {
        setTitle(resources.getString(R.string.kids_onboarding_notifications_screen_title))
        setAccessibilityTitle(resources.getString(R.string.kids_onboarding_notifications_screen_title))
        focusPrimaryTitleForAccessibility()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lateinit fields above are only filled here, so reading them before onAttach throws
        // UninitializedPropertyAccessException.
        applicationComponent<KidsOnboardingFragmentsComponent>().inject(this)
    }

    private fun onLaterClicked() {
        trackerDelegate.trackLaterClick()
        showInfoSheet()
    }

    private fun onAcceptClicked() {
        trackerDelegate.trackAcceptClick()
        // The flag is set by onPermissionDialogConfirmed, so an accept after a confirmed dialog
        // goes through verification instead of asking for the permission again.
        if (stepViewModel.updateInProgress) {
            showNotificationsVerificationSheet()
        } else {
            requestNotificationPermission()
        }
    }

    private fun requestNotificationPermission() {
        // The request is stored before the permission manager is shown, so it is already in the
        // store when the manager appears.
        permissionConfig = PermissionConfig(
            permissionType = PermissionType.NotificationsPermission,
            onSelectedPermissionUpdated = ::onPermissionDialogConfirmed,
        )
        showPermissionManagerFragment()
    }

    private fun onPermissionDialogConfirmed(permissionResult: PermissionResult) {
        // The PermissionResult is not inspected, so every outcome of the dialog marks the update
        // in progress and ends the step.
        stepViewModel.updateInProgress = true
        finishStep()
    }

    private fun finishStep() {
        // Permissions are updated before onboarding starts.
        stepViewModel.updateTouchIdPermissions()
        startOnboarding()
    }

    /**
     * Sends the user to app settings; the result returns through permissionLauncher.
     */
    private fun launchPermissionRequest() = permissionManager.launchAppSettingsForResult(this, permissionLauncher)

    private fun onPermissionResult(activityResult: ActivityResult) = Unit

    private fun showInfoSheet() {
        showBottomSheet(
            OnboardingBottomSheet.NotificationsKnowMoreSheet,
        )
    }

    private fun showNotificationsVerificationSheet() {
        showVerificationSheet(
            OnboardingBottomSheet.NotificationsPermissionSheet,
            ::onVerificationSuccess,
            ::onVerificationFailure,
        )
    }

    private fun onVerificationSuccess(event: VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
        trackerDelegate.trackVerificationSuccess()
        finishStep()
    }

    private fun onVerificationFailure(event: VerificationSheetViewModel.SheetEvent.SecondaryClickEvent) {
        // A secondary click does not finish the step; it only opens app settings.
        launchPermissionRequest()
    }

    // Reads and writes the value in the holder's store, keyed by the config class name
    private class StoredValueDelegate<T> : ReadWriteProperty<StoreHolder, T?> {
        /**
         * canonicalName is null for local or anonymous classes, hence the fallback to name; the
         * key ignores T and the property, so every property using this delegate shares one store
         * entry.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): T? = thisRef.store
            .get(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: T?) = thisRef.store
            .put(PermissionConfig::class.java.canonicalName ?: PermissionConfig::class.java.name, value)
    }
}
