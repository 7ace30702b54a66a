package exrate

/**
 * Exchange-rate service that ServiceModule.provideSessionService creates with Retrofit; nothing in the tree calls an endpoint of it.
 */
interface ExRateService
