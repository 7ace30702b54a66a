/*
 * Launches a use case, named by a string, for one offer id.
 */
package app.offers

interface UseCaseLauncher {
    fun launchUseCase(useCaseToLaunch: String, offerId: String)
}
