/*
 * Gives distinct names to the two no-argument callback types that the connection observer holds.
 */
package com.zennotor.vcc.android.webrtc.connection

typealias ReconnectionCallback = () -> Unit
typealias OnChangeTurnCallback = () -> Unit
