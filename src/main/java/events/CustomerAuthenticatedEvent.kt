package events

/**
 * The customer's authentication in the interaction succeeded (its summary came back with a success
 * status); it carries no data.
 */
class CustomerAuthenticatedEvent
