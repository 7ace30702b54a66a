/*
 * Adapts the shared initializing activity flow for the demo. Initialization errors are shown as a
 * simple dialog. The camera preview is stopped in onPause and restored in onStart. Mobile-data
 * problems are answered with a usage disclaimer. Other technical problems go to a verification
 * popup. When the flow moves on, the camera, microphone, speaker and facing toggles are read from
 * the initialization view into an InteractionIntentConfig.
 */
package com.zennotor.vcc.android.activities.initializing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zennotor.util.extensions.findRequiredActivityView
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.transfer.InteractionIntentConfig
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.view.initializing.DemoInteractionInitializationView
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.interaction.NetworkDiagnosticResults
import com.zennotor.vcc.shared.interaction.TechnicalProblem
import app.interaction.unavailable.PelvitorErrorEvent as InitializationErrorEvent
import io.reactivex.Single
import timber.log.Timber

class DemoInitializingActivity : VccInitializingActivity() {

    /**
     * The view is taken from the activity layout through the delegate, so it can only be used
     * after the content view exists.
     */
    private val interactionInitializationView: DemoInteractionInitializationView by findRequiredActivityView(ViewIds.INTERACTION_INITIALIZATION_VIEW)

    override var showPermissionsSettingPopup = true

    /**
     * This holds a dialog to show at the next onResumeFragments; it is cleared after one showing.
     */
    private var dialogToDisplay: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate, class: ${DemoInitializingActivity::class.java.name}, bundle: $savedInstanceState")
        // IMPORTANT_FOR_ACCESSIBILITY_NO excludes only the decor view itself; its descendants are
        // still reported to accessibility services.
        window?.decorView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        title = " "
    }

    /**
     * A missing title becomes "", and a missing button text falls back to the CloseButtonCaption
     * resource. The dialog's button calls onInitializationErrorViewCloseClicked.
     */
    override fun onInitializingError(event: InitializationErrorEvent) {
        Timber.d("Initialization error event:$event")
        val message = event.message
        val title = event.title ?: ""
        val buttonText = event.buttonText
            ?: textResourcesProvider.getText(ApplicationTextResourcesKey.CloseButtonCaption)
        popupRenderingComponent.showSimpleDialog(this, message, title, buttonText) { onInitializationErrorViewCloseClicked() }
    }

    override fun onPause() {
        super.onPause()
        // The preview is turned off but the current camera facing is kept, so onStart can restore
        // the same camera.
        interactionInitializationView.updateCameraPreview(false, interactionInitializationView.isFrontCamera())
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Showing is delayed until fragments are resumed, because showing a DialogFragment after
        // state is saved can throw IllegalStateException.
        dialogToDisplay?.also {
            it.show(supportFragmentManager, "dialogTag")
            dialogToDisplay = null
        }
    }

    override fun onStart() {
        super.onStart()
        // The preview resumes only if the view's camera toggle is still active.
        interactionInitializationView.updateCameraPreview(interactionInitializationView.cameraActive, interactionInitializationView.isFrontCamera())
    }

    override fun shouldConnectToExistingInteraction(): Single<Boolean> {
        Timber.d("shouldConnectToExistingInteraction: ")
        // The answer is whatever the mobile-data disclaimer popup emits.
        return popupRenderingComponent.showMobileDataUsageDisclaimerAsync(this)
    }

    /**
     * This is always true in NonCc session mode; in other modes the base class decides.
     */
    override fun shouldShowInteractionInitializationView(): Boolean = sessionProvider.getSessionMode() == SessionFlowController.SessionMode.NonCc || super.shouldShowInteractionInitializationView()

    override fun showTechnicalVerificationResultsAndReturnIfShouldContinue(
        technicalProblems: List<TechnicalProblem>,
        networkDiagnosticResults: NetworkDiagnosticResults
    ): Single<Boolean> {
        // Example: the problems are MOBILE_DATA_CONNECTION and one other, and the interaction is
        // not Chat. Only the disclaimer is shown and the other problem is not described. For Chat,
        // or without the mobile-data problem, the whole list is deduplicated into a set and
        // described.
        return if(technicalProblems.contains(TechnicalProblem.MOBILE_DATA_CONNECTION) && interactionObject.interactionType != InteractionType.Chat)
            popupRenderingComponent.showMobileDataUsageDisclaimerAsync(this) else {
            val technicalProblemDescription = createTechnicalProblemDescription(technicalProblems.toSet(), networkDiagnosticResults)
            popupRenderingComponent.showTechnicalVerificationResultsAndReturnIfShouldContinue(this, technicalProblemDescription)
        }
    }

    /**
     * Every flag is read at call time from the initialization view's toggles; transfer is always
     * false.
     */
    override fun getInteractionIntentConfig(): InteractionIntentConfig {
        val cameraEnabled = interactionInitializationView.cameraActive
        val microphoneEnabled = interactionInitializationView.microphoneActive
        val speakerEnabled = interactionInitializationView.speakerActive
        val frontCameraEnabled = interactionInitializationView.isFrontCamera()
        Timber.d("goToInteractionActivity, cameraEnabled: $cameraEnabled, microphoneEnabled: $microphoneEnabled, askedPermissions: $askedPermissions")
        return InteractionIntentConfig.Builder()
            .setTransfer(false)
            .setEnableAudioRecording(microphoneEnabled)
            .setEnableVideoRecording(cameraEnabled)
            .setSpeakerEnabled(speakerEnabled)
            .setIsFrontCamera(frontCameraEnabled)
            .setAskedPermissions(askedPermissions.toTypedArray())
            .build()
    }
}
