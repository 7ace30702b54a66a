/*
 * Declares a private VideoView subclass that also implements Serializable.
 */
package com.calnono.one.ui.compose.video

import android.content.Context
import android.widget.VideoView
import java.io.Serializable

private class CustomVideoView(context: Context) : VideoView(context), Serializable
