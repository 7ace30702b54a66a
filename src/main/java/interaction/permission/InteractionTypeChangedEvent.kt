package interaction.permission

/**
 * Published after the new interaction type was stored, with the change that caused it.
 */
data class InteractionTypeChangedEvent(val changeEvent: ChangeInteractionTypeEvent)
