package util

/**
 * The interaction was put on hold by the consultant.
 */
class InteractionOnHoldEvent
