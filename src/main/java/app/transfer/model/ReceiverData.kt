package app.transfer.model

/**
 * Declares no members: the country module's own transfer data and errors implement it (the Polish
 * PolandSendMoneyErrorDomainType entries do), so the shared transfer flow can carry them as a
 * country error or extra info and hand them back to the country's mappers.
 */
interface ReceiverData
