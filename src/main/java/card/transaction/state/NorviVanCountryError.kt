package card.transaction.state

/**
 * The country-specific reason a card operation was refused (the payload of the card operatives'
 * CountryError cases). Each country module gives its own errors this type; the shared card code
 * only carries it to the CardErrorHandler, which turns it into a VerificationModel.
 */
interface NorviVanCountryError
