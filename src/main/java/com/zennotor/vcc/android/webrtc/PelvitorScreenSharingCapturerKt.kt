/*
 * Holds a single compile-time Boolean constant, USE_TEST_BITMAP, set to false.
 */
package com.zennotor.vcc.android.webrtc

const val USE_TEST_BITMAP = false
