/*
 * Declares the play, pause, stop and release calls of a player.
 */
package com.calnono.one.ui.compose.video

interface PlayerControls {
    fun play()
    fun pause()
    fun stop()
    fun release()
}
