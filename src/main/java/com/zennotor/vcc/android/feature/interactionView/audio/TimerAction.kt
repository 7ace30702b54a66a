package com.zennotor.vcc.android.feature.interactionView.audio

/**
 * Used to mark actions that deal with changing of a timer duration.
 */
interface TimerAction : AudioViewAction
