package app.interaction.transfer

/**
 * The server asked to transfer the interaction; no data comes with it.
 */
class InteractionTransferRequestedEvent
