package interaction2

/**
 * The server reports that the customer's party in the interaction is initialized.
 */
class CustomerPartyInitializedEvent
