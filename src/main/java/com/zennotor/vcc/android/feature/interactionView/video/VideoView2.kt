/*
 * Marker interface tying video view models to ViewModelState; it declares no members.
 */
package com.zennotor.vcc.android.feature.interactionView.video

import mvp.ViewModelState

interface VideoView2 : ViewModelState
