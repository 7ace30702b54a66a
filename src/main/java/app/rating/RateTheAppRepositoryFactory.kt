/*
 * Dagger factory for RateTheAppRepositoryImpl that holds providers for settings, session state and
 * rating storage. get resolves all three providers on every call and passes them positionally to
 * newInstance, so each call builds a new repository; create only stores the providers.
 */
package app.rating

import annotations.MethodMarker
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.session.PolandSessionState
import app.rating2.AppRatingLocalDataSource

class RateTheAppRepositoryFactory(
	private val appConfigProvider: Provider<SettingsStore>,
	private val sessionDataSourceProvider: Provider<PolandSessionState>,
	private val ratingDataSourceProvider: Provider<AppRatingLocalDataSource>
) : Factory<RateTheAppRepositoryImpl> {

	override fun get(): RateTheAppRepositoryImpl =
		newInstance(appConfigProvider.get(), sessionDataSourceProvider.get(), ratingDataSourceProvider.get())

	companion object {

		// Parameters here and in newInstance are passed positionally, so their order must match
		// the constructor's order.
		@JvmStatic
		@MethodMarker
		fun create(
			staticAppConfig: Provider<SettingsStore>,
			sessionLocalDataSource: Provider<PolandSessionState>,
			appRatingLocalDataSource: Provider<AppRatingLocalDataSource>
		): RateTheAppRepositoryFactory =
			RateTheAppRepositoryFactory(staticAppConfig, sessionLocalDataSource, appRatingLocalDataSource)

		@MethodMarker
		fun newInstance(
			staticAppConfig: SettingsStore,
			sessionLocalDataSource: PolandSessionState,
			appRatingLocalDataSource: AppRatingLocalDataSource
		): RateTheAppRepositoryImpl =
			RateTheAppRepositoryImpl(staticAppConfig, sessionLocalDataSource, appRatingLocalDataSource)
	}
}
