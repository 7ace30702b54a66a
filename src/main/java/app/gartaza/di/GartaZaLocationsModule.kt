/*
 * An Anvil-contributed Dagger module that gives AppScope the set of GartaZa locations used by the
 * card screens.
 */
package app.gartaza.di

import injection.config.AppScope
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
class GartaZaLocationsModule {
	/**
	 * The values of four CardLocation enums are joined with + into one list and then copied into a
	 * HashSet, so any duplicates collapse and the order is lost. The AppScope annotation makes the
	 * set shared within the scoped component.
	 */
	@AppScope
	@Provides
	fun provideGartaZaLocations(): Set<GartaZaLocation> =
		HashSet(
			CardLocation.CardHomeTooltip.values().toList() +
			CardLocation.CARD.values().toList() +
			CardLocation.CardHomeTutorial.values().toList() +
			CardLocation.CardTransaction.values().toList()
		)
}
