package com.zennotor.vcc.android.activities.opengl

import com.zennotor.vcc.shared.media.video.ICameraProvider

/**
 * Handed out by the core component around the graph's camera provider (a new manager per call,
 * one shared provider). No caller uses more than the instance yet.
 */
class CameraAppManager(private val cameraProvider: ICameraProvider)
