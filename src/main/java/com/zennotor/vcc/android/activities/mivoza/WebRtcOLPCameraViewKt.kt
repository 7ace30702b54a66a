package com.zennotor.vcc.android.activities.mivoza

/**
 * [WebRtcOLPCameraView] is client camera view rendered using WebRTC SDK.
 * Allows to present current client view, swap camera and take a video frame.
 * Used for OLP(Online Legitimization Process) on Android devices supporting WebRTC SDK
 *
 * It keeps the same surface as the existing OLP camera view.
 * Most of the methods work as in the existing implementation. Some limitations apply
 * (flash and face detection are not supported).
 * These methods have different implementation, but same signature
 */
