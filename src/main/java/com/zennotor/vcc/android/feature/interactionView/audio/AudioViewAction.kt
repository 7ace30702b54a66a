/*
 * Marker supertype shared by the audio state and action classes; it adds no members to
 * ViewModelState.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import mvp.ViewModelState

interface AudioViewAction : ViewModelState
