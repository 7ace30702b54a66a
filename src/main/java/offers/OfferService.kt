package offers

/**
 * Offer service that ServiceModule.provideOfferService creates with Retrofit; nothing in the tree calls an endpoint of it.
 */
interface OfferService
