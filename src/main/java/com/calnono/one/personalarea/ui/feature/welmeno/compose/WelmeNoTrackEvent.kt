/*
 * Carries an event name and optional string parameters, and screen defaults to the security screen
 * name, so only other screens need to set it.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import com.calnono.one.personalarea.ui.feature.welmeno.tracker.SecurityTrackerTag.Security

data class WelmeNoTrackEvent(
    val event: String,
    val mapEvent: Map<String, String>? = null,
    val screen: String = Security.SECURITY.screenName
)
