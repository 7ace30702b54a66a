/*
 * Lifecycle states that InteractionObject reads through its state holder.
 */
package com.zennotor.vcc.shared.interaction

enum class InteractionObjectState {
	NonInitialized,
	InitializationInProgress,
	Initialized,
	InitializedWithId,
	OnCall,
	BeginHold,
	OnHold,
	Finishing,
	Finished,
	Transfer,
	JoinedAfterTransfer
}
