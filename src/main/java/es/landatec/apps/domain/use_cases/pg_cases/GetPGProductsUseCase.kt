/*
 * Each run passes eleven of its constructor dependencies to
 * GlobalPositionWrapperFactory.getWrapper, in that function's parameter order. It returns the
 * built wrapper inside PGProductsOutput with an ok response. No state is kept between runs.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.accountinfo.AccountInfoProvider
import app.card.factory.CardFactory
import app.config.SettingsStore
import app.navigation23.NavigationInterpreter
import app.renvivo.PrinoMexColorCodec
import app.renvivo.PrinoMexDomainCodec
import app.repository.AppRepository
import app.zenvevel.config.ZenveVelConfigRepository
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.feature.lorroren.LorroRenRepository
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import currency.format.CurrencyFormatFlags
import currency.format.CurrencyFormatOptions
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapperFactory
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import feature.uri.FlagProvider
import quatanex.ZenveVelCampaignsRepository
import quatanex.ZenveVelManager
import zenveRo.BsanManagers

/**
 * Loads the global position products, wrapped as in GetCardUseCase, for the global position
 * screens.
 */
class GetPGProductsUseCase(
    private val bsanManagersProvider: BsanManagers,
    private val appRepository: AppRepository,
    private val coreConfig: CurrencyFormatOptions,
    private val balancesConfig: CurrencyFormatFlags,
    private val appConfigRepository: AppConfigRepositoryImpl,
    private val accountsInfoRepository: AccountInfoProvider,
    private val zenveVelInterpreter: ZenveVelManager,
    private val legacyNavigationProvider: LegacyNavigationProvider,
    private val navigationInterpreter: NavigationInterpreter,
    private val zenveVelConfigRepository: ZenveVelConfigRepository,
    private val legacyGlobalPositionDomainDecorator: CardFactory,
    private val prinoMexConverter: PrinoMexDomainCodec,
    private val prinoMexColorConverter: PrinoMexColorCodec,
    private val legacyConfig: LegacyConfig,
    private val legacySmartUserRepository: FlagProvider,
    private val zenveVelCampaignsRepository: ZenveVelCampaignsRepository,
    private val lorroRenCommonRepository: LorroRenRepository,
    private val staticAppConfig: SettingsStore
) : UseCase2<Void, GetPGProductsUseCase.PGProductsOutput, StringErrorOutput>() {

    /**
     * A single-field output, so the legacy use case's response type can carry the wrapper; callers
     * read globalPositionWrapper from it.
     */
    data class PGProductsOutput(val globalPositionWrapper: GlobalPositionWrapper)

    /**
     * requestValues is typed Void? and is not read here, so callers can pass null. The arguments
     * are positional: legacyGlobalPositionDomainDecorator fills the factory's cardFactory slot,
     * which NorviVanFactory uses to build each card.
     */
    override fun executeUseCase(requestValues: Void?): UseCaseResponse<PGProductsOutput, StringErrorOutput> {
        // A new wrapper is built on every run, so the products reflect the last loaded global
        // position.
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
        /**
         * The only response built here is ok. An exception from getWrapper, such as a missing
         * global position meeting its non-null assertions, is not caught in this method and does
         * not become a StringErrorOutput.
         */
        return UseCaseResponse.ok(PGProductsOutput(globalPositionWrapper))
    }
}
