package events2

/**
 * Information about a participant of the interaction changed; subscribers read it again.
 */
class ParticipantInfoUpdatedEvent
