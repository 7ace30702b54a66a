/*
 * Audio view action with no data that hides the guest consultant view.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

class ConsultantGuestViewHidden : AudioViewAction
