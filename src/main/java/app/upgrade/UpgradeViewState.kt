/*
 * Holds the current and new interaction types, which default to Chat and Audio.
 */
package app.upgrade

import com.zennotor.vcc.android.rest.InteractionType
import mvp.ViewState

data class UpgradeViewState(
    val currentInteractionType: InteractionType = InteractionType.Chat,
    val newInteractionType: InteractionType = InteractionType.Audio,
) : ViewState
