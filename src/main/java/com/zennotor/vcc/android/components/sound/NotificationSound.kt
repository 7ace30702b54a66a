package com.zennotor.vcc.android.components.sound

/**
 * Allows to play a simple notification sound.
 */
interface NotificationSound {

    /**
     * Plays the sound. There can be some conditions which abort the attempt of playing sounds.
     * It allows to throttle the rate of sounds.
     */
    fun play()

    /**
     * Releases the native player.
     */
    fun release()
}
