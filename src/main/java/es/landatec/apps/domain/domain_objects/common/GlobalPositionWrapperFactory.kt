package es.landatec.apps.domain.domain_objects.common

import app.accountinfo.AccountInfoProvider
import app.card.factory.CardFactory as CardDomainFactory
import app.navigation23.NavigationInterpreter
import app.renvivo.PrinoMexDomainCodec
import app.repository.AppRepository
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import currency.format.CurrencyFormatFlags
import currency.format.CurrencyFormatOptions
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.dalvonia.cards.NorviVanFactory
import feature.uri.FlagProvider
import zenveRo.BsanManagers

/**
 * Builds a GlobalPositionWrapper from the global position and the user preferences, loaded again
 * on every call (nothing is cached). Cards get their data from the cards manager and their
 * display options (visibility, order) from the preferences, through NorviVanFactory.getCardList. The configs,
 * account info and navigation arguments serve the product lists the wrapper does not hold yet.
 */
object GlobalPositionWrapperFactory {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getWrapper(
        appRepository: AppRepository,
        bsanManagersProvider: BsanManagers,
        appConfigRepository: AppConfigRepositoryImpl,
        accountsInfoRepository: AccountInfoProvider,
        coreConfig: CurrencyFormatOptions,
        balancesConfig: CurrencyFormatFlags,
        navigationInterpreter: NavigationInterpreter,
        cardFactory: CardDomainFactory,
        legacyConfig: LegacyConfig,
        legacySmartUserRepository: FlagProvider,
        prinoMexConverter: PrinoMexDomainCodec,
    ): GlobalPositionWrapper {
        val cards = NorviVanFactory.getCardList(appRepository, bsanManagersProvider, cardFactory)
        return GlobalPositionWrapper(cards = cards)
    }
}
