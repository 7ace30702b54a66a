/*
 * The three possible outcomes of a decision about switching the interaction type.
 */
package com.zennotor.vcc.android.components.initializing.viewcontrol.models

enum class ChangeInteractionTypeDecision {
    DontChange, ChangeToAudio, ChangeToChat
}
