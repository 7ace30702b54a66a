/*
 * Anvil adds this Dagger interface to the app-scoped graph so the app rating bottom sheet can
 * receive injected dependencies.
 */
package apprating.di

import injection.config.AppScope
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface AppRatingComponent {

    fun inject(fragment: AppRatingBottomSheet)
}
