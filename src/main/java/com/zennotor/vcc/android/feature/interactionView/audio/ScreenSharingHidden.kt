/*
 * Audio view action with no data that hides screen sharing, and instances compare by identity.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

class ScreenSharingHidden : AudioViewAction
