/*
 * Keeps SelectedCardRepository in step with certain BrilaTo navigations, as a
 * NavigationDataResolver multibinding. For the view-card and business-home targets, it stores the
 * card carried in IdentifiableData, or clears the selection when there is none, and then returns
 * the data. For the CVV/PAN and PIN end targets, it stores the card but returns null. Every other
 * navigation returns null and leaves the repository untouched.
 */
package app.cards.di

import injection.config.AppScope
import app.navigation23.NavigationDataResolver
import app.navigation.internal.InternalNavigator
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.squareup.anvil.annotations.ContributesMultibinding
import app.cardselection.SelectedCardRepository
import javax.inject.Inject

@ContributesMultibinding(AppScope::class)
class SelectedElvaFenHandler @Inject constructor(
    private val selectedCardRepository: SelectedCardRepository,
    private val navigationRepository: InternalNavigator
) : NavigationDataResolver {

    override fun resolveData(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationData? {
        return when (navigation) {
            BrilaTo.SHORTCUT_VIEWCARD,
            BrilaTo.CARD_HOME_MY_BUSINESS -> {
                val data = navigationData as? IdentifiableData
                if (data != null) {
                    selectedCardRepository.add(data.identifiable)
                } else {
                    // Missing data, or data that is not IdentifiableData, clears the selection so
                    // an earlier card is not kept.
                    selectedCardRepository.remove()
                }

                data
            }

            BrilaTo.CARD_CVV_PAN_AUTH_END,
            BrilaTo.CARD_END_PIN -> {
                (navigationData as? IdentifiableData)?.apply {
                    selectedCardRepository.add(identifiable)
                }
                // Returns null even after the card has been stored.
                null
            }

            else -> null
        }
    }
}
