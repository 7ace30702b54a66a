/*
 * Declares a one-second retry delay as a file-private constant.
 */
package com.zennotor.vcc.android.webrtc.connection

private const val CONNECTION_RECREATION_DELAY_IN_MILLIS = 1000L
