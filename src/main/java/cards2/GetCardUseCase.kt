/*
 * Finds one card by id. Each execution builds a fresh global position wrapper from all eleven
 * injected dependencies, reads its cards and keeps the first card whose id equals the requested
 * id. The response is always ok: a missing card comes back as a null card inside OkOutput, never
 * as a StringErrorOutput, so callers must check card for null.
 */
package cards2

import zenveRo.BsanManagers
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import app.accountinfo.AccountInfoProvider
import app.card.factory.CardFactory
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.navigation23.NavigationInterpreter
import app.renvivo.PrinoMexDomainCodec
import currency.format.CurrencyFormatFlags
import currency.format.CurrencyFormatOptions
import currency.format.LegacyConfig
import feature.uri.FlagProvider
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapperFactory
import es.landatec.apps.domain.domain_objects.products.card.Card
import app.repository.AppRepository

class GetCardUseCase(
    private val bsanManagersProvider: BsanManagers,
    private val appRepository: AppRepository,
    private val appConfigRepository: AppConfigRepositoryImpl,
    private val accountsInfoRepository: AccountInfoProvider,
    private val coreConfig: CurrencyFormatOptions,
    private val balancesConfig: CurrencyFormatFlags,
    private val navigationInterpreter: NavigationInterpreter,
    private val legacyGlobalPositionDomainDecorator: CardFactory,
    private val legacyConfig: LegacyConfig,
    private val legacySmartUserRepository: FlagProvider,
    private val prinoMexConverter: PrinoMexDomainCodec
) : UseCase2<GetCardUseCase.Input, GetCardUseCase.OkOutput, StringErrorOutput>() {

    data class Input(val cardId: String)

    data class OkOutput(val card: Card?)

    override fun executeUseCase(requestValues: Input): UseCaseResponse<OkOutput, StringErrorOutput> {
        /**
         * Nothing is cached between calls, so every lookup rebuilds the wrapper from the
         * repositories.
         */
        val globalPositionWrapper = GlobalPositionWrapperFactory.getWrapper(
            appRepository,
            bsanManagersProvider,
            appConfigRepository,
            accountsInfoRepository,
            coreConfig,
            balancesConfig,
            navigationInterpreter,
            legacyGlobalPositionDomainDecorator,
            legacyConfig,
            legacySmartUserRepository,
            prinoMexConverter
        )

        val cards = globalPositionWrapper.cards

        /**
         * Matching is exact string equality and the first match wins. With card ids "A" and "B", a
         * request for "B" returns card B, a request for "C" returns null, and an empty list also
         * gives null.
         */
        val card = cards.get().firstOrNull {
            it.id == requestValues.cardId
        }

        /**
         * A card that is not found is still an ok response, with card set to null.
         */
        return UseCaseResponse.ok(OkOutput(card = card))
    }
}
