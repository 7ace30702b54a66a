package com.zennotor.vcc.android.interaction.mediacontrol

import com.zennotor.vcc.android.components.initializing.flowcontrol.interaction.InteractionStarter
import io.reactivex.Single

/**
 * Two phases: media set up before an agent joins, then agent media once the interaction is
 * initialized.
 */
interface InteractionMediaInitializer {
  /**
   * Main initializing method - called at the beginning of an interaction, before
   * waiting on an incoming agent.
   */
  fun initializeInteractionMedia(): Single<InteractionStarter.InteractionState>

  /**
   * Second phase, meant to run after initializeInteractionMedia has reached WaitingForAgent.
   */
  fun initializeAgentMedia(): Single<Boolean>
}
