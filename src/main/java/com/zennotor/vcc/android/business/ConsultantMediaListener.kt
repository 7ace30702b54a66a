/*
 * Receives consultant video and screen start and stop events, each tagged with a direction id.
 */
package com.zennotor.vcc.android.business

interface ConsultantMediaListener {
    fun onVideoStopped(directionId: String)
    fun onVideoStarted(directionId: String)
    fun onScreenStopped(directionId: String)
    fun onScreenStarted(directionId: String)
}
