/*
 * Collects the settings handed to the main interaction activity. The Builder holds defaults of
 * false and no permissions, and each setter returns the same Builder for chaining. build copies
 * the current values through the private constructor, and toBundle writes them under fixed string
 * keys. toString prints the permission array's elements rather than its identity.
 */
package com.zennotor.vcc.android.activities.transfer

import android.os.Bundle

/**
 * Immutable snapshot of the interaction settings, turned into a Bundle by toBundle. The extra keys
 * must match those written by prepareTransferActivityIntent and read in
 * PelviTorTransferActivity.onCreate.
 */
class InteractionIntentConfig(
    private val transfer: Boolean,
    private val enableAudioRecording: Boolean,
    private val enableVideoRecording: Boolean,
    private val speakerEnabled: Boolean,
    private val isFrontCamera: Boolean,
    private val askedPermissions: Array<String>,
) {
    /**
     * The fields are public vars, so callers can also assign them directly and skip the setters.
     */
    class Builder {
        var transfer: Boolean = false
        var enableAudioRecording: Boolean = false
        var enableVideoRecording: Boolean = false
        var speakerEnabled: Boolean = false
        /**
         * build keeps this same array instance rather than a copy.
         */
        var askedPermissions: Array<String> = emptyArray()
        var isFrontCamera: Boolean = false

        fun setTransfer(transfer: Boolean): Builder =
            apply {
                this.transfer = transfer
            }

        fun setEnableAudioRecording(enableAudioRecording: Boolean): Builder =
            apply {
                this.enableAudioRecording = enableAudioRecording
            }

        fun setEnableVideoRecording(enableVideoRecording: Boolean): Builder =
            apply {
                this.enableVideoRecording = enableVideoRecording
            }

        fun setSpeakerEnabled(speakerEnabled: Boolean): Builder =
            apply {
                this.speakerEnabled = speakerEnabled
            }

        fun setAskedPermissions(askedPermissions: Array<String>): Builder =
            apply {
                this.askedPermissions = askedPermissions
            }

        fun setIsFrontCamera(isFrontCamera: Boolean): Builder =
            apply {
                this.isFrontCamera = isFrontCamera
            }

        /**
         * Can be called more than once, and each call makes a new config from the values at that
         * moment. For example, build, then setSpeakerEnabled(true), then build gives two configs
         * that differ only in the speaker flag.
         */
        fun build(): InteractionIntentConfig =
            InteractionIntentConfig(
                this,
            )
    }

    /**
     * Writes six keys, two more than prepareTransferActivityIntent sets: the permission array and
     * the camera facing.
     */
    fun toBundle(): Bundle =
        Bundle().also {
            it.putBoolean("pelvitor.activity.transferring", transfer)
            it.putBoolean("pelvitor.activity.enable_audio", enableAudioRecording)
            it.putBoolean("pelvitor.activity.enable_video", enableVideoRecording)
            it.putBoolean("pelvitor.activity.enable_speaker", speakerEnabled)
            it.putStringArray("pelvitor.activity.ask_permissions", askedPermissions)
            it.putBoolean("pelvitor.activity.is_front_camera", isFrontCamera)
        }

    /**
     * contentToString prints the elements, for example [] for the empty default, instead of an
     * array hash.
     */
    override fun toString(): String =
        "InteractionIntentConfig(transfer=$transfer, enableAudioRecording=$enableAudioRecording, enableVideoRecording=$enableVideoRecording, speakerEnabled=$speakerEnabled, isFrontCamera=$isFrontCamera, askedPermissions=${askedPermissions.contentToString()})"

    /**
     * Arguments must follow the primary constructor's order, where isFrontCamera comes before
     * askedPermissions, unlike the Builder's field order. Five adjacent Booleans mean a swap among
     * them would still compile.
     */
    private constructor(builder: Builder) : this(
        builder.transfer,
        builder.enableAudioRecording,
        builder.enableVideoRecording,
        builder.speakerEnabled,
        builder.isFrontCamera,
        builder.askedPermissions,
    )

}
