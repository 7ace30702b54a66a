/*
 * Two states for a consultant guest in the call: joined or left.
 */
package com.zennotor.vcc.android.feature.interactionView.video

enum class ConsultantGuestState {
    JOIN,
    LEFT,
}
