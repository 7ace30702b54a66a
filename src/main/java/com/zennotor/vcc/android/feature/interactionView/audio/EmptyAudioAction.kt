/*
 * An AudioViewAction with no data; distinct instances never compare equal.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

class EmptyAudioAction : AudioViewAction
