/*
 * Resolves navigation data through a fixed chain: the offer handler, then each feature resolver in
 * set iteration order, then two Poland-specific cases, and finally the core resolver. The first
 * non-null result wins, so an earlier stage shadows later ones for the same navigation.
 */
package navigation.handler

import app.config.NodeLookup
import app.navigation2.ZenrerexNavigationInterpreter as OfferNavigationDataHandler
import app.navigation23.NavigationDataResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.navigation.domain.OfferBottomSheetData
import com.calnono.one.pl.navigation.domain.OpenZenredexData
import com.squareup.anvil.annotations.ContributesBinding

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
public class CompositeNavigationDataHandler constructor(
    private val offerNavigationDataHandler: OfferNavigationDataHandler,
    private val coreNavigationDataHandler: NavigationDataResolver,
    private val featureNavigationDataHandler: Set<@JvmSuppressWildcards NavigationDataResolver>,
    private val appConfigRepository: NodeLookup,
) : NavigationDataResolver {

    /**
     * In this Elvis chain a stage runs only when every earlier stage returned null, and a feature
     * resolver that returns null just passes the call to the next one.
     */
    override fun resolveData(navigation: InternalNavigation, navigationData: NavigationData?): NavigationData? =
        offerNavigationDataHandler.resolveData(navigation, navigationData)
            ?: featureNavigationDataHandler.firstNotNullOfOrNull { it.resolveData(navigation, navigationData) }
            ?: when (navigation) {
                // Builds a new OfferBottomSheetData that copies title and text. The cast fails
                // with an exception if navigationData is null or of another type.
                PolandNavigation.NEW_BBC_OFFER_BOTTOM_SHEET -> OfferBottomSheetData(
                    title = (navigationData as OfferBottomSheetData).title,
                    text = (navigationData as OfferBottomSheetData).text
                )
                // Returns the given data unchanged after the cast, which also fails when the data
                // is null or not OpenZenredexData.
                PolandNavigation.OPEN_ZENREDEX -> navigationData as OpenZenredexData
                else -> coreNavigationDataHandler.resolveData(navigation, navigationData)
            }

}
