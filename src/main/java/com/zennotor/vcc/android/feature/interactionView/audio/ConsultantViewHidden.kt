/*
 * Audio view action with no data that hides the consultant view.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

class ConsultantViewHidden : AudioViewAction
