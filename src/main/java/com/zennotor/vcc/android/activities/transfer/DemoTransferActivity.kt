/*
 * Transfer screen that mirrors the inherited camera, microphone and speaker flags onto its waiting
 * view. onCreate registers the activity as the view's button listener and pushes the interaction
 * type and current flags to it. Each button handler flips one flag and copies it to the view, and
 * onPause switches the camera preview off.
 */
package com.zennotor.vcc.android.activities.transfer

import android.os.Bundle

import com.zennotor.util.extensions.findRequiredActivityView
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.InitializationUserButtonClickedListener
import com.zennotor.vcc.android.view.transfer.DemoTransferView

import timber.log.Timber

class DemoTransferActivity :
    PelviTorTransferActivity(),
    InitializationUserButtonClickedListener {
    /**
     * Every use goes through ?., so when this is null the view updates are skipped and onCreate
     * logs an error instead.
     */
    private val waitingView: DemoTransferView? by findRequiredActivityView(
        ViewIds.mainLayout,
    )

    override fun onCameraButtonClicked() {
        // The flag lives in the base class, so goToInteractionActivity later forwards the toggled
        // value.
        cameraEnabled = !cameraEnabled
        waitingView?.cameraActive = cameraEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = " "
        waitingView?.run {
            userButtonClickedListener = this@DemoTransferActivity
            onSettingsDownloaded()
            changeInteractionType(interactionObject.interactionType)
            cameraActive = cameraEnabled
            microphoneActive = microphoneEnabled
            speakerActive = speakerEnabled
        } ?: Timber.run {
            e(message = "PSANLC-616 Couldn't bind transfer activity view, it's null")
        }
    }

    override fun onMicrophoneButtonClicked() {
        microphoneEnabled = !microphoneEnabled
        waitingView?.microphoneActive = microphoneEnabled
    }

    override fun onPause() {
        super.onPause()
        waitingView?.run {
            updateCameraPreview(active = false, frontCamera = isFrontCamera())
        }
    }

    override fun onSpeakerButtonClicked() {
        speakerEnabled = !speakerEnabled
        waitingView?.speakerActive = speakerEnabled
    }
}
