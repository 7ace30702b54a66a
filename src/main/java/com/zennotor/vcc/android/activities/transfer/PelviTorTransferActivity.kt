/*
 * Base activity for a transfer screen that comes before the main interaction activity. Callers
 * build its launch intent with prepareTransferActivityIntent. onCreate injects dependencies, reads
 * the audio, video and speaker extras into the protected flags, registers as chat listener and
 * pads the root layout by window insets. showInteractionView packs the flags into an
 * InteractionIntentConfig for the main activity, while closePelvitorWithSummary opens the summary
 * screen instead. Both paths finish this activity after starting the next one.
 */
package com.zennotor.vcc.android.activities.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.zennotor.util.extensions.findRequiredActivityView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.BaseInteractionVccActivity
import com.zennotor.vcc.android.activities.LauncherActivity
import com.zennotor.vcc.android.activities.PelviTorMainActivity
import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo

import app.interaction.unavailable.PelvitorErrorEvent
import app.di.init.InjectionHolder
import app.listeners.InitializingErrorListener

import kotlinx.coroutines.launch

import timber.log.Timber

abstract class PelviTorTransferActivity :
    BaseInteractionVccActivity(),
    InitializingErrorListener {
    /**
     * These start false and are overwritten in onCreate from the intent extras. Subclasses toggle
     * them, and goToInteractionActivity copies them into the config.
     */
    protected var microphoneEnabled: Boolean = false
    protected var cameraEnabled: Boolean = false
    protected var speakerEnabled: Boolean = false
    private val mainLayout: ViewGroup by findRequiredActivityView<ViewGroup>(
        ViewIds.mainLayout,
    )

    companion object {
        // The audio, video and speaker keys must match the ones onCreate reads, or the flags fall
        // back to false there. The target class comes from the component provider, so callers
        // never name the concrete subclass.
        fun prepareTransferActivityIntent(
            packageContext: Context?,
            withAudio: Boolean,
            withVideo: Boolean,
            speakerEnabled: Boolean,
        ): Intent {
            val intent =
                Intent(
                    packageContext,
                    LauncherActivity.AndroidComponentProvider.getTransferActivityClass(),
                ).putExtra(
                    "pelvitor.activity.transferring",
                    true,
                ).putExtra(
                    "pelvitor.activity.enable_audio",
                    withAudio,
                ).putExtra("pelvitor.activity.enable_speaker", speakerEnabled)
                    .putExtra(
                        "pelvitor.activity.enable_video",
                        withVideo,
                    )

            Timber.d(
                message =
                    "prepareTransferActivityIntent, target:${intent.component?.className}, context: $packageContext, with params={audio=$withAudio, video=$withVideo, speaker=$speakerEnabled}",
            )

            return intent
        }
    }

    /**
     * Builds the config from the current flags, with transfer set and an empty permission array,
     * then starts the main activity. For example, microphone on and camera off give audio
     * recording true and video recording false.
     */
    fun goToInteractionActivity() {
        Timber.d(
            message =
                "goToInteractionActivity with microphone=$microphoneEnabled,camera=$cameraEnabled,speaker=$speakerEnabled,isFrontCamera=${videoComponent.isUsingFrontCamera}",
        )
        val interactionIntentConfig =
            InteractionIntentConfig
                .Builder()
                .setTransfer(true)
                .setEnableAudioRecording(microphoneEnabled)
                .setEnableVideoRecording(cameraEnabled)
                .setSpeakerEnabled(speakerEnabled)
                .setIsFrontCamera(
                    isFrontCamera = videoComponent.isUsingFrontCamera,
                ).setAskedPermissions(
                    emptyArray(),
                ).build()

        startActivity(
            PelviTorMainActivity.Companion.prepareMainActivityIntent(
                this,
                interactionIntentConfig,
                true,
            ),
        )
        // Removes this screen from the back stack, so back doesn't return to the transfer view.
        finish()
    }

    override fun closePelvitorWithSummary(closingReasonInfo: ClosingReasonInfo) {
        lifecycleScope.launch {
            // The block runs only while the activity is resumed, so a call made in the background
            // waits until it returns to the foreground before navigating.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                Timber.d(message = "closePelvitorWithSummary")

                val intent =
                    Intent(
                        this@PelviTorTransferActivity,
                        LauncherActivity.AndroidComponentProvider.getSummaryActivityClass(),
                    )
                // Hands this activity's result target on to the summary activity, so a result set
                // there goes to the activity that started this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d(message = "onCreate, savedInstanceState: $savedInstanceState")

        super.onCreate(savedInstanceState)

        // A failed injection is logged but not rethrown, so onCreate carries on.
        try {
            InjectionHolder.getUiComponent().inject(this)
        } catch (e: Exception) {
            Timber.e(
                t = e,
                message = "PSANLC-616 Fatal error, uiComponent.inject failed",
            )
        }

        enableEdgeToEdge()
        setContentView(LayoutIds.activityTransfer)

        // Each flag is false when its extra is absent.
        microphoneEnabled =
            intent.getBooleanExtra(
                "pelvitor.activity.enable_audio",
                false,
            )
        cameraEnabled =
            intent.getBooleanExtra(
                "pelvitor.activity.enable_video",
                false,
            )
        speakerEnabled =
            intent.getBooleanExtra(
                "pelvitor.activity.enable_speaker",
                false,
            )

        // Paired with removeChatListener in onDestroy, so the registration lasts exactly as long
        // as this activity instance.
        interactionComponent.addChatListener(this)

        subscribeEvents()

        // Pads the root by the system bar and display cutout insets combined, taking the larger
        // value per side. For example, a 63 px status bar and a 126 px navigation bar give top
        // padding 63 and bottom padding 126. Returning CONSUMED keeps child views from getting the
        // insets again.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { v, windowInsets ->
            val insets =
                windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout(),
                )
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)

            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onDestroy() {
        Timber.d(message = "onDestroy")

        interactionComponent.removeChatListener(this)

        super.onDestroy()
    }

    /**
     * This only logs the event; it doesn't navigate or close the activity.
     */
    override fun onInitializingError(event: PelvitorErrorEvent) {
        Timber.d(message = "onInitializingError, event: $event")
    }

    override fun showInteractionView() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Deferred like closePelvitorWithSummary, so navigation only happens while the
                // activity is resumed.
                goToInteractionActivity()
            }
        }
    }
}
